/*
 * Serializable holder for a single purchase order id, read and written unchanged through the
 * accessors or the public field.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

public class WalletPurchaseOrderData implements Serializable {

    public long purchaseOrderId;

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }
}
