/*
 * Requests the payment parameters for a super-member purchase for the member in HomeApp.memberId.
 * These come either as an Alipay order string or as a WeChat bundle, and are passed to a
 * WalletPayView through the same success methods that WalletPayPresenter uses. Both calls hide the
 * loader first. A server-reported error shows a fixed payment-failure toast instead of the
 * server's message, and a transport failure shows an error layout keyed by code. Unlike most
 * presenters here, success does not call showLayoutContent.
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

public class VipPayPresenter extends BasePresenter<WalletPayView> {

    public VipPayPresenter( WalletPayView v, Context context) {
        this.context = context;
        attachView(v);
    }

    /**
     * app支付宝支付接口
     */
    public void getSuperMemberAppAlipay(String money) {

        // The amount string is sent as given, followed by a fixed 1.
        addSubscription(BuildApi.getAPIService().getSuperMemberAppAlipay(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, money, 1)
                , new ApiCallback<HttpResult<AlipayResult>>() {

                    @Override
                    public void onSuccess(HttpResult<AlipayResult> model) {


                        mvpView.hideLoad();

                        // A missing payload or order string ends the call with only the loader
                        // hidden.
                        if (!model.isError()) {
                            // A missing data payload or a null order string ends the call
                            // silently, after the loader is hidden.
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
    public void getSuperMemberAppWeChatPay(String charSequence) {

        // The charSequence text is sent as it is. No fixed extra argument follows it, unlike the
        // Alipay call.
        addSubscription(BuildApi.getAPIService().getSuperMemberAppWeChatPay(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, charSequence)
                , new ApiCallback<HttpResult<WalletWeChatBean>>() {

                    @Override
                    public void onSuccess(HttpResult<WalletWeChatBean> model) {

                        mvpView.hideLoad();
                        if (!model.isError()) {
                            // The whole bundle goes to the view, but only when its sign parameters
                            // are present. Otherwise nothing beyond hiding the loader happens.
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
