/*
 * A single callback delivers one OrderReturnData record, and the other members come from
 * BaseLoadView.
 */
package com.fenberen.view;

import com.fenberen.entity.order.OrderReturnData;
import com.fenberen.view.base.BaseLoadView;

/**
 * 退货记录详情页面view接口
 */
public interface ReturnDetailsView extends BaseLoadView {

    void getWapOrdersReturningDetailSucceed(OrderReturnData data);
}
