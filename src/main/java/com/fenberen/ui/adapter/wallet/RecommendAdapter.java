/*
 * Lists RecommendListInfo entries from item_recommend_history, with two texts per row: the
 * activation time, formatted by DateUtils.timestampToString5, and the phone text the bean returns
 * for display. Unlike the wallet history rows, these rows have no amount fields.
 */
package com.fenberen.ui.adapter.wallet;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.wallet.RecommendListInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 推荐明细
 */

public class RecommendAdapter extends RecyclerArrayAdapter<RecommendListInfo> {

    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new WalletViewHolder(parent, R.layout.item_recommend_history);
    }


    class WalletViewHolder extends BaseViewHolder<RecommendListInfo> {

        /**
         * These ids match the ones in item_wallet_history, but they are looked up in
         * item_recommend_history, the layout this adapter inflates.
         */
        TextView time = $(R.id.tv_history_time);
        TextView name = $(R.id.tv_history_name);

        public WalletViewHolder(ViewGroup parent, int resid) {
            super(parent, resid);
        }

        @Override
        public void setData(RecommendListInfo data) {
            super.setData(data);
            time.setText(DateUtils.timestampToString5(data.getActivateTime()));
            name.setText(data.getTelephoneShow());
        }
    }
}
