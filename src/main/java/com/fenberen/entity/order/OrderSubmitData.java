/*
 * Returned after submitting an order: a purchase order id, a payment id and a paymentPage value.
 * The fields are public and also wrapped by accessors, so direct field writes and setter calls
 * change the same state.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class OrderSubmitData implements Serializable {

    public  int paymentPage;
    public  long purchaseOrderId;
    public  long paymentId;

    public int getPaymentPage() {
        return paymentPage;
    }

    public void setPaymentPage(int paymentPage) {
        this.paymentPage = paymentPage;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(long paymentId) {
        this.paymentId = paymentId;
    }
}
