package com.fenberen.ui.adapter.listener.filter;

/**
 * description：PriceChangeListener
 */
public interface PriceChangeListener {
    /**
     * Prices arrive as raw strings with an error flag and the row position.
     */
    void onPriceChange(Object attribute, String minPrice, String maxPrice, boolean isError, int position);
}
