/*
 * Callbacks deliver province, city and area lists as three separate entity lists, with
 * BaseLoadView's loading members inherited.
 */
package com.fenberen.view;

import com.fenberen.entity.address.AreaEntity;
import com.fenberen.entity.address.CityEntity;
import com.fenberen.entity.address.ProvinceEntity;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface ProvinceCityView extends BaseLoadView {

    void getProvincesSuccess(List<ProvinceEntity> provinces);

    void getCityListSuccess(List<CityEntity> cities);

    void getAreasSuccess(List<AreaEntity> areas);
}
