/*
 * Wraps a list of CustomOrderInfo entries in field data, and the getter returns it unchanged.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class CustomOrderData implements Serializable {
    private List<CustomOrderInfo> data;

    public List<CustomOrderInfo> getData() {
        return data;
    }
}
