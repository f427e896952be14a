package com.fenberen.view;

import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.entity.building.BuildingHomeApartments;
import com.fenberen.entity.filter.FilterSection;
import com.fenberen.entity.warehouse.Area;
import com.fenberen.entity.warehouse.City;
import com.fenberen.entity.warehouse.Province;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * Province, city and area lists each arrive on their own callback.
 */
public interface BuildingListView extends PullAndMoreView {
    /**
     * type is the load type, not a count of homeInfo; the filter and building lists come in the same call.
     */
    void getDataSuccess(int type, List<BuildingDesign> homeInfo, List<FilterSection> specInfo,List<BuildingHomeApartments> building);

    void getProvinceSuccess(List<Province> data);

    void getCitySuccess(List<City> city);

    void getAreaSuccess(List<Area> area);

    void getComanySuccess(List<BuildingHomeApartments> data);
}
