/*
 * Lists cities for one step of address picking. Tapping a city writes its name and id into the
 * shared AddressEntity, then either ends the flow or moves on to area selection. The constructor's
 * mode decides which. Mode 1 announces the change and opens BasicInfoActivtiy, finishing this
 * screen. Any other mode, including the default 0, opens the area list with the same entity.
 */
package com.fenberen.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.address.CityEntity;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.ui.activity.personal.BasicInfoActivtiy;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 地区选择(子页面)
 *
 */
public class AddressCityAdapter extends RecyclerArrayAdapter<CityEntity> {

    /**
     * Set by setAddressEntity before rows can be tapped. The click handler writes into it and
     * carries it to the next screen.
     */
    private AddressEntity addressEntity;
    private int type = 0;

    public AddressCityAdapter(Context context) {
        super(context);
    }

    public AddressCityAdapter(Context context, int mType) {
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

    class CityViewHolder extends BaseViewHolder<CityEntity> {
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
                    // Example: an adapter created with mode 1 stops at city level on a tap. One
                    // created with the one-argument constructor keeps type 0, so the tap continues
                    // to area choice.
                    if (type == 1) {
                        IntentUtils.notifyChangeAddress(addressEntity);
                        ActivityUtil.startActivityWithFinish((Activity) getContext(), BasicInfoActivtiy.class, null);
                    }else {
                        IntentUtils.redirectToArea((Activity) getContext(), addressEntity);
                    }
                }
            });
        }
    }
}
