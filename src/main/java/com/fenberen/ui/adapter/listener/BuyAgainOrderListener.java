/*
 * Single callback receiving a row position and an order id for buying that order again.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 再次购买监听器
 */
public interface BuyAgainOrderListener {
    void buyAgainOrderItem(int position, long orderId);
}
