/*
 * Binds each RemarkRecordBean to an item_record_remark row showing its creation time, formatted by
 * DateUtils.longTimeToDay2, above the remark text. Rows have no click handling, and the holder
 * only reads the bean.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.personal.RemarkRecordBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 联合  自客  备注
 */

public class CustomRemarkRecordAdapter extends RecyclerArrayAdapter<RemarkRecordBean> {

    private Context context;

    public CustomRemarkRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_record_remark; viewType is ignored.
        return new CaseCenterListViewHolder(parent, R.layout.item_record_remark);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<RemarkRecordBean> {
        TextView tv_sale_record_date = $(R.id.tv_sale_record_date);
        TextView tv_sale_record_content = $(R.id.tv_sale_record_content);

        public CaseCenterListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final RemarkRecordBean data) {
            super.setData(data);

            // The date text is made from the remark's creation timestamp alone.
            String date = DateUtils.longTimeToDay2(data.getCreatedTimestamp());
            tv_sale_record_date.setText(date);
            tv_sale_record_content.setText(data.getContent());

        }
    }
}
