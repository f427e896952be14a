package com.fenberen.entity.address;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getCityData, the cities of one province (ProvinceCityPresenter).
 */
public class AddressCityData implements Serializable {
    private List<CityEntity> cities;

    public List<CityEntity> getCities() {
        return cities;
    }
}
