/*
 * Holds one voucher batch record as a serializable bean of public fields, with a getter and setter
 * for each field. Setters store their argument unchanged, and getters return the field unchanged
 * except for three long amounts (recommendPay, voucherAmount, achieve), whose getters divide by
 * 100. The fields are public, so code or a serializer that reads them directly sees the undivided
 * value, while code that goes through the getters sees the scaled one. Several values come as a
 * numeric code next to a String (useOfWay and useOfWayString, endRange and endRangeStr, status and
 * statusString), and nothing here keeps such a pair consistent, so whoever fills the bean must set
 * both.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class VoucherBatchData implements Serializable {

    public String creatorName;
    public long creatorId;
    public long targetCreatorId;
    public long initiateMemberId;
    public int isSaleOnSale;
    public int type;
    /**
     * Returned as stored by its getter: unlike the long amounts, this double is not divided by
     * 100.
     */
    public double voucherDiscount;
    public String amountOrDiscount;
    public long recommendRate;
    /**
     * Stored unscaled, and only getRecommendPay divides it by 100, so a direct field read and a
     * getter read differ by a factor of 100.
     */
    public long recommendPay;
    public int sellOfWay;
    public int sellOfNum;
    public int useOfWay;
    public String useOfWayString;
    public int num;
    public int endRange;
    public String endRangeStr;
    public String statusString;
    public long voucherBatchId;
    public long voucherAmount;
    public long achieve;
    public int singleNum;
    public long endTimestamp;
    public String activatorName;
    public int status;
    public String telephone;
    public long activaterTimestamp;

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public long getTargetCreatorId() {
        return targetCreatorId;
    }

    public void setTargetCreatorId(long targetCreatorId) {
        this.targetCreatorId = targetCreatorId;
    }

    public long getInitiateMemberId() {
        return initiateMemberId;
    }

    public void setInitiateMemberId(long initiateMemberId) {
        this.initiateMemberId = initiateMemberId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsSaleOnSale() {
        return isSaleOnSale;
    }

    public void setIsSaleOnSale(int isSaleOnSale) {
        this.isSaleOnSale = isSaleOnSale;
    }

    public double getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }

    public String getAmountOrDiscount() {
        return amountOrDiscount;
    }

    public void setAmountOrDiscount(String amountOrDiscount) {
        this.amountOrDiscount = amountOrDiscount;
    }

    public long getRecommendRate() {
        return recommendRate;
    }

    public void setRecommendRate(long recommendRate) {
        this.recommendRate = recommendRate;
    }

    /**
     * Uses long division, which drops the remainder and truncates toward zero: a stored 12345
     * returns 123 and -150 returns -1, so any value whose magnitude is below 100 reads as 0.
     */
    public long getRecommendPay() {
        return recommendPay / 100;
    }

    /**
     * Stores the argument as given without multiplying by 100, so passing a getRecommendPay result
     * back in makes the stored value a hundred times smaller: 12345 becomes 123, which then reads
     * as 1.
     */
    public void setRecommendPay(long recommendPay) {
        this.recommendPay = recommendPay;
    }

    public int getSellOfWay() {
        return sellOfWay;
    }

    public void setSellOfWay(int sellOfWay) {
        this.sellOfWay = sellOfWay;
    }

    public int getSellOfNum() {
        return sellOfNum;
    }

    public void setSellOfNum(int sellOfNum) {
        this.sellOfNum = sellOfNum;
    }

    public int getUseOfWay() {
        return useOfWay;
    }

    public void setUseOfWay(int useOfWay) {
        this.useOfWay = useOfWay;
    }

    public String getUseOfWayString() {
        return useOfWayString;
    }

    public void setUseOfWayString(String useOfWayString) {
        this.useOfWayString = useOfWayString;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getEndRange() {
        return endRange;
    }

    public void setEndRange(int endRange) {
        this.endRange = endRange;
    }

    public String getEndRangeStr() {
        return endRangeStr;
    }

    public void setEndRangeStr(String endRangeStr) {
        this.endRangeStr = endRangeStr;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public long getVoucherBatchId() {
        return voucherBatchId;
    }

    public void setVoucherBatchId(long voucherBatchId) {
        this.voucherBatchId = voucherBatchId;
    }

    /**
     * Uses the same truncating division as getRecommendPay: a stored 9999 returns 99 and the
     * remaining 99 is lost.
     */
    public long getVoucherAmount() {
        return voucherAmount / 100;
    }

    /**
     * Takes the undivided value, so feeding it the getter's output does not restore the original.
     */
    public void setVoucherAmount(long voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    /**
     * Divides by 100 like the other amount getters, so a stored 250 returns 2.
     */
    public long getAchieve() {
        return achieve / 100;
    }

    /**
     * Stored as given, undivided.
     */
    public void setAchieve(long achieve) {
        this.achieve = achieve;
    }

    public int getSingleNum() {
        return singleNum;
    }

    public void setSingleNum(int singleNum) {
        this.singleNum = singleNum;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getActivatorName() {
        return activatorName;
    }

    public void setActivatorName(String activatorName) {
        this.activatorName = activatorName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public long getActivaterTimestamp() {
        return activaterTimestamp;
    }

    public void setActivaterTimestamp(long activaterTimestamp) {
        this.activaterTimestamp = activaterTimestamp;
    }
}
