package com.fenberen.view;

import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.view.base.BaseLoadView;

/**
 * The balance callback carries a success flag; check success before using info.
 */
public interface AllyInviteView2 extends BaseLoadView {
    void getWalletBalanceSucceed(boolean success, WalletBalanceBean info);
    void getDataSuccessed();
}
