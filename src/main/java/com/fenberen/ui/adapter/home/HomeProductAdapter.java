/*
 * Binds ProductInForum items, held by RecyclerArrayAdapter, into home_product_item cards. Each
 * bind writes the name, the member price and the regular price as text, then loads the picture
 * through ImageUtil and ImageLoader or clears the image when there is no address. Tapping a card
 * opens a product list for the item's target id.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.home.ProductInForum;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeProductAdapter extends RecyclerArrayAdapter<ProductInForum> {

    public HomeProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent, R.layout.home_product_item);
    }

    class ProductViewHolder extends BaseViewHolder<ProductInForum> {
        CardView layoutProductItem;
        ImageView imageProduct;
        TextView textProductName;
        TextView textProductPrice;
        TextView textUnMemberPrice;

        public ProductViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            layoutProductItem = $(R.id.layout_product_item);
            imageProduct = $(R.id.image_product);
            textProductName = $(R.id.text_product_name);
            textProductPrice = $(R.id.text_product_price);
            textUnMemberPrice = $(R.id.text_product_unmemberprice);
        }

        @Override
        public void setData(final ProductInForum data) {
            super.setData(data);
            textProductName.setText(data.getTargetName());
            // Appending an empty string gives the price as text, so setText shows it as characters
            // rather than reading a number as a resource id.
            textProductPrice.setText(data.getMemberShipPrice() + "");
            textUnMemberPrice.setText(data.getPrice() + "");
            if (!TextUtils.isEmpty(data.getPicAddress())) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceLikeImageUrl(data.getPicAddress()), imageProduct, getContext());
            } else {
                // Holders are recycled, so without this an item with no picture would keep the
                // previous item's image.
                imageProduct.setImageDrawable(null);
            }
            // The listener is set again on each bind so that the click uses the data now shown,
            // not the data from an earlier binding.
            layoutProductItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target id goes in the second string slot with an empty first slot; the
                    // banner adapter fills these slots the other way round.
                    IntentUtils.redirectProductList(getContext(), "", data.getTargetId() + "", 1, null);
                }
            });
        }
    }
}
