package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.CountData;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface TakeAwayOrderView extends PullAndMoreView {
    //获取用户今日订单数量
    void getStaticsOrders20230129JSON(CountData countData);
    /**
     * Two overloads: this one delivers untyped items with isOnWork and autoReceiveOrder; the next
     * delivers only isOnWork and autoReceiveOrder, with no items.
     */
    void getDataSuccess(int type, List<Object> datas,int isOnWork,int autoReceiveOrder);
    void getDataSuccess(int isOnWork, int autoReceiveOrder);
    //营销活动设置由商家自己状态（关闭1、开启0、下架2、预开启4）
    void shopNeedOpenSucceed(int status);

    void diningOutOrderSucceed();
    //自动接单（0：自动，1：手动）
    void shopAutoReceiveOrderSucceed();
    void receiveOrderForOutSaleSucceed();


//    获取商家或骑手管理今日订单
    void getStaticsOrders220230129JSON(CountData countData);
    //    获取分销商户或分销员每天日期下所有客户订单
    void listOrdersByDay20230130JSON(int type, List<CustomOrderMangerInfo> datas);
}
