/*
 * One order line for price adjustment, holding the line id, product name, picture, quantity and
 * price.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class AdjustPriceInfo implements Serializable {
    private long orderItemProductId;
    private String productName;
    private String productPic;
    private int productNum;
    /**
     * This price is a long, unlike the double prices in the other classes, so it can hold whole
     * numbers only.
     */
    private long productPrice;

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public int getProductNum() {
        return productNum;
    }

    public long getProductPrice() {
        return productPrice;
    }
}
