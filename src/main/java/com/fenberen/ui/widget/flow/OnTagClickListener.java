package com.fenberen.ui.widget.flow;

import android.view.View;

/**
 * Told each tap on a tag of a FlowTagLayout in FLOW_TAG_CHECKED_NONE mode.
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
