/*
 * Holds the name text view of one text-only category cell, looked up once from the cell layout for
 * CategoryNewItemAdapter to rebind.
 */
package com.fenberen.ui.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

public class CategoryNewItemViewHolder extends RecyclerView.ViewHolder {
    public TextView categoryNameText;

    public CategoryNewItemViewHolder(View itemView) {
        super(itemView);
        categoryNameText = (TextView) itemView.findViewById(R.id.text_category_name);
    }
}
