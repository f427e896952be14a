/*
 * Read-only serializable pair of an area name and its numeric id, used as the entries of
 * CityInfo's area list.
 */
package com.fenberen.entity.address;

import java.io.Serializable;

public class AreaInfo implements Serializable {

    private String area;
    private long areaId;

    public String getArea() {
        return area;
    }

    public long getAreaId() {
        return areaId;
    }
}
