/*
 * Shows coupon cards inside a dialog. Each card is tinted with its kind colour and shows the kind
 * picture and the type name in its own font colour. Inactive coupons are marked with a badge. A
 * tap on a card's content opens CouponActivity with no extras, so every card leads to the same
 * coupon screen.
 */
package com.fenberen.ui.adapter.coupon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.ui.activity.coupon.CouponActivity;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CouponDialogAdapter extends RecyclerArrayAdapter<CouponData> {
    public Context context;

    public CouponDialogAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_dialog_coupon);
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {
        /**
         * These views are looked up in the constructor rather than in field initializers; they
         * come from the inflated item layout.
         */
        private CardView cardView_dialog_coupon;
        private LinearLayout ll;
        private TextView tv_dialog_voucherType;
        private ImageView iv_dialog_picType;
        private ImageView pic_main_inactive;


        public CouponViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            cardView_dialog_coupon = $(R.id.cardView_dialog_coupon);
            ll = $(R.id.ll);
            tv_dialog_voucherType = $(R.id.tv_dialog_voucherType);
            iv_dialog_picType = $(R.id.iv_dialog_picType);
            pic_main_inactive = $(R.id.pic_main_inactive);
        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);
            // kindColor must be present and hold hex digits without '#', such as "FF6600", or
            // Color.parseColor throws.
            cardView_dialog_coupon.setCardBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_dialog_picType, getContext());
            if (data.getVoucherTypeName() != null) {
                tv_dialog_voucherType.setText(data.getVoucherTypeName());
                // The font colour is applied only when a name is present. kindFontColor uses the
                // same hex format as kindColor.
                tv_dialog_voucherType.setTextColor(Color.parseColor("#" + data.getKindFontColor()));
            } else {
                tv_dialog_voucherType.setText("");
            }
            // Only status 3 shows the inactive badge. Any other value hides it, so a recycled
            // card never keeps it.
            switch (data.getStautsDescription()) {
                case 0:
                default:
                    pic_main_inactive.setVisibility(View.GONE);
                    break;

                case 3:
                    pic_main_inactive.setVisibility(View.VISIBLE);
                    break;
            }
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context from getContext() must be an Activity, otherwise this cast
                    // throws ClassCastException.
                    ActivityUtil.startActivity((Activity) getContext(), CouponActivity.class, null);
                }
            });
        }
    }
}
