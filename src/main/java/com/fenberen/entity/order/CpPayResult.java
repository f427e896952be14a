/*
 * Carries a single OrderInfo object as params and is not Serializable.
 */
package com.fenberen.entity.order;

import com.chinapay.mobilepayment.bean.OrderInfo;

public class CpPayResult {
    private OrderInfo params;

    public OrderInfo getParams() {
        return params;
    }
}
