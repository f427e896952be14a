package com.fenberen.ui.activity.wallet;

/**
 * 帮他人充值: the wallet recharge page with the phone of the member whose wallet is topped up.
 */
public class WalletRechargeForOthersActivity extends WalletRechargeActivity {

    @Override
    protected boolean isForOthers() {
        return true;
    }
}
