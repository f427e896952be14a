/*
 * Extends BaseLoadView with one callback delivering the ReturnDetailData for an order return.
 */
package com.fenberen.view;

import com.fenberen.entity.order.ReturnDetailData;
import com.fenberen.view.base.BaseLoadView;

public interface OrderReturnDetailView extends BaseLoadView {
        void getOrderReturnSuccess(ReturnDetailData data);
}
