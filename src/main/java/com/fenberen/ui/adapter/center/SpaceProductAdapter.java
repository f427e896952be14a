/*
 * Binds each PackageProductItem to the item_total_product row that TotalDetailAdapter also uses,
 * but hides the check box, so these rows only show products and open them. setData fills the name,
 * spec, price and picture, and sets the click that opens the product by product id and minutia id.
 * The adapter keeps no selection.
 */
package com.fenberen.ui.adapter.center;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Products of one space of a case: picture, name, spec and price; a tap opens the product.
 */
public class SpaceProductAdapter extends RecyclerArrayAdapter<PackageProductItem> {

    public SpaceProductAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductHolder(parent);
    }

    class ProductHolder extends BaseViewHolder<PackageProductItem> {
        /**
         * The box is kept as a plain View because this adapter only changes its visibility.
         */
        View checkBox = $(R.id.checkbox_product);
        ImageView imageProduct = $(R.id.image_product);
        TextView textName = $(R.id.text_product_name);
        TextView textSku = $(R.id.text_product_sku);
        TextView textPrice = $(R.id.text_product_price);

        ProductHolder(ViewGroup parent) {
            super(parent, R.layout.item_total_product);
        }

        @Override
        public void setData(final PackageProductItem data) {
            // The shared layout contains the check box. Setting it to GONE on every bind hides it
            // and also frees the space it would take.
            checkBox.setVisibility(View.GONE);
            textName.setText(data.getProductName());
            textSku.setText(data.getSkuBrief());
            // Unlike TotalDetailAdapter, the price is shown without the "x" quantity.
            textPrice.setText("¥" + data.getProductPrice());
            ImageLoader.loadImageWithDefault(ImageUtil.spliceProductSmallImageUrl(data.getProductPic()), imageProduct, getContext());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tap on the row opens the product.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), data.getProductMinutiaId(), true);
                }
            });
        }
    }
}
