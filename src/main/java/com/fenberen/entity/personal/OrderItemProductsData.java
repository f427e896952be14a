/*
 * Read-only product line of an order, holding the product id, name, picture, productNum and
 * realStockPrice. No line total is stored, so productNum 3 at realStockPrice 12.5 must be
 * multiplied by the reader to get 37.5.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class OrderItemProductsData implements Serializable {
    private long productId;
    private String productName;
    private String productPic;
    private int productNum;
    private double realStockPrice;

    public long getProductId() {
        return productId;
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

    public double getRealStockPrice() {
        return realStockPrice;
    }
}
