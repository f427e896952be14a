package com.fenberen.entity.building;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getCompany: the communities (楼盘) of a district.
 */
public class BuildingCompanyData implements Serializable {

    private List<BuildingHomeApartments> communities;

    public List<BuildingHomeApartments> getCommunities() {
        return communities;
    }
}
