/*
 * Rows are anonymous BaseViewHolders on item_store_filter whose root view is used directly as the
 * TextView, so that layout's root must be a TextView or the cast throws.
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
 * 市场 second-level categories down the left side; the checked one is white and red, the others
 * grey.
 */
public class MarketLeft1Adapter extends RecyclerArrayAdapter<CategoryInfo> {

    public MarketLeft1Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CategoryInfo>(parent, R.layout.item_store_filter) {
            @Override
            public void setData(CategoryInfo data) {
                TextView text = (TextView) itemView;
                text.setText(data.getCategoryTagName());
                // Color and background are set for both states on each bind, so a recycled row
                // that was checked loses its highlight once it shows an unchecked category.
                text.setTextColor(getContext().getResources().getColor(data.isChecked() ? R.color.red1 : R.color.grey700));
                text.setBackgroundColor(getContext().getResources().getColor(data.isChecked() ? R.color.white : R.color.grey50));
            }
        };
    }
}
