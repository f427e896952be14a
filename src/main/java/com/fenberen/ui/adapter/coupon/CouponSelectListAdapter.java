/*
 * Shows coupons to choose from in a plain RecyclerView list and marks one row as checked. The
 * constructor finds the row whose voucher id equals the passed voucherId and stores its index in
 * mposition. onBindViewHolder then fills each row from the shared list and shows the check image
 * only at that index. The adapter keeps the list it was given, so getItemCount reads the caller's
 * list directly, and nothing in this class changes mposition after construction.
 */
package com.fenberen.ui.adapter.coupon;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.ui.activity.coupon.SelectCouponActivity;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;

import java.util.List;

public class CouponSelectListAdapter extends RecyclerView.Adapter<CouponSelectListAdapter.ViewHolder> {
    private SelectCouponActivity activity;
    private List<CouponData> mList;
    private long voucherId;

    /**
     * Index of the checked row; it stays 0 when no coupon matches, so the first row is then shown
     * checked.
     */
    private int mposition = 0;

    public CouponSelectListAdapter(SelectCouponActivity activity, List<CouponData> mList, long voucherId) {
        this.activity = activity;
        this.mList = mList;
        this.voucherId = voucherId;

        // Scans the whole list without stopping, so with duplicate ids the last match wins; for
        // ids 5, 7, 7 and voucherId 7, mposition ends at 2. An empty list leaves it at 0, and no
        // row is drawn.
        for (int i = 0; i < this.mList.size(); i++) {
            if (voucherId == this.mList.get(i).getVoucherId())
                mposition = i;
        }
    }

    @Override
    public CouponSelectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // RecyclerView without adding it, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_coupon_select, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The left amount is written first and then replaced below by getAmountOrDiscount for
        // voucher type 1.
        holder.tv_select_amount.setText(mList.get(position).getLeftAmount() + "");
        holder.tv_select_freeAmount.setText("优惠 ¥ " + mList.get(position).getFreeMoney());
        // getKindColor and getKindFontColor hold hex digits without the hash; Color.parseColor
        // throws IllegalArgumentException if the result cannot be parsed.
        holder.cardView_coupon_select.setCardBackgroundColor(Color.parseColor("#" + mList.get(position).getKindColor()));
        ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(mList.get(position).getKindPic()), holder.iv_select_couponPic, activity);

        if (mList.get(position).getVoucherTypeName() != null) {
            holder.tv_select_voucherType2.setText(mList.get(position).getVoucherTypeName());
            holder.tv_select_voucherType2.setTextColor(Color.parseColor("#" + mList.get(position).getKindFontColor()));
        } else {
            holder.tv_select_voucherType2.setText("");
        }

        if (mList.get(position).getVoucherTypeDescription() != null) {
            holder.tv_select_voucherType3.setText("适用范围：" + mList.get(position).getVoucherTypeDescription());
        } else {
            holder.tv_select_voucherType3.setText("");
        }

        // A missing date hides the text with GONE here, so the row collapses, unlike the INVISIBLE
        // used in the mine-coupon list.
        if (mList.get(position).getEndTimestampShow() != null && !mList.get(position).getEndTimestampShow().isEmpty()) {
            holder.tv_select_time.setVisibility(View.VISIBLE);
            holder.tv_select_time.setText("有效期至：" + mList.get(position).getEndTimestampShow());
        } else {
            holder.tv_select_time.setVisibility(View.GONE);
        }

        if (mList.get(position).getVoucherType() == 1) {
            holder.tv_select_string.setVisibility(View.GONE);
            holder.tv_select_amount.setText(mList.get(position).getAmountOrDiscount());
        } else {
            holder.tv_select_string.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility because the holder may be recycled from a row that was
        // checked.
        if (position == mposition)
            holder.iv_select_checked.setVisibility(View.VISIBLE);
        else
            holder.iv_select_checked.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's views, cast from findViewById, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_coupon_select;
        private TextView tv_select_amount;
        private TextView tv_select_string;
        private TextView tv_select_freeAmount;
        private TextView tv_select_voucherType2;
        private TextView tv_select_voucherType3;
        private TextView tv_select_time;
        private CardView cardView_coupon_select;
        private ImageView iv_select_checked;
        private ImageView iv_select_couponPic;

        public ViewHolder(View itemView) {
            super(itemView);

            cardView_coupon_select = (CardView) itemView.findViewById(R.id.cardView_coupon_select);
            ll_coupon_select = (LinearLayout) itemView.findViewById(R.id.ll_coupon_select);
            tv_select_amount = (TextView) itemView.findViewById(R.id.tv_select_amount);
            tv_select_string = (TextView) itemView.findViewById(R.id.tv_select_string);
            tv_select_freeAmount = (TextView) itemView.findViewById(R.id.tv_select_freeAmount);
            tv_select_voucherType2 = (TextView) itemView.findViewById(R.id.tv_select_voucherType2);
            tv_select_voucherType3 = (TextView) itemView.findViewById(R.id.tv_select_voucherType3);
            tv_select_time = (TextView) itemView.findViewById(R.id.tv_select_time);
            iv_select_checked = (ImageView) itemView.findViewById(R.id.iv_select_checked);
            iv_select_couponPic = (ImageView) itemView.findViewById(R.id.iv_select_couponPic);
        }
    }
}
