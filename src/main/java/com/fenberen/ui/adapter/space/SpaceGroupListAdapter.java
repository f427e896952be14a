/*
 * Binds SpaceGroupItem records to item_space_list rows through GroupHolder. setData loads the
 * package picture through ImageUtil and ImageLoader, writes the name and price, and sets a click
 * listener that carries the package id.
 */
package com.fenberen.ui.adapter.space;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 套餐列表: the package's picture, name and price; a tap opens the package.
 */
public class SpaceGroupListAdapter extends RecyclerArrayAdapter<SpaceGroupItem> {

    public SpaceGroupListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(parent);
    }

    class GroupHolder extends BaseViewHolder<SpaceGroupItem> {
        /**
         * These $ lookups are field initializers, which run after the super call in GroupHolder's
         * constructor, so they search the row handed to that call.
         */
        ImageView imagePic = $(R.id.image_pic);
        TextView textName = $(R.id.text_name);
        TextView textInfo = $(R.id.text_info);

        GroupHolder(ViewGroup parent) {
            super(parent, R.layout.item_space_list);
        }

        @Override
        public void setData(final SpaceGroupItem data) {
            ImageLoader.loadImageWithDefault(ImageUtil.spliceSpaceImageUrl(data.getPackagePic()), imagePic, getContext());
            textName.setText(data.getPackageName());
            // The price is joined to ¥ as getPackagePrice() returns it, with no formatting applied
            // here.
            textInfo.setText("¥" + data.getPackagePrice());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToGroupDetails(getContext(), data.getPackageId());
                }
            });
        }
    }
}
