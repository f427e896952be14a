/*
 * Binds CouponData items to rows inflated from item_list_coupon_random through the
 * EasyRecyclerView array adapter. OnCreateViewHolder gives each row a CouponViewHolder, and the
 * adapter then calls that holder's setData with the row's item. setData fills the name,
 * description, expiry and amount text, and shows the shop name only for type 2086 coupons that
 * carry a non-empty one.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 随便花优惠券列表适配器
 */
public class RandomCouponListAdapter extends RecyclerArrayAdapter<CouponData> {

    /**
     * Context passed in at construction, kept in a public field beside the copy the base adapter
     * receives.
     */
    public Context context;

    public RandomCouponListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_list_coupon_random);
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {

        /**
         * Each view is looked up with the base holder's $ helper in a field initialiser. That runs
         * after the super constructor has inflated the row, so every holder resolves its views
         * once and reuses them on each rebind.
         */
        private TextView tv_list_random_endTime = $(R.id.tv_list_random_endTime);
        private TextView tv_list_random_name = $(R.id.tv_list_random_name);
        private TextView tv_list_random_money = $(R.id.tv_list_random_money);
        private TextView tv_list_random_rule = $(R.id.tv_list_random_rule);
        private TextView tv_list_random_shopName = $(R.id.tv_list_random_shopName);
        private TextView tv_list_random_yuan = $(R.id.tv_list_random_yuan);

        public CouponViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);

            // 类型 2086 的券显示店铺名
            if (data.getType() == 2086 && !data.getCompanyNameShow().isEmpty()) {
                // Reached only when the type is 2086 and the shop name is non-empty.
                tv_list_random_shopName.setText(data.getCompanyNameShow());
                tv_list_random_shopName.setVisibility(View.VISIBLE);
            } else {
                // Set to GONE rather than left alone, because a recycled holder could still be
                // showing the shop name of an earlier item.
                tv_list_random_shopName.setVisibility(View.GONE);
            }

            tv_list_random_name.setText(data.getVoucherTypeName());
            tv_list_random_rule.setText(data.getVoucherTypeDescription());
            // The expiry text is the prefix 有效期至 followed by the display string from the data,
            // with no date parsing here.
            tv_list_random_endTime.setText("有效期至" + data.getEndTimestampShow());

            // Amount or discount is shown exactly as the data string gives it, unformatted.
            tv_list_random_money.setText(data.getAmountOrDiscount());
        }
    }
}
