/*
 * Wraps one ReturnSingle record in orderItemProductSingle, which is null if absent.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class ReturnSingleData implements Serializable {
    private ReturnSingle orderItemProductSingle;

    public ReturnSingle getOrderItemProductSingle() {
        return orderItemProductSingle;
    }
}
