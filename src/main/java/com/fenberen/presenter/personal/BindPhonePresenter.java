/*
 * Binds a new phone number after SMS verification and sends that SMS code, using the shared login
 * view. Binding sends the stored token and sign with the number and code. On success it toasts the
 * server message, notifies personal screens and closes the screen after a delay.
 */
package com.fenberen.presenter.personal;

import android.app.Activity;
import android.content.Context;

import com.fenberen.R;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;

public class BindPhonePresenter extends BasePresenter<LoginView> {
    public BindPhonePresenter(Context context, LoginView mBindTelePhoneView) {
        this.context = context;
        attachView(mBindTelePhoneView);
    }

    public void bindTelePhoneVerificationJSON(String newPhoneNum, String mobilePhoneSmsCode) {
        addSubscription(BuildApi.getAPIService().bindTelePhoneVerificationJSON(AppUtil.getToken(), AppUtil.getSign(), newPhoneNum, mobilePhoneSmsCode), new ApiCallback<HttpResult<MemberData>>() {

            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    // Notifies other screens of the change before the delayed close.
                    IntentUtils.notifyPersonalUpdate();
                    delayFinish();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToast.showCustomCenterToast(context, msg);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //短信
    public void sendCodeSms(String phoneNumber) {
        // Asks for a code using only the phone number. Success toasts a fixed text and calls
        // getCodeSuccess, and a server error toasts its message.
        addSubscription(BuildApi.getAPIService().forgetSendRegisterCode(phoneNumber), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast("发送成功");
                    mvpView.getCodeSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Casts context to Activity, so this presenter must be built with an Activity
                // context, or this path throws ClassCastException.
                MyToast.showTopToast((Activity) context, R.id.layout_content, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
