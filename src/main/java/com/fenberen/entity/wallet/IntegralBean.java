/*
 * Holds a list of IntegralHistoryBean entries; getData returns null until the list is filled.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;
import java.util.List;

public class IntegralBean implements Serializable {
    private List<IntegralHistoryBean> data;

    public List<IntegralHistoryBean> getData() {
        return data;
    }
}
