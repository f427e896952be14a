/*
 * Wraps a list of ReturnOrder under an orderItemProductsReturn object, so callers reach the list
 * through getOrderItemProductsReturn().getData(), and either step can be null when unfilled.
 */
package com.fenberen.entity.returns;

import java.io.Serializable;
import java.util.List;

public class ReturnOrderData implements Serializable {
    private OrderItemProductsReturn orderItemProductsReturn;

    public static class OrderItemProductsReturn implements Serializable {
        private List<ReturnOrder> data;

        public List<ReturnOrder> getData() {
            return data;
        }
    }

    public OrderItemProductsReturn getOrderItemProductsReturn() {
        return orderItemProductsReturn;
    }
}
