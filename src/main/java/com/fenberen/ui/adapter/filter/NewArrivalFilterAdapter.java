package com.fenberen.ui.adapter.filter;

import android.content.Context;

/**
 * 筛选抽屉 of the 本周上新 list: the product filter with the category up/down listeners set by its host.
 */
public class NewArrivalFilterAdapter extends ProductFilterAdapter {

    public NewArrivalFilterAdapter(Context context) {
        super(context);
    }
}
