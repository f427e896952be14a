/*
 * Shows records of issued vouchers, one SendIssueVoucherInfo per item_voucher_send row. setData
 * fills the time, phone and used amount for each record. The name, discount and address blocks are
 * shown only when their string is non-null and non-empty, and are hidden otherwise so that
 * recycled rows drop old values. Tapping the 查看 text opens coupon details through IntentUtils,
 * using the record's activator id and voucher id.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.coupon.SendIssueVoucherInfo;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 发券记录列表适配器
 */
public class SendIssueVoucherDetailsListAdapter extends RecyclerArrayAdapter<SendIssueVoucherInfo> {

    public SendIssueVoucherDetailsListAdapter(Context context){
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsDetailsListViewHolder(parent, R.layout.item_voucher_send);
    }

    /**
     * Holder for a single voucher record; its views are resolved once with $ when the holder is
     * built.
     */
    class NewsDetailsListViewHolder extends BaseViewHolder<SendIssueVoucherInfo> {

        private TextView tv_voucher_send_time = $(R.id.tv_voucher_send_time);
        private TextView tv_voucher_send_name = $(R.id.tv_voucher_send_name);
        private TextView tv_voucher_send_phone = $(R.id.tv_voucher_send_phone);
        private TextView tv_voucher_send_moneyString = $(R.id.tv_voucher_send_moneyString);
        private LinearLayout ll_voucher_send_money = $(R.id.ll_voucher_send_money);
        private TextView tv_voucher_send_money = $(R.id.tv_voucher_send_money);
        private TextView tv_voucher_send_usedMoney = $(R.id.tv_voucher_send_usedMoney);
        private TextView tv_voucher_send_address = $(R.id.tv_voucher_send_address);
        private TextView tv_voucher_send_chakan = $(R.id.tv_voucher_send_chakan);
        private LinearLayout ll_voucher_send_name = $(R.id.ll_voucher_send_name);
        private LinearLayout ll_voucher_send_address = $(R.id.ll_voucher_send_address);

        public NewsDetailsListViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final SendIssueVoucherInfo data) {
            super.setData(data);
            // For a null record nothing is set or reset, so the row keeps whatever the previous
            // binding left in it.
            if(data != null) {

                // DateUtils.timestampToMin turns the recharge timestamp into text, and the leading
                // empty string makes the result a String for setText.
                tv_voucher_send_time.setText(""+ DateUtils.timestampToMin(data.getRechargeTimestamp()));
                // Both branches set visibility, so a row reused from a named record hides the name
                // block again when this record has none.
                if(data.getActivatorName() != null && !data.getActivatorName().isEmpty()){
                    ll_voucher_send_name.setVisibility(View.VISIBLE);
                    tv_voucher_send_name.setText(data.getActivatorName());
                }else{
                    ll_voucher_send_name.setVisibility(View.GONE);
                }
                tv_voucher_send_phone.setText(data.getTelephone());
                // The label 券折扣 is set on every bind together with the value, and the whole money
                // block is hidden when the record has no amount or discount.
                if(data.getAmountOrDiscount() !=null && !data.getAmountOrDiscount().isEmpty()){
                    tv_voucher_send_moneyString.setText("券折扣");
                    tv_voucher_send_money.setText(data.getAmountOrDiscount());
                    ll_voucher_send_money.setVisibility(View.VISIBLE);
                }else{
                    ll_voucher_send_money.setVisibility(View.GONE);
                }

                // The used amount is formatted with doubleToString2. When that text is exactly
                // ".00", with no digit before the point, it is shown as "0.00元". Any other result
                // is shown as formatted with 元 appended.
                if(AppUtil.doubleToString2(data.getAlreadyUsed()).equals(".00")){
                    tv_voucher_send_usedMoney.setText("0.00"+"元");
                }else {
                    tv_voucher_send_usedMoney.setText(AppUtil.doubleToString2(data.getAlreadyUsed())+"元");
                }

                // The address block follows the same non-null, non-empty rule as the name block.
                if(data.getAddress() !=null && !data.getAddress().isEmpty()){
                    ll_voucher_send_address.setVisibility(View.VISIBLE);
                    tv_voucher_send_address.setText(data.getAddress());
                }else{
                    ll_voucher_send_address.setVisibility(View.GONE);
                }

                // A new listener is set on every bind and replaces the earlier one, so a click
                // always uses the record captured by this binding.
                tv_voucher_send_chakan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getContext comes from the base holder; the activator id comes before the
                        // voucher id in the call.
                        IntentUtils.toCouponDetails(getContext(), data.getActivatorId(), data.getVoucherId());
                    }
                });

            }
        }
    }

}
