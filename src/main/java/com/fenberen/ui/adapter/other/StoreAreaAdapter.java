/*
 * Fills the 区 level of the store filter. Each AreaData row shows getArea. Row views, the red check
 * and list handling come from CheckListAdapter.
 */
package com.fenberen.ui.adapter.other;

import android.content.Context;

import com.fenberen.entity.warehouse.AreaData;

import java.util.List;

/**
 * 线下体验店筛选: the 区 list.
 */
public class StoreAreaAdapter extends CheckListAdapter<AreaData> {

    public StoreAreaAdapter(Context context, List<AreaData> list) {
        super(context, list);
    }

    @Override
    String getText(AreaData item) {
        return item.getArea();
    }
}
