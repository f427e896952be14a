/*
 * Two callbacks: one delivers wallet balance data, the other signals completion with no payload.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.view.base.BaseLoadView;

public interface AllyInviteView extends BaseLoadView {
    void getWalletBalanceSucceed(WalletBalanceBean info);
    void getDataSuccessed();
}
