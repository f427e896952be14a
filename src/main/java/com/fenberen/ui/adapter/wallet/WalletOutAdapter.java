/*
 * Lists WalletHistoryBean records in item_wallet_out rows of three texts: the created timestamp
 * through DateUtils.timestampToString5, the change amount string and the target type string. It
 * reads the same bean type as WalletHistoryAdapter but uses its own layout and a partly different
 * set of getters.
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

public class WalletOutAdapter extends RecyclerArrayAdapter<WalletHistoryBean> {

    public WalletOutAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(parent, R.layout.item_wallet_out);
    }


    class WalletViewHolder extends BaseViewHolder<WalletHistoryBean> {

        TextView time = $(R.id.tv_wallet_out_date);
        TextView outAmount = $(R.id.tv_wallet_out_outAmount);
        TextView type = $(R.id.tv_wallet_out_type);

        public WalletViewHolder(ViewGroup parent, int resid) {
            super(parent, resid);
        }

        @Override
        public void setData(WalletHistoryBean data) {
            super.setData(data);
            time.setText(DateUtils.timestampToString5(data.getCreatedTimestamp()));
            // The amount is the bean's ready-made string, shown with no sign or unit handling
            // here.
            outAmount.setText(data.getChangeAmountString());
            type.setText(data.getTargetTypeString());
        }
    }
}
