/*
 * Paged view that receives supplier companies or stores, with a load type for each batch.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MyShopListView extends PullAndMoreView {
    //查询供货商或供货门店
    void getListSupplierCompanyInfo(int type, List<CompanyInfo> datas);
}
