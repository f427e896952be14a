/*
 * Serializable pair of a score, kept as a display string, and an IntegralBean record; the fields
 * are public, so accessors and direct field access reach the same values.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

public class IntegralInfo implements Serializable {
    public String myScore;
    public IntegralBean orderVoucherUsedRecordData;

    public String getMyScore() {
        return myScore;
    }

    public void setMyScore(String myScore) {
        this.myScore = myScore;
    }

    public IntegralBean getOrderVoucherUsedRecordData() {
        return orderVoucherUsedRecordData;
    }

    public void setOrderVoucherUsedRecordData(IntegralBean orderVoucherUsedRecordData) {
        this.orderVoucherUsedRecordData = orderVoucherUsedRecordData;
    }
}
