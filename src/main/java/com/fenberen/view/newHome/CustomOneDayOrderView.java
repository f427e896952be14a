/*
 * Customer order screen. It receives today's count data, and the customer order list page by page
 * with a load type.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.CountData;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CustomOneDayOrderView extends PullAndMoreView {
    //获取用户今日订单数量
    void getStaticsOrders20230129JSON(CountData CountData);
    //获取客户订单列表
    void listOrders2020221213JSON(int type, List<CustomOrderInfo> datas);
}
