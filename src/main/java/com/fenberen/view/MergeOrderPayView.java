/*
 * Extends BaseView with payment callbacks for wallet password checks, SQ payment info, ali pay
 * messages and chinapay OrderInfo.
 */
package com.fenberen.view;

import com.chinapay.mobilepayment.bean.OrderInfo;
import com.fenberen.entity.personal.MergeTotalPayInfo;
import com.fenberen.entity.wallet.WalletPayBean;
import com.fenberen.view.base.BaseView;

public interface MergeOrderPayView extends BaseView {
    void verificatePasswordDataSucceed(WalletPayBean walletPayBean);
    /**
     * Unlike in OrderPayView, the SQ callback here carries a MergeTotalPayInfo rather than an
     * SQPaymentBean.
     */
    void appSQPaymentSucceed(MergeTotalPayInfo aliPayBean);
    void aliPaySuccess(String msg);
    void cpPaySucceed(OrderInfo payInfo);

}
