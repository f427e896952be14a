/*
 * Wraps one read-only int amount, which is zero when unset.
 */
package com.fenberen.entity.cash;

import java.io.Serializable;

public class CashVourchData implements Serializable {

    private int leftAmount;

    public int getLeftAmount() {
        return leftAmount;
    }
}
