// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// The signed WeChat pay parameters from the server (appid, partnerid, prepayid, package, noncestr,
// timestamp, sign, as a PayReq takes them), plus what the app notes for the pay result screen:
// the kind of payment (type), the order or recharge it pays, and where it was started from.
package com.bdhome.bdsdk.wechat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WXToken implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    private int type;
    private int activityType;
    private long payOrderId;
    private long yakoolCoinOrderId;
    private double total_amount;
    private String orderId;
    private long voucherId;
    private boolean fromSubmitOrder;
    private boolean fromSelectVoucher;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public long getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    /** In fen. */
    public double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    public boolean isFromSubmitOrder() {
        return fromSubmitOrder;
    }

    public void setFromSubmitOrder(boolean fromSubmitOrder) {
        this.fromSubmitOrder = fromSubmitOrder;
    }

    public boolean isFromSelectVoucher() {
        return fromSelectVoucher;
    }

    public void setFromSelectVoucher(boolean fromSelectVoucher) {
        this.fromSelectVoucher = fromSelectVoucher;
    }
}
