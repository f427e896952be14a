/*
 * Shows a list of areas as tappable rows, and tapping one completes an address that is being
 * edited. The caller hands in a shared AddressEntity through setAddressEntity. Each row's click
 * writes the chosen area name and id into that entity and broadcasts the change through
 * IntentUtils. It then opens AddressChangeActivity and finishes the current screen.
 */
package com.fenberen.ui.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;
import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.address.AreaEntity;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.ui.activity.personal.AddressChangeActivity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 地区选择(子页面)
 *
 */
public class AddressAreaAdapter extends RecyclerArrayAdapter<AreaEntity> {

    /**
     * Address under edit, shared with the earlier picking steps. It is null until setAddressEntity
     * is called, and a row tap writes into it, so it must be set before the list can be tapped.
     */
    private AddressEntity addressEntity;

    public AddressAreaAdapter(Context context) {
        super(context);
    }

    public void setAddressEntity(AddressEntity addressEntity) {
        this.addressEntity = addressEntity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(parent, R.layout.address_city_item);
    }

    class CityViewHolder extends BaseViewHolder<AreaEntity> {
        SuperTextView textAddressCity;

        public CityViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textAddressCity = $(R.id.text_address_city);
        }

        @Override
        public void setData(final AreaEntity data) {
            super.setData(data);
            textAddressCity.setLeftString(data.getArea());
            textAddressCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name and id are written as a pair from the same row before the change is
                    // announced.
                    addressEntity.setArea(data.getArea());
                    addressEntity.setAreaId(data.getAreaId());
                    IntentUtils.notifyChangeAddress(addressEntity);
                    ActivityUtil.startActivityWithFinish((Activity) getContext(), AddressChangeActivity.class, null);

                }
            });
        }
    }
}
