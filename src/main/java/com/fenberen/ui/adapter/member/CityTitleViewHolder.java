/*
 * Section header holder that finds its title text view once and sets the text through render().
 */
package com.fenberen.ui.adapter.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

public class CityTitleViewHolder extends RecyclerView.ViewHolder {
    TextView cityTitleText;

    public CityTitleViewHolder(View itemView) {
        super(itemView);
        cityTitleText = (TextView) itemView.findViewById(R.id.text_city_title);
    }

    public void render(String title) {
        cityTitleText.setText(title);
    }
}
