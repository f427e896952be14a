/*
 * Shows AdvertisingItem entries as rounded images in the item_newhome2_top layout, loading the
 * first picture through spliceOriginImageUrl or a default drawable. Clicks route by the item's
 * name. An exact match on one name opens location selection on MainSearchActivity with "special",
 * a name containing a second phrase opens the new-arrival screen, and any other name opens a
 * product list with type 11.
 */
package com.fenberen.ui.adapter.newHome2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenberen.R;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeSpecialAdapter  extends RecyclerArrayAdapter<AdvertisingItem> {
    /**
     * Must be a MainSearchActivity for the first click branch and an Activity for the second,
     * because both cast it.
     */
    public Context mContext;

    public NewHomeSpecialAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as NewHomeTopAdapter, with one holder type for all rows.
        return new CategoryViewHolder(parent, R.layout.item_newhome2_top);
    }

    class CategoryViewHolder extends BaseViewHolder<AdvertisingItem> {
        private RoundAngleImageView imagePic;

        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imagePic = $(R.id.iv_new_home2_pic);
        }

        @Override
        public void setData(final AdvertisingItem data) {
            super.setData(data);
            if (data.getAdvertisingItemPic1() != null && !TextUtils.isEmpty(data.getAdvertisingItemPic1()))
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getAdvertisingItemPic1()), imagePic, getContext());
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
                    // The name must be non-null here. The first test needs the whole name to
                    // match, while the second needs only a substring, and the first is checked
                    // first.
                    if(data.getAdvertisingItemName().equals("本地生活特价抢购")){
                        ((MainSearchActivity) mContext).openLocation(0L,"","special");
                    }else if(data.getAdvertisingItemName().contains("本周上新")){
                        IntentUtils.redirectToNewArrival((Activity) mContext);
                    } else {
                        // Fallback for every other name: empty strings, type 11 and a null last
                        // argument.
                        IntentUtils.redirectProductList(mContext,"", "", 11, null);
                    }
                }
            });
        }
    }
}
