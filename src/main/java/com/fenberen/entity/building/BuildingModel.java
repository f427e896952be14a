/*
 * Read-only serializable holder of the three design fields a detail page reads: the name, the
 * construction area as a double, and the VR picture address.
 */
package com.fenberen.entity.building;

import java.io.Serializable;

/**
 * The house design of a detail page.
 */
public class BuildingModel implements Serializable {

    private String modelHomeApartmentDesignName;
    private double constructionArea;
    private String modelHomeDesignVrPicAddress;

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public double getConstructionArea() {
        return constructionArea;
    }

    public String getModelHomeDesignVrPicAddress() {
        return modelHomeDesignVrPicAddress;
    }

}
