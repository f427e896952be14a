package com.fenberen.view;

import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.view.base.BaseLoadView;

/**
 * The balance callback also carries the firstIn flag the request was made with.
 */
public interface AllyInviteView2 extends BaseLoadView {
    void getWalletBalanceSucceed(boolean firstIn, WalletBalanceBean info);
    void getDataSuccessed();
}
