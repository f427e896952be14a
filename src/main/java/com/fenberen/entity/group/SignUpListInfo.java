/*
 * Holds one sign-up entry: a brief text, an int count and a time kept as a String, all read-only.
 */
package com.fenberen.entity.group;

import java.io.Serializable;

public class SignUpListInfo implements Serializable {

    private String orderBrife;
    private int num;
    private String timeStr;

    public String getOrderBrife() {
        return orderBrife;
    }

    public int getNum() {
        return num;
    }

    public String getTimeStr() {
        return timeStr;
    }
}
