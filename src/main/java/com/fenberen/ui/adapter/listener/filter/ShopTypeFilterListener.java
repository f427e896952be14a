package com.fenberen.ui.adapter.listener.filter;

/**
 * description：ShopTypeFilterListener
 */
public interface ShopTypeFilterListener {
    /**
     * The shop type id arrives as a string, not a number.
     */
    void onShopTypeFilter(String shopTypeId);
}
