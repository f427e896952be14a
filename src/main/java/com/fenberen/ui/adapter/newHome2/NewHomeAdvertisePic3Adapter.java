/*
 * Binds AdvertisingItem entries into single-image rows from item_home_advertise_pic. An item whose
 * first picture is not empty has that picture loaded through ImageUtil.spliceOriginImageUrl and
 * ImageLoader; otherwise the default drawable is shown. Tapping a row passes the item to
 * IntentUtils.redirectByAdvertisingItem with the context given at construction.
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

public class NewHomeAdvertisePic3Adapter  extends RecyclerArrayAdapter<AdvertisingItem> {
    /**
     * Kept from the constructor and handed to IntentUtils on each click. The holder's own
     * getContext() serves image loading.
     */
    public Context mContext;

    public NewHomeAdvertisePic3Adapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout for all rows; the view type argument plays no part.
        return new CategoryViewHolder(parent, R.layout.item_home_advertise_pic);
    }

    class CategoryViewHolder extends BaseViewHolder<AdvertisingItem> {
        private ImageView imagePic;

        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imagePic = $(R.id.iv_home2_pic);
        }

        @Override
        public void setData(final AdvertisingItem data) {
            super.setData(data);
            if(!TextUtils.isEmpty(data.getAdvertisingItemPic1()))
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getAdvertisingItemPic1()), imagePic,getContext());
            else
                Glide.with(getContext())
                        .load(R.drawable.logo_default_bg)
                        .centerCrop()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imagePic);

            //添加点击跳转
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        IntentUtils.redirectByAdvertisingItem(mContext,data);
                }
            });
        }
    }
}
