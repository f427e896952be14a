package com.fenberen.view;

import com.fenberen.entity.personal.WarehousesInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface OfflineShopListView extends PullAndMoreView {

    /**
     * Carries the page number together with the WarehousesInfo rows.
     */
    void getDataSuccess(int currentPage, List<WarehousesInfo> listDatas);
}
