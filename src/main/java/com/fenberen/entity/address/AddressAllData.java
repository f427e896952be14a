package com.fenberen.entity.address;

import com.fenberen.entity.address.ProvinceInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Every province with its cities and their areas, for the three-level address picker.
 */
public class AddressAllData implements Serializable {

    private List<ProvinceInfo> province;

    public List<ProvinceInfo> getProvince() {
        return province;
    }
}
