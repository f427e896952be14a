/*
 * Detail of one return: the purchase order, its creation time, a status code, the product's name,
 * code, picture and price, the quantity, and both a reason code and reason text.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class ReturnDetail implements Serializable {
    private long purchaseOrderId;
    /**
     * createdTimestamp is a long, and this class does not fix its unit.
     */
    private long createdTimestamp;
    /**
     * statusRp and rejectReason are int codes, and this class gives no meanings for them.
     */
    private int statusRp;
    private String productName;
    private String productCode;
    private String productPic;
    private double productPrice;
    private int num;
    private int rejectReason;
    private String reason;

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public int getStatusRp() {
        return statusRp;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductPic() {
        return productPic;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public int getNum() {
        return num;
    }

    public int getRejectReason() {
        return rejectReason;
    }

    public String getReason() {
        return reason;
    }
}
