/*
 * Read-only serializable result of parsing an address: the person's name and mobile number sit
 * beside the province, city and area, each given as a name and a numeric id, along with the
 * free-text address.
 */
package com.fenberen.entity.address;

import java.io.Serializable;

/**
 * The address the server read out of a pasted text; error is true when nothing could be read.
 */
public class CopyAddressData implements Serializable {

    private boolean error;
    private String name;
    private String mobile;
    private String province;
    /**
     * The ids are primitive longs, so an id that was never set reads as 0, not null.
     */
    private long provinceId;
    private String city;
    private long cityId;
    private String area;
    private long areaId;
    /**
     * The remaining detailed address text, kept apart from the three named levels above it.
     */
    private String address;

    public boolean isError() {
        return error;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public String getCity() {
        return city;
    }

    public long getCityId() {
        return cityId;
    }

    public String getArea() {
        return area;
    }

    public long getAreaId() {
        return areaId;
    }

    public String getAddress() {
        return address;
    }
}
