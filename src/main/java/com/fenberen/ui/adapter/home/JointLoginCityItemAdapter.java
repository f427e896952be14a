/*
 * Lists cities in sections for JointLoginSelectCityActivity. Each CityItem is a section, with its
 * text as a header and one row per CityMapInfo in its city list showing the warehouse name. The
 * counts come from the stored list each time the RecyclerView asks, so changes to that list must
 * be followed by a notify call. A row tap sends a new CityMapInfo holding just the warehouse name
 * and id to the activity's UpdateCity.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.member.CityItem;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.ui.activity.member.JointLoginSelectCityActivity;
import com.fenberen.ui.adapter.member.CityItemViewHolder;
import com.fenberen.ui.adapter.member.CityTitleViewHolder;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class JointLoginCityItemAdapter extends SectionedRecyclerViewAdapter<CityTitleViewHolder, CityItemViewHolder, CityTitleViewHolder> {

    private List<CityItem> cityItems;
    private Context mContext;
    private JointLoginSelectCityActivity activity;

    public JointLoginCityItemAdapter(List<CityItem> cityItems, Context mContext, JointLoginSelectCityActivity activity) {
        this.cityItems = cityItems;
        this.mContext = mContext;
        this.activity = activity;
    }

    @Override
    protected int getSectionCount() {
        // The number of headers equals the list size. An empty list shows nothing at all.
        return cityItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        return cityItems.get(section).getCityList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Footers are switched off for every section, which is why the footer holder is null and
        // its bind method is empty.
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        // Inflaters come from the context passed to the constructor, looked up again on each call.
        return LayoutInflater.from(mContext);
    }

    @Override
    protected CityTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.city_title_item, parent, false);
        return new CityTitleViewHolder(view);
    }

    @Override
    protected CityTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected CityItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_city, parent, false);
        return new CityItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CityTitleViewHolder holder, int section) {
        CityItem cityItem = cityItems.get(section);
        holder.render(cityItem.getText());
    }

    @Override
    protected void onBindSectionFooterViewHolder(CityTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(CityItemViewHolder holder, int section, int position) {
        // Looks up the city for this row. For example, section 1 and position 0 is the first entry
        // of the second CityItem's city list.
        final CityMapInfo cityMapInfo = cityItems.get(section).getCityList().get(position);
        holder.cityNameText.setText(cityMapInfo.getWarehouseName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name and id are copied into the object sent to the activity. Any other
                // field of the selected entry stays at its default there.
                CityMapInfo tempCityMapInfo = new CityMapInfo();
                tempCityMapInfo.setWarehouseName(cityMapInfo.getWarehouseName());
                tempCityMapInfo.setWarehouseId(cityMapInfo.getWarehouseId());
                activity.UpdateCity(tempCityMapInfo);
            }
        });

    }

}
