/*
 * Lists activity product pictures and opens a full preview when one is tapped. Each holder loads
 * its own picture, then builds the preview list from picList and passes its own position as the
 * starting index. picList is supplied by setListData, apart from the array adapter's own items.
 * Paths that contain "http" are used as they are; other paths are expanded into full URLs by the
 * image utility.
 */
package com.fenberen.ui.adapter.advertise;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.advertise.ActivityProductsInfo;
import com.fenberen.ui.widget.ResizableImageView;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductPicAdapter extends RecyclerArrayAdapter<ActivityProductsInfo> {

    List<ActivityProductsInfo> picList = new ArrayList<>();
    List<String> stringList = new ArrayList<>();
    private Context context;

    public ProductPicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setListData(List<ActivityProductsInfo> data) {
        // Stores the reference used only to build the preview list; it does not change which items
        // the adapter shows and sends no change notification.
        this.picList = data;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HtmlViewHolder(parent, R.layout.item_product_pic);
    }

    /**
     * Turns raw picture paths into preview entries in the same order, expanding paths without
     * "http" into source-size URLs. A null or empty input gives an empty list.
     */
    private List<LocalMedia> parseProblemImages(List<String> pictures) {
        List<LocalMedia> images = new ArrayList<>();
        if (pictures != null && pictures.size() > 0) {
            for (int i = 0; i < pictures.size(); i++) {
                String img = pictures.get(i).contains("http") ? pictures.get(i) : ImageUtil.spliceSourceImageUrl(pictures.get(i));
                LocalMedia local = new LocalMedia(img);
                images.add(local);
            }
        }
        return images;
    }


    class HtmlViewHolder extends BaseViewHolder<ActivityProductsInfo> {

        ResizableImageView imgProduct = $(R.id.iv_product_pic);

        public HtmlViewHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(ActivityProductsInfo item) {
            super.setData(item);
            if (!TextUtils.isEmpty(item.getProductPic())) {
                String imgUrl = item.getProductPic().contains("http") ? item.getProductPic() : ImageUtil.spliceBigImageUrl(item.getProductPic());
                ImageLoader.loadOriginImage(imgUrl, imgProduct, getContext());
            }

            // Shared by every holder and refilled on each bind; the click handler reads it at tap
            // time, so it holds picList's paths as of the latest bind.
            stringList.clear();
            for (int i = 0; i < picList.size(); i++) {
                stringList.add(picList.get(i).getProductPic());
            }
            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's position is passed as the index of the picture to open first in
                    // the preview.
                    IntentUtils.redirectPicturePreview(HtmlViewHolder.this.getContext(), HtmlViewHolder.this.getPosition(), parseProblemImages(stringList));
                }
            });
        }
    }


}
