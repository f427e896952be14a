/*
 * Passes a sort type and an integer price range to listeners.
 */
package com.fenberen.callback;

public interface FilterCallBack {
    void sortData(Integer sortType,int minPrice,int  maxPrice);
}
