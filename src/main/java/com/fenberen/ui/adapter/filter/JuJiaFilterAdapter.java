package com.fenberen.ui.adapter.filter;

import android.content.Context;

/**
 * 筛选抽屉 of the 居家 list: the product filter with the category up/down listeners set by its host.
 */
public class JuJiaFilterAdapter extends ProductFilterAdapter {

    public JuJiaFilterAdapter(Context context) {
        super(context);
    }
}
