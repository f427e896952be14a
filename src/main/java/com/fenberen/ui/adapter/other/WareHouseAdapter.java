/*
 * Binds each WareHouse to an item_warehouse row showing its name, address and opening hours. A tap
 * on the row opens that store's detail screen with the whole WareHouse.
 */
package com.fenberen.ui.adapter.other;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.warehouse.WareHouse;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 线下体验店列表: name, address and opening hours of each store; a tap opens its detail.
 */
public class WareHouseAdapter extends RecyclerArrayAdapter<WareHouse> {

    public WareHouseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WareHouseHolder(parent);
    }

    class WareHouseHolder extends BaseViewHolder<WareHouse> {
        /**
         * Java runs field initialisers after the super constructor has inflated item_warehouse, so
         * $ already finds these views.
         */
        TextView textName = $(R.id.text_warehouse_name);
        TextView textAddress = $(R.id.text_warehouse_address);
        TextView textHours = $(R.id.text_warehouse_hours);

        WareHouseHolder(ViewGroup parent) {
            super(parent, R.layout.item_warehouse);
        }

        @Override
        public void setData(final WareHouse data) {
            textName.setText(data.getWarehouseName());
            textAddress.setText(data.getAddress());
            // A null officeHours leaves the line blank instead of showing the label followed by
            // null. An empty string still shows the label.
            textHours.setText(data.getOfficeHours() == null ? "" : "营业时间：" + data.getOfficeHours());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getContext is cast to Activity, so the adapter has to be built with an
                    // Activity context, or a tap throws ClassCastException.
                    IntentUtils.redirectToStoreDetail((Activity) getContext(), data);
                }
            });
        }
    }
}
