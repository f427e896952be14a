/*
 * Wraps a list of RechargeRecordInfo entries in field data, and the getter returns it directly.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class YakoolCoinOrderRechargeData implements Serializable {
    private List<RechargeRecordInfo> data;

    public List<RechargeRecordInfo> getData() {
        return data;
    }
}
