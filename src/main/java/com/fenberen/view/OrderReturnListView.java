/*
 * Callback contract that delivers a list of ReturnBean items, with loading members inherited from
 * BaseLoadView.
 */
package com.fenberen.view;

import com.fenberen.entity.order.ReturnBean;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface OrderReturnListView extends BaseLoadView {
    void getWapOrdersReturningListSucceed(List<ReturnBean> data);
}
