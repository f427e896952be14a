/*
 * Pairs an OrderDetail with a RiderBean in one object; Java serialization of this object also
 * serializes both references, so each non-null one must itself be serializable.
 */
package com.fenberen.entity.rider;

import com.fenberen.entity.order.OrderDetail;

import java.io.Serializable;

/**
 * 订单详情数据bean
 */
public class RiderOrderDetailData implements Serializable{
    private OrderDetail order;
    private RiderBean simpleOrder;

    public OrderDetail getOrder() {
        return order;
    }

    public void setOrder(OrderDetail order) {
        this.order = order;
    }

    public RiderBean getSimpleOrder() {
        return simpleOrder;
    }

    public void setSimpleOrder(RiderBean simpleOrder) {
        this.simpleOrder = simpleOrder;
    }
}
