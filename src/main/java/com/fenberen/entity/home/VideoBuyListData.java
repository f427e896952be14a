/*
 * Pairs a type title with its list of VideoBuyInfo products.
 */
package com.fenberen.entity.home;

import java.io.Serializable;
import java.util.List;

public class VideoBuyListData implements Serializable{

    public String typeTitle;

    /**
     * Unlike typeTitle, this list has no public modifier, so code outside the package must use
     * getProducts and setProducts.
     */
    List<VideoBuyInfo> products;

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public List<VideoBuyInfo> getProducts() {
        return products;
    }

    public void setProducts(List<VideoBuyInfo> products) {
        this.products = products;
    }
}
