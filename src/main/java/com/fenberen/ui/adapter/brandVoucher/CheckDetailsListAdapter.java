/*
 * Lists checked brand voucher orders as item_brand_voucher_order rows, through the
 * easyrecyclerview array adapter. Each bind shows the creation time to the minute, the state text,
 * the order description, the buyer's phone and the total amount. This adapter sets no listeners.
 */
package com.fenberen.ui.adapter.brandVoucher;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 核券明细: the vouchers this supplier checked (time, voucher, buyer's phone, amount, state).
 */
public class CheckDetailsListAdapter extends RecyclerArrayAdapter<MyBrandVoucherData> {

    public CheckDetailsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as MyBrandVoucherListAdapter but fills only the text views; the
        // action views keep whatever state the layout gives them.
        return new CheckViewHolder(parent, R.layout.item_brand_voucher_order);
    }

    class CheckViewHolder extends BaseViewHolder<MyBrandVoucherData> {
        private TextView tv_order_time = $(R.id.tv_order_time);
        private TextView tv_order_state = $(R.id.tv_order_state);
        private TextView tv_order_name = $(R.id.tv_order_name);
        private TextView tv_order_phone = $(R.id.tv_order_phone);
        private TextView tv_order_amount = $(R.id.tv_order_amount);

        CheckViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(MyBrandVoucherData data) {
            super.setData(data);
            // Uses the order's creation time, formatted to the minute.
            tv_order_time.setText(DateUtils.timeStampToMinute(data.getCreateTimestamp()));
            tv_order_state.setText(data.getStatusString());
            tv_order_name.setText(data.getOrderDescription());
            tv_order_phone.setText(data.getTelephone());
            // The amount is the formatted total after "￥ "; a total of "30.00" gives "￥ 30.00".
            tv_order_amount.setText("￥ " + data.getTotalAmountString());
        }
    }
}
