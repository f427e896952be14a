/*
 * Holds one voucher batch summary as a serializable bean of public fields with getters and
 * setters. Five long money fields (limitAmount, sumOrderPrice, sumConsumption, sumProfit,
 * voucherAmount) are stored as given and divided by 100 only in their getters, using long division
 * that drops the remainder. All other fields, including the doubles leftAmount and
 * voucherDiscount, pass through unchanged. For those, getter results and direct public field reads
 * agree, but for the five scaled fields they differ a hundredfold.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class VoucherBatchInfo implements Serializable {

    public String description;
    public long voucherBatchId;
    public long voucherAmount;
    public int kind;
    /**
     * This double is returned unscaled by getLeftAmount, unlike the long amounts, whose getters
     * divide by 100.
     */
    public double leftAmount;
    public String kindString;
    public String amountOrDiscount;
    public double voucherDiscount;
    public long limitAmount;
    public int num;
    public long sumOrderPrice;
    public long sumConsumption;
    public long sumProfit;
    public int rechargeNum;
    public int useNum;
    public int status;
    public int surplusNum;//剩余可使用数
    public String kindString2;
    public String kindColor;
    public String kindFontColor;
    public String kindPic;

    public long createTimestamp;
    public long blocId;

    public long getBlocId() {
        return blocId;
    }

    public void setBlocId(long blocId) {
        this.blocId = blocId;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
     * Uses truncating long division: a stored 5050 returns 50, and anything from -99 to 99 returns
     * 0.
     */
    public long getLimitAmount() {
        return limitAmount / 100;
    }

    /**
     * Stores the argument unscaled while the matching getter divides by 100, so
     * setLimitAmount(getLimitAmount()) shrinks the value a hundredfold.
     */
    public void setLimitAmount(long limitAmount) {
        this.limitAmount = limitAmount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(int rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Uses the same division as getLimitAmount, so a stored 1999 returns 19.
     */
    public long getSumConsumption() {
        return sumConsumption / 100;
    }

    public void setSumConsumption(long sumConsumption) {
        this.sumConsumption = sumConsumption;
    }

    /**
     * Divides by 100 and drops the remainder: a stored 100001 returns 1000.
     */
    public long getSumOrderPrice() {
        return sumOrderPrice / 100;
    }

    public void setSumOrderPrice(long sumOrderPrice) {
        this.sumOrderPrice = sumOrderPrice;
    }

    /**
     * Divides by 100 like the other sums, and a negative total truncates toward zero, so -250
     * returns -2.
     */
    public long getSumProfit() {
        return sumProfit /100;
    }

    public void setSumProfit(long sumProfit) {
        this.sumProfit = sumProfit;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    /**
     * Divided by 100 on read, while setVoucherAmount stores its argument unscaled.
     */
    public long getVoucherAmount() {
        return voucherAmount / 100;
    }

    public void setVoucherAmount(long voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public long getVoucherBatchId() {
        return voucherBatchId;
    }

    public void setVoucherBatchId(long voucherBatchId) {
        this.voucherBatchId = voucherBatchId;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getKindString() {
        return kindString;
    }

    public void setKindString(String kindString) {
        this.kindString = kindString;
    }

    public String getAmountOrDiscount() {
        return amountOrDiscount;
    }

    public void setAmountOrDiscount(String amountOrDiscount) {
        this.amountOrDiscount = amountOrDiscount;
    }

    public double getVoucherDiscount() {
        return voucherDiscount;
    }

    public void setVoucherDiscount(double voucherDiscount) {
        this.voucherDiscount = voucherDiscount;
    }

    public String getKindString2() {
        return kindString2;
    }

    public void setKindString2(String kindString2) {
        this.kindString2 = kindString2;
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

    public double getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(double leftAmount) {
        this.leftAmount = leftAmount;
    }
}
