/*
 * Receives the order statistics for all of a supplier's subordinate sales staff, and a paged
 * company list of those orders.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CountData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CustomSalesOrderView extends PullAndMoreView {
    //供货商的下级销售所有订单统计
    void getStaticsShopRechargeBySaleJSON(CountData CountData);
    //供货商的下级销售所有订单列表
    void listShopRechargeBySaleJSON(int type, List<CompanyInfo> datas);

}
