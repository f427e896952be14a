/*
 * Binds product items into grid cells. Each cell shows a picture sized from the item's stored
 * dimensions, the name with an optional free-shipping tag, prices, corner badges and an optional
 * discounted price. When the adapter is attached to a RecyclerView that uses a GridLayoutManager,
 * it installs a span lookup that turns each position's view type into a span count. Because
 * getViewType always returns TYPE_NORMAL, each item cell takes one span. The picture is half the
 * screen wide, and its height is scaled to keep the item's aspect ratio. Tapping a cell redirects
 * to the product by its target id.
 */
package com.fenberen.ui.adapter.newHome2;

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

public class HomeProductAdapter extends RecyclerArrayAdapter<GoodItem> {

    /**
     * This is the only type getViewType returns. getSpanCount maps it to one span and maps any
     * other type to two.
     */
    public static final int TYPE_NORMAL = 1;

    public HomeProductAdapter(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only a GridLayoutManager gets a span lookup. With any other layout manager this override
        // does nothing.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The view type is read through whatever adapter the RecyclerView holds at the
                    // moment of the lookup.
                    final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    return getSpanCount(adapter.getItemViewType(position));
                }
            });
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new JuJiaViewHolder(parent, R.layout.product_grid_item);
    }

    /**
     * Worked case: TYPE_NORMAL (1) gives 1, and any other value, such as 0 or 2, gives 2.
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
        return TYPE_NORMAL;
    }

    class JuJiaViewHolder extends BaseViewHolder<GoodItem> {

        ImageView imageProduct = $(R.id.image_product);
        ImageView iv_sample = $(R.id.iv_sample);
        ImageView iv_import = $(R.id.iv_import);
        ImageView iv_promotion = $(R.id.iv_promotion);
        TagTextView textProductName = $(R.id.text_product_name);
        TextView textProductPrice = $(R.id.text_product_price);
        TextView textUnmemberPrice = $(R.id.text_product_unmemberprice);

        LinearLayout ll_discounted_price = $(R.id.ll_discounted_price);
        TextView tv_discounted_price = $(R.id.tv_discounted_price);
        TextView tv_discounted_priceName = $(R.id.tv_discounted_priceName);

        /**
         * The holder reuses this list on every bind and clears it before the free-shipping tag may
         * be added.
         */
        List<String> tags = new ArrayList<>();

        public JuJiaViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            if (!TextUtils.isEmpty(data.getPicAddress())) {
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) imageProduct.getLayoutParams();
                // The division is done in int before widening to float, so a width of 1081 px
                // gives 540, not 540.5.
                float parentW = getContext().getResources().getDisplayMetrics().widthPixels / 2;
                layoutParams.width = (int) parentW;
                if (data.getWaterfallWidth() > 0) {
                    // The positive-width guard prevents a division by zero and otherwise falls
                    // back to wrap content. Example: parentW 540, waterfallWidth 1080 and
                    // waterfallHeight 1600 give a ratio of 0.5 and a height of 800.
                    float ratio = (0f + parentW) / data.getWaterfallWidth();
                    layoutParams.height = (int) (ratio * data.getWaterfallHeight());
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                imageProduct.setLayoutParams(layoutParams);

                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getPicAddress())
                        , imageProduct, getContext());
            } else {
                // With no picture, the height returns to wrap content and the drawable is cleared
                // so a recycled cell does not show the previous product's picture. The width keeps
                // whatever value it was last given.
                ViewGroup.LayoutParams emptyParams = imageProduct.getLayoutParams();
                emptyParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                imageProduct.setLayoutParams(emptyParams);
                imageProduct.setImageDrawable(null);
            }

            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string)
                    + data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);

            // The price text is the rmb_text_string resource followed by the raw product price.
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string)
                    + data.getProductPrice());//普通元判断

            tags.clear();
            // Only the value 1 adds the free-shipping tag. The name is then drawn together with
            // the tag list, which may be empty.
            if (data.getFreeShipping() == 1) {
                tags.add("包邮");
            }
            textProductName.setContentAndTag(data.getTargetName(), tags);
            //样品角标
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);

            } else {
                iv_sample.setVisibility(View.GONE);
            }
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);

            } else {
                iv_sample.setVisibility(View.GONE);
            }
            //促销角标
            if (data.getPromoteSales() == 2) {
                iv_promotion.setVisibility(View.VISIBLE);
            } else {
                iv_promotion.setVisibility(View.GONE);
            }

            //进口角标
            if (data.getIsImport() == 2) {
                iv_import.setVisibility(View.VISIBLE);
            } else {
                iv_import.setVisibility(View.GONE);
            }
            // 2表示促销
            if (data.getPromoteSales() == 2) {

                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    // Concatenating with the empty string turns the number into text with no
                    // currency prefix, unlike the other price fields.
                    tv_discounted_price.setText("" + data.getPromotionPrice());
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }

            } else {

                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("券后价");
                    tv_discounted_price.setText("" + data.getVoucherDiscountPrice());
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The target id is taken from this bind's data, and the other two arguments
                    // are fixed.
                    IntentUtils.redirectToProduct(getContext(), data.getTargetId(), -1L, true);
                }
            });
        }

    }

}
