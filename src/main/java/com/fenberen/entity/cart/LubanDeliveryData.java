/*
 * One delivery option with two title lines and its total price as a double. It is read-only and
 * has the same shape as DepponData apart from the name of the price field.
 */
package com.fenberen.entity.cart;

import java.io.Serializable;

public class LubanDeliveryData implements Serializable {

    private String firstTitle;
    private String secondTitle;
    private double lubanDeliveryTotalPrice;

    public String getFirstTitle() {
        return firstTitle;
    }

    public String getSecondTitle() {
        return secondTitle;
    }

    public double getLubanDeliveryTotalPrice() {
        return lubanDeliveryTotalPrice;
    }
}
