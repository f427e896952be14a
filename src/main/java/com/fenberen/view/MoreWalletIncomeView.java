package com.fenberen.view;

import com.fenberen.entity.wallet.WalletHistoryBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MoreWalletIncomeView extends PullAndMoreView {
    /**
     * Each call pairs the load type with a list of WalletHistoryBean entries.
     */
    void getMySearchWalletInJSONSucceed(int type, List<WalletHistoryBean> historyBeans);
}
