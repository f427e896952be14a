/*
 * Binds saved addresses into rows showing receiver, phone, a two-line address and a default
 * marker. How the address is split between the two lines depends on whether the entry carries a
 * company name.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.AddressEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 地址
 *
 */
public class AddressChooseAdapter extends RecyclerArrayAdapter<AddressEntity> {

    public AddressChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(parent, R.layout.address_choose_item);
    }

    class AddressViewHolder extends BaseViewHolder<AddressEntity> {
        TextView textReceiverName;
        TextView textReceiverPhone;
        TextView textDefaultFlag;
        TextView textAddressDetail;
        TextView textAddressSsq;

        public AddressViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textReceiverName = $(R.id.text_receiver_name);
            textReceiverPhone = $(R.id.text_receiver_phone);
            textDefaultFlag = $(R.id.text_default_flag);
            textAddressDetail = $(R.id.text_address_detail);
            textAddressSsq = $(R.id.text_address_ssq);
        }

        @Override
        public void setData(final AddressEntity data) {
            super.setData(data);
            textReceiverName.setText(data.getReceiverName());
            textReceiverPhone.setText(data.getMobilePhone());
            // With a non-empty company name, the upper line shows the company and the lower line
            // shows province, city, area and street joined with no separator. Otherwise the upper
            // line holds province plus city plus area, and the lower line holds only the street
            // part.
            if (data.getCompanyName() != null && !data.getCompanyName().isEmpty()) {
                textAddressSsq.setText(data.getCompanyName());
                textAddressDetail.setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddress());
            } else {
                textAddressSsq.setText(data.getProvince() + data.getCity() + data.getArea());
                textAddressDetail.setText(data.getAddress());
            }
            // A usual value of 1 shows the default flag and any other value hides it. Both
            // branches set visibility because row views are reused and would otherwise keep a
            // previous row's state.
            if (data.getUsual() == 1) {
                textDefaultFlag.setVisibility(View.VISIBLE);
            } else {
                textDefaultFlag.setVisibility(View.GONE);
            }
        }
    }
}
