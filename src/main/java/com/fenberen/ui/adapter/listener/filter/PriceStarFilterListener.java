package com.fenberen.ui.adapter.listener.filter;

/**
 * description：PriceStarFilterListener
 */
public interface PriceStarFilterListener {
    /**
     * The star count arrives as a string, not a number.
     */
    void onPriceStarFilter(String starNum);
}
