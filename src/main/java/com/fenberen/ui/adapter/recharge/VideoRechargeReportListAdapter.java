/*
 * Binds recharge order records to rows that show order number, creation time, description, two
 * brand fields, amounts and status, and gives each row a pay action and a cancel action. Amounts
 * are divided by 100 before display, and the original and red packet amount rows are hidden unless
 * their value is positive. Pay builds a PayBean from the order id and total and hands it to
 * IntentUtils, while cancel is delegated to the owning VideoRechargeReportActivity.
 */
package com.fenberen.ui.adapter.recharge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.newHome2.RechargeRecordInfo;
import com.fenberen.entity.order.PayBean;
import com.fenberen.ui.activity.recharge.VideoRechargeReportActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class VideoRechargeReportListAdapter extends RecyclerArrayAdapter<RechargeRecordInfo> {
    private Context mContext;
    /**
     * Receives cancel requests for a row's order; mContext is used only for the pay redirect.
     */
    VideoRechargeReportActivity activity;

    public VideoRechargeReportListAdapter(Context context, VideoRechargeReportActivity activity) {
        super(context);
        this.mContext = context;
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsDetailsListViewHolder(parent, R.layout.item_report_video);
    }

    class NewsDetailsListViewHolder extends BaseViewHolder<RechargeRecordInfo> {

        private TextView tv_report_orderNum;
        private TextView tv_report_createTime;
        private TextView tv_report_goodsName;
        private LinearLayout ll_report_QQ;
        private TextView tv_report_QQ1;
        private TextView tv_report_QQ2;
        private LinearLayout ll_report_orderAmount;
        private TextView tv_report_orderAmount;
        private LinearLayout ll_report_qkd;
        private TextView tv_report_qkd;
        private TextView tv_report_payAmount;
        private TextView tv_report_state;
        private TextView tv_report_toPay;
        private TextView tv_report_cancel;

        public NewsDetailsListViewHolder(ViewGroup itemView, int resId) {
            super(itemView, resId);
            tv_report_orderNum = $(R.id.tv_report_orderNum);
            tv_report_createTime = $(R.id.tv_report_createTime);
            tv_report_goodsName = $(R.id.tv_report_goodsName);
            ll_report_QQ = $(R.id.ll_report_QQ);
            tv_report_QQ1 = $(R.id.tv_report_QQ1);
            tv_report_QQ2 = $(R.id.tv_report_QQ2);
            ll_report_orderAmount = $(R.id.ll_report_orderAmount);
            tv_report_orderAmount = $(R.id.tv_report_orderAmount);
            ll_report_qkd = $(R.id.ll_report_qkd);
            tv_report_qkd = $(R.id.tv_report_qkd);
            tv_report_payAmount = $(R.id.tv_report_payAmount);
            tv_report_state = $(R.id.tv_report_state);
            tv_report_toPay = $(R.id.tv_report_toPay);
            tv_report_cancel = $(R.id.tv_report_cancel);
        }

        @Override
        public void setData(final RechargeRecordInfo data) {
            super.setData(data);
            if (data != null) {
                // Concatenating with an empty string turns the order id into text whatever its
                // type.
                tv_report_orderNum.setText("" + data.getYakoolCoinOrderId());
                tv_report_createTime.setText(DateUtils.timeStampToMinute(data.getCreateTimestamp()));
                tv_report_goodsName.setText(data.getOrderDescription());
                tv_report_QQ1.setText(data.getBrandIdString2());
                tv_report_QQ2.setText(data.getBrandName());
                // Amounts are kept in hundredths: for example, 1990 becomes 1990 / 100f = 19.9,
                // and the string "19.9" goes through AppUtil.subZeroAndDot before the currency
                // sign is put in front.
                if (data.getOriginalAmount() > 0.00) {
                    ll_report_orderAmount.setVisibility(View.VISIBLE);
                    tv_report_orderAmount.setText("￥ " + AppUtil.subZeroAndDot("" + data.getOriginalAmount() / 100f));
                } else {
                    // A zero or negative original amount hides the whole row instead of showing a
                    // zero price.
                    ll_report_orderAmount.setVisibility(View.GONE);
                }
                // The red packet deduction row follows the same rule and is shown only when the
                // amount is positive.
                if (data.getRedPacketAmount() > 0.00) {
                    ll_report_qkd.setVisibility(View.VISIBLE);
                    tv_report_qkd.setText("￥ " + AppUtil.subZeroAndDot("" + data.getRedPacketAmount() / 100f));
                } else {
                    ll_report_qkd.setVisibility(View.GONE);
                }
                // The paid amount has no hidden state; when it is not positive, the text is left
                // as it was.
                if (data.getTotalAmount() > 0.00) {
                    tv_report_payAmount.setText("￥ " + AppUtil.subZeroAndDot("" + data.getTotalAmount() / 100f));
                }
                // The status label is replaced only by a non-empty string.
                if (data.getStatusString2() != null && !data.getStatusString2().isEmpty()) {
                    tv_report_state.setText(data.getStatusString2());
                }
                tv_report_toPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The PayBean carries the raw total, not the divided display value.
                        PayBean payBean = new PayBean(data.getYakoolCoinOrderId(), data.getTotalAmount());
                        IntentUtils.redirectPayOrder(mContext, payBean, 9, 0);

                    }
                });

                tv_report_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling is left to the activity, which receives only the order id.
                        activity.cancelOrderPay(data.getYakoolCoinOrderId());
                    }
                });
            }


        }
    }
}
