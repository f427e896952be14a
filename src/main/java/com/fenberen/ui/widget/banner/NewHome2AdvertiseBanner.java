/*
 * Shows AdvertisingItem pictures as full-width banner pages whose height is 40 percent of the
 * width, fitting the whole picture inside the view. The URL comes from
 * ImageUtil.spliceOriginImageUrl applied to getAdvertisingItemPic1. Taps redirect through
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
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.socks.library.KLog;

public class NewHome2AdvertiseBanner extends BaseIndicatorBanner<AdvertisingItem, NewHome2AdvertiseBanner> {

    /**
     * Initialised at declaration, so unlike the other banners it is non-null whichever constructor
     * runs. The three-argument constructor just replaces it with the same gray.
     */
    private ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#555555"));

    public NewHome2AdvertiseBanner(Context context) {
        super(context);
    }

    public NewHome2AdvertiseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHome2AdvertiseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    private long categoryTagId;

    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.banner_image_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_banner_item);
        int w = mDisplayMetrics.widthPixels;
        // For example, 1080px wide gives 1080 x 432.
        int h = (int) (w * 0.4);
        // FIT_CENTER together with Glide's fitCenter shows the whole picture scaled to fit,
        // leaving blank bands when its ratio differs from 5:2.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));

        final AdvertisingItem info = mDatas.get(position);
        // A null item yields an empty page without a click action.
        if (info != null) {
            if (!TextUtils.isEmpty(info.getAdvertisingItemPic1())) {
                String imageUrl = ImageUtil.spliceOriginImageUrl(info.getAdvertisingItemPic1());
                KLog.i("轮播---",imageUrl);
                // No memory or disk caching is used, so every page build fetches the picture
                // again.
                Glide.with(mContext)
                        .load(imageUrl)
                        .override(w, h)
                        .dontAnimate()
                        .fitCenter()
                        .placeholder(R.drawable.logo_default_bg)
                        .error(R.drawable.logo_default_bg)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
                // Each listener captures its own final info.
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
