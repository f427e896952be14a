/*
 * Pairs a purchase order id with a total to pay, which the field comment gives in 分. The getter
 * returns the amount unscaled, so 1999 stored reads back as 1999.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class PayBean implements Serializable {
    /**
     * 采购订单id
     */
    private long purchaseOrderId;
    /**
     * 需要支付的总金额（单位分）
     */
    private double totalAmount;

    /**
     * There is no no-argument constructor, so both values must be known when the bean is created;
     * the setters can replace them later.
     */
    public PayBean(long purchaseOrderId, double totalAmount) {
        this.purchaseOrderId = purchaseOrderId;
        this.totalAmount = totalAmount;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
