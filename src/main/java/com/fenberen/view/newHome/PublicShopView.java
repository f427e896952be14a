/*
 * Page-state view that receives the recommended stores for the local-service home page.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface PublicShopView extends BaseLoadView {
    //本地生活服务首页推荐门店
    void localLivingServiceProductInMemberSucceed(List<CompanyInfo> datas);
}
