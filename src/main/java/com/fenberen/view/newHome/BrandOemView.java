/*
 * Page-state view that receives the marketing activities of one supplier as a list.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.home.BrandOemBean;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface BrandOemView extends BaseLoadView {
    //根据供应商获取营销活动
    void listActivitiesBySupplierSucceed(List<BrandOemBean> Datas);
}
