/*
 * One freight option: two title lines and totalFee, the fee as a double, all read-only.
 */
package com.fenberen.entity.cart;

import java.io.Serializable;

public class DepponData implements Serializable {

    private String firstTitle;
    private String secondTitle;
    private double totalFee;

    public String getFirstTitle() {
        return firstTitle;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public double getTotalFee() {
        return totalFee;
    }
}
