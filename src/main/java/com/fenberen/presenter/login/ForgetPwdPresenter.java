/*
 * Password-reset flow reporting to a LoginView: sendCodeSms asks for a code by phone,
 * verificationCodeForSearchs checks a code, and resetPwdReq submits the new password. Each success
 * hides the loader, then shows the server's error message and stops if the result is an error, or
 * shows a fixed toast otherwise. Failures hide the loader and show the message, either through
 * showTopToast or through MyToast anchored at R.id.layout_content.
 */
package com.fenberen.presenter.login;

import android.app.Activity;
import android.content.Context;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;

/**
 * 功能描述：修改密码
 */
public class ForgetPwdPresenter extends BasePresenter<LoginView> {

    /**
     * Two failure handlers cast this context to Activity, so it should be an Activity.
     */
    public ForgetPwdPresenter(Context _context, LoginView view) {
        context = _context;
        attachView(view);
    }

    /**
     * 重置密码
     *
     * @param Phone    手机
     * @param Code     验证码
     * @param Password 密码
     */
    public void resetPwdReq(String Phone, String Code, String Password) {
        // Sends the member id from HomeApp with the phone, code and new password.
        addSubscription(BuildApi.getAPIService().changePwdForSearchs(HomeApp.memberId, Phone, Code, Password), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (result.isError()) {
                    showTopToast(result.getErrorMessage());
                    return;
                }
                // Only a non-error reset shows the fixed toast and then calls delayFinish.
                showTopToast("\u4fee\u6539\u6210\u529f");
                delayFinish();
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
     * 发送修改密码验证码
     *
     * @param phone 手机号
     */
    public void sendCodeSms(String phone) {
        // Requests a reset code for the given phone number.
        addSubscription(BuildApi.getAPIService().forgetSendRegisterCode(phone), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (result.isError()) {
                    showTopToast(result.getErrorMessage());
                    return;
                }
                showTopToast("\u53d1\u9001\u6210\u529f");
                // The view learns the code was sent only after a non-error result, after the
                // toast.
                mvpView.getCodeSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Casts context to Activity; any other Context type throws ClassCastException
                // here.
                MyToast.showTopToast((Activity) context, R.id.layout_content, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 验证码验证
     *
     * @param memberId 用户id
     * @param mobile   手机号
     * @param code     验证码
     */
    public void verificationCodeForSearchs(String memberId, String mobile, String code) {
        // Only mobile and code go to the service.
        addSubscription(BuildApi.getAPIService().verificationCodeForSearchs(mobile, code), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (result.isError()) {
                    showTopToast(result.getErrorMessage());
                    return;
                }
                // A valid code only shows the fixed toast; no view callback is made.
                showTopToast("\u53d1\u9001\u6210\u529f");
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showTopToast((Activity) context, R.id.layout_content, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
