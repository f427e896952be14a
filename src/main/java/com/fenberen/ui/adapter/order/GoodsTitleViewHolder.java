/*
 * Holds the views of an order item title row: a goods header (building, title, count, total price
 * and its container), a building block (name, count, price and its container), and a spacer
 * layout. It looks each view up once in the constructor and keeps it in a public field. It sets no
 * text or visibility itself, so filling the fields and choosing which block shows is left to the
 * code that creates the holder.
 */
package com.fenberen.ui.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;

/**
 * 订单项title视图
 */
public class GoodsTitleViewHolder extends RecyclerView.ViewHolder {
    public TextView textGoodsBuilding;
    public TextView textGoodsTitle;
    public TextView textGoodsNum;
    public TextView textTotalPrice;
    public LinearLayout layoutTitle;

    public LinearLayout layoutSpace;
    public TextView textBuildingNum;
    public TextView textBuildingName;
    public TextView textBuildingPrice;
    public LinearLayout layoutBuilding;


    /**
     * A field is null if the inflated layout lacks that id, because findViewById returns null
     * then. If an id names a view of another class, the cast throws ClassCastException during
     * construction.
     */
    public GoodsTitleViewHolder(View itemView) {
        super(itemView);
        textGoodsBuilding = (TextView) itemView.findViewById(R.id.text_goods_building);
        textGoodsTitle = (TextView) itemView.findViewById(R.id.text_goods_title);
        textGoodsNum = (TextView) itemView.findViewById(R.id.text_goods_num);
        textTotalPrice = (TextView) itemView.findViewById(R.id.text_total_price);
        layoutTitle = (LinearLayout) itemView.findViewById(R.id.layout_title);

        textBuildingName=(TextView) itemView.findViewById(R.id.text_building_name);
        textBuildingNum=(TextView)itemView.findViewById(R.id.text_building_num);
        textBuildingPrice=(TextView)itemView.findViewById(R.id.text_building_price);
        layoutBuilding = (LinearLayout) itemView.findViewById(R.id.layout_building);


        layoutSpace=(LinearLayout)itemView.findViewById(R.id.layout_space);
    }



}
