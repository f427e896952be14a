/*
 * A wrapper whose single list holds ProvinceData from the warehouse package, used here under the
 * name provinceDesign.
 */
package com.fenberen.entity.center;

import com.fenberen.entity.warehouse.ProvinceData;

import java.io.Serializable;
import java.util.List;

public class ProvinceListData implements Serializable {

    private List<ProvinceData> provinceDesign;

    public List<ProvinceData> getProvinceDesign() {
        return provinceDesign;
    }
}
