/*
 * Fills the 市 level of the store filter. Each CityData row shows getCity. Row views, the red check
 * and list handling come from CheckListAdapter.
 */
package com.fenberen.ui.adapter.other;

import android.content.Context;

import com.fenberen.entity.warehouse.CityData;

import java.util.List;

/**
 * 线下体验店筛选: the 市 list.
 */
public class StoreCityAdapter extends CheckListAdapter<CityData> {

    public StoreCityAdapter(Context context, List<CityData> list) {
        super(context, list);
    }

    @Override
    String getText(CityData item) {
        return item.getCity();
    }
}
