/*
 * Fills rows of item_report_vip_active with VipCardRecordInfo entries held by the
 * RecyclerArrayAdapter base class. Each holder looks up its views when it is built, and setData
 * writes the time, phone, two type strings and an optional price into them.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.personal.VipCardRecordInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class VipActiveReportListAdapter extends RecyclerArrayAdapter<VipCardRecordInfo> {
    public VipActiveReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call builds a new holder that inflates the row layout into the parent.
        NewsDetailsListViewHolder holder = new NewsDetailsListViewHolder(parent, R.layout.item_report_vip_active);
        return holder;
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<VipCardRecordInfo> {
        /**
         * These field initialisers run after the super constructor has inflated the row, so $ can
         * find views in it.
         */
        private TextView tv_report_time = $(R.id.tv_report_time);
        private TextView tv_report_account = $(R.id.tv_report_account);
        private TextView tv_report_type = $(R.id.tv_report_type);
        private TextView tv_report_activeType = $(R.id.tv_report_activeType);
        private LinearLayout ll_report_price = $(R.id.ll_report_price);
        private TextView tv_report_price = $(R.id.tv_report_price);

        public NewsDetailsListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(VipCardRecordInfo dataBeans) {
            super.setData(dataBeans);
            if (dataBeans != null) {
                // The effect timestamp is formatted to minute precision by DateUtils.
                tv_report_time.setText(DateUtils.timeStampToMinute(dataBeans.getEffectTimestamp()));
                tv_report_account.setText(dataBeans.getTelephone());
                tv_report_type.setText(dataBeans.getTypeString());
                tv_report_activeType.setText(dataBeans.getTypeString2());
                // The price row is hidden when the amount string is null or empty; for example
                // "12.00" shows "¥ 12.00" and "" hides the whole row.
                if (dataBeans.getTotalAmountString() != null && !dataBeans.getTotalAmountString().isEmpty()) {
                    tv_report_price.setText("¥ " + dataBeans.getTotalAmountString());
                    ll_report_price.setVisibility(View.VISIBLE);
                } else {
                    ll_report_price.setVisibility(View.GONE);
                }

            }
        }
    }
}
