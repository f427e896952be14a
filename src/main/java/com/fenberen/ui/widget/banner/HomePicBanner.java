/*
 * Shows AdvertisingItem pictures as full-width banner strips whose height is 30 percent of the
 * width. Each picture loads from a fixed base prefix plus the item's picture name, and a tap
 * redirects through IntentUtils.redirectByAdvertisingItem.
 */
package com.fenberen.ui.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.fenberen.R;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.utils.IntentUtils;

public class HomePicBanner extends BaseIndicatorBanner<AdvertisingItem, HomePicBanner> {

    private ColorDrawable colorDrawable;

    public HomePicBanner(Context context) {
        super(context);
    }

    public HomePicBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    public HomePicBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    private long categoryTagId;

    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.banner_image_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_banner_item);
        int w = mDisplayMetrics.widthPixels;
        // The int cast truncates: 1080px wide gives 324px, and 1079px gives 323px.
        int h = (int) (w * 0.3);
        // CENTER_CROP keeps the aspect ratio and cuts off whatever exceeds the thin strip.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));

        final AdvertisingItem info = mDatas.get(position);
        // A null item gives an empty page with no listener. An empty picture name gives the gray
        // drawable, which is null when built with the one-argument constructor.
        if (info != null) {
            if (!TextUtils.isEmpty(info.getAdvertisingItemPic())) {
                String imageUrl = "https://images.mall.example/bdhomeimage/"+ info.getAdvertisingItemPic();
                // The memory cache is skipped, but DiskCacheStrategy.ALL keeps source and resized
                // copies on disk, so later page builds can be served from disk.
                Glide.with(mContext)
                        .load(imageUrl)
                        .override(w, h)
                        .dontAnimate()
                        .centerCrop()
                        .placeholder(R.drawable.logo_default_bg)
                        .error(R.drawable.logo_default_bg)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                // Each page's listener holds its own final info, so a tap redirects with that
                // page's item.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectByAdvertisingItem(mContext, info);
                    }
                });
            } else {
                imageView.setImageDrawable(colorDrawable);
            }
        }
        return inflate;
    }
}
