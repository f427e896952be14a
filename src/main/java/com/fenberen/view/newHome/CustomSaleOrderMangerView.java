/*
 * Sales-side order view. It receives a supplier's customer order statistics for today, and per-day
 * customer order groups paged with a load type.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.CountData;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CustomSaleOrderMangerView extends PullAndMoreView {
    //供货商的客户今日订单统计
    void getStaticsOrdersForSale20230208Succeed(CountData CountData);
    //获取分销商户或分销员每天日期下所有客户订单(销售)
    void listOrdersByDayForSale20230208JSON(int type, List<CustomOrderMangerInfo> datas);
}
