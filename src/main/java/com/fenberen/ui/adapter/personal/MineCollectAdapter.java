/*
 * Shows a grid or strip of collected products' pictures, one picture string per row. The view that
 * hosts this adapter handles the taps. Each bind loads the picture or clears the image.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 个人中心-收藏: the pictures of the collected products; the host view handles the taps.
 */
public class MineCollectAdapter extends RecyclerArrayAdapter<String> {

    public MineCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectViewHolder(parent, R.layout.item_mine_collect);
    }

    class CollectViewHolder extends BaseViewHolder<String> {
        /**
         * The field initialiser runs after the super constructor has inflated item_mine_collect,
         * so $ finds the image view.
         */
        private ImageView iv_mine_collect = $(R.id.iv_mine_collect);

        public CollectViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(String pic) {
            super.setData(pic);
            if (!TextUtils.isEmpty(pic)) {
                // The URL is built by spliceCollectSmallImageUrl, not by spliceSmallImageUrl as in
                // the other lists, so these pictures come in the collect size.
                ImageLoader.loadOriginImage(ImageUtil.spliceCollectSmallImageUrl(pic), iv_mine_collect, getContext());
            } else {
                // An empty or null string clears the image, so a reused cell does not keep another
                // product's picture.
                iv_mine_collect.setImageDrawable(null);
            }
        }
    }
}
