/*
 * Binds electricity recharge records into report rows through the easyrecyclerview
 * RecyclerArrayAdapter. The library calls OnCreateViewHolder to build a holder on
 * item_report_electricity, then calls setData with each RechargeRecordInfo. setData fills the
 * time, brand, area, shop and optional channel text. It shows the original amount, the discount
 * and the paid amount, all held in hundredths and divided by 100 for display. Each optional row is
 * made VISIBLE or GONE on every bind, so a reused holder never keeps the previous record's layout.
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

public class ElectricityRechargeReportListAdapter extends RecyclerArrayAdapter<RechargeRecordInfo> {

    public ElectricityRechargeReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id is passed to the holder, whose super constructor inflates it under parent;
        // the $ lookups below depend on that layout having these ids.
        return new NewsDetailsListViewHolder(parent, R.layout.item_report_electricity);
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
        private TextView tv_report_area;        //区域
        private TextView tv_report_shop;
        private TextView tv_report_extra;       //渠道等信息
        private LinearLayout ll_report_extra;   //渠道等信息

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
            tv_report_area = (TextView) $(R.id.tv_report_area);
            tv_report_shop = (TextView) $(R.id.tv_report_shop);
            tv_report_extra = (TextView) $(R.id.tv_report_extra);
            ll_report_extra = (LinearLayout) $(R.id.ll_report_extra);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(RechargeRecordInfo data) {
            // The call to super.setData comes first so that the base holder also receives the
            // record.
            super.setData(data);

            if (data != null) {
                // The creation timestamp is formatted by DateUtils.timeStampToMinute, the same
                // formatter used by the phone report rows.
                tv_report_time.setText(DateUtils.timeStampToMinute(data.getCreateTimestamp()));
                tv_report_account.setText(data.getBrandName());

                // Province and city are joined directly with no separator between them.
                tv_report_area.setText(data.getProvince() + data.getCity());
                tv_report_shop.setText(data.getBrandIdString());

                // The channel row appears only for a non-null, non-empty name. Both null and ""
                // hide it.
                if (data.getOperatFivePerUserName() != null && !data.getOperatFivePerUserName().isEmpty()) {
                    ll_report_extra.setVisibility(View.VISIBLE);
                    tv_report_extra.setText(data.getOperatFivePerUserName());
                } else {
                    ll_report_extra.setVisibility(View.GONE);
                }

                // An original amount of 1999 becomes 19.99f and the string "19.99" goes through
                // AppUtil.subZeroAndDot before the ￥ and space prefix. Zero or a negative amount
                // hides the row.
                if (data.getOriginalAmount() > 0) {
                    ll_report_amount.setVisibility(View.VISIBLE);
                    tv_report_amount.setText("￥ " + AppUtil.subZeroAndDot("" + (data.getOriginalAmount() / 100.0f)));
                } else {
                    ll_report_amount.setVisibility(View.GONE);
                }

                // This row is keyed on the discount. An original of 1000 and a payment of 850
                // gives 150, passed on as "1.5". Equal amounts hide the row.
                if (data.getOriginalAmount() - data.getTotalAmount() > 0) {
                    // The difference is shown in the same way as the other amounts, divided by
                    // 100.0f and then passed through AppUtil.subZeroAndDot. A total larger than
                    // the original makes the difference negative, so it also hides the row.
                    ll_report_jf.setVisibility(View.VISIBLE);
                    tv_report_jf.setText("￥ " +  AppUtil.subZeroAndDot("" + ((data.getOriginalAmount() - data.getTotalAmount()) / 100.0f)));
                } else {
                    ll_report_jf.setVisibility(View.GONE);
                }

                // The paid amount is a separate row from the original. A record with an original
                // of 1000 and a total of 0 shows the original and the discount but hides this row.
                if (data.getTotalAmount() > 0) {
                    ll_report_payAmount.setVisibility(View.VISIBLE);
                    tv_report_payAmount.setText("￥ " + AppUtil.subZeroAndDot("" + (data.getTotalAmount() / 100.0f)));
                } else {
                    ll_report_payAmount.setVisibility(View.GONE);
                }

                // The status row follows the same rule as the channel row: a null or empty status
                // string hides it.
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
