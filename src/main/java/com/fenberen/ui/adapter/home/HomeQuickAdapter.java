/*
 * Fills home_grid_item cells from QuickEntity items, showing each item's drawable resource and
 * title; no click handling is set here.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.home.QuickEntity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeQuickAdapter extends RecyclerArrayAdapter<QuickEntity> {

    public HomeQuickAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeQuickHolder(parent, R.layout.home_grid_item);
    }

    class HomeQuickHolder extends BaseViewHolder<QuickEntity> {
        ImageView imageGridItem;
        TextView textGridItem;

        public HomeQuickHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            imageGridItem = $(R.id.image_grid_item);
            textGridItem = $(R.id.text_grid_item);
        }

        @Override
        public void setData(QuickEntity data) {
            super.setData(data);
            // getBackgroundRes is used as a drawable resource id, so it must name an existing
            // drawable.
            imageGridItem.setImageResource(data.getBackgroundRes());
            textGridItem.setText(data.getTitle());

        }
    }
}
