/*
 * Lists provinces where choosing a province ends the selection. A tap stores the province name and
 * id into the shared AddressEntity and broadcasts a province change. It then finishes the hosting
 * Activity without moving on to city selection.
 */
package com.fenberen.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.fenberen.R;
import com.fenberen.entity.address.ProvinceEntity;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 地区选择(子页面)
 */
public class AddressProvinceAdapter2 extends RecyclerArrayAdapter<ProvinceEntity> {

    /**
     * Null until setAddressEntity is called. A row tap before that would fail when the handler
     * writes into it.
     */
    private AddressEntity addressEntity;

    public AddressProvinceAdapter2(Context context) {
        super(context);
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent, R.layout.address_city_item);
    }

    class CityViewHolder extends BaseViewHolder<ProvinceEntity> {
        SuperTextView textAddressCity;

        public CityViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textAddressCity = $(R.id.text_address_city);
        }

        @Override
        public void setData(final ProvinceEntity data) {
            super.setData(data);
            textAddressCity.setLeftString(data.getProvince());
            textAddressCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressEntity.setProvince(data.getProvince());
                    addressEntity.setProvinceId(data.getProvinceId());
                    // Only the province fields are touched, so any city or area already in the
                    // entity stays as it was when the change is broadcast.
                    IntentUtils.notifyChangeProvince(addressEntity);
                    ((Activity) getContext()).finish();
                }
            });
        }
    }
}
