/*
 * Holds the image and name views of one category grid cell. They are looked up once from the cell
 * layout, so CategoryItemAdapter can rebind them without repeating the lookups.
 */
package com.fenberen.ui.adapter.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;

public class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageCategoryItem;
    public TextView categoryNameText;

    public CategoryItemViewHolder(View itemView) {
        super(itemView);
        imageCategoryItem = (ImageView) itemView.findViewById(R.id.image_category_item);
        categoryNameText = (TextView) itemView.findViewById(R.id.text_category_name);
    }
}
