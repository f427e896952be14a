/*
 * Callbacks deliver SuperVipData plus the same two recharge and order methods that VipBuyView
 * declares.
 */
package com.fenberen.view;

import com.fenberen.entity.coupon.VoucherRechargeBean;
import com.fenberen.entity.personal.SuperVipData;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.view.base.BaseLoadView;

public interface VipView extends BaseLoadView {

    /**
     * SuperVipData is the only result unique to this view.
     */
    void getSuperMemberDataSucceed(SuperVipData data);

    //获取充值会员卡电薪成功
    void getVoucherRechargeSucceed(VoucherRechargeBean voucherRecharge);
    //获取创建燕币订单成功
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrder);
}
