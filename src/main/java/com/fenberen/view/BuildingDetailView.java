/*
 * Delivers a building's specs, package products, titles and model in one call, plus cart and
 * collection results.
 */
package com.fenberen.view;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.building.BuildingModel;
import com.fenberen.entity.building.BuildingTitle;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.entity.filter.FilterItem;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;
import java.util.Map;

public interface BuildingDetailView extends BaseLoadView {
    void getDataSuccess(Map<String, List<FilterItem>> spec, Map<String, List<PackageProductItem>> pp, List<BuildingTitle> title, BuildingModel model);
    void addCartSuccess();
    /**
     * Collection checks, adds and cancels each pass the raw HttpResult for the implementer to
     * inspect.
     */
    void judgeCollectSuccess(HttpResult result);
    void addCollectSuccess(HttpResult result);
    void cancelCollectSuccess(HttpResult result);

}
