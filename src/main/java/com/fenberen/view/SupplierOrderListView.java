package com.fenberen.view;

import com.fenberen.entity.personal.ScheduleDetailInfo;
import com.fenberen.entity.personal.ScheduleInfo;
import com.fenberen.entity.personal.SupplierInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
* 供应商查询清单页面view接口
*/
public interface SupplierOrderListView extends PullAndMoreView {

    /**
     * type and totalOrderNumber are both ints, so swapping them still compiles; keep the order.
     */
    void getDataSuccess(int type, List<SupplierInfo> items, int totalOrderNumber);
    //获取供应商转账记录查看成功
    void getSupplierChequesSuccess(List<ScheduleInfo> items);
    //成功获取供应商转账记录详情
    void getTransferDetailOrdersSuccess(List<ScheduleDetailInfo> data);
    /**
     * Receiving and delivery results come as int status values.
     */
    void receivingOrderSuccess(int receivingStatus);

    void deliverySuccess(int deliveryStatus);

}
