/*
 * Caches the totals texts and the order action buttons of a footer row as public fields; the
 * holder sets no text and no click handlers, so whoever binds the row must do both.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

public class SupplierFootViewHolder extends RecyclerView.ViewHolder {

    public TextView textTotalNum;
    public TextView textTotalPrice;
    public RoundTextView btnDeleteOrder;
    public RoundTextView btnCheckOrder;
    public RoundTextView btnReceivingOrder;

    public SupplierFootViewHolder(View itemView) {
        super(itemView);
        textTotalNum = (TextView) itemView.findViewById(R.id.text_total_num);
        textTotalPrice = (TextView) itemView.findViewById(R.id.text_total_price);
        // All three buttons are fetched with no visibility change, so each keeps whatever
        // visibility its layout gives it.
        btnDeleteOrder = (RoundTextView) itemView.findViewById(R.id.btn_delete_order);
        btnCheckOrder = (RoundTextView) itemView.findViewById(R.id.btn_check_order);
        btnReceivingOrder = (RoundTextView) itemView.findViewById(R.id.btn_receiving_order);
    }
}
