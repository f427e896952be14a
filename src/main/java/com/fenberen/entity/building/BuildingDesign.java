/*
 * Read-only summary of one house design: its id, name, VR picture address, community name, layout
 * text, construction area and budget.
 */
package com.fenberen.entity.building;

import java.io.Serializable;

/**
 * One house design of a building list or of the collection's recommendations.
 */
public class BuildingDesign implements Serializable {

    /**
     * The long id is the only field that identifies the design; the other strings are display
     * text.
     */
    private long modelHomeApartmentDesignId;
    private String modelHomeApartmentDesignName;
    private String modelHomeDesignVrPicAddress;
    private String modelHomeCommunityName;
    private String apartmentLayout;
    /**
     * The area is a double, so it can be fractional, while the budget is a whole-number long.
     */
    private double constructionArea;
    private long budget;

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public String getModelHomeDesignVrPicAddress() {
        return modelHomeDesignVrPicAddress;
    }

    public String getModelHomeCommunityName() {
        return modelHomeCommunityName;
    }

    public String getApartmentLayout() {
        return apartmentLayout;
    }

    public double getConstructionArea() {
        return constructionArea;
    }

    public long getBudget() {
        return budget;
    }
}
