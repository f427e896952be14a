/*
 * Balance arrives as a String; the transfer callback carries no data.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface CashRechargeView extends BaseLoadView {
    void getWalletBalanceSucceed(String balance);
    void transferToExperienceMemberSucceed();
}
