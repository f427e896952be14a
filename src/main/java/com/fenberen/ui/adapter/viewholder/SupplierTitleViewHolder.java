/*
 * Caches the header texts of an order group and fixes which of them show: shop name hidden, order
 * id and time shown, and status left as the layout sets it.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

public class SupplierTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView textOrderShop;
    public TextView textOrderId;
    public TextView textOrderTime;
    public TextView textOrderStatus;

    public SupplierTitleViewHolder(View itemView) {
        super(itemView);
        textOrderShop = (TextView) itemView.findViewById(R.id.text_head_order_shop);
        textOrderId = (TextView) itemView.findViewById(R.id.text_head_order_id);
        textOrderTime = (TextView) itemView.findViewById(R.id.text_head_order_time);
        textOrderStatus = (TextView) itemView.findViewById(R.id.text_head_order_status);

        // Runs once per holder, not on each bind, so these visibilities stay as set here unless
        // other code changes them later.
        textOrderShop.setVisibility(View.GONE);
        textOrderId.setVisibility(View.VISIBLE);
        textOrderTime.setVisibility(View.VISIBLE);
    }
}
