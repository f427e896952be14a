package com.fenberen.view;

import com.fenberen.entity.order.ReturnSingle;
import com.fenberen.view.base.BaseLoadView;

public interface OrderReturnView extends BaseLoadView {
    void getOrderReturnSuccess(ReturnSingle data);
    /**
     * The token and flag arrive together; flag is a primitive int, so it is
     * never null.
     */
    void getTokenSuccess(String token, int flag);
}
