/*
 * Lists an order's 鲁班到家 records in the item_deppon tracking row. On each bind, setData hides the
 * status line, shows the record's interfaceType as the text and its createTime as the time, and
 * chooses a red or grey dot by position.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.RuBanInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 鲁班到家 records of an order, newest first as the server sends them: what happened
 * (interfaceType) and when. Drawn like the Deppon tracking rows.
 */
public class RuBanHomeAdapter extends RecyclerArrayAdapter<RuBanInfo> {

    public RuBanHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RuBanViewHolder(parent, R.layout.item_deppon);
    }

    class RuBanViewHolder extends BaseViewHolder<RuBanInfo> {
        ImageView iv_pic;
        TextView tv_status, tv_context, tv_time;

        public RuBanViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            iv_pic = $(R.id.iv_pic);
            tv_status = $(R.id.tv_status);
            tv_context = $(R.id.tv_context);
            tv_time = $(R.id.tv_time);
        }

        @Override
        public void setData(RuBanInfo data) {
            super.setData(data);
            // The latest record gets the red dot.
            iv_pic.setBackgroundResource(getAdapterPosition() == 0 ? R.drawable.dot_red : R.drawable.dot_grey);
            // These records leave the status line of item_deppon empty, so it is hidden on every
            // bind.
            tv_status.setVisibility(View.GONE);
            tv_context.setText(data.getInterfaceType());
            tv_time.setText(data.getCreateTime());
        }
    }
}
