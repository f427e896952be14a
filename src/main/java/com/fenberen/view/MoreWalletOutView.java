/*
 * Extends PullAndMoreView with one callback delivering WalletHistoryBean lists with an int type
 * for the Out query.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.WalletHistoryBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MoreWalletOutView extends PullAndMoreView {
    void getMySearchWalletOutJSONSucceed(int type, List<WalletHistoryBean> historyBeans);
}
