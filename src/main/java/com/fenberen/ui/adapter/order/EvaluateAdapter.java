/*
 * Lists purchased products for reviewing. Each row shows a ReturnSingle's name, goods-type label
 * with SKU brief, price, quantity and thumbnail, and tapping the row opens the product page. The
 * type given to the constructor applies to the whole adapter and chooses the button for every row.
 * Type 1 gives a styled "write review" button that opens the review form for the order item. Any
 * other value gives a "view review" button that opens a web view built from the product id, order
 * item id and the app's member id.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.order.ReturnSingle;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EvaluateAdapter extends RecyclerArrayAdapter<ReturnSingle> {
    /**
     * Read in every bind; 1 selects the write-review button and any other value selects
     * view-review.
     */
    int type;

    public EvaluateAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvaluateHolder(parent, R.layout.evaluate_item_layout);
    }


    class EvaluateHolder extends BaseViewHolder<ReturnSingle> {

        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;

        RoundTextView btnReturnProduct;

        public EvaluateHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            imageSmallGoods = $(R.id.image_small_goods);
            textProductName = $(R.id.text_product_name);
            textProductDetail = $(R.id.text_product_detail);
            textProductPrice = $(R.id.text_product_price);
            textProductNum = $(R.id.text_product_num);

            btnReturnProduct = $(R.id.btn_return_product);
        }


        @Override
        public void setData(final ReturnSingle data) {
            super.setData(data);

            textProductName.setText(data.getProductName());
            // The brief is not checked, so a null SKU brief is appended as the text "null" after
            // the label and a space.
            textProductDetail.setText(StringUtils.GoodType(data.getSpotGoods()) + " " + data.getSkuBrief());

            // Price and quantity are shown as raw numbers, with no currency sign or formatting.
            textProductPrice.setText(data.getRealUnitPrice() + "");
            textProductNum.setText(data.getProductNum() + "");


            // Clearing the drawable keeps a recycled row from showing another product's thumbnail.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageSmallGoods, getContext());
            } else {
                imageSmallGoods.setImageDrawable(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L, true);

                }
            });

            // Every holder takes the same branch because type is adapter-wide, so the styling set
            // here never has to be reset for the other branch.
            if (type == 1) {
                btnReturnProduct.setText("去评价");
                btnReturnProduct.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.white));
                btnReturnProduct.getDelegate().setBackgroundPressColor(getContext().getResources().getColor(R.color.colorAccent));
                btnReturnProduct.getDelegate().setStrokeWidth(1);
                btnReturnProduct.getDelegate().setStrokeColor(getContext().getResources().getColor(R.color.colorAccent));
                btnReturnProduct.setTextColor(getContext().getResources().getColor(R.color.white));
                btnReturnProduct.setTextColor(getContext().getResources().getColor(R.color.colorAccent));

                btnReturnProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        IntentUtils.redirectToCommitEvaluate(getContext(),data.getOrderItemProductId());

                    }
                });

            } else {
                btnReturnProduct.setText("查看评价");
                btnReturnProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The review URL is built when the button is tapped, using
                        // HomeApp.memberId as it is at that moment, and opens under the title
                        // "评价详情" ("review details").
                        IntentUtils.redirectWebView(getContext(), StringUtils.splitWebUrl(data.getProductId(), data.getOrderItemProductId(), HomeApp.memberId), "评价详情", true, 3, false);
                    }
                });
            }


        }

    }
}
