/*
 * One callback delivers two lists in a single call, product series and supplier brands, so both
 * arrive together.
 */
package com.fenberen.view;

import com.fenberen.entity.shop.ProductSeriesListInfo;
import com.fenberen.entity.shop.SupplierBrandsInfo;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface ShopCenterView extends BaseLoadView {

    void getDataSuccess(List<ProductSeriesListInfo> listInfos, List<SupplierBrandsInfo> brandListInfos);

}
