/*
 * Local-service listing callbacks. It receives the header tags, two filter lists, a typed company
 * list, and a follow result with a success flag and a message.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.FilterBean1;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CityBuyView extends PullAndMoreView {
    void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> datas);
    /**
     * Filter tags and filter types arrive together in one call.
     */
    void getLocalLivingServiceListFilterSucceed(List<FilterBean1> tags, List<FilterBean1> types);
    void getListProductsByLayoutTagId(int type, List<CompanyInfo> companyInfos);
    //同城发货/自取，配送服务关注(集团会员接口)
    void addMemberReceiveCompanyInfoSucceed(boolean isSuccess,String msg);
}
