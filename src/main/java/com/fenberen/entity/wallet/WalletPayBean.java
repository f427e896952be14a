/*
 * Serializable payment result carrying a WalletPurchaseOrderData, a payment id, a purchase order
 * id and an amount still to pay; the accessors pass each value through unchanged.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

/**
 * 余额支付返回参数
 */
public class WalletPayBean implements Serializable {
    public WalletPurchaseOrderData purchaseOrder;
    public long paymentId;
    public long purchaseOrderId;
    /**
     * Returned as stored with no division by 100, unlike the scaled amount getters in the wallet
     * balance and history classes.
     */
    public long needPayAmount;

    public WalletPurchaseOrderData getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(WalletPurchaseOrderData purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public long getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(long needPayAmount) {
        this.needPayAmount = needPayAmount;
    }
}
