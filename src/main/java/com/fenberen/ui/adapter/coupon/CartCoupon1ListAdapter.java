/*
 * Shows the coupons applied to a cart as compact rows: a coloured strip, the coupon type name and
 * a discount amount. All binding happens in the holder's setData. The constructor's extra
 * arguments are only stored on the adapter.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class CartCoupon1ListAdapter extends RecyclerArrayAdapter<CouponData> {

    private Context context;
    private ArrayList<ArrayList<CouponData>> vouchersList = new ArrayList<>();
    private List<CouponData> couponList = new ArrayList<>();
    private int showBuyVouchers;
    private long voucherId;

    public CartCoupon1ListAdapter(Context context, ArrayList<ArrayList<CouponData>> vouchersList, int showBuyVouchers, long voucherId) {
        super(context);
        this.vouchersList = vouchersList;
        this.context = context;
        this.showBuyVouchers = showBuyVouchers;
        this.voucherId = voucherId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_cart_coupon1);
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {
        private TextView tv_cart_left = $(R.id.tv_cart_left);
        private TextView tv_cart_couponName = $(R.id.tv_cart_couponName);
        private TextView tv_cart_couponAmount = $(R.id.tv_cart_couponAmount);
        private ImageView iv_cart_coupon = $(R.id.iv_cart_coupon);


        public CouponViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);
            {
                // kindColor is expected as hex digits without '#', so "FF6600" becomes "#FF6600".
                // A null colour skips the call, and text that Color.parseColor cannot read throws.
                if (data.getKindColor() != null) {
                    tv_cart_left.setBackgroundColor(Color.parseColor("#" + data.getKindColor()));
                }
                // A null name is shown as an empty string rather than "null".
                if (data.getVoucherTypeName() != null) {
                    tv_cart_couponName.setText("" + data.getVoucherTypeName());
                } else {
                    tv_cart_couponName.setText("");
                }
                // Only a positive saving is shown. It is prefixed with "- ¥ " and the number is
                // passed through AppUtil.subZeroAndDot; zero or less sets no text.
                if (data.getFreeMoney() > 0) {
                    tv_cart_couponAmount.setText("- ¥ "+ AppUtil.subZeroAndDot(""+data.getFreeMoney()));
                }
            }

        }
    }
}
