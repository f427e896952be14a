/*
 * Sectioned city list. Each CityItem becomes a header showing its text, followed by one row per
 * CityMapInfo in its city list. No section has a footer. Tapping a row builds a fresh CityMapInfo
 * holding only the warehouse name and id, passes it to IntentUtils.notifyUpdateMemberShip, and
 * then finishes the hosting screen.
 */
package com.fenberen.ui.adapter.member;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.member.CityItem;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * 城市
 */
public class CityItemAdapter extends SectionedRecyclerViewAdapter<CityTitleViewHolder, CityItemViewHolder, CityTitleViewHolder> {

    private List<CityItem> cityItems;
    private Context mContext;

    /**
     * The context must be an Activity, because row clicks cast it to Activity in order to finish
     * it.
     */
    public CityItemAdapter(List<CityItem> cityItems, Context context) {
        this.cityItems = cityItems;
        this.mContext = context;
    }

    @Override
    protected int getSectionCount() {
        return cityItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Each CityItem's city list must be non-null, and its size is the row count for that
        // section.
        return cityItems.get(section).getCityList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {

        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected CityTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.city_title_item, parent, false);
        return new CityTitleViewHolder(view);
    }

    @Override
    protected CityItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_city, parent, false);
        return new CityItemViewHolder(view);
    }

    @Override
    protected CityTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Returning null stays consistent only because hasFooterInSection is false for every
        // section, so no footer holder is ever requested.
        return null;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CityTitleViewHolder holder, int section) {
        holder.render(cityItems.get(section).getText());
    }

    @Override
    protected void onBindItemViewHolder(CityItemViewHolder holder, int section, final int position) {
        // position here is the row index within the section, not the overall adapter position,
        // which is why it indexes the section's own city list.
        final CityMapInfo cityMapInfo = cityItems.get(section).getCityList().get(position);

        holder.cityNameText.setText(cityMapInfo.getWarehouseName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the warehouse name and id are copied into the object that gets passed on;
                // other fields of the tapped entry are left out.
                CityMapInfo mapInfo = new CityMapInfo();
                mapInfo.setWarehouseName(cityMapInfo.getWarehouseName());
                mapInfo.setWarehouseId(cityMapInfo.getWarehouseId());
                IntentUtils.notifyUpdateMemberShip(mapInfo);
                ((Activity) mContext).finish();
            }
        });

    }

    @Override
    protected void onBindSectionFooterViewHolder(CityTitleViewHolder holder, int section) {

    }
}
