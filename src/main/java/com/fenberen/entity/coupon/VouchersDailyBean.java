/*
 * Holds one voucher recharge option as a serializable bean of private fields, each with a plain
 * getter and setter that apply no scaling or checks. Several values come as a numeric field and a
 * String field side by side (activityAmount and activityAmountString, payAmount and
 * payAmountString, voucherType and voucherTypeString). Nothing here derives one from the other, so
 * a caller that changes the number must also set the matching String. The nested rechargeContent
 * object is held by the reference passed to its setter.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class VouchersDailyBean implements Serializable {
    /**
     * Kept as a double, while denomination and payAmount are ints, and none of the three getters
     * divides by 100, unlike the amount getters in VoucherBatchInfo.
     */
    private double activityAmount;
    private String activityAmountPerMonthString;//	string	活动期间每月优惠字符串
    private int denomination;
    private int payAmount;
    /**
     * Returned as set, and 0 until setVoucherRechargeId is called, since no constructor assigns
     * it.
     */
    private long voucherRechargeId;
    private String voucherTypeColor;
    private String voucherTypeString;
    private int voucherType;
    private String activityAmountString;
    private String payAmountString;

    private RechargeData rechargeContent; //套餐信息

    public double getActivityAmount() {
        return activityAmount;
    }

    public void setActivityAmount(double activityAmount) {
        this.activityAmount = activityAmount;
    }

    public int getDenomination() {
        return denomination;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public long getVoucherRechargeId() {
        return voucherRechargeId;
    }

    public void setVoucherRechargeId(long voucherRechargeId) {
        this.voucherRechargeId = voucherRechargeId;
    }

    public String getVoucherTypeColor() {
        return voucherTypeColor;
    }

    public void setVoucherTypeColor(String voucherTypeColor) {
        this.voucherTypeColor = voucherTypeColor;
    }

    public String getVoucherTypeString() {
        return voucherTypeString;
    }

    public void setVoucherTypeString(String voucherTypeString) {
        this.voucherTypeString = voucherTypeString;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public String getActivityAmountString() {
        return activityAmountString;
    }

    public void setActivityAmountString(String activityAmountString) {
        this.activityAmountString = activityAmountString;
    }

    public String getPayAmountString() {
        return payAmountString;
    }

    public void setPayAmountString(String payAmountString) {
        this.payAmountString = payAmountString;
    }

    public String getActivityAmountPerMonthString() {
        return activityAmountPerMonthString;
    }

    public void setActivityAmountPerMonthString(String activityAmountPerMonthString) {
        this.activityAmountPerMonthString = activityAmountPerMonthString;
    }

    public RechargeData getRechargeContent() {
        return rechargeContent;
    }

    public void setRechargeContent(RechargeData rechargeContent) {
        this.rechargeContent = rechargeContent;
    }
}
