/*
 * Builds a sectioned list of text-only category cells under tappable group headers, with no
 * footers. Tapping a header opens the product list for the group's tag id with the constant 7.
 * Tapping a cell opens it for the cell's category id, with 2 for brand groups and 1 otherwise. The
 * group list can be replaced later through setTitleCategories, which redraws everything.
 */
package com.fenberen.ui.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.category.Category;
import com.fenberen.entity.category.TitleCategory;
import com.fenberen.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class CategoryNewItemAdapter extends SectionedRecyclerViewAdapter<CategoryTitleViewHolder, CategoryNewItemViewHolder, CategoryTitleViewHolder> {
    private Context mContext;
    private List<TitleCategory> titleCategories; //分类

    public CategoryNewItemAdapter(List<TitleCategory> titleCategories, Context context) {
        this.titleCategories = titleCategories;
        mContext = context;
    }

    public void setTitleCategories(List<TitleCategory> titleCategories) {
        this.titleCategories = titleCategories;
        // A full refresh is needed because the new list can change both the number of sections and
        // the number of items in each; without it the view would keep stale positions.
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return titleCategories.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
       // There is no null check here, so every group must have a non-null tag list or counting
       // throws a NullPointerException.
       return titleCategories.get(section).getCategoryTags().size();
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    protected boolean hasFooterInSection(int section) {
        // Always false, so no footer rows are laid out and the null footer holder below is not
        // used.
        return false;
    }

    @Override
    protected CategoryTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.category_new_title_item, parent, false);
        return new CategoryTitleViewHolder(view );
    }

    @Override
    protected CategoryTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected CategoryNewItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.category_new_grid_item, parent, false);
        return new CategoryNewItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CategoryTitleViewHolder holder, final int section) {
        holder.render(titleCategories.get(section).getCategoryTagName());
        // The listener is replaced on each bind so it captures the current section index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.redirectProductList(mContext, titleCategories.get(section).getCategoryTagId() + "", "", 7, null);
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(CategoryTitleViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(CategoryNewItemViewHolder holder, final int section, int item) {
        // The item index is within range because getItemCountForSection counted this section's
        // tags.
        final Category category = titleCategories.get(section).getCategoryTags().get(item);
        holder.categoryNameText.setText(category.getCategoryTagName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cells whose category id is 0 or below ignore taps; the id used here comes from
                // getCategoryId, not the tag id that headers use.
                if(category.getCategoryId() > 0) {
                    if (titleCategories.get(section).isBrand()) {
                        IntentUtils.redirectProductList(mContext, category.getCategoryId() + "", "", 2, null);
                    } else {
                        IntentUtils.redirectProductList(mContext, category.getCategoryId() + "", "", 1, null);
                    }
                }
            }
        });
    }


}
