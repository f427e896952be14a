/*
 * Pairs a city id with its name, the city counterpart of AreaDesignInfo; an unset id reads as
 * zero.
 */
package com.fenberen.entity.center;

import java.io.Serializable;

/**
 * One city that has design cases.
 */
public class CityDesignInfo implements Serializable {

    private long modelHomeCityId;
    private String modelHomeCityName;

    public long getModelHomeCityId() {
        return modelHomeCityId;
    }

    public String getModelHomeCityName() {
        return modelHomeCityName;
    }
}
