/*
 * Offline payment screen callbacks. It receives a created coin order, wallet pay data for WeChat,
 * a red-packet draw result, a follow result with a flag and a message, shop payment data, and a
 * scan-recharge result as a String.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.coupon.DrawRedBagData;
import com.fenberen.entity.home.OfflinePayData;
import com.fenberen.entity.wallet.WalletWeChatBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.view.base.BaseLoadView;

public interface OfflineShopPayView extends BaseLoadView {

    void insertYakoolCoinOrder1010Succeed(YakoolCoinOrderBean bean);

    void getAppWeChatPayForWalletSucceed(WalletWeChatBean bean);

    void drawHongbaoJSONSucceed(DrawRedBagData content);

    void addMemberReceiveCompanyInfoSucceed(boolean isSuccess,String msg);

    //线下商家收款
    void getCheckShopMemberPaySucceed(OfflinePayData content);

    //	线下扫码充值
    void getRechargePayForWalletSucceed(String content);
}
