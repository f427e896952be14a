/*
 * Single callback receiving a row position and an order id to delete that order.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 删除订单监听器
 */
public interface DeleteOrderListener {
    void deleteOrderItem(int position,long orderId);
}
