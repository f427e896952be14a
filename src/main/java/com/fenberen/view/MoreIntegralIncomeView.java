/*
 * Extends PullAndMoreView with one callback delivering IntegralHistoryBean lists with an int type;
 * MoreIntegralOutView has the same shape.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.IntegralHistoryBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MoreIntegralIncomeView extends PullAndMoreView {
    void getMySearchIntegralInJSONSucceed(int type, List<IntegralHistoryBean> historyBeans);
}
