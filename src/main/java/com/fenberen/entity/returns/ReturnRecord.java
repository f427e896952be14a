package com.fenberen.entity.returns;

import java.io.Serializable;

/**
 * One return request (退货记录): the returned product, how many, and the state of the request
 * (statusRp, see StringUtils.RecorderState). createdTimestamp is in seconds.
 */
public class ReturnRecord implements Serializable {
    private long rejectProductId;
    private long purchaseOrderId;
    private long createdTimestamp;
    private int statusRp;
    private String productName;
    private String productPic;
    private String skuBrief;
    private double productPrice;
    private int num;

    public long getRejectProductId() {
        return rejectProductId;
    }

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

    public String getProductPic() {
        return productPic;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public int getNum() {
        return num;
    }
}
