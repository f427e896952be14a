/*
 * Describes one purchase order of a supplier: its id, payup timestamp, transfer status text,
 * productNum, stockPriceTotal and its OrderItemProductsData lines. Only transferShow and
 * isReceiveOrder have setters, so these two are the state a caller can change after the object is
 * filled. Every other field stays as received.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class SupplierInfo implements Serializable {
    private long purchaseOrderId;
    private long payupTimestamp;
    private String transferStatusString;
    private int productNum;
    /**
     * Held as given; it is not recomputed from productsList, so it can differ from the sum of the
     * lines.
     */
    private double stockPriceTotal;
    private int transferShow;
    private int isReceiveOrder;
    private List<OrderItemProductsData> productsList;

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public long getPayupTimestamp() {
        return payupTimestamp;
    }

    public String getTransferStatusString() {
        return transferStatusString;
    }

    public int getProductNum() {
        return productNum;
    }

    public double getStockPriceTotal() {
        return stockPriceTotal;
    }

    public int getTransferShow() {
        return transferShow;
    }

    /**
     * Changes only this object; nothing here passes the new value anywhere else.
     */
    public void setTransferShow(int transferShow) {
        this.transferShow = transferShow;
    }

    public int getIsReceiveOrder() {
        return isReceiveOrder;
    }

    public void setIsReceiveOrder(int isReceiveOrder) {
        this.isReceiveOrder = isReceiveOrder;
    }

    /**
     * Returns the held list reference, or null when no list was set.
     */
    public List<OrderItemProductsData> getProductsList() {
        return productsList;
    }
}
