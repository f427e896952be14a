/*
 * Wallet balance and the wallet history list arrive on separate callbacks, each carrying only its
 * own data.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.entity.wallet.WalletHistoryBean;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface AllyWalletView extends BaseLoadView {
    void getWalletBalanceSucceed(WalletBalanceBean info);
    void getWalletHistotySucceed(List<WalletHistoryBean> infos);
}
