/*
 * Shows a table of RechargeProportionBean entries, one row of two texts each, from
 * item_wallet_chieve_money. setData copies the interval and the proportion straight into the row
 * with no parsing or formatting.
 */
package com.fenberen.ui.adapter.wallet;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.wallet.RechargeProportionBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 积分比例
 */

public class RechargeProportionAdapter extends RecyclerArrayAdapter<RechargeProportionBean> {

    public RechargeProportionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(parent, R.layout.item_wallet_chieve_money);
    }

    class WalletViewHolder extends BaseViewHolder<RechargeProportionBean> {

        TextView section = $(R.id.tv_money_section);
        TextView proportion = $(R.id.tv_money_proportion);

        public WalletViewHolder(ViewGroup parent, int resid) {
            super(parent, resid);
        }

        @Override
        public void setData(RechargeProportionBean data) {
            super.setData(data);
            // If either getter returned an int, setText would treat it as a string resource id
            // rather than text to show, so both values must arrive as text.
            section.setText(data.getInterval());
            proportion.setText(data.getProportion());
        }
    }
}
