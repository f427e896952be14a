/*
 * Drives OrderPayView's payment steps. It fetches the appSQPayment data and down-payment info,
 * updates the down-payment choice and fetches again, and requests Alipay and WeChat parameters for
 * an order or a balance recharge. It also checks a wallet payment password and requests cpPay
 * parameters. Each request goes through addSubscription, and its ApiCallback hides loading before
 * it passes data to the view or shows a toast. The WeChat methods store the token in the static
 * HomeApp.wxToken before sending, with type 1 for order payment and 2 for recharge. Two methods
 * chain back to appSQPaymentTask after their own response.
 */
package com.fenberen.presenter.order;

import android.content.Context;
import android.util.Log;

import com.bdhome.bdsdk.alipay.AlipayToken;
import com.bdhome.bdsdk.wechat.WXPayResult;
import com.bdhome.bdsdk.wechat.WXToken;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.AlipayResult;
import com.fenberen.entity.order.CpPayResult;
import com.fenberen.entity.order.OrderFirstPayInfo;
import com.fenberen.entity.order.SQPaymentBean;
import com.fenberen.entity.wallet.WalletPayBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.task.AliPayTask;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.OrderPayView;
import com.fenberen.wxapi.WXHelper;

public class OrderPayPresenter extends BasePresenter<OrderPayView> {

