/*
 * Lists VouchersDailyBean cards for buying VIP and highlights exactly one selected card. The
 * constructor picks the starting card by matching voucherRechargeId. A tap stores the new index in
 * mposition, reports the chosen bean to VipActivity.getSelectAdapterData and rebinds every row so
 * the highlight moves.
 */
package com.fenberen.ui.adapter.personal;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.VouchersDailyBean;
import com.fenberen.ui.activity.personal.VipActivity;

import java.util.List;

/**
 * vip会员开通选择Adapter
 */

public class VipCardSelectListAdapter extends RecyclerView.Adapter<VipCardSelectListAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor, so the caller's later changes to the list show up
     * after a notify.
     */
    private List<VouchersDailyBean> mList;

    /**
     * Index of the highlighted card; it stays 0 when no entry matches voucherRechargeId.
     */
    private int mposition = 0;
    private long voucherRechargeId = 0;
    private VipActivity activity;

    public VipCardSelectListAdapter(VipActivity activity, List<VouchersDailyBean> mList, long voucherRechargeId) {
        this.activity = activity;
        this.mList = mList;
        this.voucherRechargeId = voucherRechargeId;
        // The loop does not stop at a match, so the last matching index wins; for example, ids 5,
        // 7, 7 with voucherRechargeId 7 select index 2.
        for (int i = 0; i < this.mList.size(); i++) {
            if (this.voucherRechargeId == mList.get(i).getVoucherRechargeId()) {
                mposition = i;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_vip_buy_card, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        // Set once per holder, it reads getAdapterPosition at click time so it stays correct after
        // recycling. A tap during a pending layout, which yields NO_POSITION, is ignored.
        viewHolder.cardView_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickedPosition = viewHolder.getAdapterPosition();
                if (clickedPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                mposition = clickedPosition;
                activity.getSelectAdapterData(mList.get(mposition));
                // A full rebind is used so that both the old and the new card redraw their
                // backgrounds.
                notifyDataSetChanged();
            }
        });

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_vipBuy_cardType.setText(mList.get(position).getVoucherTypeString() + "");
        // The amount strings must not be null, as equals is called on them. When there is no
        // activity price, the pay amount is the main price and the struck-through price is made
        // INVISIBLE, so it keeps its space.
        if (mList.get(position).getActivityAmountString().equals("")) {
            holder.tv_vipBuy_cardPrice.setText(mList.get(position).getPayAmountString() + "");
            holder.tv_vipBuy_cardPrice2.setVisibility(View.INVISIBLE);
        } else {
            // With an activity price, that price becomes the main figure and the normal pay amount
            // is shown struck through after "¥ ".
            holder.tv_vipBuy_cardPrice.setText(mList.get(position).getActivityAmountString() + "");
            holder.tv_vipBuy_cardPrice2.setVisibility(View.VISIBLE);
            holder.tv_vipBuy_cardPrice2.setText("¥ " + mList.get(position).getPayAmountString());
        }
        // The per-month line appears only when its string is non-empty, with a per-month suffix
        // added.
        if (mList.get(position).getActivityAmountPerMonthString().equals("")) {
            holder.tv_vipBuy_cardPrice3.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_vipBuy_cardPrice3.setVisibility(View.VISIBLE);
            holder.tv_vipBuy_cardPrice3.setText(mList.get(position).getActivityAmountPerMonthString() + "元/月");
        }

        // The background is set in both branches, so a recycled view never keeps a stale
        // highlight.
        if (position == mposition) {
            holder.cardView_vip.setBackgroundResource(R.drawable.bg_vip_card_selected);
        } else {
            holder.cardView_vip.setBackgroundResource(R.drawable.bg_vip_card);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_vipBuy_cardType;
        private TextView tv_vipBuy_cardPrice;
        private TextView tv_vipBuy_cardPrice2;
        private TextView tv_vipBuy_cardPrice3;
        private LinearLayoutCompat cardView_vip;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_vipBuy_cardType = itemView.findViewById(R.id.tv_vipBuy_cardType);
            tv_vipBuy_cardPrice = itemView.findViewById(R.id.tv_vipBuy_cardPrice);
            tv_vipBuy_cardPrice2 = itemView.findViewById(R.id.tv_vipBuy_cardPrice2);
            tv_vipBuy_cardPrice3 = itemView.findViewById(R.id.tv_vipBuy_cardPrice3);
            cardView_vip = itemView.findViewById(R.id.cardView_vip);
            // The strike-through flag is ORed in once per holder, which keeps the paint's other
            // flags as they are.
            tv_vipBuy_cardPrice2.getPaint().setFlags(tv_vipBuy_cardPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

}
