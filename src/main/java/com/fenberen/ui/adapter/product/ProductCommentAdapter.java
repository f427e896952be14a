/*
 * Shows a review's pictures as square thumbnails, each a fifth of the screen width. Tapping one
 * opens the picture preview at its position, over every picture in the adapter. parseProblemImages
 * rebuilds each picture as a LocalMedia with its full-size URL.
 */
package com.fenberen.ui.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenberen.R;
import com.fenberen.entity.product.CommentPic;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentAdapter extends RecyclerArrayAdapter<CommentPic> {


    public ProductCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.product_comment_item);
    }


    class ViewHolder extends BaseViewHolder<CommentPic> {

        private ImageView imageView = $(R.id.image_pic);

        public ViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final CommentPic data) {
            super.setData(data);

            if (!TextUtils.isEmpty(data.getPicPath())) {

                String url = ImageUtil.spliceCollectSmallImageUrl(data.getPicPath());

                // On a 1080-pixel-wide screen each thumbnail is 216 by 216 pixels.
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 5, getContext().getResources().getDisplayMetrics().widthPixels / 5);

                imageView.setLayoutParams(layout);
                ImageLoader.loadOriginImage(url, imageView, getContext());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is built at tap time from getAllData, so it also covers items
                        // added after this bind.
                        IntentUtils.redirectPicturePreview(getContext(), getPosition(), parseProblemImages(getAllData()));
                    }
                });
            } else {
                // Clearing the listener keeps a recycled holder from opening the preview for its
                // previous picture.
                itemView.setOnClickListener(null);
            }
        }
    }

    private List<LocalMedia> parseProblemImages(List<CommentPic> data) {

        List<LocalMedia> images = new ArrayList<>();

        // Every item gets an entry in adapter order, even one with an empty path, so the tapped
        // position indexes the same picture; null or empty data gives an empty list.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String path = ImageUtil.spliceSourceImageUrl(data.get(i).getPicPath());
                images.add(new LocalMedia(path));
            }
        }

        return images;
    }


}
