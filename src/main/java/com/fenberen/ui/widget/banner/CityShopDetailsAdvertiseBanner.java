/*
 * Shows ProductBigPicsInfo pictures as banner pages whose height is half the screen width. Tapping
 * a page opens a picture preview of every banner picture, starting at that page. Each item build
 * refreshes the shared stringList from all of mDatas. The click handler then converts that list to
 * LocalMedia objects through parseProblemImages, which turns bare paths into full URLs.
 */
package com.fenberen.ui.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.fenberen.R;
import com.fenberen.entity.advertise.ProductBigPicsInfo;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class CityShopDetailsAdvertiseBanner extends BaseIndicatorBanner<ProductBigPicsInfo, CityShopDetailsAdvertiseBanner> {

    private ColorDrawable colorDrawable;
    /**
     * Shared by every page's click handler and rebuilt from all entries whenever a page with a
     * picture is created. It therefore holds the paths in mDatas order, so the clicked position
     * indexes it directly.
     */
    List<String> stringList=new ArrayList<>();

    public CityShopDetailsAdvertiseBanner(Context context) {
        super(context);
    }

    public CityShopDetailsAdvertiseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    public CityShopDetailsAdvertiseBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorDrawable = new ColorDrawable(Color.parseColor("#555555"));
    }

    private long categoryTagId;

    @Override
    public View onCreateItemView(final int position) {
        View inflate = View.inflate(mContext, R.layout.banner_image_item, null);
        RoundAngleImageView  imageView = (RoundAngleImageView ) inflate.findViewById(R.id.image_banner_item);
        int w = mDisplayMetrics.widthPixels;
        // Height is half the screen width; for example, a screen 1080px wide gives a 1080 x 540
        // image view.
        int h = (int) (w * 0.5);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        final ProductBigPicsInfo info = mDatas.get(position);
        if (info != null) {
            if (!TextUtils.isEmpty(info.getPicPath())) {
                String imageUrl = ImageUtil.spliceBigImageUrl(info.getPicPath());
                // Skipping the memory cache and using DiskCacheStrategy.NONE makes each page build
                // fetch the picture again. override together with centerCrop fills exactly w by h.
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
                stringList.clear();
                for (int i=0;i<mDatas.size();i++){
                    stringList.add(mDatas.get(i).getPicPath());
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectPicturePreview(getContext(),position, parseProblemImages(stringList));
                    }
                });
            } else {
                // An empty path shows the gray drawable and sets no click listener; colorDrawable
                // is null when only the one-argument constructor ran.
                imageView.setImageDrawable(colorDrawable);
            }
        }
        return inflate;
    }

    /**
     * Keeps null, empty or "http"-containing entries as given, with null becoming an empty string,
     * and passes any other path through ImageUtil.spliceSourceImageUrl. A null or empty list gives
     * an empty result.
     */
    private List<LocalMedia> parseProblemImages(List<String> image) {
        List<LocalMedia> images = new ArrayList<>();
        if (image != null && image.size() > 0) {
            for (int i = 0; i < image.size(); i++) {
                String imgUrl;
                //http
                if (TextUtils.isEmpty(image.get(i)) || image.get(i).contains("http")) {
                    imgUrl=TextUtils.isEmpty(image.get(i)) ? "" : image.get(i);
                } else {
                    imgUrl=ImageUtil.spliceSourceImageUrl(image.get(i));
                }
                KLog.i("url--",imgUrl);
                images.add(new LocalMedia(imgUrl));
            }
        }
        return images;
    }
}
