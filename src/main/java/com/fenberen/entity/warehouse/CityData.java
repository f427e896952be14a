/*
 * Set once through the constructor, with no setters; cityId is a boxed Long, so it may hold null.
 */
package com.fenberen.entity.warehouse;

import java.io.Serializable;

public class CityData implements Serializable {
    private Long cityId;
    private String city;

    public CityData(Long cityId, String city) {
        this.cityId = cityId;
        this.city = city;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCity() {
        return city;
    }
}
