/*
 * Wraps a list of Order objects in field data and returns it by reference.
 */
package com.fenberen.entity.order;

import java.io.Serializable;
import java.util.List;

public class OrderItem implements Serializable {
    private List<Order> data;

    public List<Order> getData() {
        return data;
    }
}
