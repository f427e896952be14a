/*
 * Presenter for the account and security screen: each public method sends one API request through
 * the inherited addSubscription and routes the reply to the attached AccountSecurityView. The
 * constructor must run first, because it stores the Context and attaches the view that every
 * callback reaches through mvpView. Member data is requested with the global HomeApp.memberId,
 * while the binding and profile-update calls also send AppUtil's token and sign. A reply flagged
 * as an error shows the server's message in a centred toast, and a transport failure shows the
 * error layout for the given code and hides the loader.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AccountSecurityView;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityView> {

    public AccountSecurityPresenter(AccountSecurityView view, Context context) {
        this.context = context;
        this.attachView(view);
    }

    /**
     * Loading is hidden and the content layout shown before the reply is inspected, so an error
     * reply leaves the content visible under the toast. On a clean reply with data, the member is
     * saved through AppUtil.saveAccount before the view gets the whole MemberData. A clean reply
     * whose data is null switches to the error layout with the fixed code 1005.
     */
    public void getMemberData() {
        addSubscription(BuildApi.getAPIService().getMemberData(HomeApp.memberId), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!result.isError()) {
                    if (result.getData() != null) {
                        AppUtil.saveAccount(result.getData().getMember());
                        mvpView.getMemberDataSuccess(result.getData());
                    } else {
                        mvpView.showLayoutError(1005);
                    }
                } else {
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The caller supplies memberId here instead of the global one. On success the server's message
     * text, read through getErrorMessage, is shown as a top toast before the view is told that
     * binding succeeded.
     */
    public void bindingWechatIdJSON(String memberId) {
        addSubscription(BuildApi.getAPIService().bindingWechatIdJSON(AppUtil.getToken(), AppUtil.getSign(), memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    showTopToast(result.getErrorMessage());
                    mvpView.bindingWechatIdSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Unlike the binding call, success shows no toast and only notifies the view.
     */
    public void hggUpdatePortraitAndNickName(String imgUrl, String nickName) {
        addSubscription(BuildApi.getAPIService().hggUpdatePortraitAndNickName(AppUtil.getToken(), AppUtil.getSign(), imgUrl, nickName), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    mvpView.hggUpdatePortraitAndNickNameSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
