/*
 * Shows a parcel tracking history, one row per TraceListInfo entry. Each row shows the site joined
 * to the description, the time, and a readable status label mapped from the entry's status code.
 * The row at adapter position 0 gets a red dot and every other row a grey one, so whatever entry
 * the caller puts first is highlighted.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.TraceListInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DepponRecordAdapter extends RecyclerArrayAdapter<TraceListInfo> {
    public DepponRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new RecordViewHolder(parent, R.layout.item_deppon);
    }

    class RecordViewHolder extends BaseViewHolder<TraceListInfo> {
        ImageView iv_pic;
        TextView tv_status, tv_context, tv_time;

        public RecordViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            iv_pic = (ImageView) $(R.id.iv_pic);
            tv_status = (TextView) $(R.id.tv_status);
            tv_context = (TextView) $(R.id.tv_context);
            tv_time = (TextView) $(R.id.tv_time);
        }

        @Override
        public void setData(final TraceListInfo data) {
            super.setData(data);
            // Both branches set the background because a recycled holder can move between the
            // first row and later rows.
            if (getAdapterPosition() == 0) {
                iv_pic.setBackground(getContext().getResources().getDrawable(R.drawable.dot_red));

            } else {
                iv_pic.setBackground(getContext().getResources().getDrawable(R.drawable.dot_grey));
            }
            // Site and description are joined with one space, and a null part appears as the text
            // "null".
            tv_context.setText(data.getSite() + " " + data.getDescription());
            tv_time.setText(data.getTime());


            // The status must not be null, because a switch on a null String throws
            // NullPointerException.
            String status = data.getStatus();

            // ARRIVAL and DEPARTURE share one label. Codes not listed here clear the label.
            switch (status) {
                // 快运快件代码
                case "ADVANCE_NOTICE":
                    tv_status.setText("提前通知");
                    break;
                case "ARRIVAL":
                    tv_status.setText("运输中");
                    break;
                case "DEPARTURE":
                    tv_status.setText("运输中");
                    break;
                case "SENT_SCAN":
                    tv_status.setText("派送中");
                    break;
                case "GOT":
                    tv_status.setText("已揽收");
                    break;
                case "SIGNED":
                    tv_status.setText("已签收");
                    break;
                default:
                    // The label is cleared rather than left alone, so a recycled row does not keep
                    // the previous entry's status.
                    tv_status.setText("");
                    break;
            }
        }


    }
}
