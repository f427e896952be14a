/*
 * Shows refund amounts as rows of two text values. The second value of each row is prefixed with
 * the ￥ sign.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.MoneyData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Items come through the RecyclerArrayAdapter base class, and this class only binds each MoneyData
 * to its row.
 */
public class ReturnMoneyListAdapter extends RecyclerArrayAdapter<MoneyData> {

    public ReturnMoneyListAdapter(Context context) {

        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateHolder(parent, R.layout.item_return_money);
    }

    class EvaluateHolder extends BaseViewHolder<MoneyData> {


        TextView tv_return_money_value1 = $(R.id.tv_return_money_value1);
        TextView tv_return_money_value2 = $(R.id.tv_return_money_value2);


        public EvaluateHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

        @Override
        public void setData(final MoneyData tabMsgPOJO) {
            super.setData(tabMsgPOJO);
            // The first column shows getValue as is. The second shows getValue3 after "￥ ", so
            // 12.5 reads "￥ 12.5".
            tv_return_money_value1.setText(tabMsgPOJO.getValue());
            tv_return_money_value2.setText("￥ " + tabMsgPOJO.getValue3());

        }
    }
}
