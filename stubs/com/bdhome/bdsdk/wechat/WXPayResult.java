// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Server answer to a WeChat pay request: the signed parameters for the WeChat app, and for a
// recharge the new recharge order and its amount (in fen).
package com.bdhome.bdsdk.wechat;

import java.io.Serializable;

public class WXPayResult implements Serializable {

    private WXToken signParams;
    private long yakoolCoinOrderId;
    private double total_amount;

    public WXToken getSignParams() {
        return signParams;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public double getTotal_amount() {
        return total_amount;
    }
}
