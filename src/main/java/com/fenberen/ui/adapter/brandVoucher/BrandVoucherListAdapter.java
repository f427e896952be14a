/*
 * Lists brand vouchers for sale as item_brand_voucher rows, through the easyrecyclerview array
 * adapter. Each bind shows the brand, the offer text and the price to pay. It also sets two
 * listeners that pass the voucher's id to IntentUtils: 购买 opens the purchase page, and 适用门店 opens
 * the list of shops that accept the voucher.
 */
package com.fenberen.ui.adapter.brandVoucher;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.brandVoucher.BrandVoucherData;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 品牌抵用券列表: brand, offer and price of each voucher; 购买 opens its purchase page, 适用门店 the
 * shops that take it.
 */
public class BrandVoucherListAdapter extends RecyclerArrayAdapter<BrandVoucherData> {

    public BrandVoucherListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoucherViewHolder(parent, R.layout.item_brand_voucher);
    }

    class VoucherViewHolder extends BaseViewHolder<BrandVoucherData> {
        private TextView tv_voucher_brand = $(R.id.tv_voucher_brand);
        private TextView tv_voucher_content = $(R.id.tv_voucher_content);
        private TextView tv_voucher_price = $(R.id.tv_voucher_price);
        private TextView tv_voucher_shops = $(R.id.tv_voucher_shops);
        private TextView tv_voucher_buy = $(R.id.tv_voucher_buy);

        VoucherViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final BrandVoucherData data) {
            super.setData(data);
            tv_voucher_brand.setText(data.getBrandName());
            tv_voucher_content.setText(data.getBrandVoucherContent());
            // The price is the value from getPriceToBePaid after a full-width yuan sign and a
            // space, such as "￥ 19.9".
            tv_voucher_price.setText("￥ " + data.getPriceToBePaid());
            // Listeners are replaced on each bind, so a recycled row acts on the voucher it now
            // shows.
            tv_voucher_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toBuyBrandVoucherActivity(getContext(), data.getBrandVoucherId());
                }
            });
            tv_voucher_shops.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter's context to be an Activity; any other context
                    // throws ClassCastException when the button is tapped.
                    IntentUtils.toBrandShopList2Activity((Activity) getContext(), data.getBrandVoucherId());
                }
            });
        }
    }
}
