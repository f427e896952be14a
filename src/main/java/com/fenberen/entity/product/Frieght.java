/*
 * Holds one double price, which is 0.0 when never set.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class Frieght implements Serializable {
    private double price;

    public double getPrice() {
        return price;
    }
}
