/*
 * Lists IntegralHistoryBean records, one row per record from item_wallet_history. setData writes
 * four values into the row: the creation timestamp formatted by DateUtils.timestampToString5, the
 * source text, and two amount strings the bean already supplies as text. The adapter does no
 * arithmetic or formatting of its own beyond the date.
 */
package com.fenberen.ui.adapter.wallet;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.wallet.IntegralHistoryBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 充值shenghuo豆
 */

public class IntegralInAdapter extends RecyclerArrayAdapter<IntegralHistoryBean> {

    public IntegralInAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(parent, R.layout.item_wallet_history);
    }


    class WalletViewHolder extends BaseViewHolder<IntegralHistoryBean> {

        /**
         * The same four ids are used by every adapter here that inflates item_wallet_history, so
         * changing that layout affects all of them.
         */
        TextView time = $(R.id.tv_history_time);
        TextView name = $(R.id.tv_history_name);
        TextView payAmount = $(R.id.tv_history_payAmount);
        TextView benefitAmount = $(R.id.tv_history_benefitAmount);

        public WalletViewHolder(ViewGroup parent, int resid) {
            super(parent, resid);
        }

        @Override
        public void setData(IntegralHistoryBean data) {
            super.setData(data);
            time.setText(DateUtils.timestampToString5(data.getCreateTimestamp()));
            name.setText(data.getSourceString());
            payAmount.setText(data.getConsumptionAmountShow());
            benefitAmount.setText(data.getChangeAmountShow());
        }
    }
}
