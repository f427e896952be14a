/*
 * Binds a simpler cart coupon row with only the coupon type name and a discount amount, and no
 * colour strip or click handling.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CartCoupon2ListAdapter extends RecyclerArrayAdapter<CouponData> {


    public CartCoupon2ListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_cart_coupon2);
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {
        private TextView tv_cart_couponName = $(R.id.tv_cart_couponName);
        private TextView tv_cart_couponAmount = $(R.id.tv_cart_couponAmount);


        public CouponViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);
            // A null name is written as an empty string, so the row never shows "null".
            if (data.getVoucherTypeName() != null) {
                tv_cart_couponName.setText(data.getVoucherTypeName());
            } else {
                tv_cart_couponName.setText("");
            }
            // As in the row with the colour strip, only a positive amount is shown, as "- ¥ "
            // followed by the AppUtil.subZeroAndDot form of the value.
            if (data.getFreeMoney() > 0) {
                tv_cart_couponAmount.setText("- ¥ "+ AppUtil.subZeroAndDot(""+data.getFreeMoney()));
            }
        }
    }
}
