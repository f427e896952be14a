/*
 * Holds a list of RecommendListInfo entries; getData returns null until the list is filled.
 */
package com.fenberen.entity.wallet;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {
    private List<RecommendListInfo> data;

    public List<RecommendListInfo> getData() {
        return data;
    }
}
