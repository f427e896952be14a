/*
 * Delivers one ReturnSingle, and separately a token String together with an int tag.
 */
package com.fenberen.view;

import com.fenberen.entity.order.ReturnSingle;
import com.fenberen.view.base.BaseLoadView;

public interface EvaluateView extends BaseLoadView {
    void getOrderReturnSuccess(ReturnSingle returnSingle);
    void getTokenSuccess(String token ,int tag);
}
