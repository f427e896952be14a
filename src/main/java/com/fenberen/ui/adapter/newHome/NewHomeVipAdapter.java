/*
 * Shows advertising items as image tiles in the home page's VIP section; tapping a tile hands the
 * whole advertising item to the shared redirect helper. ProductViewHolder keeps the image view's
 * layout params from inflation. setData then gives items with a picture a computed size and gives
 * items without one that inflated size back.
 */
package com.fenberen.ui.adapter.newHome;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenberen.R;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeVipAdapter extends RecyclerArrayAdapter<AdvertisingItem> {

    public NewHomeVipAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType uses the item_home_vip layout.
        return new ProductViewHolder(parent, R.layout.item_home_vip);
    }

    class ProductViewHolder extends BaseViewHolder<AdvertisingItem> {
        ImageView imageProduct;
        private ViewGroup.LayoutParams defaultParams;

        public ProductViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            imageProduct = (ImageView) $(R.id.iv_home_vip_pic);
            // These params are captured here, before any setData call can replace them, so this
            // reference keeps the inflated size. Reading them later would return whatever a
            // previous bind had set.
            defaultParams = imageProduct.getLayoutParams();
        }

        @Override
        public void setData(AdvertisingItem data) {
            super.setData(data);

            if (!TextUtils.isEmpty(data.getAdvertisingItemPic())) {
                // Width is half and height a third of the screen width, a 3:2 box. For example,
                // 1080 px gives 540 × 360. Without a picture path the box goes back to the layout's
                // size and the image is cleared.
                RelativeLayout.LayoutParams pams = new RelativeLayout.LayoutParams(getContext().getResources()
                        .getDisplayMetrics().widthPixels / 2, getContext()
                        .getResources().getDisplayMetrics().widthPixels / 3);
                imageProduct.setLayoutParams(pams);
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(data.getAdvertisingItemPic()), imageProduct, getContext());
            } else {
                imageProduct.setLayoutParams(defaultParams);
                imageProduct.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The helper decides the target from the item itself; this adapter adds
                    // nothing to it.
                    IntentUtils.redirectByAdvertisingItem(getContext(), data);
                }
            });
        }
    }

}
