/*
 * Top level of the nested address tree: a province's name and id with its cities, each of which
 * holds its own areas. Implementing IPickerViewData lets a picker list the province by name.
 */
package com.fenberen.entity.address;

import com.contrarywind.interfaces.IPickerViewData;
import com.fenberen.entity.address.CityInfo;

import java.io.Serializable;
import java.util.List;

public class ProvinceInfo implements Serializable, IPickerViewData {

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

    // The name the address picker shows for this province.
    @Override
    public String getPickerViewText() {
        return province;
    }
}
