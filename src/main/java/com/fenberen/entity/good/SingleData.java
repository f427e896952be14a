/*
 * Holds a product list and the filters that go with it. products is the nested Products, whose
 * data holds GoodItem entries, and propItems holds PropItem groups. It also carries a category id,
 * a brandIds String, a keyword and a keywordFlag int.
 */
package com.fenberen.entity.good;

import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;

import java.io.Serializable;
import java.util.List;

/**
 * A product list with the filters that apply to it.
 */
public class SingleData implements Serializable {

    private Products products;
    private List<PropItem> propItems;
    private long cid;
    private String brandIds;
    private String keyword;
    private int keywordFlag;

    public Products getProducts() {
        return products;
    }

    public List<PropItem> getPropItems() {
        return propItems;
    }

    public long getCid() {
        return cid;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getKeywordFlag() {
        return keywordFlag;
    }

    /**
     * A static nested wrapper, so reaching one product takes getProducts().getData().get(i), and
     * either step may return null.
     */
    public static class Products implements Serializable {

        private List<GoodItem> data;

        public List<GoodItem> getData() {
            return data;
        }
    }
}
