/*
 * Wraps one OrderItem with two int flags. autoReceiveOrder and isOnWork are public, so callers can
 * read or write them directly as well as through their getters and setters.
 */
package com.fenberen.entity.order;

public class OrderData {
    public int autoReceiveOrder;
    public int isOnWork;
    private OrderItem orders;

    public OrderItem getOrders() {
        return orders;
    }

    public void setOrders(OrderItem orders) {
        this.orders = orders;
    }

    public int getIsOnWork() {
        return isOnWork;
    }

    public void setIsOnWork(int isOnWork) {
        this.isOnWork = isOnWork;
    }

    public int getAutoReceiveOrder() {
        return autoReceiveOrder;
    }

    public void setAutoReceiveOrder(int autoReceiveOrder) {
        this.autoReceiveOrder = autoReceiveOrder;
    }
}
