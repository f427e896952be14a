/*
 * Drives the account-cancellation screen through two server calls: one sends a verification code
 * to a mobile number, and the other cancels the member in HomeApp.memberId using that code. Each
 * call is registered with addSubscription and reports back to the attached CancelAccountView,
 * where getCodeSuccess is the cue for the user to enter the code and cancelSuccess signals
 * completion.
 */
package com.fenberen.presenter.other;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.CancelAccountView;

public class CancelAccountPresenter extends BasePresenter<CancelAccountView>{
    public CancelAccountPresenter(CancelAccountView view, Context context) {
        this.context =  context;
        attachView(view);
    }

    /**
     * 发送验证码
     */
    public void forgetSendRegisterCode(String mobile){
        addSubscription(BuildApi.getAPIService().forgetSendRegisterCode(mobile), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // A response can arrive without a transport failure yet still carry the server's
                // error flag; only a clear flag counts as the code having been sent.
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, "发送成功");
                    mvpView.getCodeSuccess();
                } else {
                    showTopToast(model.getErrorMessage());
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

    /**
     * 注销会员
     */
    public void cancleMember(String code){
        addSubscription(BuildApi.getAPIService().cancleMember(HomeApp.memberId,code), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // hideLoad runs only on the error paths here; on success the view's cancelSuccess
                // is its only signal, so ending the loading state is left to the view.
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                    mvpView.hideLoad();
                } else {
                    mvpView.cancelSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hideLoad();
                showTopToast(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
