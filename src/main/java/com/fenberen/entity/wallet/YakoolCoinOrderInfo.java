/*
 * Serializable order record holding amounts; mode, status and type codes; timestamps; ids for the
 * orderer, the operatFivePerUser, the product, the target account and a history link; plus display
 * strings. Setters store every value as given. getTotalAmount and getPayedAmount divide the stored
 * value by 100 in double arithmetic, while getRealPayedAmount returns its value unscaled, so the
 * three amount getters do not share one scale. A value read from a scaled getter must not be
 * passed back to its setter, or it shrinks 100 times.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

public class YakoolCoinOrderInfo implements Serializable{
    /**
     * Stored raw; only getTotalAmount rescales it, and totalAmountString is set separately with no
     * link to this value.
     */
    private double totalAmount;
    /**
     * Int code passed through unchanged, like status and type.
     */
    private int paymentMode;
    private int status;
    private String orderDescription;
    private long cashVoucherId;
    /**
     * Long id, while YakoolCoinOrderBean carries a field of the same name as a String.
     */
    private long yakoolCoinOrderId;
    /**
     * Three raw long timestamps stored and returned unchanged; nothing here enforces any order
     * among them.
     */
    private long createTimestamp;
    private long effectTimestamp;
    private long failureTimestamp;
    /**
     * Int code kept as given beside failureTimestamp; this class assigns no meaning to either
     * value.
     */
    private int failureStatus;
    private long ordererId; // 订购人id
    private long operatFivePerUserId;// 折扣使用者id 对应用户id
    /**
     * Name set independently of operatFivePerUserId; nothing here keeps the two in step.
     */
    private String operatFivePerUserName;
    private long productId;
    /**
     * Kept as a long, with no check against zero or negative values.
     */
    private long quantity;
    private long source;
    private long targetAccountId;
    private int type;
    private String totalAmountString;
    private long yakoolCoinHistoryFk;

    private double realPayedAmount;// 实际支付费用（0 + 优惠金额）
    /**
     * Display name beside ordererId; the two are set independently, and nothing here keeps them
     * consistent.
     */
    private String ordererName;
    private String originalAmountShow;// 交易实际购买金额（原始金额,没有打折）
    private double payedAmount;// 支付费用支付宝类型（交易支付费用）

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getEffectTimestamp() {
        return effectTimestamp;
    }

    public void setEffectTimestamp(long effectTimestamp) {
        this.effectTimestamp = effectTimestamp;
    }

    public long getFailureTimestamp() {
        return failureTimestamp;
    }

    public void setFailureTimestamp(long failureTimestamp) {
        this.failureTimestamp = failureTimestamp;
    }

    public long getOperatFivePerUserId() {
        return operatFivePerUserId;
    }

    public void setOperatFivePerUserId(long operatFivePerUserId) {
        this.operatFivePerUserId = operatFivePerUserId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getSource() {
        return source;
    }

    public void setSource(long source) {
        this.source = source;
    }

    public long getTargetAccountId() {
        return targetAccountId;
    }

    public void setTargetAccountId(long targetAccountId) {
        this.targetAccountId = targetAccountId;
    }

    /**
     * Double division keeps the fraction: a stored 1999 returns 19.99, and 0 returns 0.0.
     */
    public double getTotalAmount() {
        return totalAmount / 100d;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getYakoolCoinHistoryFk() {
        return yakoolCoinHistoryFk;
    }

    public void setYakoolCoinHistoryFk(long yakoolCoinHistoryFk) {
        this.yakoolCoinHistoryFk = yakoolCoinHistoryFk;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public String getOperatFivePerUserName() {
        return operatFivePerUserName;
    }

    public void setOperatFivePerUserName(String operatFivePerUserName) {
        this.operatFivePerUserName = operatFivePerUserName;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public String getOrdererName() {
        return ordererName;
    }

    public void setOrdererName(String ordererName) {
        this.ordererName = ordererName;
    }

    public long getOrdererId() {
        return ordererId;
    }

    public void setOrdererId(long ordererId) {
        this.ordererId = ordererId;
    }

    public int getFailureStatus() {
        return failureStatus;
    }

    public void setFailureStatus(int failureStatus) {
        this.failureStatus = failureStatus;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }

    public void setTotalAmountString(String totalAmountString) {
        this.totalAmountString = totalAmountString;
    }

    public long getCashVoucherId() {
        return cashVoucherId;
    }

    public void setCashVoucherId(long cashVoucherId) {
        this.cashVoucherId = cashVoucherId;
    }

    /**
     * No division by 100 here, unlike getTotalAmount and getPayedAmount: a stored 500 returns
     * 500.0.
     */
    public double getRealPayedAmount() {
        return realPayedAmount;
    }

    public void setRealPayedAmount(double realPayedAmount) {
        this.realPayedAmount = realPayedAmount;
    }

    public String getOriginalAmountShow() {
        return originalAmountShow;
    }

    public void setOriginalAmountShow(String originalAmountShow) {
        this.originalAmountShow = originalAmountShow;
    }

    /**
     * Same scaling as getTotalAmount: a stored 500 returns 5.0.
     */
    public double getPayedAmount() {
        return payedAmount / 100d;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }
}
