/*
 * Callbacks deliver VoucherRechargeBean data and a YakoolCoinOrderBean result, with the same
 * signatures that VipView and VouchersView declare.
 */
package com.fenberen.view;

import com.fenberen.entity.coupon.VoucherRechargeBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.view.base.BaseLoadView;

public interface VipBuyView extends BaseLoadView {

    void getVoucherRechargeSucceed(VoucherRechargeBean voucherRecharge);
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrder);
}
