/*
 * Holds an interval and a proportion, both as strings, so any calculation with them needs parsing
 * first.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

public class RechargeProportionBean implements Serializable {
    private String interval;
    private String proportion;

    public String getInterval() {
        return interval;
    }

    public String getProportion() {
        return proportion;
    }
}
