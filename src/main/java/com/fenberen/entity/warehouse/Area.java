/*
 * Read-only id and name of one district; BuildingAreaData lists these entries.
 */
package com.fenberen.entity.warehouse;

import java.io.Serializable;

/**
 * A district that has house designs (楼盘筛选).
 */
public class Area implements Serializable {

    /**
     * A primitive long, so it reads 0 when the field is not filled.
     */
    private long modelHomeAreaId;
    private String modelHomeAreaName;

    public long getModelHomeAreaId() {
        return modelHomeAreaId;
    }

    public String getModelHomeAreaName() {
        return modelHomeAreaName;
    }
}
