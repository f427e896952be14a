/*
 * Wraps one YakoolCoinOrderRechargeData in a private field, reached only through its getter and
 * setter, which store and return the reference itself.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class RechargeRecordData implements Serializable {

    private YakoolCoinOrderRechargeData yakoolCoinOrderDataPage;

    public YakoolCoinOrderRechargeData getYakoolCoinOrderDataPage() {
        return yakoolCoinOrderDataPage;
    }

    public void setYakoolCoinOrderDataPage(YakoolCoinOrderRechargeData yakoolCoinOrderDataPage) {
        this.yakoolCoinOrderDataPage = yakoolCoinOrderDataPage;
    }
}
