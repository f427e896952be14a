/*
 * Turns the records of vouchers handed out to members into item_report_members rows, using the
 * easyrecyclerview array adapter. That adapter builds each row through OnCreateViewHolder and
 * fills it through setData. ReportViewHolder looks its views up once, as fields, when it is built.
 * Each bind then writes the record's time to the minute, the phone, two type texts and an optional
 * amount.
 */
package com.fenberen.ui.adapter.ally;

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

/**
 * 给会员发券记录: one item_report_members row per record (time, member's phone, type, amount).
 */
public class CashForMembersReportListAdapter extends RecyclerArrayAdapter<VipCardRecordInfo> {

    public CashForMembersReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(parent, R.layout.item_report_members);
    }

    class ReportViewHolder extends BaseViewHolder<VipCardRecordInfo> {
        /**
         * Views are found by id once per holder through BaseViewHolder's $ lookup, so setData only
         * sets text and visibility.
         */
        private TextView tv_report_time = $(R.id.tv_report_time);
        private TextView tv_report_account = $(R.id.tv_report_account);
        private TextView tv_report_type = $(R.id.tv_report_type);
        private TextView tv_report_activeType = $(R.id.tv_report_activeType);
        private LinearLayout ll_report_price = $(R.id.ll_report_price);
        private TextView tv_report_price = $(R.id.tv_report_price);

        ReportViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(VipCardRecordInfo data) {
            super.setData(data);
            // The record's effect timestamp is formatted to the minute by DateUtils.
            tv_report_time.setText(DateUtils.timeStampToMinute(data.getEffectTimestamp()));
            tv_report_account.setText(data.getTelephone());
            tv_report_type.setText(data.getTypeString());
            // The second type text goes to the activeType view, next to the first type text.
            tv_report_activeType.setText(data.getTypeString2());
            // Every bind sets the amount row, so a reused row never keeps an earlier amount.
            if (data.getTotalAmountString() != null && !data.getTotalAmountString().isEmpty()) {
                tv_report_price.setText("¥ " + data.getTotalAmountString());
                ll_report_price.setVisibility(View.VISIBLE);
            } else {
                ll_report_price.setVisibility(View.GONE);
            }
        }
    }
}
