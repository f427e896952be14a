/*
 * Fills a home-page grid of market category tiles from MarketData, using the same tile layout as
 * the category grid. Each tile has the category tag name as its label and a square icon, and a tap
 * opens the market page for that tag. CategoryViewHolder binds everything in setData and sets a
 * new click listener on each bind.
 */
package com.fenberen.ui.adapter.newHome;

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
import com.fenberen.entity.newHome.MarketData;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeMarketAdapter extends RecyclerArrayAdapter<MarketData> {
    protected long categoryTagId;

    public NewHomeMarketAdapter(Context context) {
        super(context);
        this.categoryTagId = categoryTagId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is shared with the category grid, so it must keep the image_pic and
        // text_category_name ids.
        return new CategoryViewHolder(parent, R.layout.item_home_substation);
    }

    class CategoryViewHolder extends BaseViewHolder<MarketData> {
        private ImageView imagePic;
        private TextView textCategoryName;

        public CategoryViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            imagePic = (ImageView) $(R.id.image_pic);
            textCategoryName = (TextView) $(R.id.text_category_name);
        }

        @Override
        public void setData(MarketData data) {
            super.setData(data);
            textCategoryName.setText(data.getCategoryTagName());
            // The icon side is one seventh of the screen width, truncated: 720 px gives 102 × 102
            // (720 / 7 = 102.9).
            LinearLayout.LayoutParams pams = new LinearLayout
                    .LayoutParams(getContext().getResources()
                    .getDisplayMetrics().widthPixels / 7, getContext()
                    .getResources().getDisplayMetrics().widthPixels / 7);
            imagePic.setLayoutParams(pams);

            // An empty picPath1 falls back to the default logo, so a reused tile does not keep an
            // old icon.
            if (!TextUtils.isEmpty(data.getPicPath1())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getPicPath1()), imagePic, getContext());
            } else {
                Glide.with(getContext()).load(R.drawable.logo_default_bg).centerCrop()
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(imagePic);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the category tag id varies between tiles; 21 is passed unchanged for
                    // every tile.
                    IntentUtils.redirectToMarket(getContext(), data.getCategoryTagId(), 21);
                }
            });
        }
    }

}
