/*
 * Read-only description of one product inside a package: an id, a name, two attribute strings, an
 * int type and two prices held as double.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class PackageProductInfo implements Serializable {

    private long packageProductId;
    private String productName;
    private String attributeValue1;
    private String attributeValue2;
    /**
     * The type is a plain int code, and this class defines no meanings for it.
     */
    private int type;
    /**
     * Both prices are doubles, so sums of them can carry binary rounding error.
     */
    private double productPrice;
    private double stockPrice;

    public long getPackageProductId() {
        return packageProductId;
    }

    public String getProductName() {
        return productName;
    }

    public String getAttributeValue1() {
        return attributeValue1;
    }

    public String getAttributeValue2() {
        return attributeValue2;
    }

    public int getType() {
        return type;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getStockPrice() {
        return stockPrice;
    }
}
