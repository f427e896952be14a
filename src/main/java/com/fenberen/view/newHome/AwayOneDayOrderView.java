/*
 * Order screen callbacks. It receives today's order count data, a typed list of untyped Object
 * items that the receiver must cast, and success signals for two order actions.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.CountData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface AwayOneDayOrderView extends PullAndMoreView {
    //获取商家今日订单数量
    void getStaticsOrders20230129JSON(CountData CountData);

    void getDataSuccess(int type, List<Object> datas);

    void diningOutOrderSucceed();

    void receiveOrderForOutSaleSucceed();
}
