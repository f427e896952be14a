/*
 * Holds the views of a cart heading row, found once when the holder is built. These are a check
 * box; title, building, count and total-price texts in a title layout; building name, count and
 * price texts in a building layout; and a spacer layout. The holder has no binding logic: the
 * owning adapter fills the public fields and decides which of the layouts show.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;

/**
 * 商品标题
 *
 */
public class CartTitleViewHolder extends RecyclerView.ViewHolder{

    public SmoothCheckBox checkboxCartItem;
    public TextView textCartTitle;
    public TextView textCartBuilding;
    public TextView textCartNum;
    public TextView textTotalPrice;
    public LinearLayout layoutTitle;
    public TextView textBuildingName;
    public TextView textBuildingNum;
    public TextView textBuildingPrice;
    public LinearLayout layoutBuilding;
    public LinearLayout layoutSpace;

    public CartTitleViewHolder(View itemView) {
        super(itemView);
        // Each cast must match the view type in the inflated layout, or a ClassCastException is
        // thrown here.
        checkboxCartItem = (SmoothCheckBox) itemView.findViewById(R.id.checkbox_cart_item);
        textCartTitle = (TextView) itemView.findViewById(R.id.text_cart_title);
        textCartBuilding = (TextView) itemView.findViewById(R.id.text_cart_building);
        textCartNum = (TextView) itemView.findViewById(R.id.text_cart_num);
        textTotalPrice = (TextView) itemView.findViewById(R.id.text_total_price);
        layoutTitle = (LinearLayout) itemView.findViewById(R.id.layout_title);


        // The second group belongs to the building layout and is looked up separately from the
        // title group.
        textBuildingName = (TextView) itemView.findViewById(R.id.text_building_name);
        textBuildingNum = (TextView) itemView.findViewById(R.id.text_building_num);
        textBuildingPrice = (TextView) itemView.findViewById(R.id.text_building_price);
        layoutBuilding = (LinearLayout) itemView.findViewById(R.id.layout_building);
        layoutSpace = (LinearLayout) itemView.findViewById(R.id.layout_space);
    }
}
