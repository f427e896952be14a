/*
 * Serializable row for one member, holding an activation time and three display strings for
 * telephone, total consumption and total profit. Every value passes through its accessors
 * unchanged.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;

public class RecommendListInfo implements Serializable {

    /**
     * Raw long kept as given; unlike the other fields it is not a display string, so any
     * formatting is left to the caller.
     */
    public long activateTime;
    public String telephoneShow;
    public String totalConsumptionAmountShow;
    public String totalProfitShow;

    public long getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(long activateTime) {
        this.activateTime = activateTime;
    }

    public String getTelephoneShow() {
        return telephoneShow;
    }

    public void setTelephoneShow(String telephoneShow) {
        this.telephoneShow = telephoneShow;
    }

    public String getTotalConsumptionAmountShow() {
        return totalConsumptionAmountShow;
    }

    public void setTotalConsumptionAmountShow(String totalConsumptionAmountShow) {
        this.totalConsumptionAmountShow = totalConsumptionAmountShow;
    }

    public String getTotalProfitShow() {
        return totalProfitShow;
    }

    public void setTotalProfitShow(String totalProfitShow) {
        this.totalProfitShow = totalProfitShow;
    }
}
