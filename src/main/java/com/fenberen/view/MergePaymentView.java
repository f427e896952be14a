/*
 * Extends PullAndMoreView with callbacks for Order lists with an int type, a created payment
 * record's long id and a double total price.
 */
package com.fenberen.view;

import com.fenberen.entity.order.Order;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MergePaymentView extends PullAndMoreView {

    void getDataSuccess(int type, List<Order> listDatas);
    void getAppCreatePaymentRecordSucceed(long appId);
    void getAppAchieveTotalPaySucceed(double totalPrice);
}
