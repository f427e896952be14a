/*
 * Carries two counts and two amounts; the amounts are strings, so any arithmetic on them needs
 * parsing first.
 */
package com.fenberen.entity.rider;

import java.io.Serializable;

public class TodayOrdersInfo implements Serializable {
    private int num;
    private int num2;
    private String amount;
    private String amount2;

    public int getNum() {
        return num;
    }

    public int getNum2() {
        return num2;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmount2() {
        return amount2;
    }
}
