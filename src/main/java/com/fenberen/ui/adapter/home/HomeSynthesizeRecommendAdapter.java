/*
 * Fills recommend_grid_item cells from RecommendProductsData. Each bind writes the settlement and
 * regular prices with the currency string, hiding the settlement price, and sets the name as plain
 * text. It then picks the discounted price row from the promotion state, shows the sample badge
 * only for products outside a promotion, sizes the picture to a square of one third of the screen
 * width, and makes a tap open the product page. Each visibility is set in every branch so recycled
 * holders never keep an earlier product's state.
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
import com.fenberen.entity.home.RecommendProductsData;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeSynthesizeRecommendAdapter extends RecyclerArrayAdapter<RecommendProductsData> {


    public HomeSynthesizeRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendViewHolder(parent, R.layout.recommend_grid_item);
    }

    class RecommendViewHolder extends BaseViewHolder<RecommendProductsData> {
        ImageView imageProduct;
        TextView textProductName;
        TextView textProductPrice;
        TextView textUnmemberPrice;
        LinearLayout ll_discounted_price;
        TextView tv_discounted_price;
        TextView tv_discounted_priceName;
        ImageView iv_sample;

        public RecommendViewHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
            imageProduct = $(R.id.image_product);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            textUnmemberPrice = $(R.id.text_product_unmemberprice);
            ll_discounted_price = $(R.id.ll_discounted_price);
            tv_discounted_price = $(R.id.tv_discounted_price);
            tv_discounted_priceName = $(R.id.tv_discounted_priceName);
            iv_sample = $(R.id.iv_sample);
        }

        @Override
        public void setData(final RecommendProductsData data) {
            super.setData(data);
            // Built like the other price but hidden right away, so only the regular price shows.
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getSettlementPrice());
            textProductPrice.setVisibility(View.GONE);
            // The leading space sits before the currency string in the visible price.
            textUnmemberPrice.setText(" " + getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
            textProductName.setText(data.getProductName());


            // With promoteSales 2 and a promotion price of 8 the row shows "促销价" and 8; with
            // promoteSales 0, a voucher price of 0 hides the row.
            if (data.getPromoteSales() == 2) {
                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    tv_discounted_price.setText(data.getPromotionPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
                // A product under promotion never shows the sample badge, whatever its sample
                // count.
                iv_sample.setVisibility(View.GONE);
            } else {
                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("券后价");
                    tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
                // The sample badge can be shown only in this branch, where promoteSales is not 2.
                if (data.getIsDisplaySampleNum() > 0) {
                    iv_sample.setVisibility(View.VISIBLE);
                } else {
                    iv_sample.setVisibility(View.GONE);
                }
            }

            if (!TextUtils.isEmpty(data.getProductPic())) {
                //动态改变ImageView的高度，使imageView变为方形。
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        getContext().getResources().getDisplayMetrics().widthPixels / 3,
                        getContext().getResources().getDisplayMetrics().widthPixels / 3);
                // On a 1080-pixel-wide screen this makes a 360 by 360 pixel image, smaller than
                // the half-width cells of the synthesize product grid.
                imageProduct.setLayoutParams(params);
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), imageProduct, getContext());
            } else {
                // Layout params from an earlier binding stay in place when there is no picture
                // path.
                imageProduct.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product page the same way as the synthesize product grid, passing
                    // -1 and true.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1, true);
                }
            });
        }
    }
}
