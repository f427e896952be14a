/*
 * One recharge option: its id, activityAmount, payAmount, denomination and content text. The three
 * amounts are doubles stored independently, and no relation between them is computed or checked
 * here.
 */
package com.fenberen.entity.recharge;

import java.io.Serializable;

public class VoucherRechargeInfo implements Serializable {
    private long voucherRechargeId;
    private double activityAmount;
    private double payAmount;
    private double denomination;
    private String content;

    public long getVoucherRechargeId() {
        return voucherRechargeId;
    }

    public double getActivityAmount() {
        return activityAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getDenomination() {
        return denomination;
    }

    public String getContent() {
        return content;
    }
}
