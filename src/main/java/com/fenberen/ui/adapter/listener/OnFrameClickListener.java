/*
 * Single click callback passing the clicked view and its position.
 */
package com.fenberen.ui.adapter.listener;

import android.view.View;

/**
 * description：OnFrameClickListener
 */
public interface OnFrameClickListener {
    void onFrameItemClick(View view, int position);
}
