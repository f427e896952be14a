/*
 * Holds the views of an order heading row in the merge screen: the row layout, a check box, and
 * shop, order id, time and status texts. All are found once in the constructor, so the adapter
 * only sets values and listeners. The ids here begin with text_head_, which keeps them separate
 * from the product rows' ids.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;

/**
 * 商品标题 合单
 *
 */
public class MergeTitleViewHolder extends RecyclerView.ViewHolder{

    public SmoothCheckBox checkboxMergeItem;
    public TextView textOrderShop;
    public TextView textOrderId;
    public TextView textOrderTime;
    public TextView textOrderStatus;
    public LinearLayout ll_merge_item;

    public MergeTitleViewHolder(View itemView) {
        super(itemView);
        ll_merge_item=(LinearLayout) itemView.findViewById(R.id.ll_merge_item);
        checkboxMergeItem = (SmoothCheckBox) itemView.findViewById(R.id.checkbox_merge_item);
        textOrderShop = (TextView) itemView.findViewById(R.id.text_head_order_shop);
        textOrderId = (TextView) itemView.findViewById(R.id.text_head_order_id);
        textOrderTime = (TextView) itemView.findViewById(R.id.text_head_order_time);
        textOrderStatus = (TextView) itemView.findViewById(R.id.text_head_order_status);
    }
}
