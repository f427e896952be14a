/*
 * Describes one order row: ids, amounts, timestamps, display colors and picture, description
 * strings and a text price for list display. Every field is public and also has a plain getter and
 * setter, so code can use either path. No accessor converts or validates anything, so amounts and
 * timestamps reach the caller exactly as they were set.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

/**
 *  嘻客订单的信息
 */

public class CustomOrderInfo implements Serializable{
    /**
     * Id fields are primitive longs and read as 0 when never set, so 0 cannot be told apart from a
     * real id of zero.
     */
    public long yakoolCoinOrderId; 	//嘻客币订单id
    /**
     * These three amounts are doubles and are stored as given. Nothing here adds them together or
     * checks them against totalAmountString.
     */
    public double realPayedAmount;   // 嘻客币订单的实际支付（消耗）金额
    public  double closingWithdrawalAmount; //嘻客币结算时的可提现金额
    public  double behalfTotalAmount; //代金券 代付总额
    /**
     * Kept as a String, unlike the numeric amounts above, so it is shown as given and not used in
     * arithmetic.
     */
    public String totalAmountString; //第三方支付金额
    public String sourceStr;
    /**
     * Raw long timestamps. No formatting or time-zone handling happens in this class.
     */
    public long  effectTimestamp;
    public long closingWithdrawalTimestamp;
    /**
     * Color values are strings that are passed through untouched. Parsing them into colors is left
     * to the caller.
     */
    public String kindColor;
    public String kindFontColor;
    public String kindPic;
    public  String orderDescription;
    public long  createTimestamp;
    /**
     * A ready-made text value that is returned unchanged. Nothing in this class computes it from
     * createTimestamp.
     */
    public  String intervalTimeStr; //通过这个字段获取 ；input 三小时 5分钟
    public  String orderSouceStr;    //订单来源；  入账，我付款的
    /**
     * Opaque status text, stored and returned as given.
     */
    public  String statusString4;
    public  String paymentModeStr;
    /**
     * Related ids for the purchase order, the product and the orderer. None is checked against
     * another.
     */
    public long purchaseOrderId;
    public long productId;
    public long ordererId;
    /**
     * A preformatted text value, kept separate from the numeric amount fields.
     */
    public String allPriceForOrderListShow;	//所有金额

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public double getRealPayedAmount() {
        return realPayedAmount;
    }

    public void setRealPayedAmount(double realPayedAmount) {
        this.realPayedAmount = realPayedAmount;
    }

    public double getClosingWithdrawalAmount() {
        return closingWithdrawalAmount;
    }

    public void setClosingWithdrawalAmount(double closingWithdrawalAmount) {
        this.closingWithdrawalAmount = closingWithdrawalAmount;
    }

    public double getBehalfTotalAmount() {
        return behalfTotalAmount;
    }

    public void setBehalfTotalAmount(double behalfTotalAmount) {
        this.behalfTotalAmount = behalfTotalAmount;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }

    public void setTotalAmountString(String totalAmountString) {
        this.totalAmountString = totalAmountString;
    }

    public String getSourceStr() {
        return sourceStr;
    }

    public void setSourceStr(String sourceStr) {
        this.sourceStr = sourceStr;
    }

    public long getEffectTimestamp() {
        return effectTimestamp;
    }

    public void setEffectTimestamp(long effectTimestamp) {
        this.effectTimestamp = effectTimestamp;
    }

    public long getClosingWithdrawalTimestamp() {
        return closingWithdrawalTimestamp;
    }

    public void setClosingWithdrawalTimestamp(long closingWithdrawalTimestamp) {
        this.closingWithdrawalTimestamp = closingWithdrawalTimestamp;
    }

    public String getKindColor() {
        return kindColor;
    }

    public void setKindColor(String kindColor) {
        this.kindColor = kindColor;
    }

    public String getKindFontColor() {
        return kindFontColor;
    }

    public void setKindFontColor(String kindFontColor) {
        this.kindFontColor = kindFontColor;
    }

    public String getKindPic() {
        return kindPic;
    }

    public void setKindPic(String kindPic) {
        this.kindPic = kindPic;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getIntervalTimeStr() {
        return intervalTimeStr;
    }

    public void setIntervalTimeStr(String intervalTimeStr) {
        this.intervalTimeStr = intervalTimeStr;
    }

    public String getOrderSouceStr() {
        return orderSouceStr;
    }

    public void setOrderSouceStr(String orderSouceStr) {
        this.orderSouceStr = orderSouceStr;
    }

    public String getStatusString4() {
        return statusString4;
    }

    public void setStatusString4(String statusString4) {
        this.statusString4 = statusString4;
    }

    public String getPaymentModeStr() {
        return paymentModeStr;
    }

    public void setPaymentModeStr(String paymentModeStr) {
        this.paymentModeStr = paymentModeStr;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getOrdererId() {
        return ordererId;
    }

    public void setOrdererId(long ordererId) {
        this.ordererId = ordererId;
    }

    public String getAllPriceForOrderListShow() {
        return allPriceForOrderListShow;
    }

    public void setAllPriceForOrderListShow(String allPriceForOrderListShow) {
        this.allPriceForOrderListShow = allPriceForOrderListShow;
    }
}
