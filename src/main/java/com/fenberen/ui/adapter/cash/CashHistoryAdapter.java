/*
 * Binds CashHistoryListInfo records to rows inflated from item_wallet_history: OnCreateViewHolder
 * builds a WalletViewHolder for each row, and the list library calls its setData for each item,
 * which writes the record's time string into the row.
 */
package com.fenberen.ui.adapter.cash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.cash.CashHistoryListInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CashHistoryAdapter extends RecyclerArrayAdapter<CashHistoryListInfo> {

    public CashHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The int handed to the holder is a layout resource id, which the holder forwards to
        // BaseViewHolder.
        return new WalletViewHolder(parent, R.layout.item_wallet_history);
    }

    class WalletViewHolder extends BaseViewHolder<CashHistoryListInfo> {

        /**
         * Field initializers run after the BaseViewHolder constructor, so the row view already
         * exists when $ looks up this id.
         */
        TextView time = $(R.id.tv_history_time);
        TextView remark;
        TextView amount;

        public WalletViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        @Override
        public void setData(CashHistoryListInfo data) {
            super.setData(data);
            if (data.getTimeString() != null) {
                time.setText(data.getTimeString());
            }
        }
    }
}
