/*
 * Binds each CouponData in a RecyclerArrayAdapter list to an item_mine_coupon card. The adapter
 * only creates CouponViewHolder instances, and each holder's setData fills in the text, colors and
 * icon from the coupon and wires up the detail button. Colors come from hex strings on the coupon.
 * The status code chooses a red or grey look and the button label, and the voucher type can then
 * override the amount text. Tapping the button opens either activation or usage details, depending
 * on the status.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CouponListAdapter extends RecyclerArrayAdapter<CouponData> {
    public CouponListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_mine_coupon);
    }

    /**
     * Looks up its views once in the constructor through the base holder's $ lookup, then reuses
     * them for each coupon bound to this recycled row.
     */
    class CouponViewHolder extends BaseViewHolder<CouponData> {
        private LinearLayout ll_coupon_left;
        private TextView tv_coupon_1;
        private TextView tv_coupon_amount;
        private TextView tv_coupon_voucherType2;
        private TextView tv_coupon_voucherType3;
        private TextView tv_coupon_time;
        private TextView tv_coupon_detail;
        private CardView cardView_coupon;
        private ImageView iv_coupon_icon;

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            ll_coupon_left = $(R.id.ll_coupon_left);
            tv_coupon_1 = $(R.id.tv_coupon_1);
            tv_coupon_amount = $(R.id.tv_coupon_amount);
            tv_coupon_voucherType2 = $(R.id.tv_coupon_voucherType2);
            tv_coupon_voucherType3 = $(R.id.tv_coupon_voucherType3);
            tv_coupon_time = $(R.id.tv_coupon_time);
            tv_coupon_detail = $(R.id.tv_coupon_detail);
            cardView_coupon = $(R.id.cardView_coupon);
            iv_coupon_icon = $(R.id.iv_coupon_icon);
        }

        /**
         * Fills the row in a fixed order: icon, type name, scope, expiry, background colors,
         * status styling, the voucher-type override, then the click handler. Anything a branch
         * leaves untouched keeps what an earlier binding of this recycled row set. So the icon is
         * not cleared when getKindPic is null, and a status outside 0 to 3 keeps the old colors
         * and amount.
         */
        @Override
        public void setData(CouponData data) {
            super.setData(data);
            if (data.getKindPic() != null)
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_coupon_icon, getContext());

            if (data.getVoucherTypeName() != null) {
                tv_coupon_voucherType2.setText(data.getVoucherTypeName());
                // The color fields hold hex digits without the leading hash, which is added here;
                // Color.parseColor throws IllegalArgumentException for text it cannot parse.
                tv_coupon_voucherType2.setTextColor(Color.parseColor("#" + data.getKindFontColor()));
            } else {
                tv_coupon_voucherType2.setText("");
            }

            if (data.getDescription201118() != null) {
                tv_coupon_voucherType3.setText("适用范围：" + data.getDescription201118());
            } else {
                tv_coupon_voucherType3.setText("");
            }

            // A null or empty date hides the text with INVISIBLE, so the row keeps its height
            // instead of collapsing.
            if (data.getEndTimestampShow() != null && !data.getEndTimestampShow().isEmpty()) {
                tv_coupon_time.setVisibility(View.VISIBLE);
                tv_coupon_time.setText("有效期至：" + data.getEndTimestampShow());
            } else {
                tv_coupon_time.setVisibility(View.INVISIBLE);
            }

            cardView_coupon.setCardBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            ll_coupon_left.setBackgroundColor(Color.parseColor("#" + data.getKindColor()));

            // Status 0 and 3 use red styling and show the left amount, while status 1 and 2 use
            // identical grey styling and show the voucher amount. Only status 3 labels the button
            // for activation, and the click handler checks status 3 again.
            switch (data.getStautsDescription()) {
                case 0:
                    tv_coupon_1.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_coupon_amount.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_coupon_amount.setText(data.getLeftAmount() + "");
                    tv_coupon_detail.setBackgroundResource(R.drawable.bg_red2);
                    tv_coupon_detail.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_coupon_detail.setText("使用明细");
                    break;
                case 1:
                    tv_coupon_1.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_coupon_amount.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_coupon_amount.setText(data.getVoucherAmount() + "");
                    tv_coupon_detail.setBackgroundResource(R.drawable.bg_grey400);
                    tv_coupon_detail.setTextColor(getContext().getResources().getColor(R.color.grey500));
                    tv_coupon_detail.setText("使用明细");
                    break;
                case 2:
                    tv_coupon_1.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_coupon_amount.setTextColor(getContext().getResources().getColor(R.color.grey400));
                    tv_coupon_amount.setText(data.getVoucherAmount() + "");
                    tv_coupon_detail.setBackgroundResource(R.drawable.bg_grey400);
                    tv_coupon_detail.setTextColor(getContext().getResources().getColor(R.color.grey500));
                    tv_coupon_detail.setText("使用明细");
                    break;
                case 3:
                    tv_coupon_1.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_coupon_amount.setTextColor(getContext().getResources().getColor(R.color.red2));
                    tv_coupon_amount.setText(data.getLeftAmount() + "");
                    tv_coupon_detail.setBackgroundResource(R.drawable.bg_red2);
                    tv_coupon_detail.setTextColor(getContext().getResources().getColor(R.color.white));
                    tv_coupon_detail.setText("去激活");
                    break;
                default:
                    break;
            }


            // Runs after the switch so that, for voucher type 1, getAmountOrDiscount replaces
            // whichever amount the status branch wrote while the status colors stay. The
            // tv_coupon_1 label is hidden for that type and shown again otherwise, because the row
            // may be recycled.
            if (data.getVoucherType() == 1) {
                tv_coupon_1.setVisibility(View.GONE);
                tv_coupon_amount.setText(data.getAmountOrDiscount());
            } else {
                tv_coupon_1.setVisibility(View.VISIBLE);
            }

            // The listener is replaced at each bind and reads the data captured here, so a
            // recycled row never opens the previous coupon. Status 3 goes to activation by voucher
            // id; every other status opens details keyed by activator id and voucher id.
            tv_coupon_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getStautsDescription() == 3) {
                        IntentUtils.toVoucherActivationActivity(getContext(), data.getVoucherId());
                    } else {
                        IntentUtils.toCouponDetails(getContext(), data.getActivatorId(), data.getVoucherId());
                    }
                }
            });

        }
    }
}
