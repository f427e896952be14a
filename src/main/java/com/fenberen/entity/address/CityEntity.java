/*
 * Mutable serializable record of a city together with the province it belongs to, holding both
 * names and numeric ids plus an area name. Every field has both a getter and a setter, so callers
 * can fill one in field by field.
 */
package com.fenberen.entity.address;

import java.io.Serializable;

public class CityEntity implements Serializable {

    private String province;
    private long provinceId;
    private String city;
    private long cityId;
    /**
     * The area is kept only as a name, with no area id beside it, unlike the city and the
     * province.
     */
    private String area;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
