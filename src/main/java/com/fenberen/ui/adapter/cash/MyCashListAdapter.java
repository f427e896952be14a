/*
 * Renders a user's coupon rows from item_mine_list_cash, choosing text and colors from each
 * CouponData's type, status, balance and flags, with buttons to use or give the coupon. The
 * constructor casts its Context to MyCashListActivity, and the give button calls back into that
 * activity. setData works in three passes: type-specific text, then greying by status and balance,
 * then coloring and button visibility by the can-use and can-give flags. The type stored by
 * setVoucherType is read only while binding, so rows already bound keep their colors until they
 * are bound again.
 */
package com.fenberen.ui.adapter.cash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.ui.activity.cash.MyCashListActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 我的优惠券列表适配器
 */

public class MyCashListAdapter extends RecyclerArrayAdapter<CouponData> {

    public Context context;
    /**
     * Same object as context, kept with its concrete type so the give button can reach
     * sendCouponActivityPop.
     */
    public MyCashListActivity activity;
    /**
     * Stays 0 until setVoucherType is called; only the value 42 changes behavior, in the can-use
     * pass of setData.
     */
    private long voucherType;

    public MyCashListAdapter(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException if the adapter is created with any other Context.
        this.activity = (MyCashListActivity) context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_mine_list_cash);
    }

    public void setVoucherType(long voucherType){
        this.voucherType = voucherType;
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {
        private TextView tv_list_cash_use = (TextView) $(R.id.tv_list_cash_use);
        private TextView tv_list_cash_endTime = (TextView) $(R.id.tv_list_cash_endTime);
        private TextView tv_list_name = (TextView) $(R.id.tv_list_name);
        private TextView tv_list_money = (TextView) $(R.id.tv_list_money);
        private TextView tv_list_rule = (TextView) $(R.id.tv_list_rule);
        private TextView tv_list_cash_send = (TextView) $(R.id.tv_list_cash_send);
        private TextView tv_list_cash_shopName = (TextView) $(R.id.tv_list_cash_shopName);
        private LinearLayout ll_all = (LinearLayout) $(R.id.ll_all);
        private TextView tv_list_cash_yuan = (TextView) $(R.id.tv_list_cash_yuan);


        public CouponViewHolder(ViewGroup parent, int viewType) {
            super(parent, viewType);
        }

        @Override
        public void setData(CouponData data) {
            super.setData(data);
            // Types 20810 and 20811 hide the rule line and use the voucher type name as the title.
            // The end-time line turns INVISIBLE when empty, keeping its space, while the shop name
            // turns GONE.
            if (data.getType() == 20810 || data.getType() == 20811){
                tv_list_rule.setVisibility(View.GONE);

                if (data.getVoucherTypeName() != null && !data.getVoucherTypeName().isEmpty()){
                    tv_list_name.setText(data.getVoucherTypeName());
                } else {
                    tv_list_name.setText("");
                }
                tv_list_cash_endTime.setTextColor(context.getColor(R.color.grey600));
                if (!data.getEndTimestampShow().isEmpty()){
                    tv_list_cash_endTime.setVisibility(View.VISIBLE);
                    tv_list_cash_endTime.setText("有效期至 " + data.getEndTimestampShow());
                }else {
                    tv_list_cash_endTime.setVisibility(View.INVISIBLE);
                }
                if (!data.getCompanyNameShow().isEmpty()){
                    tv_list_cash_shopName.setVisibility(View.VISIBLE);
                    tv_list_cash_shopName.setText(data.getCompanyNameShow());
                }else {
                    tv_list_cash_shopName.setVisibility(View.GONE);
                }
                // 20810 shows the voucher amount with the yuan label. 20811 hides the label and
                // shows the discount passed through AppUtil.subZeroAndDot, followed by "折".
                if (data.getType() == 20810){
                    tv_list_cash_yuan.setVisibility(View.VISIBLE);
                    tv_list_money.setText(""+data.getVoucherAmount());
                }else if (data.getType() == 20811){
                    tv_list_cash_yuan.setVisibility(View.GONE);
                    String discount = AppUtil.subZeroAndDot(""+data.getVoucherDiscount()) +"折";
                    tv_list_money.setText(discount);
                }
            }else {
                tv_list_cash_shopName.setVisibility(View.GONE);
                tv_list_cash_yuan.setVisibility(View.VISIBLE);
                tv_list_money.setText(""+data.getAmountOrDiscount());
                if (!data.getCompanyNameShow().isEmpty()){
                    tv_list_name.setText(data.getCompanyNameShow());
                    tv_list_cash_endTime.setText("专用红包");
                    tv_list_cash_endTime.setTextColor(context.getColor(R.color.red700));
                    if (!data.getEndTimestampShow().isEmpty()) {
                        tv_list_rule.setVisibility(View.VISIBLE);
                        tv_list_rule.setText(data.getEndTimestampShow() + "到期");
                    }else {
                        tv_list_rule.setVisibility(View.GONE);
                    }
                }else {
                    if (data.getVoucherTypeName() != null && !data.getVoucherTypeName().isEmpty()){
                        tv_list_name.setText(data.getVoucherTypeName());
                    } else {
                        tv_list_name.setText("");
                    }
                    tv_list_cash_endTime.setVisibility(View.VISIBLE);
                    tv_list_cash_endTime.setText("有效期至 " + data.getEndTimestampShow());
                    tv_list_cash_endTime.setTextColor(context.getColor(R.color.grey600));
                    if (!data.getVoucherTypeDescription().isEmpty()) {
                        tv_list_rule.setVisibility(View.VISIBLE);
                        tv_list_rule.setText(data.getVoucherTypeDescription());
                    }else {
                        tv_list_rule.setVisibility(View.GONE);
                    }
                }
            }
            // Balance only counts outside type 20811. For example, a type 20810 row with status 0
            // and left amount 0 gets the grey50 background, while a 20811 row is greyed only by
            // status 1.
            if (data.getStatus() == 1 || (data.getType() != 20811 && data.getLeftAmount() == 0)){
                ll_all.setBackgroundColor(getContext().getColor(R.color.grey50));
                tv_list_cash_yuan.setTextColor(getContext().getColor(R.color.grey600));
                tv_list_money.setTextColor(getContext().getColor(R.color.grey600));
            } else {
                ll_all.setBackgroundColor(getContext().getColor(R.color.grey200));
                tv_list_cash_yuan.setTextColor(getContext().getColor(R.color.red900));
                tv_list_money.setTextColor(getContext().getColor(R.color.red900));
            }

            // This pass always overwrites the money and yuan colors set just above, so from the
            // status pass only the ll_all background survives. A row that can't be used is grey
            // unless voucherType is 42, in which case it stays red900.
            if (data.getCanUse() == 1 ){
                tv_list_cash_use.setVisibility(View.VISIBLE);
                tv_list_money.setTextColor(getContext().getColor(R.color.red900));
                tv_list_cash_yuan.setTextColor(getContext().getColor(R.color.red900));
            }else {
                tv_list_money.setTextColor(getContext().getColor(R.color.grey600));
                tv_list_cash_yuan.setTextColor(getContext().getColor(R.color.grey600));
                tv_list_cash_use.setVisibility(View.GONE);
                if (voucherType == 42){
                    tv_list_cash_yuan.setTextColor(getContext().getColor(R.color.red900));
                    tv_list_money.setTextColor(getContext().getColor(R.color.red900));
                }
            }
            // The listener is attached even while the button is GONE. It opens the city shop list
            // with false and this row's voucher id.
            tv_list_cash_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.goToCityShopListActivity(context,false,data.getVoucherId());
                }
            });

            // The give button shows only when getCanGive is 1. Its listener passes the whole item
            // to the activity's sendCouponActivityPop.
            if (data.getCanGive()==1 ){
                tv_list_cash_send.setVisibility(View.VISIBLE);
            }else {
                tv_list_cash_send.setVisibility(View.GONE);
            }
            tv_list_cash_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.sendCouponActivityPop(data);
                    }
            });
        }
    }

}
