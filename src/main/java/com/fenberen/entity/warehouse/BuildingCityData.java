package com.fenberen.entity.warehouse;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getCity: the cities of a province that have house designs.
 */
public class BuildingCityData implements Serializable {

    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }
}
