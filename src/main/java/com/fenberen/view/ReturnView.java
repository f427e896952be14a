/*
 * Callbacks deliver a token string, a ReturnData object, and a submit result carried as a message
 * string.
 */
package com.fenberen.view;

import com.fenberen.entity.order.ReturnData;
import com.fenberen.view.base.BaseLoadView;

/**
 * 提交退款页面view接口
 */
public interface ReturnView extends BaseLoadView {

    void getTokenSucceed(String token);
    void getDetailOrderItemProductJSON(ReturnData data);
    void submitRejectProductSucceed(String message);

}
