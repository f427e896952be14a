/*
 * Holds an order string, an AlipayToken and a long coin order id. Unlike most classes here, it
 * does not implement Serializable.
 */
package com.fenberen.entity.order;

import com.bdhome.bdsdk.alipay.AlipayToken;

public class AlipayResult {
    private String orderString;
    private AlipayToken sParaTempToken;
    private long yakoolCoinOrderId;

    public AlipayToken getsParaTempToken() {
        return sParaTempToken;
    }

    public String getOrderString() {
        return orderString;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }
}
