/*
 * Holds the views of a product row with a selection check box, a picture, and name, price, count
 * and attribute texts. All are found once in the constructor for an adapter to fill.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;

public class GoodsViewHolder extends RecyclerView.ViewHolder {

    public SmoothCheckBox checkboxCollectProduct;
    public ImageView productImg;
    public TextView productName;
    public TextView productPrice;
    public TextView productNum;
    public TextView productAttribute;

    public GoodsViewHolder(View itemView) {
        super(itemView);
        // The generic findViewById infers each view type from its field, so no casts are written.
        // A type mismatch with the layout still fails at run time with a ClassCastException.
        checkboxCollectProduct = itemView.findViewById(R.id.checkbox_collect_product);
        productImg = itemView.findViewById(R.id.img_product);
        productName = itemView.findViewById(R.id.text_product_name);
        productPrice = itemView.findViewById(R.id.text_product_price);
        productNum = itemView.findViewById(R.id.text_product_num);
        productAttribute = itemView.findViewById(R.id.text_product_attribute);
    }
}
