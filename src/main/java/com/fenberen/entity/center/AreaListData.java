/*
 * A wrapper whose single list holds AreaDesignInfo entries; it stays null if never filled, so
 * check before iterating.
 */
package com.fenberen.entity.center;

import com.fenberen.entity.center.AreaDesignInfo;

import java.io.Serializable;
import java.util.List;

public class AreaListData implements Serializable {

    private List<AreaDesignInfo> areaDesign;

    public List<AreaDesignInfo> getAreaDesign() {
        return areaDesign;
    }
}
