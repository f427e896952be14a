/*
 * Holds the one text view of a filter option, found by tv_filter_item once, so binding only sets
 * its text.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

/**
 * 筛选项条目ViewHolder
 *
 */
public class FilterItemViewHolder extends RecyclerView.ViewHolder{

    public TextView textItem;

    public FilterItemViewHolder(View itemView) {
        super(itemView);
        textItem = (TextView) itemView.findViewById(R.id.tv_filter_item);
    }
}
