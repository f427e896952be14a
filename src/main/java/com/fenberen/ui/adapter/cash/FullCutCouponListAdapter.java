/*
 * Renders coupon rows from item_mine_full, styling each by its status code and sending taps either
 * to activation or to a details screen. OnCreateViewHolder creates a CouponViewHolder whose fields
 * look up the row's views once. setData then fills in the type text and expiry date, applies
 * status-dependent colors, backgrounds, amount and button label, and finally sets a click listener
 * on the whole card. The voucher-type check runs after the status switch, so it has the last word
 * on the amount text and on whether tv_full_1 shows.
 */
package com.fenberen.ui.adapter.cash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 满减券列表适配器
 */
public class FullCutCouponListAdapter extends RecyclerArrayAdapter<CouponData> {
    public FullCutCouponListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_mine_full);
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {
        /**
         * These initializers run after the super constructor has inflated the row, so each $
         * lookup happens once per holder rather than on every bind.
         */
        private TextView tv_full_1 = (TextView) $(R.id.tv_full_1);
        private TextView tv_full_amount = (TextView) $(R.id.tv_full_amount);
        private TextView tv_full_voucherType3 = (TextView) $(R.id.tv_full_voucherType3);
        private TextView tv_full_time = (TextView) $(R.id.tv_full_time);
        private LinearLayout ll_full = (LinearLayout) $(R.id.ll_full);

        private TextView tv_full_details = (TextView) $(R.id.tv_full_details);

        public CouponViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        @Override
        public void setData(CouponData data) {
            super.setData(data);

            if (data.getVoucherTypeDescription() != null) {
                tv_full_voucherType3.setText(""+data.getVoucherTypeDescription());
            } else {
                // A null description clears the text, so a recycled row never keeps another's.
                tv_full_voucherType3.setText("");
            }
            // The end timestamp is formatted by DateUtils.timestampToString2 and prefixed with the
            // "valid until" label.
            tv_full_time.setText("有效期至：" + DateUtils.timestampToString2(data.getEndTimestamp()));
            // Codes 0 and 3 color the amounts red and show the remaining balance (getLeftAmount).
            // Codes 1 and 2 color them grey and show the face value (getVoucherAmount). Any other
            // code matches no case and leaves these views as they were.
            switch (data.getStautsDescription()) {
                case 0://未使用
                    tv_full_1.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_full_amount.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_full_amount.setText(""+data.getLeftAmount());
                    ll_full.setBackgroundResource(R.drawable.bg_coupon);
                    tv_full_details.setBackgroundResource(R.drawable.bg_red2);
                    tv_full_details.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_full_details.setText("使用明细");
                    break;
                // Differs from code 0 only in the card background and the "去激活" label, which
                // matches the click handler sending status 3 to activation.
                case 3://未激活
                    tv_full_1.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_full_amount.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_full_amount.setText(""+data.getLeftAmount());
                    ll_full.setBackgroundResource(R.drawable.bg_coupon_inactive);
                    tv_full_details.setBackgroundResource(R.drawable.bg_red2);
                    tv_full_details.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_full_details.setText("去激活");
                    break;
                // Used and expired coupons share grey text and a grey details button, and differ
                // only in the card background drawable.
                case 1://已使用
                    tv_full_1.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_full_amount.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_full_amount.setText(""+data.getVoucherAmount());
                    ll_full.setBackgroundResource(R.drawable.bg_coupon_used);
                    tv_full_details.setBackgroundResource(R.drawable.bg_grey400);
                    tv_full_details.setTextColor(getContext().getResources().getColor(R.color.grey500));
                    tv_full_details.setText("使用明细");
                    break;
                case 2://已过期
                    tv_full_1.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_full_amount.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_full_amount.setText(""+data.getVoucherAmount());
                    ll_full.setBackgroundResource(R.drawable.bg_coupon_expired);
                    tv_full_details.setBackgroundResource(R.drawable.bg_grey400);
                    tv_full_details.setTextColor(getContext().getResources().getColor(R.color.grey500));
                    tv_full_details.setText("使用明细");
                    break;
            }

            // Type 1 replaces whatever amount the switch wrote with getAmountOrDiscount and hides
            // tv_full_1. Every other type makes tv_full_1 visible again, which a recycled row
            // needs if it last held a type-1 coupon.
            if (data.getVoucherType() == 1){
                tv_full_1.setVisibility(View.GONE);
                tv_full_amount.setText(data.getAmountOrDiscount());
            }else {
                tv_full_1.setVisibility(View.VISIBLE);
            }



            // A fresh listener is attached on every bind and captures this call's data, so a
            // reused row always acts on the item it currently shows. Status 3 opens activation
            // with the voucher id; every other status opens coupon details with the activator and
            // voucher ids.
            ll_full.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.getStautsDescription() == 3){
                        IntentUtils.toVoucherActivationActivity(getContext(),data.getVoucherId());
                    }else {
                        IntentUtils.toCashCouponDetails(getContext(), data.getActivatorId(), data.getVoucherId());
                    }
                }
            });

        }
    }

}
