/*
 * Wraps a single ProductsData for a search result, read and written only through one getter and
 * setter.
 */
package com.fenberen.entity.shop;

import java.io.Serializable;

/**
 * 搜索商品
 */
public class DealarSearchProductsInfo implements Serializable{

    private ProductsData products;

    public ProductsData getProducts() {
        return products;
    }

    public void setProducts(ProductsData products) {
        this.products = products;
    }

}
