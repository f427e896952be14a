/*
 * Carries three integer counts (total, given, used) as public fields, each also reachable through
 * a getter and setter that pass the value through unchanged and check nothing, so a used count
 * above the total is accepted.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class ActivityCouponDetailsHeadInfo implements Serializable {
    public int totalNum;
    public int givedNum;
    public int usedNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getGivedNum() {
        return givedNum;
    }

    public void setGivedNum(int givedNum) {
        this.givedNum = givedNum;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }
}