    /**
     * Stores the context used by the Alipay task and toasts, and attaches the view that all
     * callbacks report to.
     */
    public OrderPayPresenter(Context context, OrderPayView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 发起收钱订单
     */
    public void appSQPaymentTask(long orderId) {
        // Data goes to the view only when present. Otherwise the server message, or a generic one
        // without a body, is shown.
        addSubscription(BuildApi.getAPIService().appSQPayment(AppUtil.getToken(), AppUtil.getSign(), orderId), new ApiCallback<HttpResult<SQPaymentBean>>() {
            @Override
            public void onSuccess(HttpResult<SQPaymentBean> model) {
                mvpView.hideLoad();
                if (model != null) {
                    if (model.getData() != null) {
                        mvpView.appSQPaymentSucceed(model.getData());
                    } else {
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
     * 获取订单首付信息
     */
    public void obtainBuildingOrderFirstPayInfoJSON(long orderId) {
        // Sends token, sign, member id and order id. Non-null data goes to
        // getOrderFirstPayInfoSucceed; otherwise the server message is shown, or a fixed one when
        // there is no body.
        addSubscription(BuildApi.getAPIService().obtainBuildingOrderFirstPayInfoJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, orderId), new ApiCallback<HttpResult<OrderFirstPayInfo>>() {
            @Override
            public void onSuccess(HttpResult<OrderFirstPayInfo> model) {
                mvpView.hideLoad();
                if (model != null) {
                    if (model.getData() != null) {
                        mvpView.getOrderFirstPayInfoSucceed(model.getData());
                    } else {
                        showTopToast(model.getErrorMessage());
                    }
                } else {
                    showTopToast("获取首付信息失败，请稍后再试");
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
     * 更新订单首付信息，成功后重新发起收钱订单
     */
    public void updateBuildingOrderFirstPayInfoJSON(final long orderId, long sianPayId) {
        // orderId is final because the callback reads it to chain the next request. sianPayId is
        // sent only in this update.
        addSubscription(BuildApi.getAPIService().updateBuildingOrderFirstPayInfoJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, orderId, sianPayId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    showTopToast(model.getErrorMessage());
                    // The refreshed appSQPayment request starts only after a successful update and
                    // after hideLoad has already run. The success message is shown before it.
                    appSQPaymentTask(orderId);
                } else {
                    showTopToast(model.getErrorMessage());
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
     * 支付宝支付订单
     */
    public void aliPayReq(long purchaseOrderId) {
        // The third argument is the fixed value 1. A non-null order string is handed to
        // aliPaySuccess for the view to use, and a null one gives a fixed message.
        addSubscription(BuildApi.getAPIService().aliPayRequest(HomeApp.memberId, purchaseOrderId, 1), new ApiCallback<AlipayResult>() {
            @Override
            public void onSuccess(AlipayResult model) {
                mvpView.hideLoad();
                if (model.getOrderString() != null) {
                    mvpView.aliPaySuccess(model.getOrderString());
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
     * 微信支付订单
     */
    public void wxPayReq(final long purchaseOrderId, final int activityType) {
        Log.d("微信", "--activityType-->" + activityType);
        // purchaseOrderId and activityType are final so the callback can put them on the token.
        addSubscription(BuildApi.getAPIService().wxPayRequest(HomeApp.memberId, purchaseOrderId), new ApiCallback<HttpResult<WXPayResult>>() {
            @Override
            public void onSuccess(HttpResult<WXPayResult> model) {
                mvpView.hideLoad();
                if (model.getData() != null && model.getData().getSignParams() != null) {
                    WXToken token = model.getData().getSignParams();
                    token.setPayOrderId(purchaseOrderId);
                    // The local token and HomeApp.wxToken refer to the same object, so the type
                    // and activityType set through the static field also apply to the token sent
                    // on the next line. The token stays stored after this callback returns.
                    HomeApp.wxToken = token;
                    HomeApp.wxToken.setType(1);
                    HomeApp.wxToken.setActivityType(activityType);

                    WXHelper.sendPayReq(token);
                    // onBackPressed is called right after the WeChat request is handed to
                    // WXHelper.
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
     * 支付宝充值余额
     */
    public void aliPayRechargeReq() {
        // The token from sParaTempToken gets the YakoolCoinOrderId from the same response before
        // AliPayTask starts, and mode 2 is passed. No order id is involved.
        addSubscription(BuildApi.getAPIService().aliPayRecharge(HomeApp.memberId), new ApiCallback<HttpResult<AlipayResult>>() {
            @Override
            public void onSuccess(HttpResult<AlipayResult> model) {
                mvpView.hideLoad();
                if (model.getData() != null && model.getData().getsParaTempToken() != null) {
                    AlipayToken token = model.getData().getsParaTempToken();
                    token.setYakoolCoinOrderId(model.getData().getYakoolCoinOrderId());

                    AliPayTask.aliPayReq(context, token, 2);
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
     * 微信充值余额
     */
    public void wxPayRechargeReq() {
        addSubscription(BuildApi.getAPIService().wxPayRecharge(HomeApp.memberId), new ApiCallback<HttpResult<WXPayResult>>() {
            @Override
            public void onSuccess(HttpResult<WXPayResult> model) {
                mvpView.hideLoad();
                if (model.getData() != null && model.getData().getSignParams() != null) {
                    // Recharge marks the stored token with type 2 and adds the coin order id and
                    // total amount. It does not set a payOrderId as order payment does, then sends
                    // the request and calls onBackPressed.
                    HomeApp.wxToken = model.getData().getSignParams();
                    HomeApp.wxToken.setType(2);
                    HomeApp.wxToken.setYakoolCoinOrderId(model.getData().getYakoolCoinOrderId());
                    HomeApp.wxToken.setTotal_amount(model.getData().getTotal_amount());

                    WXHelper.sendPayReq(HomeApp.wxToken);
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
     * 校验密码
     */
    public void verificatePasswordData(Long payMethod, Long yakoolCoinOrderId, final Long purchaseOrderId, Long payPwd) {
        // Passes an empty string as the third argument. A non-error response with data notifies
        // the view and then shows the server message. A non-error response without data only hides
        // loading.
        addSubscription(BuildApi.getAPIService().verificatePasswordData(AppUtil.getToken(), AppUtil.getSign(), "", HomeApp.memberId, payMethod, yakoolCoinOrderId, purchaseOrderId, payPwd), new ApiCallback<HttpResult<WalletPayBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletPayBean> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.verificatePasswordDataSucceed(model.getData());
                        showTopToast(model.getErrorMessage());
                    }
                } else {
                    showTopToast(model.getErrorMessage());//提示密码错误
                    // After a failed check, the appSQPayment data is requested again for the same
                    // purchase order. purchaseOrderId is unboxed to long here, so it must be
                    // non-null.
                    appSQPaymentTask(purchaseOrderId);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure hides loading and shows no message.
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends only the string ordersId, without member id, token or sign. Non-null params go to
     * cpPaySucceed; otherwise a fixed message is shown.
     */
    public void cpPayReq(String ordersId) {
        addSubscription(BuildApi.getAPIService().cpPayRequest(ordersId), new ApiCallback<CpPayResult>() {
            @Override
            public void onSuccess(CpPayResult model) {
                mvpView.hideLoad();
                if (model.getParams() != null) {
                    mvpView.cpPaySucceed(model.getParams());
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
