/*
 * Holds one filter section: a heading text and a FlowTagLayout for that section's options. Both
 * are looked up once when the holder is built, so the adapter only fills them.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.widget.flow.FlowTagLayout;

/**
 * 筛选项ViewHolder
 *
 */
public class FilterViewHolder extends RecyclerView.ViewHolder{

    public TextView sectionTextView;
    public FlowTagLayout itemLayout;

    public FilterViewHolder(View itemView) {
        super(itemView);
        sectionTextView = (TextView) itemView.findViewById(R.id.text_section);
        itemLayout = (FlowTagLayout) itemView.findViewById(R.id.flow_tag_item);
    }
}
