package com.fenberen.entity.address;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getProvinceData, the provinces of the address picker (ProvinceCityPresenter).
 */
public class AddressProvinceData implements Serializable {
    private List<ProvinceEntity> provinces;

    public List<ProvinceEntity> getProvinces() {
        return provinces;
    }
}
