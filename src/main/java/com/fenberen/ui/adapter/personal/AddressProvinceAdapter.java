/*
 * Lists provinces as the first step of address picking. Tapping one writes its name and id into
 * the shared AddressEntity and opens the city list with that entity. The adapter's mode is not
 * used here and is only forwarded to redirectToCity.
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
 *
 */
public class AddressProvinceAdapter extends RecyclerArrayAdapter<ProvinceEntity> {

    private AddressEntity addressEntity;
    /**
     * Defaults to 0 when the one-argument constructor is used.
     */
    private int type;

    public AddressProvinceAdapter(Context context) {
        super(context);
    }

    public AddressProvinceAdapter(Context context, int mType) {
        super(context);
        this.type = mType;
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
                    // Requires setAddressEntity to have been called and the adapter's context to
                    // be an Activity.
                    IntentUtils.redirectToCity((Activity) getContext(), addressEntity, type);
                }
            });
        }
    }
}
