/*
 * Holds the products of one layout tag as GoodItem entries under layoutTagProductsData; callers
 * read getLayoutTagProductsData().getData() and must check both levels for null.
 */
package com.fenberen.entity.substation;

import com.fenberen.entity.good.GoodItem;
import java.io.Serializable;
import java.util.List;

public class SubstationProductListData implements Serializable {
    private LayoutTagProductsData layoutTagProductsData;

    public static class LayoutTagProductsData implements Serializable {
        private List<GoodItem> data;

        public List<GoodItem> getData() {
            return data;
        }
    }

    public LayoutTagProductsData getLayoutTagProductsData() {
        return layoutTagProductsData;
    }
}
