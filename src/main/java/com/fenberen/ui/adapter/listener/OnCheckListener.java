/*
 * Single callback reporting a new checked state, with no id attached.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 购物车商家的OnCheckListener
 */
public interface OnCheckListener {
    void onCheckedChange(boolean isChecked);
}
