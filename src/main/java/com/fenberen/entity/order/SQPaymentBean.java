/*
 * Payment summary for an Order: the amount, balance and cash as doubles, plus chinaPay as an int.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class SQPaymentBean implements Serializable {
    private Order order;
    private double amount;
    private double balance;
    private double cash;
    /**
     * chinaPay is an int, not a boolean, and defaults to zero.
     */
    private int chinaPay;

    public Order getOrder() {
        return order;
    }

    public double getAmount() {
        return amount;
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
