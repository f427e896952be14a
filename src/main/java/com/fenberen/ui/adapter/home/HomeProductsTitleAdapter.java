/*
 * Shows a row of tag titles in which the title at mSelectedItem gets grey500 and all others get
 * grey700. A tap stores the tapped position as the selection, rebinds every row so the colours
 * follow it, and then reports the position to the listener given through setOnItemClickListener.
 * That listener must be set before the first tap, since onClick calls it without a null check.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.home.ForumItemData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeProductsTitleAdapter extends RecyclerArrayAdapter<ForumItemData> {

    // Fully qualified: the inherited RecyclerArrayAdapter.OnItemClickListener would shadow an import
    private com.bdhome.bdsdk.listener.OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first title is shown as selected before any tap; it is compared with
     * getAdapterPosition on each bind.
     */
    public int mSelectedItem = 0;

    public void setOnItemClickListener(com.bdhome.bdsdk.listener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeProductsTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductsTitleHolder(parent, R.layout.home_products_title);
    }

    class ProductsTitleHolder extends BaseViewHolder<ForumItemData> {
        RoundTextView textProductsTitle;

        public ProductsTitleHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            textProductsTitle = $(R.id.text_products_title);
        }

        @Override
        public void setData(ForumItemData data) {
            super.setData(data);
            textProductsTitle.setText(data.getTagName());

            if (getAdapterPosition() == mSelectedItem) {
                textProductsTitle.setTextColor(getContext().getResources().getColor(R.color.grey500));
            } else {
                textProductsTitle.setTextColor(getContext().getResources().getColor(R.color.grey700));
            }

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedItem = getAdapterPosition();
                    // Rebinding the whole range moves the highlight: with 0 selected, a tap on
                    // position 3 sets mSelectedItem to 3, then row 0 is redrawn in grey700 and row
                    // 3 in grey500.
                    notifyItemRangeChanged(0, getCount());
                    onItemClickListener.onItemClick(getAdapterPosition());
                }
            };
            itemView.setOnClickListener(onClickListener);
        }
    }
}
