/*
 * Wraps one RiderOrderListData in a public field that its getter and setter also expose.
 */
package com.fenberen.entity.rider;

/**
 * 骑士订单列表信息
 */
public class RiderOrderListInfo {
    public RiderOrderListData orders;

    public RiderOrderListData getOrders() {
        return orders;
    }

    public void setOrders(RiderOrderListData orders) {
        this.orders = orders;
    }
}
