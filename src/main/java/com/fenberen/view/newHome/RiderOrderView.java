/*
 * Rider order management callbacks. It receives a paged list of pending deliveries, success
 * signals for accept, deliver and finish, today's statistics, a paged list of orders for one day,
 * and the new work status as an int.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.entity.rider.RiderBean;
import com.fenberen.entity.rider.TodayOrdersInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface RiderOrderView extends PullAndMoreView {
    //骑手获取待接单的送单列表
    void riderReceiveOrderListSucceed(int type,List<RiderBean> datas);
    //骑手接单
    void riderReceiveOrderSucceed();
    //骑手配送
    void riderDeliveryOrderSucceed();
    //骑手完成配送
    void riderFinishOrderSucceed();
    //获取商家或骑手管理的今日订单统计
    void staticsRiderManagerOrdersSucceed(TodayOrdersInfo info);
    //获取商家或骑手管理某天订单列表
    void riderDateOrderListSucceed(int type, List<CustomOrderMangerInfo> datas);
    //配送员上班（打烊）
    void riderFinishWorkSucceed(int status);

}
