package com.fenberen.entity.cart;

import com.fenberen.entity.cart.PurchaseOrder;

import java.io.Serializable;
import java.util.List;

/**
 * The cart's orders; notificationNum is the number of products in them, counted by the presenter.
 */
public class CartData implements Serializable {

    private List<PurchaseOrder> purchaseOrderItems;
    private int notificationNum;

    public List<PurchaseOrder> getPurchaseOrderItems() {
        return purchaseOrderItems;
    }

    public void setPurchaseOrderItems(List<PurchaseOrder> purchaseOrderItems) {
        this.purchaseOrderItems = purchaseOrderItems;
    }

    public void setNotificationNum(int notificationNum) {
        this.notificationNum = notificationNum;
    }
}
