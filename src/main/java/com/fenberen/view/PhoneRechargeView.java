package com.fenberen.view;

import com.fenberen.entity.recharge.VoucherRechargeInfo;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

/**
 * 充值页面view接口
 */
public interface PhoneRechargeView extends BaseLoadView {

    //获取创建燕币订单成功
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrder);

    //成功获取当前号段对应的电薪金额列表
    void getPhoneListSucceed(List<VoucherRechargeInfo> listData);


}
