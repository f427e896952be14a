package com.fenberen.entity.warehouse;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getProvince: the provinces that have house designs.
 */
public class BuildingProvinceData implements Serializable {

    private List<Province> provinces;

    public List<Province> getProvinces() {
        return provinces;
    }
}
