/*
 * One city of the nested address tree: its name, its numeric id and the areas inside it, all
 * read-only once filled.
 */
package com.fenberen.entity.address;

import com.fenberen.entity.address.AreaInfo;

import java.io.Serializable;
import java.util.List;

public class CityInfo implements Serializable {

    private String city;
    private long cityId;
    private List<AreaInfo> areas;

    public String getCity() {
        return city;
    }

    public long getCityId() {
        return cityId;
    }

    public List<AreaInfo> getAreas() {
        return areas;
    }
}
