/*
 * Single callback reporting a cart entry's new checked state together with its cart id.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 购物车的OnCartCheckListener
 */
public interface OnCartCheckListener {
    void onCartCheckedChange(boolean isChecked, long cartId);
}
