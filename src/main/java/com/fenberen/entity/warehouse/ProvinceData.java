/*
 * Set once through the constructor, with no setters; provinceId is a boxed Long, so it may hold
 * null, unlike the primitive provinceId of Province.
 */
package com.fenberen.entity.warehouse;

import java.io.Serializable;

public class ProvinceData implements Serializable {
    private Long provinceId;
    private String province;

    public ProvinceData(Long provinceId, String province) {
        this.provinceId = provinceId;
        this.province = province;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public String getProvince() {
        return province;
    }
}
