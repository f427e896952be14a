/*
 * Serializable wrapper that holds a list of ProductInPromotionData in its data field; the list is
 * stored and returned by reference.
 */
package com.fenberen.entity.home;

import java.io.Serializable;
import java.util.List;

public class ProductInPromotionBean implements Serializable {
    List<ProductInPromotionData> data;

    public List<ProductInPromotionData> getData() {
        return data;
    }

    public void setData(List<ProductInPromotionData> data) {
        this.data = data;
    }
}
