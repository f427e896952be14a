package com.fenberen.entity.building;

import java.io.Serializable;

/**
 * The house design of a detail page.
 */
public class BuildingModel implements Serializable {

    private long modelHomeApartmentDesignId;
    private String modelHomeApartmentDesignName;
    private double constructionArea;
    private String modelHomeDesignVrPicAddress;
    private String apartmentLayout;

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public double getConstructionArea() {
        return constructionArea;
    }

    public String getModelHomeDesignVrPicAddress() {
        return modelHomeDesignVrPicAddress;
    }

    public String getApartmentLayout() {
        return apartmentLayout;
    }
}
