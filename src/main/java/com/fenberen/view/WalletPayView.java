/*
 * Callbacks deliver a wallet recharge result as a message and a WalletWeChatBean payment object.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.WalletWeChatBean;
import com.fenberen.view.base.BaseLoadView;

public interface WalletPayView extends BaseLoadView {

    void getRechargePayForWalletSucceed(String message);
    void getAppWeChatPayForWalletSucceed(WalletWeChatBean wallet);
}
