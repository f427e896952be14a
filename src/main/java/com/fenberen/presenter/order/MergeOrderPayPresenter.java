/*
 * Runs the payment requests for one combined (merged) order and reports their results to a
 * MergeOrderPayView. Each public method sends one request through BuildApi, registers it with
 * addSubscription, and calls hideLoad first in both success and failure callbacks, so the view is
 * expected to show its loading state before calling in. The Alipay and cpPay paths pass the
 * returned payload to the view. The WeChat path stores the sign params in HomeApp.wxToken, sends
 * the pay request itself and then goes back. A rejected wallet password reloads the totals through
 * appMergePaymentJSON.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.bdhome.bdsdk.wechat.WXPayResult;
import com.bdhome.bdsdk.wechat.WXToken;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.AlipayResult;
import com.fenberen.entity.order.CpPayResult;
import com.fenberen.entity.personal.MergeTotalPayInfo;
import com.fenberen.entity.wallet.WalletPayBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.MergeOrderPayView;
import com.fenberen.wxapi.WXHelper;

public class MergeOrderPayPresenter extends BasePresenter<MergeOrderPayView>{

    /**
     * Sets the inherited context and attaches the view that every callback below reports to.
     */
    public MergeOrderPayPresenter(Context context, MergeOrderPayView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 物流合帐总付款请求
     *
     * @param paymentId
     */
    public void appMergePaymentJSON(long paymentId) {
        // Loads the combined payment totals for paymentId. The view receives them only when data
        // is non-null; otherwise the server's error message, or a generic one without a body, is shown.
        addSubscription(BuildApi.getAPIService().appMergePaymentJSON(HomeApp.memberId, paymentId), new ApiCallback<HttpResult<MergeTotalPayInfo>>() {
            @Override
            public void onSuccess(HttpResult<MergeTotalPayInfo> model) {
                mvpView.hideLoad();
                if (model != null) {
                    if (model.getData() != null) {
                        mvpView.appSQPaymentSucceed(model.getData());
                    }  else {
                        showTopToast(model.getErrorMessage());
                    }
                } else {
                    showTopToast("支付失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 支付宝合并付款请求参数
     *
     * @param paymentId
     */
    public void consolidatedForAlipayRequest(long paymentId) {
        // Sends the token and sign from AppUtil with the member id, the payment id and a fixed 1.
        addSubscription(BuildApi.getAPIService().consolidatedForAlipayRequest(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, paymentId, 1), new ApiCallback<HttpResult<AlipayResult>>() {
            @Override
            public void onSuccess(HttpResult<AlipayResult> model) {
                mvpView.hideLoad();
                // Both data and orderString must be present. If either is missing, the generic
                // failure toast is shown instead of any server message.
                if (model.getData() != null && model.getData().getOrderString() != null) {
                    mvpView.aliPaySuccess(model.getData().getOrderString());
                } else {
                    showTopToast("支付失败，请稍后再试");

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 微信合并付款请求
     *
     * @param paymentId
     */
    public void appConsolidatedForWeChatPayJSON(long paymentId) {
        addSubscription(BuildApi.getAPIService().appConsolidatedForWeChatPayJSON(HomeApp.memberId, paymentId), new ApiCallback<HttpResult<WXPayResult>>() {
            @Override
            public void onSuccess(HttpResult<WXPayResult> model) {
                mvpView.hideLoad();
                if (model.getData() != null && model.getData().getSignParams() != null) {
                    // The paymentId is written onto the token before it is stored, so the shared
                    // HomeApp.wxToken carries which merged payment it belongs to.
                    WXToken token = model.getData().getSignParams();
                    token.setPayOrderId(paymentId);
                    // HomeApp.wxToken and token are the same object here, so setType on the static
                    // field also marks the token sent on the next line.
                    HomeApp.wxToken = token;
                    HomeApp.wxToken.setType(5);
                    WXHelper.sendPayReq(token);
                    // The screen is left right after the request is sent. No result of the WeChat
                    // payment is handled in this presenter.
                    onBackPressed();
                } else {
                    showTopToast("支付失败，请稍后再试");
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 验证密码数据
     */
    public void verificatePasswordData(Long walletUserId, Long password, Long Property, final Long paymentId) {
        // paymentId is a Long that is unboxed when it is reused in the error branch, so it must
        // not be null.
        addSubscription(BuildApi.getAPIService().verificatePasswordData(AppUtil.getToken(), AppUtil.getSign(), "", HomeApp.memberId, walletUserId, password, Property, paymentId), new ApiCallback<HttpResult<WalletPayBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletPayBean> walletPayBeanHttpResult) {
                mvpView.hideLoad();
                // On success the view receives the WalletPayBean and the server message is also
                // toasted. A non-error reply with null data only hides loading. An error shows the
                // message and reloads the totals.
                if (!walletPayBeanHttpResult.isError()) {
                    if (walletPayBeanHttpResult.getData() != null) {
                        mvpView.verificatePasswordDataSucceed(walletPayBeanHttpResult.getData());
                        showTopToast(walletPayBeanHttpResult.getErrorMessage());
                    }
                } else {
                    showTopToast(walletPayBeanHttpResult.getErrorMessage());
                    appMergePaymentJSON(paymentId);
                }
            }

            // Network failure only ends loading; no message reaches the user.
            @Override
            public void onFailure(int i, String s) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });

    }

	/**
     * 本家支付方式
     */
    public void cpPayReq(String payRequest) {
        // payRequest is sent unchanged. The reply is not wrapped in HttpResult, so success is
        // judged only by getParams being non-null.
        addSubscription(BuildApi.getAPIService().cpPayMergeRequest(payRequest), new ApiCallback<CpPayResult>() {
            @Override
            public void onSuccess(CpPayResult result) {
                mvpView.hideLoad();
                if (result.getParams() != null) {
                    mvpView.cpPaySucceed(result.getParams());
                } else {
                    showTopToast("支付失败，请稍后再试");

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
