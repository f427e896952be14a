/*
 * Binds advertising items into picture rows. A row loads the item's first picture through
 * ImageLoader, or a default logo drawable through Glide when that path is empty. Tapping a row
 * passes the whole item to IntentUtils.redirectByAdvertisingItem.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenberen.R;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeAdvertisePic1Adapter extends RecyclerArrayAdapter<AdvertisingItem> {

    /**
     * The click listener uses this context, while image loading uses the holder's own
     * getContext().
     */
    public Context mContext;

    public NewHomeAdvertisePic1Adapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent, R.layout.item_home_advertise_pic);
    }


    class CategoryViewHolder extends BaseViewHolder<AdvertisingItem> {

        private ImageView imagePic;

        public CategoryViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            imagePic = (ImageView) $(R.id.iv_home2_pic);
        }


        @Override
        public void setData(final AdvertisingItem data) {
            super.setData(data);

            // The picture path is expanded with spliceOriginImageUrl before loading, and a null or
            // empty path takes the fallback branch.
            if (!TextUtils.isEmpty(data.getAdvertisingItemPic1())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getAdvertisingItemPic1()),
                        imagePic,
                        getContext());
            } else {
                // The fallback always replaces the image, so a recycled row never keeps an earlier
                // advert's picture. The drawable is center-cropped, shown without animation and
                // cached on disk with DiskCacheStrategy.ALL.
                Glide.with(getContext()).load(R.drawable.logo_default_bg)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imagePic);
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's item, so a rebind replaces it with one for
                    // the new advert.
                    IntentUtils.redirectByAdvertisingItem(mContext, data);
                }
            });

        }


    }

}
