/*
 * Single item-click callback passing the clicked view and its position.
 */
package com.fenberen.ui.adapter.listener;

import android.view.View;

/**
 * description：OnItemClickListener
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
