/*
 * The cash balance as a String and the cash history list arrive together in one callback.
 */
package com.fenberen.view;

import com.fenberen.entity.cash.CashHistoryListInfo;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface CashView extends BaseLoadView {
    void getCashBalanceAndListSucceed(String cashBalance, List<CashHistoryListInfo> cashHistoryListInfoList);
}
