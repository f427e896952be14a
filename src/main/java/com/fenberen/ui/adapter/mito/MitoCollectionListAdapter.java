/*
 * Binds collection-group pictures into cards sized for a two-column waterfall. On each bind,
 * PicHolder works out the image height from the picture's stored width and height and loads the
 * flow-sized image. It also wires a tap that opens the preview with the adapter's whole list and
 * the tapped position.
 */
package com.fenberen.ui.adapter.mito;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.mito.CollectionsPageInfo;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Pictures of a collection group in a waterfall: each keeps its width-to-height ratio at half the
 * screen wide; a tap previews the group's pictures from that one.
 */
public class MitoCollectionListAdapter extends RecyclerArrayAdapter<CollectionsPageInfo> {

    public MitoCollectionListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHolder(parent);
    }

    /**
     * Reuses the similar-product card layout; its views are looked up once, when the holder is
     * built.
     */
    class PicHolder extends BaseViewHolder<CollectionsPageInfo> {
        ImageView imagePic = $(R.id.image_product);
        TextView textName = $(R.id.text_product_name);

        PicHolder(ViewGroup parent) {
            super(parent, R.layout.item_collect_similar);
            // The shared card layout has a price line that collection pictures don't use, so it is
            // hidden once per holder rather than on every bind.
            $(R.id.text_product_price).setVisibility(View.GONE);
        }

        @Override
        public void setData(CollectionsPageInfo data) {
            // Example: a 1080-pixel-wide screen gives 540; a 400 by 600 picture then gets 540 *
            // 600 / 400 = 810 pixels of height. Multiplying before dividing keeps the integer
            // result exact enough.
            int width = getContext().getResources().getDisplayMetrics().widthPixels / 2;
            ViewGroup.LayoutParams params = imagePic.getLayoutParams();
            // A zero or negative stored width skips the resize, so the image keeps whatever height
            // its layout params already had.
            if (data.getWaterfallWidth() > 0) {
                params.height = width * data.getWaterfallHeight() / data.getWaterfallWidth();
                imagePic.setLayoutParams(params);
            }
            ImageLoader.loadImageWithDefault(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imagePic, getContext());
            textName.setText(data.getProductName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // items inserted or removed since then.
                    IntentUtils.redirectPicturePreviewMito2(getContext(), getAdapterPosition(), getAllData());
                }
            });
        }
    }
}
