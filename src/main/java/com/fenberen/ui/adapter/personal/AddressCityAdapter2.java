/*
 * Lists cities where picking a city is the last step. A tap stores the city name and id into the
 * shared AddressEntity and broadcasts a city change through IntentUtils. It then closes the
 * hosting screen without opening another one.
 */
package com.fenberen.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.fenberen.R;
import com.fenberen.entity.address.CityEntity;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 地区选择(子页面)
 */
public class AddressCityAdapter2 extends RecyclerArrayAdapter<CityEntity> {

    /**
     * Supplied by setAddressEntity. It must be set before any tap, since the click handler writes
     * into it.
     */
    private AddressEntity addressEntity;

    public AddressCityAdapter2(Context context) {
        super(context);
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent,R.layout.address_city_item);
    }

    class CityViewHolder extends BaseViewHolder<CityEntity>{
        SuperTextView textAddressCity;

        public CityViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textAddressCity = $(R.id.text_address_city);
        }

        @Override
        public void setData(final CityEntity data) {
            super.setData(data);
            textAddressCity.setLeftString(data.getCity());
            textAddressCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressEntity.setCity(data.getCity());
                    addressEntity.setCityId(data.getCityId());
                    // The change is announced first and the screen is closed after. The cast
                    // requires the adapter's context to be an Activity.
                    IntentUtils.notifyChangeCity(addressEntity);
                    ((Activity)getContext()).finish();
                }
            });
        }
    }
}
