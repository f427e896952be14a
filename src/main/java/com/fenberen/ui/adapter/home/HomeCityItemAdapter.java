/*
 * Shows cities as a sectioned list in which each CityItem is one section whose header shows its
 * text, and each CityMapInfo in that item's city list is a row showing its warehouse name. Section
 * and row counts are read from cityItems each time they are asked for, so changes to that list
 * must be followed by a notify call on the adapter. Every section reports no footer, so the footer
 * hooks return null or do nothing. Tapping a row passes a new CityMapInfo, holding only the
 * warehouse name and id, to the activity's UpdateCity.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.member.CityItem;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.ui.activity.member.HomeSelectCityActivity;
import com.fenberen.ui.adapter.member.CityItemViewHolder;
import com.fenberen.ui.adapter.member.CityTitleViewHolder;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class HomeCityItemAdapter extends SectionedRecyclerViewAdapter<CityTitleViewHolder, CityItemViewHolder, CityTitleViewHolder> {
    private Context mContext;
    /**
     * Held by reference as passed to the constructor; the outer index is the section and the inner
     * city list index is the row.
     */
    private List<CityItem> cityItems;
    /**
     * Receives the tapped city; the adapter does nothing else with the selection.
     */
    private HomeSelectCityActivity activity;

    public HomeCityItemAdapter(List<CityItem> cityItems, Context mContext, HomeSelectCityActivity activity) {
        this.cityItems = cityItems;
        this.mContext = mContext;
        this.activity = activity;
    }

    @Override
    protected int getSectionCount() {
        return cityItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section whose city list holds 3 entries yields 3 rows under its header.
        return cityItems.get(section).getCityList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    /**
     * A new inflater lookup is made from mContext on each call rather than being cached.
     */
    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected CityTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = this.getLayoutInflater().inflate(R.layout.city_title_item, parent, false);
        return new CityTitleViewHolder(view);
    }

    @Override
    protected CityTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected CityItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = this.getLayoutInflater().inflate(R.layout.item_city, parent, false);
        return new CityItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CityTitleViewHolder holder, int section) {
        holder.render(cityItems.get(section).getText());
    }

    @Override
    protected void onBindSectionFooterViewHolder(CityTitleViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(CityItemViewHolder holder, int section, int position) {
        // For example, section 1 and position 2 select the third city of the second group.
        final CityMapInfo cityMapInfo = cityItems.get(section).getCityList().get(position);
        holder.cityNameText.setText(cityMapInfo.getWarehouseName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name and id are copied into the new object; its other fields keep their
                // defaults.
                CityMapInfo cityMapInfo1 = new CityMapInfo();
                cityMapInfo1.setWarehouseName(cityMapInfo.getWarehouseName());
                cityMapInfo1.setWarehouseId(cityMapInfo.getWarehouseId());
                activity.UpdateCity(cityMapInfo1);
            }
        });
    }
}
