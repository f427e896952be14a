package com.fenberen.view;

import com.fenberen.entity.wallet.WalletHistoryBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MoreWalletIncomeView extends PullAndMoreView {
    /**
     * Each call pairs the page number with a list of WalletHistoryBean entries.
     */
    void getMySearchWalletInJSONSucceed(int currentPage, List<WalletHistoryBean> historyBeans);
}
