/*
 * A wrapper whose single list holds CityDesignInfo entries; it stays null if never filled, so
 * check before iterating.
 */
package com.fenberen.entity.center;

import com.fenberen.entity.center.CityDesignInfo;

import java.io.Serializable;
import java.util.List;

public class CityListData implements Serializable {

    private List<CityDesignInfo> cityDesign;

    public List<CityDesignInfo> getCityDesign() {
        return cityDesign;
    }
}
