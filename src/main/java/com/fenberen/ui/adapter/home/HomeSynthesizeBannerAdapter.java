/*
 * Shows brand logos from HomeBrandData in item_home_brand cells. A logo path is turned into a URL
 * by ImageUtil.spliceListImageUrl and loaded unscaled by ImageLoader, or the image is cleared when
 * the path is empty. Tapping a logo opens a product list for that brand id with mode 9.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.entity.home.HomeBrandData;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeSynthesizeBannerAdapter extends RecyclerArrayAdapter<HomeBrandData> {

    public HomeSynthesizeBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent, R.layout.item_home_brand);
    }

    class BannerViewHolder extends BaseViewHolder<HomeBrandData> {
        ImageView bannerImage;

        public BannerViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
            bannerImage = $(R.id.banner_image);
        }

        @Override
        public void setData(final HomeBrandData data) {
            super.setData(data);
            if (!TextUtils.isEmpty(data.getBrandLogo())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceListImageUrl(data.getBrandLogo()), bannerImage, getContext());
            } else {
                // Clearing stops a recycled holder from showing the logo of the brand it last
                // displayed.
                bannerImage.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The brand id goes in the first string slot and the second is left empty, the
                    // reverse of the product-card adapter's call.
                    IntentUtils.redirectProductList(getContext(), data.getBrandId() + "", "", 9, null);
                }
            });
        }
    }
}
