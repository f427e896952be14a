/*
 * Fills the 省 level of the store filter. Each ProvinceData row shows getProvince. Row views, the
 * red check and list handling come from CheckListAdapter.
 */
package com.fenberen.ui.adapter.other;

import android.content.Context;

import com.fenberen.entity.warehouse.ProvinceData;

import java.util.List;

/**
 * 线下体验店筛选: the 省 list.
 */
public class StoreProvinceAdapter extends CheckListAdapter<ProvinceData> {

    public StoreProvinceAdapter(Context context, List<ProvinceData> list) {
        super(context, list);
    }

    @Override
    String getText(ProvinceData item) {
        return item.getProvince();
    }
}
