package com.fenberen.entity.address;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getAreaData, the areas (districts) of one city (ProvinceCityPresenter).
 */
public class AddressAreaData implements Serializable {
    private List<AreaEntity> areas;

    public List<AreaEntity> getAreas() {
        return areas;
    }
}
