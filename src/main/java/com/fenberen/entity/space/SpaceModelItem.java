/*
 * Read-only record of one space: id, name, picture address, renovation style name and budget.
 * SpaceData lists these, and SpaceDetailData carries one for the detail view.
 */
package com.fenberen.entity.space;

import java.io.Serializable;

/**
 * One space (空间) of a space list or of the collection's recommendations.
 */
public class SpaceModelItem implements Serializable {

    private long modelHomeApartmentSpaceId;
    private String modelHomeApartmentSpaceName;
    private String modelHomeApartmentSpacePicAddress;
    private String renovationStyleName;
    /**
     * A whole-number long, so a fractional budget cannot be held here.
     */
    private long budget;

    public long getModelHomeApartmentSpaceId() {
        return modelHomeApartmentSpaceId;
    }

    public String getModelHomeApartmentSpaceName() {
        return modelHomeApartmentSpaceName;
    }

    public String getModelHomeApartmentSpacePicAddress() {
        return modelHomeApartmentSpacePicAddress;
    }

    public String getRenovationStyleName() {
        return renovationStyleName;
    }

    public long getBudget() {
        return budget;
    }
}
