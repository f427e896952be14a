/*
 * The recharge list callback carries electric and oil options as two lists of the same
 * VoucherRechargeInfo type; order creation and address data come on their own callbacks.
 */
package com.fenberen.view;

import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.recharge.VoucherRechargeInfo;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface ElectricityRechargeView extends BaseLoadView {
    void getElectricityListSucceed(List<VoucherRechargeInfo> electricInfoList, List<VoucherRechargeInfo> oilInfoList);
    void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean orderCode);
    void getAddressAllSuccess(AddressAllData data);
}
