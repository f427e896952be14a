/*
 * Shows a list of image URL strings as banner pages, loading each directly with Glide into a
 * full-width view whose height is three quarters of the width.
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
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.fenberen.R;

public class DesignImageBanner extends BaseIndicatorBanner<String, DesignImageBanner> {

    /**
     * Gray fallback for empty URLs; no page in this banner gets a click listener.
     */
    private ColorDrawable colorDrawable;

    public DesignImageBanner(Context context) {
        super(context);
    }

    public DesignImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    public DesignImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.banner_image_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_banner_item);
        int w = mDisplayMetrics.widthPixels;
        // For example, a screen 1080px wide gives 1080 x 810.
        int h = (int) (w * 0.75);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        String info = mDatas.get(position);
        // A null or empty URL shows colorDrawable, which is null unless the two- or
        // three-argument constructor ran.
        if (!TextUtils.isEmpty(info)) {
            // The string is loaded as-is, without any URL building. No cache options are set, so
            // Glide's defaults apply, and override scales the decode to w by h.
            Glide.with(mContext)
                    .load(info)
                    .override(w, h)
                    .dontAnimate()
                    .placeholder(R.drawable.logo_default_bg)
                    .error(R.drawable.logo_default_bg)
                    .into(imageView);

        } else {
            imageView.setImageDrawable(colorDrawable);
        }
        return inflate;
    }
}
