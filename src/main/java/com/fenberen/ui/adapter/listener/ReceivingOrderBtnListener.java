/*
 * Single callback receiving a row position and an order id for a receiving action.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 支付物流回调
 */
public interface ReceivingOrderBtnListener {
    void recevingOrderItem(int position, long orderId);
}
