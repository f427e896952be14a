/*
 * Pairs an area id with its name. Both are read through getters only, so an unset id reads as
 * zero.
 */
package com.fenberen.entity.center;

import java.io.Serializable;

/**
 * One area that has design cases.
 */
public class AreaDesignInfo implements Serializable {

    private long modelHomeAreaId;
    private String modelHomeAreaName;

    public long getModelHomeAreaId() {
        return modelHomeAreaId;
    }

    public String getModelHomeAreaName() {
        return modelHomeAreaName;
    }
}
