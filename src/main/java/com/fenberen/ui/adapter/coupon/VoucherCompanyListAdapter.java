/*
 * Lists ActiveMemberInfo entries as rows of item_voucher_activation, showing each member's account
 * and company phone. The holder writes an empty string for any null field so that recycled rows
 * are cleared. It shows the divider line only on rows whose data position AppUtil.isOdd accepts.
 * The phone text starts a call through AppUtil.intentPhoneCall.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.ActiveMemberInfo;
import com.fenberen.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class VoucherCompanyListAdapter extends RecyclerArrayAdapter<ActiveMemberInfo> {

    public VoucherCompanyListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_voucher_activation);
    }

    class CouponViewHolder extends BaseViewHolder<ActiveMemberInfo> {

        private TextView tv_activation_line = $(R.id.tv_activation_line);
        private TextView tv_activation_tel = $(R.id.tv_activation_tel);
        private TextView tv_activation_name = $(R.id.tv_activation_name);

        public CouponViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final ActiveMemberInfo data) {
            super.setData(data);
            // setText is called in both branches so that a reused row never keeps the account text
            // of the previous member.
            if (data.getAccount() != null) {
                tv_activation_name.setText(data.getAccount());
            } else {
                tv_activation_name.setText("");
            }

            if (data.getCompanyPhone() != null) {
                tv_activation_tel.setText(data.getCompanyPhone());
            } else {
                tv_activation_tel.setText("");
            }

            // Visibility depends on the item's data position as judged by AppUtil.isOdd, so the
            // line alternates from row to row. Both branches set it because holders move between
            // positions.
            if (AppUtil.isOdd(getDataPosition())) {
                tv_activation_line.setVisibility(View.VISIBLE);
            } else {
                tv_activation_line.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind. It reads the phone from this binding's data
            // when clicked and passes a null phone through unchanged.
            tv_activation_tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.intentPhoneCall(getContext(),data.getCompanyPhone());
                }
            });
        }
    }

}
