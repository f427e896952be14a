/*
 * One callback hands a WareHousesListBean to the implementer, with BaseLoadView's members
 * inherited.
 */
package com.fenberen.view;

import com.fenberen.entity.order.WareHousesListBean;
import com.fenberen.view.base.BaseLoadView;

public interface WareHouseView extends BaseLoadView {

    void getWareHouseSuccess(WareHousesListBean wareHousesListBean);
}
