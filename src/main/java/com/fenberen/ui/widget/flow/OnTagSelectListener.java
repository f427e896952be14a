package com.fenberen.ui.widget.flow;

import java.util.List;

/**
 * Told the selected positions of a FlowTagLayout in a checked mode after each tap (in multi mode
 * empty when the tap cleared the last one).
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
