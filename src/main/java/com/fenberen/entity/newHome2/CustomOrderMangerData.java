/*
 * Wraps a list of CustomOrderMangerInfo entries in field data, and the getter returns that
 * reference or null.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class CustomOrderMangerData implements Serializable {
    private List<CustomOrderMangerInfo> data;

    public List<CustomOrderMangerInfo> getData() {
        return data;
    }
}
