/*
 * Lists provinces as the first step of choosing a shipping region. Tapping one saves its name in
 * HomeApp.province, then opens the city list for that province's id and name.
 */
package com.fenberen.ui.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.address.ProvinceEntity;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ShippingProvinceAdapter extends RecyclerArrayAdapter<ProvinceEntity> {

    private AddressEntity addressEntity;

    public ShippingProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent, R.layout.address_city_item);
    }

    class CityViewHolder extends BaseViewHolder<ProvinceEntity> {
        SuperTextView textAddressCity = $(R.id.text_address_city);

        public CityViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final ProvinceEntity data) {
            super.setData(data);
            textAddressCity.setLeftString(data.getProvince());
            textAddressCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static field is set before the city screen opens. getContext must be an
                    // Activity for the cast to work.
                    HomeApp.province = data.getProvince();
                    IntentUtils.redirectToShippingCity((Activity) getContext(), data.getProvinceId(), data.getProvince());
                }
            });
        }
    }

}
