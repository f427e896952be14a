/*
 * Submits a password change for HomeApp.memberId, sending the old and new password as given with
 * no local checks.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.base.BaseView;

public class ChangePwdPresenter extends BasePresenter<BaseView> {

    public ChangePwdPresenter(Context context, BaseView changePasswordView) {
        this.context = context;
        attachView(changePasswordView);
    }

    public void changePwdReq(String password, String newPassword) {
        addSubscription(BuildApi.getAPIService().changePwd(HomeApp.memberId, password, newPassword), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // The loader is hidden either way. A server error toasts its message and keeps the
                // screen, while success toasts and closes the screen after a delay.
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast("修改成功");
                    delayFinish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure toasts the transport message and leaves the screen open.
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
