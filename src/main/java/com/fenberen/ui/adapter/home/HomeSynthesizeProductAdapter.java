/*
 * Fills product_grid_item cells from GoodItem data. Each bind writes both prices with the currency
 * string but hides the member price, then sets the sample, import and promotion badges, a
 * free-shipping tag on the name, and a discounted price row chosen by promotion state. Every badge
 * and row visibility is set in both branches because holders are recycled and would otherwise keep
 * the previous product's state. The picture is sized to a square of half the screen width, and a
 * tap opens the product page.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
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

public class HomeSynthesizeProductAdapter extends RecyclerArrayAdapter<GoodItem> {

    public HomeSynthesizeProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent, R.layout.product_grid_item);
    }

    class ProductViewHolder extends BaseViewHolder<GoodItem> {
        /**
         * Owned by the holder and reused on each bind, so it is cleared before tags are added.
         */
        List<String> tags = new ArrayList<>();
        ImageView imageProduct;
        ImageView iv_sample;
        ImageView iv_import;
        ImageView iv_promotion;
        TagTextView textProductName;
        TextView textProductPrice;
        TextView textUnmemberPrice;
        LinearLayout ll_discounted_price;
        TextView tv_discounted_price;
        TextView tv_discounted_priceName;


        public ProductViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
            imageProduct = $(R.id.image_product);
            iv_sample = $(R.id.iv_sample);
            iv_import = $(R.id.iv_import);
            iv_promotion = $(R.id.iv_promotion);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            textUnmemberPrice = $(R.id.text_product_unmemberprice);
            ll_discounted_price = $(R.id.ll_discounted_price);
            tv_discounted_price = $(R.id.tv_discounted_price);
            tv_discounted_priceName = $(R.id.tv_discounted_priceName);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);
            // The member price text is still set, but the view is hidden straight away, leaving
            // only the regular price visible in this cell.
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            textProductPrice.setVisibility(View.GONE);

            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());

            // Any positive count shows the sample badge; 0 or a negative value hides it.
            if (data.getIsDisplaySampleNum() > 0) {
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }
            // Without the clear, a free-shipping product bound twice would carry the tag twice.
            tags.clear();
            if (data.getFreeShipping() == 1) {
                tags.add("包邮");
            }
            // All spaces are removed from the name before it is shown together with the tag list.
            textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);

            // Only the value 2 shows the import badge; every other value hides it.
            if (data.getIsImport() == 2) { //进口
                iv_import.setVisibility(View.VISIBLE);
            } else {
                iv_import.setVisibility(View.GONE);
            }
            if (data.getPromoteSales() == 2) {
                iv_promotion.setVisibility(View.VISIBLE);
            } else {
                iv_promotion.setVisibility(View.GONE);
            }
            // When promoteSales is 2 only the promotion price can fill the row, so with a
            // promotion price of 0 the row is hidden even if a voucher price is set; with
            // promoteSales 1 and a voucher price of 12.5 the row shows "券后价" and 12.5.
            if (data.getPromoteSales() == 2) {
                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(data.getPromotionPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            } else {
                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("券后价");
                    tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(data.getProductPic())) {
                //动态改变ImageView的高度，使imageView变为方形。
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        getContext().getResources().getDisplayMetrics().widthPixels / 2,
                        getContext().getResources().getDisplayMetrics().widthPixels / 2);
                // On a 1080-pixel-wide screen this makes a 540 by 540 pixel image; the size is set
                // only when there is a picture path.
                imageProduct.setLayoutParams(params);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());
            } else {
                // With no path the image is cleared, but layout params from an earlier binding are
                // left as they are.
                imageProduct.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The product id is passed along with -1 and true as given.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1, true);
                }
            });
        }
    }
}
