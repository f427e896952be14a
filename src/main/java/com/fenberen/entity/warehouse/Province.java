package com.fenberen.entity.warehouse;

import java.io.Serializable;

/**
 * A province that has house designs (楼盘筛选).
 */
public class Province implements Serializable {

    private long provinceId;
    private String province;

    public long getProvinceId() {
        return provinceId;
    }

    public String getProvince() {
        return province;
    }
}
