/*
 * Shows goods in a grid of product cards. When it is attached to a RecyclerView using a
 * GridLayoutManager, it installs a span lookup. That lookup gives TYPE_NORMAL rows one span and
 * any other type two. This adapter marks all its own rows TYPE_NORMAL. Each card shows the name
 * with a free-shipping tag, three badge icons, the non-member price and a square picture. Tapping
 * a card opens the product.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.ui.widget.TagTextView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class BuyingZoneAdapter extends RecyclerArrayAdapter<GoodItem> {

    /**
     * The only type getViewType returns, so it sets the span width of every item row.
     */
    public static final int TYPE_NORMAL = 1;

    public BuyingZoneAdapter(Context context) {
        super(context);
    }



    /**
     * The span lookup is installed only if the RecyclerView already has a GridLayoutManager when
     * the adapter is attached; with no manager yet, or a different kind, nothing changes.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The type comes from the RecyclerView's current adapter rather than from this
                    // one, so if another adapter is set on the view, its types decide the spans.
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    int spanCount = getSpanCount(adapter.getItemViewType(position));
                    return spanCount;
                }
            });
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new JuJiaViewHolder(parent, R.layout.product_grid_item);
    }

    /**
     * Maps a view type to a span count: TYPE_NORMAL gives 1 and any other type gives 2, so in a
     * two-column grid a non-normal row fills the full width.
     */
    private int getSpanCount(int ViewType) {
        switch (ViewType) {
            case TYPE_NORMAL:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public int getViewType(int position) {
        return TYPE_NORMAL;
    }

    class JuJiaViewHolder extends BaseViewHolder<GoodItem> {

        /**
         * One tag list is reused per holder; it is cleared on each bind so a recycled row does not
         * keep the previous item's tags.
         */
        List<String> tags = new ArrayList<String>();

        ImageView imageProduct = $(R.id.image_product);

        TagTextView textProductName = $(R.id.text_product_name);

        TextView textProductPrice = $(R.id.text_product_price);
        TextView textUnmemberPrice = $(R.id.text_product_unmemberprice);

        ImageView iv_sample = $(R.id.iv_sample);
        ImageView iv_promotion = $(R.id.iv_promotion);
        ImageView iv_import = $(R.id.iv_import);

        public JuJiaViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);

            tags.clear();

            // The tag is added only when freeShipping equals exactly 1.
            if (data.getFreeShipping() == 1) {
                tags.add("包邮");
            }
            // All spaces are removed from the name before it is shown, so "Oak Table" becomes
            // "OakTable".
            textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);

            // The sample icon shows when the sample count is above 0. The promotion and import
            // icons show only for the value 2. Any other value, including 1, hides them.
            if (data.getIsDisplaySampleNum() > 0){
                iv_sample.setVisibility(View.VISIBLE);
            }else {
                iv_sample.setVisibility(View.GONE);
            }

            if (data.getPromoteSales() == 2){
                iv_promotion.setVisibility(View.VISIBLE);
            }else {
                iv_promotion.setVisibility(View.GONE);
            }

            if (data.getIsImport() == 2){
                iv_import.setVisibility(View.VISIBLE);
            }else {
                iv_import.setVisibility(View.GONE);
            }


            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);

            // The non-member price is prefixed with the currency string from resources.
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());

            if (!TextUtils.isEmpty(data.getProductPic())) {
                // The picture is made square at half the screen width, so a 1080-pixel-wide screen
                // gives 540 by 540.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2,
                        getContext().getResources().getDisplayMetrics().widthPixels / 2);
                imageProduct.setLayoutParams(params);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());
            } else {
                // Clearing the drawable stops a recycled card from showing the previous product's
                // picture.
                imageProduct.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product by its id, passing -1L and true.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L, true);
                }
            });
        }
    }
}
