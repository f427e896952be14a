/*
 * Filter popup list in which each ItemData row shows its name: bold with a visible check mark when
 * the item is checked, plain with the mark hidden otherwise. The adapter keeps no selection state
 * of its own and reads it from each item, so a caller must update isChecked and rebind to change a
 * row.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.ItemData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CustomFilterPopAdapter extends RecyclerArrayAdapter<ItemData> {

    public CustomFilterPopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_filter_custom);
    }

    class BannerViewHolder extends BaseViewHolder<ItemData> {
         private ImageView check;
         private TextView name;
        public BannerViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            check = $(R.id.iv_filter_check);
            name = $(R.id.tv_filter_name);
        }
        @Override
        public void setData( ItemData item) {
            super.setData(item);
            name.setText(item.getName());
            // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
            // shift when it toggles.
            if (item.isChecked()) {
                name.setTypeface(Typeface.DEFAULT_BOLD);
                check.setVisibility(View.VISIBLE);
            } else {
                name.setTypeface(Typeface.DEFAULT);
                check.setVisibility(View.INVISIBLE);
            }
         }
    }
}
