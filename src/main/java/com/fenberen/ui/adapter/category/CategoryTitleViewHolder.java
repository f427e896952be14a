/*
 * Holds the title text of a section header for both sectioned category adapters. Each adapter
 * inflates its own header layout, and each layout must contain text_category_title.
 */
package com.fenberen.ui.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

public class CategoryTitleViewHolder extends RecyclerView.ViewHolder {
    TextView categoryTitleText;

    public CategoryTitleViewHolder(View itemView) {
        super(itemView);
        categoryTitleText = (TextView) itemView.findViewById(R.id.text_category_title);
    }

    public void render(String s) {
        categoryTitleText.setText(s);
    }
}
