/*
 * Single callback receiving a row position, an order id and the amount to pay, used to open
 * payment.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 去付款页监听器
 */
public interface ChoosePaymentPageListener {
    void toPageOrderItem(int position, long orderId, double payAmount);

}
