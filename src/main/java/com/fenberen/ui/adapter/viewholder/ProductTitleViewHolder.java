/*
 * Caches the checkbox, title and price views of a group row as public fields, so an adapter can
 * fill and toggle them directly; nothing is bound here.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;

public class ProductTitleViewHolder extends RecyclerView.ViewHolder {
    public TextView textGroupTitle;
    public TextView textGroupPrice;
    public SmoothCheckBox checkboxGroupItem;

    public ProductTitleViewHolder(View itemView) {
        super(itemView);

        // Each cast assumes the layout declares this id with this widget type; a mismatch throws
        // ClassCastException when the holder is built.
        checkboxGroupItem = (SmoothCheckBox) itemView.findViewById(R.id.checkbox_group_item);
        textGroupTitle = (TextView) itemView.findViewById(R.id.text_group_title);
        textGroupPrice = (TextView) itemView.findViewById(R.id.text_group_price);
    }
}
