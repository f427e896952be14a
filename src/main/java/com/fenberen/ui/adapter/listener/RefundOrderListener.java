package com.fenberen.ui.adapter.listener;

/**
 * 退款监听器
 */
public interface RefundOrderListener {
    /**
     * Called with the row position and the id of the order to refund.
     */
    void refundOrderItem(int position, long orderId);
}
