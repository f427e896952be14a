/*
 * Binds each ProductBean to an item_collect_similar cell showing the picture, name and raw price,
 * and sets a tap that opens the product. It is a plain RecyclerArrayAdapter with no edit mode,
 * check box or delete button, so nothing is kept beyond the cells' views.
 */
package com.fenberen.ui.adapter.collect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 相似推荐 / 猜你喜欢: a grid cell with the product's picture, name and price; a tap opens it.
 */
public class CollectSimilarAdapter extends RecyclerArrayAdapter<ProductBean> {

    public CollectSimilarAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimilarHolder(parent);
    }

    class SimilarHolder extends BaseViewHolder<ProductBean> {
        ImageView imageProduct = $(R.id.image_product);
        TextView textName = $(R.id.text_product_name);
        TextView textPrice = $(R.id.text_product_price);

        SimilarHolder(ViewGroup parent) {
            super(parent, R.layout.item_collect_similar);
        }

        @Override
        public void setData(final ProductBean data) {
            textName.setText(data.getProductName());
            // The price is shown as is after "¥", without the AppUtil.subZeroAndDot step used by
            // the collect lists.
            textPrice.setText("¥" + data.getProductPrice());
            // The picture address comes from ImageUtil.spliceLikeImageUrl, unlike the collect
            // rows.
            ImageLoader.loadImageWithDefault(ImageUtil.spliceLikeImageUrl(data.getProductPic()), imageProduct, getContext());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fixed -1L goes in the minutia-id slot that the other adapters fill from
                    // the item.
                    IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L, true);
                }
            });
        }
    }
}
