/*
 * Shows the order numbers of a combined payment, one plain String per row, each with its label in
 * front. The rows have no click action.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 合并支付: the order numbers paid together, one a row.
 */
public class MergePayAdapter extends RecyclerArrayAdapter<String> {

    public MergePayAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderIdHolder(parent, R.layout.item_merge_pay);
    }

    class OrderIdHolder extends BaseViewHolder<String> {
        private TextView tv_merge_pay_order = $(R.id.tv_merge_pay_order);

        public OrderIdHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(String orderId) {
            super.setData(orderId);
            // String concatenation turns a null id into the text null, so such a row shows the
            // label followed by null.
            tv_merge_pay_order.setText("订单编号：" + orderId);
        }
    }
}
