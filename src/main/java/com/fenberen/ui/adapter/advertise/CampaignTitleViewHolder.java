/*
 * Holds a campaign section's header row and writes the section title into its text view each time
 * the page adapter binds it.
 */
package com.fenberen.ui.adapter.advertise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

public class CampaignTitleViewHolder extends RecyclerView.ViewHolder {
    TextView tv_campaign_title;

    public CampaignTitleViewHolder(View itemView) {
        super(itemView);
        tv_campaign_title = (TextView) itemView.findViewById(R.id.tv_campaign_title);
    }

    public void render(String title) {
        tv_campaign_title.setText(title);
    }
}
