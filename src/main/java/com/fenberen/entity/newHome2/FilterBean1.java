/*
 * Holds one entry of a location filter: an area name and id, a business-circle name and id, two
 * selection flags, and two nested lists of FilterBean2 entries. FilterData keeps lists of these,
 * so a FilterData, its FilterBean1 entries and their FilterBean2 entries form a three-level tree
 * that serializes together. The class only stores values. Nothing here keeps the flags, ids or
 * lists consistent with each other.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class FilterBean1 implements Serializable {

    /**
     * Package-private, unlike the scalar fields, so code outside the package reaches it only
     * through getpBuildings and setpBuildings. The setter stores the given list itself, so later
     * changes to that list show through here.
     */
    List<FilterBean2> pBuildings;

    List<FilterBean2> businessCircles;

    /**
     * The field and the getter isMetroSelected share one name, which Java allows because fields
     * and methods live in separate namespaces. The field is public, so callers can skip the
     * setter.
     */
    public boolean isMetroSelected;

    public boolean isBusinessSelected;

    public String area;

    public String businessCircle;

    /**
     * Primitive long, so an unset id reads as 0 rather than null, unlike
     * FilterBean2.businessCircleId.
     */
    public long areaId;

    public long businessCircleId;

    public boolean isMetroSelected() {
        return isMetroSelected;
    }

    public void setMetroSelected(boolean metroSelected) {
        isMetroSelected = metroSelected;
    }

    public boolean isBusinessSelected() {
        return isBusinessSelected;
    }

    public void setBusinessSelected(boolean businessSelected) {
        isBusinessSelected = businessSelected;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(String businessCircle) {
        this.businessCircle = businessCircle;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public long getBusinessCircleId() {
        return businessCircleId;
    }

    public void setBusinessCircleId(long businessCircleId) {
        this.businessCircleId = businessCircleId;
    }

    public List<FilterBean2> getpBuildings() {
        return pBuildings;
    }

    public void setpBuildings(List<FilterBean2> pBuildings) {
        this.pBuildings = pBuildings;
    }

    public List<FilterBean2> getBusinessCircles() {
        return businessCircles;
    }

    public void setBusinessCircles(List<FilterBean2> businessCircles) {
        this.businessCircles = businessCircles;
    }

}
