/*
 * Shows a product's pictures as thumbnails and opens a full-screen preview of all of them when one
 * is tapped. Thumbnails come from each bound item's path. The preview list is rebuilt from the
 * list given to the constructor, turning each path into a LocalMedia with a full URL, and the
 * tapped holder's position selects the starting picture.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenberen.R;
import com.fenberen.entity.order.ProductBigPicInfo;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ProductPicsAdapter extends RecyclerArrayAdapter<ProductBigPicInfo> {
    /**
     * Paths rebuilt from picList on every bind and handed to the preview on click.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Kept apart from the adapter's own item data. The preview index is the holder position, so
     * the two must list the same pictures in the same order.
     */
    List<ProductBigPicInfo> picList = new ArrayList<>();
 /**
  * Keeps the given list itself, not a copy, so later changes to it show up in the next preview.
  */
 public ProductPicsAdapter(Context context,List<ProductBigPicInfo> list) {
        super(context);
        picList = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.item_product_details_pic);
    }

    class CategoryViewHolder extends BaseViewHolder<ProductBigPicInfo> {
        /**
         * Resolved from the holder's inflated item layout when the holder is built.
         */
        private RoundAngleImageView imagePic = $(R.id.image_pic);


        public CategoryViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

        @Override
        public void setData(final ProductBigPicInfo picPath1) {

            super.setData(picPath1);
            // The picture path is read without a null check, so the bound item itself must not be
            // null.
            String picPath = picPath1.getPicPath();

         // A non-empty path loads a collect-size thumbnail. An empty path shows the default logo,
         // loaded by Glide with center crop, no animation and full disk caching.
         if (!TextUtils.isEmpty(picPath)) {
             String url = ImageUtil.spliceCollectSmallImageUrl(picPath);
             Log.d("退款","-----imageUrl---->" + url);
             ImageLoader.loadOriginImage(url, imagePic, getContext());
            } else {
                Glide.with(getContext())
                            .load(R.drawable.logo_default_bg)
                            .centerCrop()
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imagePic);
            }
          // Clearing first keeps repeated binds from adding duplicates to the shared path list.
          stringList.clear();
          for (int i = 0; i < picList.size(); i++) {
             stringList.add(picList.get(i).getPicPath());
          }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition is the adapter position of this holder, used as the index of the
                    // first picture shown in the preview.
                    IntentUtils.redirectPicturePreview(getContext(), getPosition(), parseProblemImages(stringList));
                }
            });
        }
    }
    /**
     * 拼装 所有 图片 url
     */
    private List<LocalMedia> parseProblemImages(List<String> fileIds) {
        // A null or empty input returns an empty list.
        List<LocalMedia> imageUrlList = new ArrayList<>();
        if (fileIds != null && fileIds.size() > 0) {
            String url;
            for (int index = 0; index < fileIds.size(); index++) {
                // A path that already contains "http" is used as is. Any other path is expanded
                // into a full source-image URL by ImageUtil.spliceSourceImageUrl.
                if (fileIds.get(index).contains("http")){
                    url = fileIds.get(index);
                }else{
                    url = ImageUtil.spliceSourceImageUrl(fileIds.get(index));
                }
                KLog.i("url--",url);
                imageUrlList.add(new LocalMedia(url));
            }
        }
        return imageUrlList;
    }

}
