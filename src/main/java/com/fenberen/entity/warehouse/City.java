/*
 * Read-only id and name of one city; BuildingCityData lists these entries.
 */
package com.fenberen.entity.warehouse;

import java.io.Serializable;

/**
 * A city that has house designs (楼盘筛选).
 */
public class City implements Serializable {

    /**
     * A primitive long, so it reads 0 when the field is not filled.
     */
    private long modelHomeCityId;
    private String modelHomeCityName;

    public long getModelHomeCityId() {
        return modelHomeCityId;
    }

    public String getModelHomeCityName() {
        return modelHomeCityName;
    }
}
