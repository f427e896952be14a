/*
 * Single callback receiving a row position and an order id to confirm receipt.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 确认收货监听器
 */
public interface ConfirmOrderListener {
    void confirmOrderItem(int position, long orderId);
}
