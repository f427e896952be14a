/*
 * Extends BaseLoadView with one callback delivering city station data and one delivering the
 * Member and CityMapInfo after a city update.
 */
package com.fenberen.view;

import com.fenberen.entity.home.HomeSelectCityData;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.personal.Member;
import com.fenberen.view.base.BaseLoadView;

public interface HomeSelectCityView extends BaseLoadView {

    void getCityStationSuccess(HomeSelectCityData data);

    void updateCitySuccess(Member member, CityMapInfo cityMapInfo);
}
