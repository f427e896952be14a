/*
 * One row of a return list: a reject id, status text, brand, product name, picture, SKU summary,
 * price and the quantity to return. The status arrives as ready-made text, so no code-to-label
 * mapping happens here.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class ReturnBean implements Serializable {
    private long rejectId;
    private String statusString;
    private String brandName;
    private String productName;
    private String productPic;
    private String skuBrief;
    private double productPrice;
    /**
     * needRejectNum is an int count and is zero when not supplied.
     */
    private int needRejectNum;

    public long getRejectId() {
        return rejectId;
    }

    public String getStatusString() {
        return statusString;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public int getNeedRejectNum() {
        return needRejectNum;
    }
}
