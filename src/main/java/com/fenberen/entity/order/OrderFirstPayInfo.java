/*
 * Holds a first payment amount and a total amount, stored in hundredths and returned divided by
 * 100.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class OrderFirstPayInfo implements Serializable {
    private long firstAmount;

    public long getFirstAmount() {
        // Integer division drops the remainder: 12345 returns 123 and 99 returns 0.
        return firstAmount / 100;
    }

    public void setFirstAmount(long firstAmount) {
        this.firstAmount = firstAmount;
    }

    /**
     * Same truncation as the first amount, so a stored 250 returns 2.
     */
    public long getTotalAmount() {
        return totalAmount / 100;
    }

    public void setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
    }

    private long totalAmount;
}
