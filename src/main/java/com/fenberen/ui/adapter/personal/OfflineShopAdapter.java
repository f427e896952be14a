/*
 * Binds each store record to an item_offline_shop row through ShopViewHolder, which
 * OnCreateViewHolder creates and setData fills with name, address and phone. The phone line is
 * shown and clickable only when the record has a telephone.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.WarehousesInfo;
import com.fenberen.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 线下体验店: one store a row (name, address, phone); a tap on the phone dials it.
 */
public class OfflineShopAdapter extends RecyclerArrayAdapter<WarehousesInfo> {

    public OfflineShopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopViewHolder(parent, R.layout.item_offline_shop);
    }

    class ShopViewHolder extends BaseViewHolder<WarehousesInfo> {
        /**
         * Field initializers run after the super constructor returns, so these $ lookups search
         * the row that the super call was given.
         */
        private TextView tv_offline_shop_name = $(R.id.tv_offline_shop_name);
        private TextView tv_offline_shop_address = $(R.id.tv_offline_shop_address);
        private TextView tv_offline_shop_phone = $(R.id.tv_offline_shop_phone);

        public ShopViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(final WarehousesInfo data) {
            super.setData(data);
            tv_offline_shop_name.setText(data.getWarehouseName());
            tv_offline_shop_address.setText(data.getNavigationAddress());
            // Rows are recycled, so both branches reset visibility and the listener; without
            // hiding it and clearing the listener, a reused row would keep an earlier store's
            // number and dial it.
            if (TextUtils.isEmpty(data.getTelephone())) {
                tv_offline_shop_phone.setVisibility(View.GONE);
                tv_offline_shop_phone.setOnClickListener(null);
            } else {
                tv_offline_shop_phone.setVisibility(View.VISIBLE);
                tv_offline_shop_phone.setText(data.getTelephone());
                tv_offline_shop_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the number at tap time from data, the final parameter this
                        // listener captures; the listener is replaced on every bind.
                        AppUtil.intentPhoneCall(getContext(), data.getTelephone());
                    }
                });
            }
        }
    }
}
