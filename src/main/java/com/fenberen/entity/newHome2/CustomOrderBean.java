/*
 * Wraps one CustomOrderData page object for an order list response. The field name is kept as it
 * stands, and it is reached through the accessors below.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

/**
 * Desc:嘻客订单的Bean
 */

public class CustomOrderBean implements Serializable{


    CustomOrderData yakoolCoinOrderDataPage;

    public CustomOrderData getYakoolCoinOrderDataPage() {
        return yakoolCoinOrderDataPage;
    }

    public void setYakoolCoinOrderDataPage(CustomOrderData yakoolCoinOrderDataPage) {
        this.yakoolCoinOrderDataPage = yakoolCoinOrderDataPage;
    }
}
