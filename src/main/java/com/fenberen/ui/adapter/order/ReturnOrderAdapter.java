/*
 * Binds each returnable ordered product to one row, and every row is the same kind.
 * RecyclerArrayAdapter asks OnCreateViewHolder for a ReturnOrderHolder, which looks up its views
 * once, and then calls setData on each bind to fill them from a ReturnOrder. The row and its
 * button lead to different screens. The row opens the product page, keyed by productId. The button
 * opens the return application, keyed by orderItemProductId.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.utils.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.returns.ReturnOrder;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 申请退货: ordered products that can be returned. The row opens the product, its button the return
 * application for that order item.
 */
public class ReturnOrderAdapter extends RecyclerArrayAdapter<ReturnOrder> {

    public ReturnOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position gets the same holder and layout.
        return new ReturnOrderHolder(parent, R.layout.evaluate_item_layout);
    }

    class ReturnOrderHolder extends BaseViewHolder<ReturnOrder> {
        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;
        RoundTextView btnReturnProduct;

        public ReturnOrderHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // $ looks each id up inside this row's inflated layout, so each id here has to exist
            // in the layout the holder was built with.
            imageSmallGoods = $(R.id.image_small_goods);
            textProductName = $(R.id.text_product_name);
            textProductDetail = $(R.id.text_product_detail);
            textProductPrice = $(R.id.text_product_price);
            textProductNum = $(R.id.text_product_num);
            btnReturnProduct = $(R.id.btn_return_product);
        }

        @Override
        public void setData(final ReturnOrder data) {
            super.setData(data);
            textProductName.setText(data.getProductName());
            // The detail line is the goods-type label that StringUtils.GoodType gives for
            // spotGoods, then a space, then the SKU brief.
            textProductDetail.setText(StringUtils.GoodType(data.getSpotGoods()) + " " + data.getSkuBrief());
            textProductPrice.setText("¥ " + AppUtil.doubleToString(data.getRealUnitPrice()));
            textProductNum.setText("x" + data.getProductNum());
            // Holders are reused, so the empty-picture branch has to clear the image. Without it,
            // a recycled row would keep the previous product's picture.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageSmallGoods, getContext());
            } else {
                imageSmallGoods.setImageDrawable(null);
            }
            // Listeners are set again on every bind and replace the ones from the row's earlier
            // data, so a tap always acts on the product now shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same -1L and true are passed when the browsing history list opens a
                    // product.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L, true);
                }
            });
            btnReturnProduct.setText("申请退货");
            btnReturnProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps in quick succession are dropped, so only one application screen opens.
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Not from the order list: after applying, the return screen just closes.
                    IntentUtils.redirectToApplyReturn(getContext(), data.getOrderItemProductId(), false);
                }
            });
        }
    }
}
