/*
 * Holds one voucher recharge option: a whole-number denomination and the amount to pay as
 * ready-made text.
 */
package com.fenberen.entity.ally;

import java.io.Serializable;

public class VoucherRechargeData implements Serializable {

    private int denomination;
    /**
     * Stored as text and not computed from denomination anywhere in this class.
     */
    private String payAmountString;

    public int getDenomination() {
        return denomination;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public String getPayAmountString() {
        return payAmountString;
    }

    public void setPayAmountString(String payAmountString) {
        this.payAmountString = payAmountString;
    }
}
