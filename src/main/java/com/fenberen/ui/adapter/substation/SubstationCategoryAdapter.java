/*
 * Shows substation category tiles, each a square cell sized from the screen width with a picture
 * and a name, and opens the market screen for the tapped category. Every CategoryInfo is bound by
 * the same holder, so OnCreateViewHolder ignores the view type.
 */
package com.fenberen.ui.adapter.substation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenberen.R;
import com.fenberen.entity.substation.CategoryInfo;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SubstationCategoryAdapter extends RecyclerArrayAdapter<CategoryInfo>{

    public SubstationCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_substation_forum);
    }

    class BannerViewHolder extends BaseViewHolder<CategoryInfo> {
        private ImageView imagePic;
        private TextView textCategoryName;
        private LinearLayout ll_all;

        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            imagePic = (ImageView) $(R.id.image_pic);
            textCategoryName = (TextView) $(R.id.text_category_name);
            ll_all = (LinearLayout) $(R.id.ll_all);
        }

        @Override
        public void setData(final CategoryInfo data) {
            super.setData(data);
            textCategoryName.setText(data.getCategoryTagName());
            // The whole tile is a square one fifth of the screen width, for example 216 px on a
            // 1080 px screen. Integer division drops any remainder.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 5,
                    getContext().getResources().getDisplayMetrics().widthPixels / 5);
            ll_all.setLayoutParams(params);
            // An empty or null picture path shows the default logo instead of a remote image.
            if (!TextUtils.isEmpty(data.getPicPath())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSourceImageUrl(data.getPicPath()),
                        imagePic, getContext());
            } else {
                Glide.with(getContext()).load(R.drawable.logo_default_bg)
                        .centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imagePic);
            }
            // The listener is replaced on every bind and captures this item's category tag id and
            // substation type for redirectToMarket.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToMarket(getContext(), data.getCategoryTagId(), data.getSubstationType());
                }
            });
        }
    }
}
