/*
 * Lists a brand's vouchers with a RecyclerArrayAdapter: each item is inflated from one layout by
 * the inner holder, and setData writes the voucher's text into its single TextView.
 */
package com.fenberen.ui.adapter.product;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.product.BrandVouchersData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BrandVoucherAdapter extends RecyclerArrayAdapter<BrandVouchersData> {

    public BrandVoucherAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent,R.layout.item_product_brand_voucher);
    }


    class BannerViewHolder extends BaseViewHolder<BrandVouchersData> {

        /**
         * Field initializers run after the super constructor has inflated the item layout, so $
         * can find the view here.
         */
        TextView tv_product_voucherName = (TextView) $(R.id.tv_product_voucherName);

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }


        @Override
        public void setData(BrandVouchersData data) {
            super.setData(data);

            // All spaces are stripped before display, so "10 off" shows as "10off".
            tv_product_voucherName.setText( data.getBrandVoucherContent().replace(" ","") );
        }
    }
}
