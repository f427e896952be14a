/*
 * Each tag is an anonymous BaseViewHolder on item_tag whose root view is cast to TextView and
 * given the category name.
 */
package com.fenberen.ui.adapter.substation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.substation.CategoryInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 市场 first-level categories as a strip of tags; the checked one is marked.
 */
public class MarketTopAdapter extends RecyclerArrayAdapter<CategoryInfo> {

    public MarketTopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CategoryInfo>(parent, R.layout.item_tag) {
            @Override
            public void setData(CategoryInfo data) {
                ((TextView) itemView).setText(data.getCategoryTagName());
                // Only the selected state is set here; how a checked tag looks is left to how the
                // item_tag views style the selected state.
                itemView.setSelected(data.isChecked());
            }
        };
    }
}
