/*
 * Serializable order result that pairs an order id kept as a String, a YakoolCoinOrderInfo with
 * the order details and an int page code.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

/**
 * 订单返回参数
 */
public class YakoolCoinOrderBean implements Serializable {
    /**
     * Held as a String here, while YakoolCoinOrderInfo keeps its own yakoolCoinOrderId as a long,
     * so comparing the two needs a conversion.
     */
    private String yakoolCoinOrderId ;
    private YakoolCoinOrderInfo yakoolCoinOrder;
    private int paymentPage;

    public String getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(String yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public YakoolCoinOrderInfo getYakoolCoinOrder() {
        return yakoolCoinOrder;
    }

    public void setYakoolCoinOrder(YakoolCoinOrderInfo yakoolCoinOrder) {
        this.yakoolCoinOrder = yakoolCoinOrder;
    }

    public int getPaymentPage() {
        return paymentPage;
    }

    public void setPaymentPage(int paymentPage) {
        this.paymentPage = paymentPage;
    }
}
