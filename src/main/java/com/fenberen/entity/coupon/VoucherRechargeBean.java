/*
 * Pairs a dailyUseRange string with a list of VouchersDailyBean entries, and both private fields
 * pass through their getters and setters unchanged.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class VoucherRechargeBean implements Serializable {

    private String dailyUseRange;
    /**
     * The setter keeps the given list reference, so later changes made through that reference show
     * here.
     */
    private List<VouchersDailyBean> daily;

    public String getDailyUseRange() {
        return dailyUseRange;
    }

    public void setDailyUseRange(String dailyUseRange) {
        this.dailyUseRange = dailyUseRange;
    }

    public List<VouchersDailyBean> getDaily() {
        return daily;
    }

    public void setDaily(List<VouchersDailyBean> daily) {
        this.daily = daily;
    }


}
