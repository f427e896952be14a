package com.fenberen.entity.address;

import com.fenberen.entity.address.CityInfo;

import java.io.Serializable;
import java.util.List;

public class ProvinceInfo implements Serializable {

    private String province;
    private long provinceId;
    private List<CityInfo> cities;

    public String getProvince() {
        return province;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public List<CityInfo> getCities() {
        return cities;
    }
}
