/*
 * Binds offline shop payment records into report rows through the easyrecyclerview
 * RecyclerArrayAdapter on item_report_offshop. setData writes the time to the second, the purchase
 * order id, the product name, the order and paid amounts and the status text. Only the channel row
 * is shown or hidden depending on the data. All other views are always filled.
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
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OffShopPayReportListAdapter extends RecyclerArrayAdapter<RechargeRecordInfo> {

    public OffShopPayReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder inflates item_report_offshop, which has to contain every id looked up in its
        // constructor.
        return new NewsDetailsListViewHolder(parent, R.layout.item_report_offshop);
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<RechargeRecordInfo> {
        private TextView tv_report_time;
        private TextView tv_report_account;
        private TextView tv_report_shopName;
        private TextView tv_report_orderAmount;
        private TextView tv_report_realAmount;

        private TextView tv_report_extra;       //渠道等信息
        private LinearLayout ll_report_extra;   //渠道等信息

        private TextView tv_report_orderState;


        public NewsDetailsListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            tv_report_time = (TextView) $(R.id.tv_report_time);
            tv_report_account = (TextView) $(R.id.tv_report_account);
            tv_report_shopName = (TextView) $(R.id.tv_report_shopName);
            tv_report_orderAmount = (TextView) $(R.id.tv_report_orderAmount);
            tv_report_realAmount = (TextView) $(R.id.tv_report_realAmount);

            tv_report_extra = (TextView) $(R.id.tv_report_extra);
            ll_report_extra = (LinearLayout) $(R.id.ll_report_extra);

            tv_report_orderState = (TextView) $(R.id.tv_report_orderState);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setData(RechargeRecordInfo data) {
            super.setData(data);

            if (data != null) {
                // This uses DateUtils.timeStampToSecond2, while the phone and electricity report
                // rows use timeStampToMinute.
                tv_report_time.setText(DateUtils.timeStampToSecond2(data.getCreateTimestamp()));
                // Concatenating with "" gives setText a String whatever type the id has.
                tv_report_account.setText("" + data.getPurchaseOrderId());
                tv_report_shopName.setText(data.getProductName());

                // These amounts skip AppUtil.subZeroAndDot and are shown as the float's own text.
                // 1000 displays as "￥10.0" and 1999 as "￥19.99", with no space after ￥ and no
                // hiding when the amount is zero.
                tv_report_orderAmount.setText("￥" + (data.getOriginalAmount() / 100.0f));
                tv_report_realAmount.setText("￥" + (data.getTotalAmount() / 100.0f));

                // Only a non-null, non-empty channel name shows the row. Setting GONE in the other
                // branch clears the row on a reused holder.
                if (data.getOperatFivePerUserName() != null && !data.getOperatFivePerUserName().isEmpty()) {
                    ll_report_extra.setVisibility(View.VISIBLE);
                    tv_report_extra.setText(data.getOperatFivePerUserName());
                } else {
                    ll_report_extra.setVisibility(View.GONE);
                }

                // The status text is set directly with no visibility check, so an empty status
                // leaves the state view blank but in place.
                tv_report_orderState.setText(data.getStatusString2());
            }
        }
    }
}
