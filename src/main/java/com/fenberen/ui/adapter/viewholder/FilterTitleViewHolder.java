/*
 * Holds the heading text view found by tv_filter_title, looked up once when the holder is built.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

/**
 * 筛选项跟适配器——第一行
 *
 */
public class FilterTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView titleName;

    public FilterTitleViewHolder(View itemView) {
        super(itemView);
        titleName = (TextView) itemView.findViewById(R.id.tv_filter_title);
    }
}
