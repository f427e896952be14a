/*
 * Shows GoodItem products as grid cards built from the product_grid_item layout. Every position
 * reports TYPE_NORMAL, so the span lookup installed on attach gives each card one column. Binding
 * fills in the prices, a free-shipping tag on the name, and the sample, promotion and import
 * badges. It also fills a discounted-price box and a square product image half the screen width
 * wide. A tap on the card opens the product page.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class NewArrivalAdapter extends RecyclerArrayAdapter<GoodItem> {

    public static final int TYPE_NORMAL = 1;

    public NewArrivalAdapter(Context context){
        super(context);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // The lookup is installed only if the RecyclerView already has a GridLayoutManager when
        // this adapter is attached. Other layout managers keep their own spans.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // Whatever adapter the RecyclerView holds at layout time supplies the view
                    // type, and getSpanCount converts it to columns.
                    return getSpanCount(adapter.getItemViewType(position));
                }
            });
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewArrivalViewHolder(parent, R.layout.product_grid_item);
    }

    /**
     * Cards of TYPE_NORMAL take one column. Every other reported type takes two, a full row in a
     * two-column grid.
     */
    private int getSpanCount(int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public int getViewType(int position) {
        // Every position is a plain product card, so each cell spans one column.
        return TYPE_NORMAL;
    }

    class NewArrivalViewHolder extends BaseViewHolder<GoodItem> {
        List<String> tags = new ArrayList<>();
        ImageView imageProduct = $(R.id.image_product);
        ImageView iv_sample = $(R.id.iv_sample);
        ImageView iv_import = $(R.id.iv_import);
        ImageView iv_promotion = $(R.id.iv_promotion);
        TagTextView textProductName = $(R.id.text_product_name);
        TextView textProductPrice = $(R.id.text_product_price);
        TextView textUnmemberPrice = $(R.id.text_product_unmemberprice);
        LinearLayout ll_discounted_price= $(R.id.ll_discounted_price);
        TextView tv_discounted_price= $(R.id.tv_discounted_price);
        TextView tv_discounted_priceName= $(R.id.tv_discounted_priceName);

        public NewArrivalViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
            // The list belongs to the holder and is reused across binds, so it is cleared before
            // this item's free-shipping tag is added.
            tags.clear();
            if (data.getFreeShipping() == 1) {
                tags.add("包邮");
            }
            // Spaces are stripped from the name before it is shown together with the tags.
            textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);

            if (data.getIsDisplaySampleNum()>0){
                iv_sample.setVisibility(View.VISIBLE);
            }else {
                iv_sample.setVisibility(View.GONE);
            }

            // When the item has a picture, the image gets new square params with each side half
            // the screen width; for example, 1080 pixels gives 540 x 540. A new params object
            // carries only that size, with none of the rules or margins from the layout XML.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getContext().getResources().getDisplayMetrics().widthPixels / 2, getContext().getResources().getDisplayMetrics().widthPixels / 2);
                imageProduct.setLayoutParams(layoutParams);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());
            } else {
                // When there is no picture, only the drawable is cleared. The view keeps whatever
                // size it currently has.
                imageProduct.setImageDrawable(null);
            }

            if (data.getIsDisplaySampleNum()>0){
                iv_sample.setVisibility(View.VISIBLE);
            }else {
                iv_sample.setVisibility(View.GONE);
            }

            if ( data.getPromoteSales() == 2) {
                iv_promotion.setVisibility(View.VISIBLE);
            }else {
                iv_promotion.setVisibility(View.GONE);
            }
            if ( data.getIsImport() ==2) {
                iv_import.setVisibility(View.VISIBLE);
            }else {
                iv_import.setVisibility(View.GONE);
            }

            // 优惠后价格显示
            if (data.getPromoteSales() == 2) {
                // For a promoted item (promoteSales 2), the box shows the promotion label and
                // price only when the promotion price is above zero. For example, 59.9 shows the
                // text 59.9, while 0 hides the box.
                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(""+data.getPromotionPrice());
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }else {
                // For any other item, the box follows the same above-zero rule using the
                // voucher-discounted price and the voucher label.
                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("券后价");
                    tv_discounted_price.setText(""+data.getVoucherDiscountPrice());
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }
            // The listener captures the data bound here. Rebinding the holder replaces the
            // listener, so a tap opens the product currently on the card.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1, true);
                }
            });
        }
    }
}
