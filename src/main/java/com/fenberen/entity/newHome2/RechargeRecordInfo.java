/*
 * Holds one order record: phone, type and status strings, quantity, source, location, brand
 * fields, product name, several amounts, two timestamps, and purchase and order ids. Every field
 * is private, and each has one getter and setter pair that passes the value straight through.
 * Unlike the product classes, no amount here is scaled on read. The amounts are float, which keeps
 * about seven significant digits, so an amount like 12345678.9 is stored as 12345679.0.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class RechargeRecordInfo implements Serializable {

    private String telephone;
    private String typeString;
    private String typeString2;
    /**
     * totalAmountString and totalAmount are separate fields with separate setters. Nothing here
     * derives one from the other, so a caller setting one must also set the other for them to
     * agree.
     */
    private String totalAmountString;
    private int quantity;
    private String sourceString;
    /**
     * A long with no unit fixed here. Its getter and setter pass it through unchanged, and an
     * unset value reads as 0.
     */
    private long createTimestamp;

    private String brandName;

    private String province;
    private String city;
    /**
     * originalAmount, totalAmount and redPacketAmount are float, not the scaled long or int seen
     * in the product classes, so their getters return them exactly as set: setTotalAmount(9.9f)
     * reads back 9.9f.
     */
    private float originalAmount;
    private float totalAmount;
    private String statusString2;
    private long effectTimestamp;
    private String operatFivePerUserName;
    private String brandIdString;
    private String orderDescription;


    /**
     * purchaseOrderId and yakoolCoinOrderId are two separate long ids, each defaulting to 0 when
     * unset. Nothing here links one to the other.
     */
    private long purchaseOrderId;
    private String productName;
    private float redPacketAmount;
    private long yakoolCoinOrderId;
    private String brandIdString2;




    /**
     * A preformatted String kept apart from the numeric amounts. It is stored and returned as
     * given and is never computed from them.
     */
    private String allPriceForOrderListShow;

    public long getEffectTimestamp() {
        return effectTimestamp;
    }

    public void setEffectTimestamp(long effectTimestamp) {
        this.effectTimestamp = effectTimestamp;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getTypeString2() {
        return typeString2;
    }

    public void setTypeString2(String typeString2) {
        this.typeString2 = typeString2;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }

    public void setTotalAmountString(String totalAmountString) {
        this.totalAmountString = totalAmountString;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSourceString() {
        return sourceString;
    }

    public void setSourceString(String sourceString) {
        this.sourceString = sourceString;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public float getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(float originalAmount) {
        this.originalAmount = originalAmount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStatusString2() {
        return statusString2;
    }

    public void setStatusString2(String statusString2) {
        this.statusString2 = statusString2;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBrandIdString() {
        return brandIdString;
    }

    public void setBrandIdString(String brandIdString) {
        this.brandIdString = brandIdString;
    }

    public String getOperatFivePerUserName() {
        return operatFivePerUserName;
    }

    public void setOperatFivePerUserName(String operatFivePerUserName) {
        this.operatFivePerUserName = operatFivePerUserName;
    }

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public void setYakoolCoinOrderId(long yakoolCoinOrderId) {
        this.yakoolCoinOrderId = yakoolCoinOrderId;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public void setOrderDescription(String orderDescription) {
        this.orderDescription = orderDescription;
    }

    public String getBrandIdString2() {
        return brandIdString2;
    }

    public void setBrandIdString2(String brandIdString2) {
        this.brandIdString2 = brandIdString2;
    }

    public float getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(float redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAllPriceForOrderListShow() {
        return allPriceForOrderListShow;
    }

    public void setAllPriceForOrderListShow(String allPriceForOrderListShow) {
        this.allPriceForOrderListShow = allPriceForOrderListShow;
    }
}
