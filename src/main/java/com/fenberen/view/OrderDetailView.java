/*
 * Extends BaseLoadView with a callback for OrderDetailData and notices for delete, refund,
 * confirm, take-over, dining-out and receive actions.
 */
package com.fenberen.view;

import com.fenberen.entity.order.OrderDetailData;
import com.fenberen.view.base.BaseLoadView;

public interface OrderDetailView extends BaseLoadView {

    void getOrderDetailSuccess(OrderDetailData data);

    /**
     * Only this delete notice passes a boolean; deleteDataSuccess takes nothing.
     */
    void deleteSingleSuccess(boolean success);

    void deleteDataSuccess();

    void refundDataSuccess();

    void confirmDataSuccess();

    void takeOverDataSuccess();

    void diningOutOrderSucceed();

    void receiveOrderForOutSaleSucceed();
}
