/*
 * Callbacks deliver a created YakoolCoinOrderBean, an AchieveTotalMoneyBean, and a list of
 * RechargeProportionBean entries. The order callback has the same signature as in VipBuyView,
 * VipView and VouchersView.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.AchieveTotalMoneyBean;
import com.fenberen.entity.wallet.RechargeProportionBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface WalletRechargeView extends BaseLoadView {

    //创建燕币订单成功
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrder);
    //获取已完成支付的总金额成功
    void getAchieveTotalMoneySuccessed(AchieveTotalMoneyBean achieveTotalMoney);
    //获取充值比例成功
    void getRechargeProportionSuccessed(List<RechargeProportionBean> listData);

}
