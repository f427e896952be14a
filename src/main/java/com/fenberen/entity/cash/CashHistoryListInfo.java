/*
 * One usage record that carries only its time, kept as a String.
 */
package com.fenberen.entity.cash;

import java.io.Serializable;

public class CashHistoryListInfo implements Serializable {

    private String timeString;

    public String getTimeString() {
        return timeString;
    }
}
