/*
 * Holds two strings, value and value3, both returned as text and null by default.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class MoneyData implements Serializable {
    private String value;
    private String value3;

    public String getValue() {
        return value;
    }

    public String getValue3() {
        return value3;
    }
}
