/*
 * Requests wallet payment parameters for the member in HomeApp.memberId. An Alipay order string
 * comes from getRechargePayForWalletData, and a WeChat bundle comes from
 * getAppWeChatPayForWalletData. Both are handed to the WalletPayView. Each success hides the
 * loader but does not call showLayoutContent. A server-reported error shows a fixed
 * payment-failure toast instead of the server's message, and a transport failure shows an error
 * layout keyed by code.
 */
package com.fenberen.presenter.wallet;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.AlipayResult;
import com.fenberen.entity.wallet.WalletWeChatBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.WalletPayView;

public class WalletPayPresenter extends BasePresenter<WalletPayView> {

    public WalletPayPresenter(WalletPayView v, Context context) {
        this.context = context;
        attachView(v);
    }

    /**
     * app支付宝支付接口
     */
    public void getRechargePayForWalletData(String money) {

        // The money string is sent unchanged, followed by a fixed 1 that the WeChat call does not
        // send.
        addSubscription(BuildApi.getAPIService().getRechargePayForWalletData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, money, 1)
                , new ApiCallback<HttpResult<AlipayResult>>() {

                    @Override
                    public void onSuccess(HttpResult<AlipayResult> model) {


                        mvpView.hideLoad();

                        // The view is called only when both the payload and its order string
                        // exist. A server-side success without them ends silently.
                        if (!model.isError()) {
                            // A missing data payload or a null order string ends the call
                            // silently once the loader is hidden.
                            if (model.getData() != null && model.getData().getOrderString() != null) {
                                mvpView.getRechargePayForWalletSucceed(model.getData().getOrderString());
                            }
                        } else {
                            showTopToast("支付失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });


    }

    /**
     * app微信支付接口
     */
    public void getAppWeChatPayForWalletData(String charSequence) {

        // The charSequence text is the only request-specific argument.
        addSubscription(BuildApi.getAPIService().getAppWeChatPayForWalletData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, charSequence)
                , new ApiCallback<HttpResult<WalletWeChatBean>>() {

                    @Override
                    public void onSuccess(HttpResult<WalletWeChatBean> model) {

                        mvpView.hideLoad();
                        if (!model.isError()) {
                            // The sign parameters must be present before the bundle is passed on.
                            // Their absence ends the call without a message.
                            if (model.getData() != null && model.getData().getSignParams() != null) {
                                mvpView.getAppWeChatPayForWalletSucceed(model.getData());
                            }
                        } else {
                            showTopToast("支付失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });


    }

}
