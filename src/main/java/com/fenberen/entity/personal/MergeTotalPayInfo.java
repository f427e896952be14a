/*
 * Read-only payment summary for one targetId, holding totalAmount, balance and cash as doubles
 * plus an int chinaPay. No relation between the three amounts is computed or checked here.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class MergeTotalPayInfo implements Serializable {
    private String targetId;
    /**
     * Being doubles, sums of these amounts can carry binary rounding error; 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double totalAmount;
    private double balance;
    private double cash;
    private int chinaPay;

    public String getTargetId() {
        return targetId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getBalance() {
        return balance;
    }

    public double getCash() {
        return cash;
    }

    public int getChinaPay() {
        return chinaPay;
    }
}
