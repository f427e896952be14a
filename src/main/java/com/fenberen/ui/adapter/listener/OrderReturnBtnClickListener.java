/*
 * Single callback carrying an order id to request a product return.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 订单的退货监听器
 */
public interface OrderReturnBtnClickListener {
    void refundOrderProduct(long orderId);
}
