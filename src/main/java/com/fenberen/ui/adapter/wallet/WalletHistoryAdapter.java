/*
 * Lists WalletHistoryBean records using the same item_wallet_history layout and view ids as the
 * integral lists, but fills them from different getters. Each row shows the created timestamp
 * through DateUtils.timestampToString5, the display phone text in the name slot, the consumption
 * amount string and the change amount string.
 */
package com.fenberen.ui.adapter.wallet;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.wallet.WalletHistoryBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 充值shenghuo豆
 */

public class WalletHistoryAdapter extends RecyclerArrayAdapter<WalletHistoryBean> {

    public WalletHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(parent, R.layout.item_wallet_history);
    }


    class WalletViewHolder extends BaseViewHolder<WalletHistoryBean> {

        TextView time = $(R.id.tv_history_time);
        TextView name = $(R.id.tv_history_name);
        TextView payAmount = $(R.id.tv_history_payAmount);
        TextView benefitAmount = $(R.id.tv_history_benefitAmount);

        public WalletViewHolder(ViewGroup parent, int resid) {
            super(parent, resid);
        }

        @Override
        public void setData(WalletHistoryBean data) {
            super.setData(data);
            time.setText(DateUtils.timestampToString5(data.getCreatedTimestamp()));
            // The name slot here shows a phone string, where the integral lists put the source
            // text.
            name.setText(data.getTelephoneShow());
            payAmount.setText(data.getConsumptionAmountShow());
            // Uses getChangeAmountString rather than a Show getter; WalletOutAdapter shows this
            // same string as its out amount.
            benefitAmount.setText(data.getChangeAmountString());
        }
    }
}
