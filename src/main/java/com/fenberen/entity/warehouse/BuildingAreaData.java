package com.fenberen.entity.warehouse;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getArea: the districts of a city that have house designs.
 */
public class BuildingAreaData implements Serializable {

    private List<Area> areas;

    public List<Area> getAreas() {
        return areas;
    }
}
