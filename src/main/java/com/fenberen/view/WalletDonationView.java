/*
 * Callbacks deliver a wallet balance as a double and report a finished transfer.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface WalletDonationView extends BaseLoadView {

    void getWalletBalanceSucceed(double balance);
    void getTransferGiveOperateSucceed();
}
