/*
 * Read-only data for opening a payment page: an int page code, a payment id and a purchase order
 * id, all zero by default.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class AppToPaymentPageData implements Serializable {
    private int paymentPage;
    private long paymentId;
    private long purchaseOrderId;

    public int getPaymentPage() {
        return paymentPage;
    }

    public long getPaymentId() {
        return paymentId;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }
}
