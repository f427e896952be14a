/*
 * Lists saved addresses so one can be chosen as the shipping destination. Each row shows the
 * receiver, the phone, and one line joining province, city, area and street with no separator; a
 * default tag appears only when usual is 1. Tapping a row posts a FeightEvent with code 1 carrying
 * the whole AddressEntity, then closes the hosting Activity. The choice reaches other screens
 * through EventBus rather than through an activity result.
 */
package com.fenberen.ui.adapter.product;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.event.FeightEvent;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

public class ShippingAddressAdapter extends RecyclerArrayAdapter<AddressEntity> {

    public ShippingAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(parent, R.layout.address_shipping_item);
    }

    class AddressViewHolder extends BaseViewHolder<AddressEntity> {
        //收货人姓名
        private TextView textReceiverName = $(R.id.text_receiver_name);
        //收货人电话
        private TextView textReceiverPhone = $(R.id.text_receiver_phone);
        //默认地址
        private TextView textDefaultAddress = $(R.id.text_default_address);
        //收货地址
        private TextView textAddress = $(R.id.text_address);

        public AddressViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final AddressEntity data) {
            super.setData(data);
            textReceiverName.setText(data.getReceiverName());
            textReceiverPhone.setText(data.getMobilePhone());
            // Plain string joining, so a null part appears as the text "null".
            textAddress.setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddress());
            // Any value other than 1 hides the tag with GONE, so it takes up no space.
            if (data.getUsual() == 1) {
                textDefaultAddress.setVisibility(View.VISIBLE);
            } else {
                textDefaultAddress.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is posted before the screen closes. getContext must be an Activity
                    // for the cast to work.
                    EventBus.getDefault().post(new FeightEvent(1, data));
                    ((Activity) getContext()).finish();
                }
            });
        }
    }
}
