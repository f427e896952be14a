package com.fenberen.entity.building;

import java.io.Serializable;

/**
 * A community (楼盘) with house designs; the list screens show them as tabs.
 */
public class BuildingHomeApartments implements Serializable {

    private String modelHomeCityName;
    private String modelHomeCommunityName;

    public String getModelHomeCityName() {
        return modelHomeCityName;
    }

    public String getModelHomeCommunityName() {
        return modelHomeCommunityName;
    }

    public void setModelHomeCommunityName(String modelHomeCommunityName) {
        this.modelHomeCommunityName = modelHomeCommunityName;
    }
}
