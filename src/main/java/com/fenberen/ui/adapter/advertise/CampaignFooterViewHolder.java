/*
 * Holds the footer row of a campaign section and exposes the arrow image that the page adapter
 * shows or hides to expand or collapse that section's products.
 */
package com.fenberen.ui.adapter.advertise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenberen.R;

public class CampaignFooterViewHolder extends RecyclerView.ViewHolder {
    ImageView iv_campaign_down;//展开更多箭头

    public CampaignFooterViewHolder(View itemView) {
        super(itemView);
        iv_campaign_down = (ImageView) itemView.findViewById(R.id.iv_campaign_down);
    }
}
