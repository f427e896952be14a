/*
 * Extends PullAndMoreView with one callback delivering IntegralHistoryBean lists with an int type
 * for the Out query.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.IntegralHistoryBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MoreIntegralOutView extends PullAndMoreView {
    void getMySearchIntegralOutJSONSucceed(int type, List<IntegralHistoryBean> historyBeans);
}
