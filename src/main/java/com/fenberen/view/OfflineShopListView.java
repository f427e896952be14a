package com.fenberen.view;

import com.fenberen.entity.personal.WarehousesInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface OfflineShopListView extends PullAndMoreView {

    /**
     * Carries the load type together with the WarehousesInfo rows.
     */
    void getDataSuccess(int type, List<WarehousesInfo> listDatas);
}
