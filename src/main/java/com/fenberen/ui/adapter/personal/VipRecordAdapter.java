/*
 * Shows VIP record entries held by the RecyclerArrayAdapter base class in rows of item_vip_record.
 * Each row has a source text, an amount text and a minute-precision creation time.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.personal.VipRecordData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * vip记录
 */

public class VipRecordAdapter extends RecyclerArrayAdapter<VipRecordData> {
    public VipRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent,R.layout.item_vip_record);
    }
    class RecordViewHolder extends BaseViewHolder<VipRecordData>{
        /**
         * Looked up when the holder is built, after the super constructor has inflated the row.
         */
        TextView tv_vip_record_type = $(R.id.tv_vip_record_type);
        TextView tv_vip_record_num = $(R.id.tv_vip_record_num);
        TextView tv_vip_record_time = $(R.id.tv_vip_record_time);
        public RecordViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(VipRecordData data) {
            // Unlike the report adapter, data is not checked for null, so a null entry would fail
            // here.
            super.setData(data);
            // Concatenating with "" means a null source or amount string shows as the text "null"
            // rather than failing.
            tv_vip_record_type.setText(""+data.getSourceString());
            tv_vip_record_num.setText(""+data.getTotalAmountString());
            tv_vip_record_time.setText(DateUtils.timeStampToMinute(data.getCreateTimestamp()));

        }
    }
}
