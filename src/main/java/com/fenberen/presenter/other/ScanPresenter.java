/*
 * Handles what happens after a QR code is scanned: each method sends the scanned text, as
 * response, to a different server endpoint (web login, a member code, membership by scan, or one
 * of two order write-offs). Four of these endpoints also take AppUtil's token and sign alongside
 * the payload. Results are shown as centred toasts. Each onSuccess then leaves the scan screen
 * through delayFinish or onBackPressed from the base presenter, except a flagged error on the
 * local service write-off. Failures only hide loading and toast, so the screen stays open.
 */
package com.fenberen.presenter.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.ui.activity.coupon.PurchaseVouchersActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.base.BaseView;

public class ScanPresenter extends BasePresenter<BaseView> {

    public ScanPresenter(Context context, BaseView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 网页版登录
     */
    public void scanLogin(String response) {
        addSubscription(BuildApi.getAPIService().scanLogin(HomeApp.memberId, response), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // The server's message is shown on both branches, and delayFinish runs regardless
                // of the error flag.
                if (model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
                delayFinish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * 超级二维码
     */
    public void scanMemberTwoBarCode(String response) {
        addSubscription(BuildApi.getAPIService().scanMemberTwoBarCode(AppUtil.getToken(), AppUtil.getSign(),HomeApp.memberId, response), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if(model.isError()){
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }else {
                    // Within a non-error response, error code 101 selects the voucher purchase
                    // flow; any other code falls straight through to delayFinish. For example,
                    // errorCode 101 with scanmid and voucherType in the response opens
                    // PurchaseVouchersActivity with those two bundle entries.
                    if (model.getErrorCode()==101){
                        long scanMid = model.getScanmid();
                        int voucherType = model.getVoucherType();
                        Bundle bundle = new Bundle();
                        bundle.putLong("scanmid",scanMid);
                        bundle.putInt("voucherType",voucherType);
                        // The cast requires the presenter to have been built with an Activity
                        // context; any other Context throws ClassCastException here.
                        ActivityUtil.startActivity((Activity) context, PurchaseVouchersActivity.class,bundle);
                        // onBackPressed runs right after the purchase screen is started, and
                        // delayFinish below still runs too.
                        onBackPressed();
                    }
                }
                delayFinish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * 扫码成为会员
     */
    public void scanMemberBySmidJSON(String response) {
        addSubscription(BuildApi.getAPIService().scanMemberBySmidJSON(AppUtil.getToken(), AppUtil.getSign(), response), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                Log.d("666","------------3---------=>");
                if(model.isError()){
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }else {
                    // A successful membership scan only notifies through IntentUtils; no view
                    // callback is made.
                    IntentUtils.notifyToPopVip();
                }
                delayFinish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * 核销
     */
    public void writeOffYakoolCoinOrderJSON(String response) {
        addSubscription(BuildApi.getAPIService().writeOffYakoolCoinOrderJSON(AppUtil.getToken(), AppUtil.getSign(), response), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // The server's message is toasted without checking the error flag, and delayFinish
                // runs either way.
                MyToast.showCustomCenterToast(context, model.getErrorMessage());
                delayFinish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);

            }

            @Override
            public void onFinish() {

            }
        });

    }


    /**
     * 核销
     */
    public void localLivingServiceWriteOffOrder(Long orderId, String response) {
        addSubscription(BuildApi.getAPIService().localLivingServiceWriteOffOrder(AppUtil.getToken(), AppUtil.getSign(), orderId, response), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    // On success this handler closes the screen through onBackPressed, posted 3000
                    // ms later on the app's shared Handler, which leaves the toast visible
                    // meanwhile. It makes no delayFinish call, and a flagged error leaves the
                    // screen open.
                    Handler mHandler = HomeApp.getHandler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, 3000);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

}
