/*
 * Lists the member's own brand voucher orders as item_brand_voucher_order rows, with actions that
 * depend on the order's status. The constructor keeps the activity both as the adapter's context
 * and for callbacks. Each VoucherViewHolder registers itself once as the click listener of its
 * three buttons, and setData stores the bound record so that onClick acts on the row's current
 * order. Cancel goes back to the activity's cancelVoucher; pay and use open screens through
 * IntentUtils with the whole record.
 */
package com.fenberen.ui.adapter.brandVoucher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.fenberen.ui.activity.brandVoucher.MyBrandVoucherListActivity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 我的品牌券: an unpaid voucher (status 0) can be paid or cancelled, a paid one (status 1) used;
 * other states only show their text.
 */
public class MyBrandVoucherListAdapter extends RecyclerArrayAdapter<MyBrandVoucherData> {

    private MyBrandVoucherListActivity activity;

    public MyBrandVoucherListAdapter(MyBrandVoucherListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoucherViewHolder(parent, R.layout.item_brand_voucher_order);
    }

    class VoucherViewHolder extends BaseViewHolder<MyBrandVoucherData> implements View.OnClickListener {
        private TextView tv_order_time = $(R.id.tv_order_time);
        private TextView tv_order_state = $(R.id.tv_order_state);
        private TextView tv_order_name = $(R.id.tv_order_name);
        private TextView tv_order_amount = $(R.id.tv_order_amount);
        private View ll_order_action = $(R.id.ll_order_action);
        private TextView tv_order_cancel = $(R.id.tv_order_cancel);
        private TextView tv_order_pay = $(R.id.tv_order_pay);
        private TextView tv_order_use = $(R.id.tv_order_use);
        /**
         * Holds the record last bound to this holder. onClick reads it, so it changes whenever the
         * row is reused.
         */
        private MyBrandVoucherData data;

        VoucherViewHolder(ViewGroup parent, int res) {
            // Listeners are set once per holder, not on each bind, because they read the data
            // field at click time.
            super(parent, res);
            tv_order_cancel.setOnClickListener(this);
            tv_order_pay.setOnClickListener(this);
            tv_order_use.setOnClickListener(this);
        }

        @Override
        public void setData(MyBrandVoucherData data) {
            super.setData(data);
            this.data = data;
            tv_order_time.setText(DateUtils.timeStampToMinute(data.getCreateTimestamp()));
            tv_order_state.setText(data.getStatusString());
            tv_order_name.setText(data.getOrderDescription());
            tv_order_amount.setText("￥ " + data.getTotalAmountString());
            boolean unpaid = data.getStatus() == 0;
            // Status decides the action bar: 0 shows 取消 and 支付, 1 shows only 使用, and any other
            // status hides the bar and all three buttons.
            ll_order_action.setVisibility(unpaid || data.getStatus() == 1 ? View.VISIBLE : View.GONE);
            tv_order_cancel.setVisibility(unpaid ? View.VISIBLE : View.GONE);
            tv_order_pay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
            tv_order_use.setVisibility(data.getStatus() == 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View v) {
            // Only the three action views are registered here; any other id does nothing.
            switch (v.getId()) {
                case R.id.tv_order_cancel:
                    activity.cancelVoucher(data);
                    break;
                case R.id.tv_order_pay:
                    IntentUtils.toVIPPayWay(activity, data);
                    break;
                case R.id.tv_order_use:
                    IntentUtils.toUseBrandVoucherActivity(activity, data);
                    break;
            }
        }
    }
}
