/*
 * Handles the change-phone-number screen. sendCodeSms requests a verification code for a number,
 * and modidyTelePhoneVerificationJSON submits the new and old numbers together with their codes.
 * Both register their requests through addSubscription and report back through toasts and the
 * attached view's hideLoad.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.UpdatePhoneView;

public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {

    public UpdatePhonePresenter(Context context, UpdatePhoneView view) {
        this.context = context;
        attachView(view);
    }


    // 修改手机号
    public void modidyTelePhoneVerificationJSON(String newPhoneNum,String smsForNewPhoneNum,String oldPhoneNum,String smsForOldPhoneNum) {
        // Sends the token, sign, new number and its code, and old number and its code. On success,
        // the server message is shown, personal-data listeners are notified through
        // IntentUtils.notifyPersonalUpdate, and delayFinish is called. On a server error, only the
        // message is shown and the screen stays open.
        addSubscription(BuildApi.getAPIService().modidyTelePhoneVerificationJSON(AppUtil.getToken(), AppUtil.getSign(),newPhoneNum,smsForNewPhoneNum,oldPhoneNum,smsForOldPhoneNum),
                new ApiCallback<HttpResult<MemberData>>() {

                    @Override
                    public void onSuccess(HttpResult<MemberData> result) {
                        mvpView.hideLoad();
                        if (!result.isError()) {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                            IntentUtils.notifyPersonalUpdate();
                            delayFinish();
                        } else {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // A request failure shows the failure message passed to this callback
                        // rather than a server message.
                        MyToast.showCustomCenterToast(context, errorMsg);
                        mvpView.hideLoad();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    // 获取验证码
    public void sendCodeSms(String phoneNum) {
        // Calls forgetSendRegisterCode with only the phone number and no token or sign. Success
        // and server error are handled the same way: loading is hidden and the server's message is
        // shown.
        addSubscription(BuildApi.getAPIService().forgetSendRegisterCode(phoneNum),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        if (result.isError()) {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        } else {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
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
