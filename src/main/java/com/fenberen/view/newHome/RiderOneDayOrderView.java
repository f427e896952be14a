package com.fenberen.view.newHome;

import com.fenberen.entity.rider.RiderBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * The count callback passes today's amount as a String together with the order count.
 */
public interface RiderOneDayOrderView extends PullAndMoreView {
    //根据类型统计今天订单数量
    void staticsRiderTodayOrdersSucceed(String amount,int count);
    //骑手获取待接单的送单列表
    void riderReceiveOrderListSucceed(int type,List<RiderBean> datas);
    //接单
    void riderReceiveOrderSucceed();
    //配送单
    void riderDeliveryOrderSucceed();
    //完成提货单
    void riderFinishOrderSucceed();
}
