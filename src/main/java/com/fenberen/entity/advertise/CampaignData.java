/*
 * Maps string keys to lists of products. The getter returns the same map instance, so a caller's
 * changes affect this object.
 */
package com.fenberen.entity.advertise;

import com.fenberen.entity.product.ProductBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CampaignData implements Serializable {
    public Map<String, List<ProductBean>> productsMap;

    public Map<String, List<ProductBean>> getProductsMap() {
        return productsMap;
    }

    public void setProductsMap(Map<String, List<ProductBean>> productsMap) {
        this.productsMap = productsMap;
    }
}
