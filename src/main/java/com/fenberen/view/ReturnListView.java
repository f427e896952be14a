/*
 * One callback hands over an OrderDetailData object, and loading behaviour is inherited from
 * BaseLoadView.
 */
package com.fenberen.view;

import com.fenberen.entity.order.OrderDetailData;
import com.fenberen.view.base.BaseLoadView;

/**
 * 退货/退款列表页面view接口
 */
public interface ReturnListView extends BaseLoadView {

    void getOrderDetailSuccess(OrderDetailData data);
}
