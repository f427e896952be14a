/*
 * Holds an address as a name plus province, city and area, each stored both as text and as a long
 * id, along with three detail Strings xq0 to xq2. Every field has only a getter, so unset ids read
 * as zero and unset Strings as null.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class VoucherAddressInfo implements Serializable {

    private String name;
    private String province;
    private long provinceId;
    private String city;
    private long cityId;
    private String area;
    private long areaId;
    private String xq0;
    private String xq1;
    private String xq2;

    public String getName() {
        return name;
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

    public String getXq0() {
        return xq0;
    }

    public String getXq1() {
        return xq1;
    }

    public String getXq2() {
        return xq2;
    }
}
