/*
 * Holds the views of one product row in the merge screen: a small picture, and name, detail,
 * price, count and return-state texts. Each is found once when the holder is built, and the
 * adapter fills them. The return-state text is looked up by the id text_return_state.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;

/**
 * 购物车商品--合单界面
 *
 */
public class MergeViewHolder extends RecyclerView.ViewHolder{

    public ImageView imageSmallGoods;
    public TextView textProductName;
    public TextView textProductDetail;
    public TextView textProductPrice;
    public TextView textProductNum;
    public TextView textReutrnState;

    public MergeViewHolder(View itemView) {
        super(itemView);
        imageSmallGoods = (ImageView) itemView.findViewById(R.id.image_small_goods);
        textProductName = (TextView) itemView.findViewById(R.id.text_product_name);
        textProductDetail = (TextView) itemView.findViewById(R.id.text_product_detail);
        textProductPrice = (TextView) itemView.findViewById(R.id.text_product_price);
        textProductNum = (TextView) itemView.findViewById(R.id.text_product_num);
        textReutrnState = (TextView) itemView.findViewById(R.id.text_return_state);
    }
}
