/*
 * Caches the views of a product row for an adapter to fill; the only setup it does is hiding the
 * detail line.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;

public class SupplierViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageSmallGoods;
    public TextView textProductName;
    public TextView textProductDetail;
    public TextView textProductPrice;
    public TextView textProductNum;
    public TextView textReutrnState;

    public SupplierViewHolder(View itemView) {
        super(itemView);

        imageSmallGoods = (ImageView) itemView.findViewById(R.id.image_small_goods);
        textProductName = (TextView) itemView.findViewById(R.id.text_product_name);
        textProductDetail = (TextView) itemView.findViewById(R.id.text_product_detail);
        // INVISIBLE, unlike GONE, keeps the detail line's space in the layout, so the row's height
        // and the positions of the views around it stay as if the line were shown.
        textProductDetail.setVisibility(View.INVISIBLE);
        textProductPrice = (TextView) itemView.findViewById(R.id.text_product_price);
        textProductNum = (TextView) itemView.findViewById(R.id.text_product_num);
        textReutrnState = (TextView) itemView.findViewById(R.id.text_return_state);
    }
}
