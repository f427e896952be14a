package com.fenberen.ui.adapter.listener.filter;

/**
 * description：PriceFilterListener
 */
public interface PriceFilterListener {
    /**
     * Prices arrive as strings, so parsing and empty input are up to the implementer.
     */
    void onPriceFilter(String minPrice, String maxPrice);
}
