/*
 * Holds the summary of one design case in a list: its id, name and picture, the designer's id and
 * name, and the community, layout, area and style. It repeats several fields of
 * CaseCenterDetailsData but keys the case by modelHomeApartmentDesignId. The details type carries
 * modelHomeApartmentId instead.
 */
package com.fenberen.entity.center;

import java.io.Serializable;

/**
 * One design case of a list.
 */
public class DesignsInfo implements Serializable {

    private long modelHomeApartmentDesignId;
    private String modelHomeApartmentDesignName;
    private String modelHomeDesignPic;
    private long designerId;
    private String designerName;
    private String modelHomeCommunityName;
    private String apartmentLayout;
    /**
     * A double, so fractional areas keep their fraction; zero when unset.
     */
    private double constructionArea;
    private String renovationStyleName;

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public String getModelHomeDesignPic() {
        return modelHomeDesignPic;
    }

    public long getDesignerId() {
        return designerId;
    }

    public String getDesignerName() {
        return designerName;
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

    public String getRenovationStyleName() {
        return renovationStyleName;
    }
}
