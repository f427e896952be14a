/*
 * Shows VoucherBatchData records in a RecyclerArrayAdapter, one item_coupon_details row per
 * record. Each row shows a running number, the formatted activation time, a contact field and a
 * labelled status. The holder finds its four text views once, and setData only refills them for
 * the record being bound.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherBatchData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ActivityCouponAdapter extends RecyclerArrayAdapter<VoucherBatchData> {

    private Context context;

    public ActivityCouponAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseCenterListViewHolder(parent, R.layout.item_coupon_details);
    }


    /**
     * Built for every row by OnCreateViewHolder above, always with the item_coupon_details layout.
     */
    class CaseCenterListViewHolder extends BaseViewHolder<VoucherBatchData> {

        TextView tv_item_details_num;
        TextView tv_item_details_time;
        TextView tv_item_details_code;
        TextView tv_item_details_status;

        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_item_details_num = $(R.id.tv_item_details_num);
            tv_item_details_time = $(R.id.tv_item_details_time);
            tv_item_details_code = $(R.id.tv_item_details_code);
            tv_item_details_status = $(R.id.tv_item_details_status);
        }

        @Override
        public void setData(VoucherBatchData data) {
            super.setData(data);
            // getDataPosition() is the zero-based index of this record among the adapter's data,
            // so adding one numbers rows from 1: the third record shows 3.
            int i = getDataPosition() + 1;
            // Appending an empty string turns the int into text and avoids TextView's setText(int)
            // overload, which would read the number as a string resource id.
            tv_item_details_num.setText(i + "");
            tv_item_details_time.setText(DateUtils.timeStampToSecond3(data.getActivaterTimestamp()));
            // The contact column falls back to the activator's name only when the telephone string
            // is empty, and any non-empty telephone is shown instead.
            if (data.getTelephone().isEmpty()){
                tv_item_details_code.setText(data.getActivatorName());
            }else {
                tv_item_details_code.setText(data.getTelephone());
            }

            // The status text always follows the fixed 状态： label, so an empty status string leaves
            // only the label.
            tv_item_details_status.setText("状态："+data.getStatusString());



        }
    }


}
