/*
 * Binds IntegralHistoryBean rows exactly as the income list does, with the same layout, the same
 * views and the same getters, so the two lists differ only in the data given to them. Each setData
 * fills the time through DateUtils.timestampToString5 and copies the source text and both amount
 * strings as given.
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
 * 细分明细
 */

public class IntegralOutAdapter extends RecyclerArrayAdapter<IntegralHistoryBean> {

    public IntegralOutAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(parent, R.layout.item_wallet_history);
    }


    class WalletViewHolder extends BaseViewHolder<IntegralHistoryBean> {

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
            // Only the timestamp is converted here; the other three texts are shown exactly as the
            // bean returns them.
            time.setText(DateUtils.timestampToString5(data.getCreateTimestamp()));
            name.setText(data.getSourceString());
            payAmount.setText(data.getConsumptionAmountShow());
            benefitAmount.setText(data.getChangeAmountShow());
        }
    }
}
