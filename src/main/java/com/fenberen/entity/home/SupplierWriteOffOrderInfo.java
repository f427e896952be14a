/*
 * Wraps a single SupplierWriteOffOrderData in the field orders, which stays null until it is set.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class SupplierWriteOffOrderInfo implements Serializable {

    public SupplierWriteOffOrderData orders;

    public SupplierWriteOffOrderData getOrders() {
        return orders;
    }

    public void setOrders(SupplierWriteOffOrderData orders) {
        this.orders = orders;
    }
}
