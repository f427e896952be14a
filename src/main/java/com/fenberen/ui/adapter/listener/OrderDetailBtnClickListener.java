/*
 * Three order-id callbacks for order buttons: refund, delete a single product, and confirm
 * receipt.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 订单列表状态按钮监听器
 */
public interface OrderDetailBtnClickListener {
    void refundOrderProduct(long orderId);
    void deleteSingleOrderProduct(long orderId);
    void confirmTakeOver(long orderId);
}
