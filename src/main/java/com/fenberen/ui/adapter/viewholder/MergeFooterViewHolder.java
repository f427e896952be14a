/*
 * Holds the total-price text of the bottom row in the merged-order list, found once when the
 * holder is built.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

/**
 * 合单--底部总计
 */
public class MergeFooterViewHolder extends RecyclerView.ViewHolder {
    public TextView textTotalPrice;

    public MergeFooterViewHolder(View itemView) {
        super(itemView);
        textTotalPrice = (TextView) itemView.findViewById(R.id.text_total_price);
    }
}
