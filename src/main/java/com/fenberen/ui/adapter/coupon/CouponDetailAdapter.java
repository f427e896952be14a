/*
 * Lists a coupon's usage records, one row per record. Each row shows a description tied to an
 * order id, a formatted time and the change amount, all set in setData straight from the record
 * bean.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.coupon.CouponRecordBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CouponDetailAdapter extends RecyclerArrayAdapter<CouponRecordBean> {


    public CouponDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponDetailViewHolder(parent, R.layout.item_coupon_record);
    }

    class CouponDetailViewHolder extends BaseViewHolder<CouponRecordBean> {
        private TextView tv_record_content = $(R.id.tv_record_content);
        private TextView tv_record_time = $(R.id.tv_record_time);
        private TextView tv_record_amount = $(R.id.tv_record_amount);

        public CouponDetailViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final CouponRecordBean data) {
            super.setData(data);
            if(data.getTargetDescribe()!= null){
                // The order id goes in full-width brackets after the description, e.g.
                // "X（订单号123）". A null description clears the row's text.
                tv_record_content.setText(data.getTargetDescribe()+"（订单号"+data.getTargetId()+"）");
            } else {
                tv_record_content.setText("");
            }
            // createTimestamp is formatted by DateUtils.timeStampToSecond. The amount text is used
            // exactly as the record supplies it.
            tv_record_time.setText(DateUtils.timeStampToSecond(data.getCreateTimestamp()));
            tv_record_amount.setText(data.getChangeAmountShow());
        }
    }
}
