/*
 * Single callback passing a position, order id, order code and waybill code to view delivery.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 查看物流回调
 */
public interface DeliveryBtnListener {
    void deliveryItem(int position, long orderId, String orderCode, String waybillCode);
}
