/*
 * Read-only pair of a brand's int id and its name, listed in the heads of CartOrderData.
 */
package com.fenberen.entity.cart;

import java.io.Serializable;

public class CartHeadData implements Serializable {

    private int brandId;
    private String brandName;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
