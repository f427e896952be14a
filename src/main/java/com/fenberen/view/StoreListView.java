/*
 * Callbacks for a paged WareHouse list plus province, city and area lists, built on
 * PullAndMoreView.
 */
package com.fenberen.view;

import com.fenberen.entity.warehouse.AreaData;
import com.fenberen.entity.warehouse.CityData;
import com.fenberen.entity.warehouse.ProvinceData;
import com.fenberen.entity.warehouse.WareHouse;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface StoreListView extends PullAndMoreView {
    void getDataSuccess(int type, List<WareHouse> advertItems);

    /**
     * The region lists come through three separate callbacks, apart from the store list and its
     * int type.
     */
    void getProvinceSuccess(List<ProvinceData> provinceDatas);

    void getCitySuccess(List<CityData> cityDatas);

    void getAreaSuccess(List<AreaData> areaDatas);
}
