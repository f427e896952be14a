/*
 * Read-only serializable wrapper that holds a single ProductBean under the field product.
 */
package com.fenberen.entity.cart;

import com.fenberen.entity.product.ProductBean;

import java.io.Serializable;

public class CartProductInfo implements Serializable {

    private ProductBean product;

    public ProductBean getProduct() {
        return product;
    }
}
