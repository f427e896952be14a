package com.fenberen.ui.widget.flow;

/**
 * An adapter of a FlowTagLayout implements this to have tags selected when they are (re)loaded.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
