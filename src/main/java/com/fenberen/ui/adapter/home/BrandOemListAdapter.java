/*
 * Shows a list of brand entries as pictures only. Each row inflates item_brand_oem, and on bind it
 * loads the image URL that ImageUtil builds from the bean's main picture path.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.entity.home.BrandOemBean;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BrandOemListAdapter extends RecyclerArrayAdapter<BrandOemBean> {

    /**
     * Kept because the holder needs a Context to load images.
     */
    private Context context;

    public BrandOemListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_brand_oem);
    }

    class CouponViewHolder extends BaseViewHolder<BrandOemBean>{

        private ImageView iv_brand_pic;

        public CouponViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // The image view is looked up once per holder, not on each bind.
            iv_brand_pic = $(R.id.iv_brand_pic);
        }

        @Override
        public void setData(final BrandOemBean data) {
            super.setData(data);
            // The URL is rebuilt from the main picture path on every bind, replacing whatever a
            // recycled row showed.
            ImageLoader.loadOriginImage(ImageUtil.spliceSourceImageUrl(data.getMainPicPath()),iv_brand_pic,context);
        }
    };

}
