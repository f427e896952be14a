/*
 * Shows AdvertisingItem pictures as full-width banner pages at half that height. Each picture URL
 * is a fixed base prefix plus the item's picture name. Tapping a page hands the item to
 * IntentUtils.redirectByAdvertisingItem.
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

public class HomeAdvertiseBanner extends BaseIndicatorBanner<AdvertisingItem, HomeAdvertiseBanner> {

    private ColorDrawable colorDrawable;

    public HomeAdvertiseBanner(Context context) {
        super(context);
    }

    public HomeAdvertiseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    public HomeAdvertiseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    private long categoryTagId;

    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.banner_image_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_banner_item);
        int w = mDisplayMetrics.widthPixels;
        // For example, 1080px wide gives 1080 x 540.
        int h = (int) (w * 0.5);
        // CENTER_CROP on the view matches Glide's centerCrop below, so the picture fills w by h
        // and any overflow is cut off.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));

        final AdvertisingItem info = mDatas.get(position);
        // A null item leaves the page empty with no click action. An item without a picture shows
        // the gray drawable, which is null with the one-argument constructor.
        if (info != null) {
            if (!TextUtils.isEmpty(info.getAdvertisingItemPic())) {
                String imageUrl = "https://images.mall.example/bdhomeimage/"+ info.getAdvertisingItemPic();
                // Neither the memory nor the disk cache is used, so each page build downloads the
                // picture again.
                Glide.with(mContext)
                        .load(imageUrl)
                        .override(w, h)
                        .dontAnimate()
                        .centerCrop()
                        .placeholder(R.drawable.logo_default_bg)
                        .error(R.drawable.logo_default_bg)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
                // The listener captures the final info, so each page redirects with its own item.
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
