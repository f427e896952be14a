/*
 * Shows coupons for an offline payment in a RecyclerView and lets the user pick one. The
 * constructor marks the row whose voucher id matches the given voucherId, or none if nothing
 * matches. Tapping a row stores its index, hands that coupon to OfflinePaySelectCouponsActivity
 * through getSelectAdapterData, and redraws every row so the highlight moves. onBindViewHolder
 * chooses the name, amount and limit layout by the coupon's type code, then adds the expiry, the
 * rule text and the selected or unselected background.
 */
package com.fenberen.ui.adapter.coupon;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.ui.activity.coupon.OfflinePaySelectCouponsActivity;
import com.fenberen.utils.AppUtil;

import java.util.List;

public class OfflineCouponSelectListAdapter extends RecyclerView.Adapter<OfflineCouponSelectListAdapter.ViewHolder> {
    private OfflinePaySelectCouponsActivity activity;
    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until an id
     * matches or a row is tapped.
     */
    private int mposition=-1;
    private List<CouponData> mList;


    public OfflineCouponSelectListAdapter(OfflinePaySelectCouponsActivity activity, List<CouponData> mList, long voucherId) {
        this.activity = activity;
        this.mList = mList;

        Log.d("00", "---voucherId--->" + voucherId);

        // With repeated ids the last match wins, since the loop does not stop at the first one.
        for (int i = 0; i < this.mList.size(); i++) {
            if (voucherId == this.mList.get(i).getVoucherId())
                mposition = i;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_offline_coupon_selected, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        // The listener is set once per created holder rather than per bind, so it must ask for the
        // holder's current position at click time instead of using a bound index.
        viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION comes back while the row is being removed or before a pending layout
                // places it; returning early keeps mList.get from being called with -1.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mposition=viewHolder.getAdapterPosition();
                activity.getSelectAdapterData(mList.get(mposition));

                // A full refresh rebinds both the old and the new selected rows, which clears the
                // previous highlight.
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final CouponData data = mList.get(position);
        // Type 20810 shows the second voucher name, the yuan label and the subZeroAndDot form of
        // the voucher amount, plus a limit text only when getVoucherTypeName is non-empty. Type
        // 20811 hides the yuan label and the limit and appends 折 to the subZeroAndDot form of the
        // discount. For example, a discount of 8.5 is passed in as "8.5".
        if (data.getType() == 20810 || data.getType() == 20811) {
            if (data.getType() == 20810) {// 抵价券
                holder.tv_offShop_selected_couponName.setText(data.getVoucherTypeName2());
                holder.tv_offShop_selected_couponName.setVisibility(View.VISIBLE);
                holder.tv_offShop_selected_shopName.setVisibility(View.GONE);

                holder.tv_offShop_selected_yuan.setVisibility(View.VISIBLE);
                holder.tv_offShop_selected_money.setText(AppUtil.subZeroAndDot(data.getVoucherAmount() + ""));

                if (data.getVoucherTypeName() != null && !data.getVoucherTypeName().isEmpty()){
                    holder.tv_offShop_selected_limit.setText(data.getVoucherTypeName());
                    holder.tv_offShop_selected_limit.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_offShop_selected_limit.setVisibility(View.GONE);
                }

            } else if(data.getType() == 20811) {// 折价券
                holder.tv_offShop_selected_couponName.setVisibility(View.VISIBLE);
                holder.tv_offShop_selected_couponName.setText(data.getVoucherTypeName2());
                holder.tv_offShop_selected_shopName.setVisibility(View.GONE);

                holder.tv_offShop_selected_yuan.setVisibility(View.GONE);

                holder.tv_offShop_selected_money.setText(AppUtil.subZeroAndDot(data.getVoucherDiscount()+ "") + "折");
                holder.tv_offShop_selected_limit.setVisibility(View.GONE);
            }
        } else {
            // Every other type shows getAmountOrDiscount and no limit. Only type 2086 with a
            // non-empty company name shows that name in place of the coupon name; type 2086 with
            // an empty name falls to the else branch.
            if (data.getType() == 2086
                    && !data.getCompanyNameShow().isEmpty()){// 商铺券
                holder.tv_offShop_selected_shopName.setText(data.getCompanyNameShow());
                holder.tv_offShop_selected_shopName.setVisibility(View.VISIBLE);
                holder.tv_offShop_selected_couponName.setVisibility(View.GONE);
            }else{
                holder.tv_offShop_selected_shopName.setVisibility(View.GONE);
                holder.tv_offShop_selected_couponName.setVisibility(View.VISIBLE);
                // A null or empty second name clears the text so a recycled row does not keep the
                // previous coupon's name.
                if (data.getVoucherTypeName2() != null && !data.getVoucherTypeName2().isEmpty())
                    holder.tv_offShop_selected_couponName.setText(data.getVoucherTypeName2());
                else
                    holder.tv_offShop_selected_couponName.setText("");

            }
            holder.tv_offShop_selected_money.setText(AppUtil.subZeroAndDot(data.getAmountOrDiscount() + ""));
            holder.tv_offShop_selected_limit.setVisibility(View.GONE);
        }
        holder.tv_offShop_selected_endTime.setText("有效期至 " + data.getEndTimestampShow());
        if (!data.getVoucherTypeDescription().isEmpty()) {
            holder.tv_offShop_selected_rule.setVisibility(View.VISIBLE);
            holder.tv_offShop_selected_rule.setText(data.getVoucherTypeDescription());
        } else {
            holder.tv_offShop_selected_rule.setVisibility(View.GONE);
        }

        // Position is compared with mposition at bind time, so after a tap's full refresh only the
        // tapped row gets the selected background.
        if(position == mposition){
            holder.ll_all.setBackgroundResource(R.drawable.bg_coupon_selected);
        }else{
            holder.ll_all.setBackgroundResource(R.drawable.bg_coupon_selected_no);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_all;
        private TextView tv_offShop_selected_shopName;
        private TextView tv_offShop_selected_limit;
        private TextView tv_offShop_selected_money;
        private TextView tv_offShop_selected_endTime;
        private TextView tv_offShop_selected_rule;
        private TextView tv_offShop_selected_couponName;
        private TextView tv_offShop_selected_yuan;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);
            tv_offShop_selected_shopName = (TextView) itemView.findViewById(R.id.tv_offShop_selected_shopName);
            tv_offShop_selected_limit = (TextView) itemView.findViewById(R.id.tv_offShop_selected_limit);
            tv_offShop_selected_endTime = (TextView) itemView.findViewById(R.id.tv_offShop_selected_endTime);
            tv_offShop_selected_rule = (TextView) itemView.findViewById(R.id.tv_offShop_selected_rule);
            tv_offShop_selected_yuan = (TextView) itemView.findViewById(R.id.tv_offShop_selected_yuan);
            tv_offShop_selected_money = (TextView) itemView.findViewById(R.id.tv_offShop_selected_money);
            tv_offShop_selected_couponName = (TextView) itemView.findViewById(R.id.tv_offShop_selected_couponName);

        }
    }


}
