/*
 * Two callbacks take the same WalletInfo type, so only the method name separates in from out.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.WalletInfo;
import com.fenberen.view.base.BaseLoadView;

public interface WalletView extends BaseLoadView {

    void getMySearchWalletInJSONSucceed(WalletInfo walletInfo);
    void getMySearchWalletOutJSONSucceed(WalletInfo walletInfo);

}
