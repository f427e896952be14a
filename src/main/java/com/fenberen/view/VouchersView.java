/*
 * It declares the same two callbacks, with the same signatures, as VipBuyView: voucher recharge
 * data and a created YakoolCoinOrderBean.
 */
package com.fenberen.view;

import com.fenberen.entity.coupon.VoucherRechargeBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.view.base.BaseLoadView;

public interface VouchersView extends BaseLoadView {

    //获取会员卡充值金额数据
    void getVoucherRechargeSucceed(VoucherRechargeBean voucherRecharge);
    //获取创建燕币订单成功
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrder);
}
