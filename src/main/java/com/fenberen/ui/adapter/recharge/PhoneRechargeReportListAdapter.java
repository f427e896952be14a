/*
 * Binds phone recharge records into report rows on item_report_phone through the easyrecyclerview
 * RecyclerArrayAdapter. For each RechargeRecordInfo, setData writes the time and brand name. It
 * then decides row by row whether to show the original amount, the discount, the paid amount and
 * the status. Amounts are stored in hundredths, divided by 100.0f and passed through
 * AppUtil.subZeroAndDot with a ￥ and space prefix. Every optional row is set to VISIBLE or GONE on
 * each bind because holders are reused.
 */
package com.fenberen.ui.adapter.recharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.newHome2.RechargeRecordInfo;
import com.fenberen.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PhoneRechargeReportListAdapter extends RecyclerArrayAdapter<RechargeRecordInfo> {

    public PhoneRechargeReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's super constructor inflates item_report_phone under parent, and the $ calls
        // in the constructor find views in that layout.
        return new NewsDetailsListViewHolder(parent, R.layout.item_report_phone);
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<RechargeRecordInfo> {
        private TextView tv_report_time;
        private TextView tv_report_account;
        private LinearLayout ll_report_amount;
        private TextView tv_report_amount;
        private LinearLayout ll_report_jf;
        private TextView tv_report_jf;
        private LinearLayout ll_report_payAmount;
        private TextView tv_report_payAmount;
        private TextView tv_report_state;
        private LinearLayout ll_report_state;


        /**
         * Each view is looked up once here and kept in a field, so setData does no lookups on each
         * bind.
         */
        public NewsDetailsListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            tv_report_time = (TextView) $(R.id.tv_report_time);
            tv_report_account = (TextView) $(R.id.tv_report_account);
            ll_report_amount = (LinearLayout) $(R.id.ll_report_amount);
            tv_report_amount = (TextView) $(R.id.tv_report_amount);
            ll_report_jf = (LinearLayout) $(R.id.ll_report_jf);
            tv_report_jf = (TextView) $(R.id.tv_report_jf);
            ll_report_payAmount = (LinearLayout) $(R.id.ll_report_payAmount);
            tv_report_payAmount = (TextView) $(R.id.tv_report_payAmount);
            tv_report_state = (TextView) $(R.id.tv_report_state);
            ll_report_state = (LinearLayout) $(R.id.ll_report_state);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(RechargeRecordInfo data) {
            // super.setData runs before the null check, so the base holder gets the record even
            // when it is null.
            super.setData(data);

            if (data != null) {
                // The timestamp goes through DateUtils.timeStampToMinute, the same formatter as
                // the electricity report.
                tv_report_time.setText(DateUtils.timeStampToMinute(data.getCreateTimestamp()));
                tv_report_account.setText(data.getBrandName());

                // A strictly positive original amount shows the row. For example, 500 becomes
                // 5.0f, and its text "5.0" goes to AppUtil.subZeroAndDot. A value of 0 or below
                // sets the row to GONE.
                if (data.getOriginalAmount() > 0) {
                    ll_report_amount.setVisibility(View.VISIBLE);
                    tv_report_amount.setText("￥ " + AppUtil.subZeroAndDot("" + (data.getOriginalAmount() / 100.0f)));
                } else {
                    ll_report_amount.setVisibility(View.GONE);
                }

                // This row is keyed on the discount. An original of 1000
                // and a payment of 850 shows the difference 150 as "1.5". Equal amounts hide
                // the row.
                if (data.getOriginalAmount() - data.getTotalAmount() > 0) {
                    ll_report_jf.setVisibility(View.VISIBLE);
                    tv_report_jf.setText("￥ " + AppUtil.subZeroAndDot("" + ((data.getOriginalAmount() - data.getTotalAmount()) / 100.0f)));
                } else {
                    ll_report_jf.setVisibility(View.GONE);
                }

                // The paid amount is checked independently of the original. A record paid in full
                // at 1000 shows this row and the original row, while the discount row stays
                // hidden.
                if (data.getTotalAmount() > 0) {
                    ll_report_payAmount.setVisibility(View.VISIBLE);
                    tv_report_payAmount.setText("￥ " + AppUtil.subZeroAndDot("" + (data.getTotalAmount() / 100.0f)));
                } else {
                    ll_report_payAmount.setVisibility(View.GONE);
                }

                // A null status and an empty status string are treated the same way, and both hide
                // the status row.
                if ((data.getStatusString2() != null) && (!data.getStatusString2().isEmpty())) {
                    ll_report_state.setVisibility(View.VISIBLE);
                    tv_report_state.setText(data.getStatusString2());
                } else {
                    ll_report_state.setVisibility(View.GONE);
                }
            }
        }
    }
}
