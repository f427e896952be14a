/*
 * Extends BaseView with payment callbacks for wallet password checks, SQ payment beans, ali pay
 * messages, chinapay OrderInfo and first-pay info.
 */
package com.fenberen.view;

import com.chinapay.mobilepayment.bean.OrderInfo;
import com.fenberen.entity.order.OrderFirstPayInfo;
import com.fenberen.entity.order.SQPaymentBean;
import com.fenberen.entity.wallet.WalletPayBean;
import com.fenberen.view.base.BaseView;

public interface OrderPayView extends BaseView {
    void verificatePasswordDataSucceed(WalletPayBean walletPayBean);
    /**
     * Takes an SQPaymentBean, where MergeOrderPayView's version takes a MergeTotalPayInfo.
     */
    void appSQPaymentSucceed(SQPaymentBean aliPayBean);
    void aliPaySuccess(String msg);
    void cpPaySucceed(OrderInfo payInfo);
    void getOrderFirstPayInfoSucceed(OrderFirstPayInfo info);
}
