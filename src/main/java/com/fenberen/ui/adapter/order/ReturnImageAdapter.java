/*
 * Shows the pictures attached to a return as a grid of image cells. Each cell loads its
 * upload-path URL and always hides the video overlay views that the shared layout includes.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.entity.order.ReturnImage;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Items are added through the RecyclerArrayAdapter base class, and this class only creates and
 * binds the cells.
 */
public class ReturnImageAdapter extends RecyclerArrayAdapter<ReturnImage> {

    public ReturnImageAdapter(Context context) {

        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent, R.layout.problem_image_item);
    }

    class ImageViewHolder extends BaseViewHolder<ReturnImage> {
        /**
         * The grey background and play icon come from the shared problem-image layout and are
         * hidden on every bind.
         */
        ImageView imageProblemPicture = $(R.id.image_problem_picture);
        View viewGreyBg = $(R.id.view_grey_bg);
        ImageView imagePlay = $(R.id.image_play);

        public ImageViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

        @Override
        public void setData(final ReturnImage item) {
            super.setData(item);
            //退货图片没有视频
            viewGreyBg.setVisibility(View.GONE);
            // Both overlays are hidden on each bind, so a recycled cell never shows a play icon
            // here.
            imagePlay.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getPicPath())) {
                String picPath = item.getPicPath();
                // The stored path is turned into a URL by the upload-image splice, and loading
                // falls back to a default image.
                String url = ImageUtil.spliceUploadImageUrl(picPath);
                ImageLoader.loadImageWithDefault(url, imageProblemPicture, getContext());
            } else {
                // An empty path clears the image so that a recycled cell does not show an earlier
                // picture.
                imageProblemPicture.setImageDrawable(null);
            }

        }

    }
}
