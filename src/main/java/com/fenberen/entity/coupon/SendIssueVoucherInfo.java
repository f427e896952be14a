/*
 * Describes one issued voucher with its activator, contact details, amounts and type, all as
 * public fields with accessors. The two amount getters divide by 100 in long arithmetic, so
 * reading the public field and calling the getter give different numbers for the same value.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class SendIssueVoucherInfo implements Serializable {

    public long activatorId;
    public long alreadyUsed;
    public String amountOrDiscount;
    public String telephone;
    public String activatorName;
    public long voucherId;
    public long voucherBatchId;
    public String address;
    public long rechargeTimestamp;
    /**
     * voucherAmount is a long here but a double in CouponData, so copying from there needs a cast
     * that drops any fraction, and the getter truncates further: 1099 stored returns 10.
     */
    public long voucherAmount;
    /**
     * Returned as stored, with no division, unlike voucherAmount and alreadyUsed.
     */
    public double voucherDiscount;
    public int voucherType;

    public long getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }

    public long getVoucherBatchId() {
        return voucherBatchId;
    }

    public void setVoucherBatchId(long voucherBatchId) {
        this.voucherBatchId = voucherBatchId;
    }

    public long getActivatorId() {
        return activatorId;
    }

    public void setActivatorId(long activatorId) {
        this.activatorId = activatorId;
    }

    public long getRechargeTimestamp() {
        return rechargeTimestamp;
    }

    public void setRechargeTimestamp(long rechargeTimestamp) {
        this.rechargeTimestamp = rechargeTimestamp;
    }

    public String getActivatorName() {
        return activatorName;
    }

    public void setActivatorName(String activatorName) {
        this.activatorName = activatorName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public long getVoucherAmount() {
        return voucherAmount/100;
    }

    public void setVoucherAmount(long voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    /**
     * Long division truncates: a stored 1999 returns 19, while the public alreadyUsed field still
     * reads 1999.
     */
    public long getAlreadyUsed() {
        return alreadyUsed/100;
    }

    public void setAlreadyUsed(long alreadyUsed) {
        this.alreadyUsed = alreadyUsed;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    /**
     * Stored text only; it is not derived from voucherAmount or voucherDiscount.
     */
    public String getAmountOrDiscount() {
        return amountOrDiscount;
    }

    public void setAmountOrDiscount(String amountOrDiscount) {
        this.amountOrDiscount = amountOrDiscount;
    }
}
