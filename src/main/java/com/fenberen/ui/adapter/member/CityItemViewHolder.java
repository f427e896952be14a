/*
 * Holds a city row's container layout and its name text view, both found once when the holder is
 * created.
 */
package com.fenberen.ui.adapter.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;

public class CityItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout ll_item_city;
    public TextView cityNameText;

    public CityItemViewHolder(View itemView) {
        super(itemView);
        ll_item_city = (LinearLayout) itemView.findViewById(R.id.ll_item_city);
        cityNameText = (TextView) itemView.findViewById(R.id.text_city_name);
    }

}
