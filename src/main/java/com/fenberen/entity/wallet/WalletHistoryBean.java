/*
 * Serializable record for one wallet history entry, holding raw amounts, ids, status and type
 * codes, plus preformatted strings for time, amount, type, consumption and telephone. Setters
 * store values as given. getChangeAmount and getPreChangeAmount divide by 100 in double
 * arithmetic, while getConsumptionAmount returns its value unscaled, so the three amount getters
 * do not share one scale. Passing a scaled getter's result back into its setter leaves a value 100
 * times smaller.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

public class WalletHistoryBean implements Serializable {
    /**
     * Holds the value exactly as set; only the getter rescales it.
     */
    private double changeAmount;
    private long createdTimestamp;
    private long memberId;
    private double preChangeAmount;
    private String remark;
    /**
     * Int code passed through unchanged; this class defines no values for it.
     */
    private int status;
    /**
     * Id paired with targetType; both are stored and returned unchanged.
     */
    private long targetId;
    private int targetType;
    private long walletHistoryId;
    private String timeString; // 显示时间
    private String changeAmountString; // 显示金额和类型
    private String targetTypeString;
    private double consumptionAmount; // 消费总金额
    private String consumptionAmountShow;
    private String telephoneShow;

    public double getChangeAmount() {
        // Double division keeps the fraction: a stored 250 returns 2.5, and a stored -1000 returns
        // -10.0.
        return changeAmount / 100d;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public double getPreChangeAmount() {
        // Same scaling as getChangeAmount: a stored 9900 returns 99.0.
        return preChangeAmount / 100d;
    }

    public void setPreChangeAmount(double preChangeAmount) {
        this.preChangeAmount = preChangeAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public long getWalletHistoryId() {
        return walletHistoryId;
    }

    public void setWalletHistoryId(long walletHistoryId) {
        this.walletHistoryId = walletHistoryId;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getChangeAmountString() {
        return changeAmountString;
    }

    public void setChangeAmountString(String changeAmountString) {
        this.changeAmountString = changeAmountString;
    }

    public String getTargetTypeString() {
        return targetTypeString;
    }

    public void setTargetTypeString(String targetTypeString) {
        this.targetTypeString = targetTypeString;
    }

    public double getConsumptionAmount() {
        // Returned without the division by 100 applied by the other two amount getters, so a
        // stored 250 stays 250.0.
        return consumptionAmount;
    }

    public void setConsumptionAmount(double consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public String getConsumptionAmountShow() {
        return consumptionAmountShow;
    }

    public void setConsumptionAmountShow(String consumptionAmountShow) {
        this.consumptionAmountShow = consumptionAmountShow;
    }

    public String getTelephoneShow() {
        return telephoneShow;
    }

    public void setTelephoneShow(String telephoneShow) {
        this.telephoneShow = telephoneShow;
    }
}
