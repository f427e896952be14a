package com.fenberen.view;

import com.fenberen.entity.center.AllSelectInfo;
import com.fenberen.entity.center.AreaDesignInfo;
import com.fenberen.entity.center.CityDesignInfo;
import com.fenberen.entity.center.DesignsInfo;
import com.fenberen.entity.warehouse.ProvinceData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CaseCenterView extends PullAndMoreView {
    /**
     * type is the load type, not a count of designInfo; the filter options arrive in the same call.
     */
    void getCaseListSucceed(int type, List<DesignsInfo> designInfo, List<AllSelectInfo> moreSelectInfo);
    void getProvinceSuccess(List<ProvinceData> data);
    /**
     * isAllCity is passed alongside the city list, so implementers can branch on it.
     */
    void getCitySuccess(boolean isAllCity, List<CityDesignInfo> designInfo);
    void getAreaSuccess(List<AreaDesignInfo> designInfo);
}
