/*
 * Shows the customers reported with a voucher, one VoucherReportsInfo per row. setData writes the
 * customer name, telephone, voucher name and report time into views that are found once in field
 * initialisers. The rows have no click action.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.personal.VoucherReportsInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 报备明细: one reported customer a row (name, phone, voucher, report time).
 */
public class CustomerReportListAdapter extends RecyclerArrayAdapter<VoucherReportsInfo> {

    public CustomerReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(parent, R.layout.item_customer_report);
    }

    class ReportViewHolder extends BaseViewHolder<VoucherReportsInfo> {
        /**
         * Field initialisers run after the super constructor has inflated item_customer_report, so
         * $ already finds these views.
         */
        private TextView tv_report_name = $(R.id.tv_report_name);
        private TextView tv_report_phone = $(R.id.tv_report_phone);
        private TextView tv_report_voucher = $(R.id.tv_report_voucher);
        private TextView tv_report_time = $(R.id.tv_report_time);

        public ReportViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(VoucherReportsInfo data) {
            // Every view is written on each bind, so a reused row never shows an earlier
            // customer's data.
            super.setData(data);
            tv_report_name.setText(data.getCustomerName());
            tv_report_phone.setText(data.getTelephone());
            tv_report_voucher.setText(data.getVoucherName());
            // An unset time (0) shows nothing rather than 1970.
            tv_report_time.setText(data.getCreateTimestamp() > 0 ? DateUtils.timestampToMin(data.getCreateTimestamp()) : "");
        }
    }
}
