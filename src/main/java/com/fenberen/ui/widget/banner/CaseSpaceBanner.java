/*
 * Builds one banner page per PicsData entry. Each page inflates the case item layout and loads the
 * entry's image through Glide from a URL built by ImageUtil, or shows a flat gray drawable when
 * the entry has no value.
 */
package com.fenberen.ui.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.fenberen.R;
import com.fenberen.entity.center.PicsData;
import com.fenberen.utils.ImageUtil;

public class CaseSpaceBanner extends BaseIndicatorBanner<PicsData, CaseSpaceBanner> {

    /**
     * Set only by the three-argument constructor. With the other two constructors it stays null,
     * so a page with an empty value gets a null drawable.
     */
    private ColorDrawable colorDrawable;

    public CaseSpaceBanner(Context context) {
        super(context);
    }

    public CaseSpaceBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaseSpaceBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.banner_case_item, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image_banner_item);
        int itemWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        final PicsData info = mDatas.get(position);

        // A null entry returns the inflated layout untouched, with no image or click listener set.
        if (info != null) {
            if (!TextUtils.isEmpty(info.getValue())) {
                String imageUrl = ImageUtil.spliceImageUrl1(info.getValue());
                Log.d("9090","imageUrl===>"+imageUrl);
                // Placeholder and error both show the default logo, and DiskCacheStrategy.ALL
                // keeps both the source and the resized image on disk.
                Glide.with(mContext)
                        .load(imageUrl)
                        .dontAnimate()
                        .placeholder(R.drawable.logo_default_bg)
                        .error(R.drawable.logo_default_bg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                imageView.setImageDrawable(colorDrawable);
            }
        }
        return inflate;
    }

}
