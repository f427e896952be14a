/*
 * One product line of an order, as used for a return request. It holds the line and product ids,
 * name, picture, SKU summary, stock code, unit price and bought quantity. It also carries order
 * header data and how many units may still be returned.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class ReturnSingle implements Serializable {
    private long orderItemProductId;
    private long productId;
    private String productName;
    private String productPic;
    private String skuBrief;
    /**
     * spotGoods is held as an int code, not a boolean.
     */
    private int spotGoods;
    private double realUnitPrice;
    private int productNum;
    // 申请退货 header: the order, when it was placed (seconds), its status and the product code
    private long purchaseOrderId;
    private long createdTimestamp;
    private int status;
    private String productCode;
    // how many of productNum may still be returned
    private int mostRejectNum;

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public long getProductId() {
        return productId;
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

    public int getSpotGoods() {
        return spotGoods;
    }

    public double getRealUnitPrice() {
        return realUnitPrice;
    }

    public int getProductNum() {
        return productNum;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public int getStatus() {
        return status;
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * This is the upper bound for a return quantity. For example, with productNum 4 and 1 unit
     * already returned, it reads 3.
     */
    public int getMostRejectNum() {
        return mostRejectNum;
    }
}
