/*
 * Holds one leaf of the filter tree that FilterBean1 lists: a building id and name, a
 * business-circle name and id, and two selection flags. All fields are public and mirrored by
 * getters and setters that only read or write them.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class FilterBean2 implements Serializable {


    /**
     * Primitive long, so a building never given an id reads as 0.
     */
    public long buildingId;

    public String buildingName;

    public String businessCircle;

    /**
     * Boxed Long, unlike buildingId, so it can be null. getBusinessCircleId returns it as is, and
     * unboxing a null into a long throws NullPointerException.
     */
    public Long businessCircleId;

    public boolean isMetroStationSelected;

    public boolean isBusinessAreaSelected;

    public long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(String businessCircle) {
        this.businessCircle = businessCircle;
    }

    public Long getBusinessCircleId() {
        return businessCircleId;
    }

    public void setBusinessCircleId(Long businessCircleId) {
        this.businessCircleId = businessCircleId;
    }

    public boolean isMetroStationSelected() {
        return isMetroStationSelected;
    }

    public void setMetroStationSelected(boolean metroStationSelected) {
        isMetroStationSelected = metroStationSelected;
    }

    public boolean isBusinessAreaSelected() {
        return isBusinessAreaSelected;
    }

    public void setBusinessAreaSelected(boolean businessAreaSelected) {
        isBusinessAreaSelected = businessAreaSelected;
    }

}
