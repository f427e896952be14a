/*
 * Shows the user's addresses, each with an edit button and a tappable row, in one of two layouts
 * chosen from the package and logistics values given at construction. With logistics way 1 and a
 * positive package id, the province and city views are hidden, the address collapses into one line
 * and the company name appears below it. Otherwise each address part has its own view. The edit
 * button routes to a group address editor or the standard editor, and tapping the row hands the
 * address back to the hosting AddressActivity.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.ui.activity.personal.AddressActivity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 地址
 *
 */
public class AddressListAdapter extends RecyclerArrayAdapter<AddressEntity> {

    /**
     * Kept separately from the base adapter's context because the row click casts it to
     * AddressActivity.
     */
    private Context context;
    /**
     * Passed through unchanged to the standard address editor.
     */
    private int switchAddr;
    /**
     * May be null. It is used both to pick the layout and as an argument to the group editor.
     */
    private Long packageId;
    private Long logisticsWay;

    public AddressListAdapter(Context context, int switchAddr, Long packageId, Long logisticsWay) {
        super(context);
        this.context = context;
        this.switchAddr = switchAddr;
        this.packageId = packageId;
        this.logisticsWay = logisticsWay;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(parent, R.layout.address_data_item);
    }

    class AddressViewHolder extends BaseViewHolder<AddressEntity> {
        TextView textReceiverName;
        TextView textReceiverPhone;
        TextView textAddressProvince;
        TextView textAddressCity;
        TextView textAddressArea;
        TextView textAddressDetail;
        TextView tvDefault;
        LinearLayout ll_edit_address;

        public AddressViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            textReceiverName = $(R.id.text_receiver_name);
            textReceiverPhone = $(R.id.text_receiver_phone);
            textAddressProvince = $(R.id.text_address_province);
            textAddressCity = $(R.id.text_address_city);
            textAddressArea = $(R.id.text_address_area);
            textAddressDetail = $(R.id.text_address_detail);
            tvDefault = $(R.id.text_receiver_default);//默认地址
            ll_edit_address = $(R.id.ll_edit_address);
        }

        @Override
        public void setData(final AddressEntity data) {
            super.setData(data);
            textReceiverName.setText(data.getReceiverName());
            textReceiverPhone.setText(data.getMobilePhone());
            textAddressProvince.setText(data.getProvince());
            textAddressCity.setText(data.getCity());
            //判断包裹信息, 若无则不展示自提企业地址
            if (packageId != null && packageId > 0 && logisticsWay != null && logisticsWay == 1) {
                textAddressProvince.setVisibility(View.GONE);
                textAddressCity.setVisibility(View.GONE);
                textAddressArea.setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddress());
                textAddressDetail.setText(data.getCompanyName());
            } else {
                // Visibility is restored here because a reused row may have been hidden by the
                // other branch.
                textAddressProvince.setVisibility(View.VISIBLE);
                textAddressCity.setVisibility(View.VISIBLE);
                textAddressProvince.setText(data.getProvince());
                textAddressCity.setText(data.getCity());
                textAddressArea.setText(data.getArea());
                textAddressDetail.setText(data.getAddress());
            }
            if (data.getUsual() == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
            //编辑地址点击事件
            ll_edit_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the layout check above, only the logistics way decides the editor
                    // here. So logistics way 1 with no package id still opens the group editor,
                    // passing a possibly null packageId.
                    if (logisticsWay != null && logisticsWay == 1) {
                        IntentUtils.toGroupAddressChangeActivity(context, data, packageId);
                    } else {
                        IntentUtils.redirectAddressChange(getContext(), data, 0, switchAddr);
                    }
                }
            });
            // The hosting context must be an AddressActivity, or this cast fails when a row is
            // tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((AddressActivity) context).setHggUpdatePurchaseOrderAddress(data);
                }
            });
        }
    }
}
