/*
 * Holds a list of RiderBean entries; getData returns null until the field is filled.
 */
package com.fenberen.entity.rider;

import java.io.Serializable;
import java.util.List;

public class RiderOrderListData implements Serializable {
    private List<RiderBean> data;

    public List<RiderBean> getData() {
        return data;
    }
}
