/*
 * Caches the views of one product grid cell. The campaign page adapter can then fill the image,
 * name, prices and the sample, import and promotion badges without repeated view lookups.
 */
package com.fenberen.ui.adapter.advertise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.widget.TagTextView;

public class CampaignItemViewHolder extends RecyclerView.ViewHolder {
    ImageView imageProduct;
    ImageView iv_import;//进口标志
    ImageView iv_promotion;//促销标志
    TagTextView textProductName;
    TextView textProductPrice;
    TextView textUnmemberPrice;
    ImageView iv_sample;
    /**
     * Container the adapter shows only when the promotion price or the voucher price is above
     * zero, and hides otherwise.
     */
    LinearLayout ll_discounted_price;//券后价
    TextView tv_discounted_price;//券后价格
    /**
     * Label the adapter sets to either the promotion-price text or the voucher-price text,
     * depending on the product's promotion type.
     */
    TextView tv_discounted_priceName;//券后价/促销价

    public CampaignItemViewHolder(View itemView) {
        super(itemView);

        imageProduct = (ImageView) itemView.findViewById(R.id.image_product);
        iv_sample = (ImageView) itemView.findViewById(R.id.iv_sample);//试吃标志
        iv_import = (ImageView) itemView.findViewById(R.id.iv_import);//进口标志
        iv_promotion = (ImageView) itemView.findViewById(R.id.iv_promotion);//促销标志
        // Cast to the app's tag-aware text view, so the product_grid_item layout must declare that
        // widget type under this id or the cast fails at construction.
        textProductName = (TagTextView) itemView.findViewById(R.id.text_product_name);
        textProductPrice = (TextView) itemView.findViewById(R.id.text_product_price);
        textUnmemberPrice = (TextView) itemView.findViewById(R.id.text_product_unmemberprice);
        ll_discounted_price = (LinearLayout) itemView.findViewById(R.id.ll_discounted_price);//券后价
        tv_discounted_price = (TextView) itemView.findViewById(R.id.tv_discounted_price);//券后价格
        tv_discounted_priceName = (TextView) itemView.findViewById(R.id.tv_discounted_priceName);//券后价/促销价
    }
}
