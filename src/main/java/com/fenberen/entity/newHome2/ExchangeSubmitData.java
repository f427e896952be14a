/*
 * Carries one integer, paymentPage, as a serializable value with a plain getter and setter and no
 * check on its range.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class ExchangeSubmitData implements Serializable {


    private int paymentPage;

    public int getPaymentPage() {
        return paymentPage;
    }

    public void setPaymentPage(int paymentPage) {
        this.paymentPage = paymentPage;
    }
}
