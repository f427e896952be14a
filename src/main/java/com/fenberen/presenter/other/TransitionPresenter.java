/*
 * Fetches splash-screen content and records a visit, reporting results to the attached
 * TransitionView. Server errors and network failures of the splash request are shown to the user
 * as centered toasts.
 */
package com.fenberen.presenter.other;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.TransitionData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.TransitionView;

/**
 * 闪屏页
 */

public class TransitionPresenter extends BasePresenter<TransitionView> {
    public TransitionPresenter(TransitionView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }
    /**
     * * 开屏页数据
     */
    public void openAppAdvertisingJSON() {
        // Loading is hidden first; only a non-error result reaches getTransitionSucceed, and both
        // a server error and a failed request show their message as a centered toast.
        addSubscription(BuildApi.getAPIService().openAppAdvertisingJSON(), new ApiCallback<HttpResult<TransitionData>>() {
            @Override
            public void onSuccess(HttpResult<TransitionData> result) {
                mvpView.hideLoad();
                if(!result.isError()) {
                    mvpView.getTransitionSucceed(result.getData());
                }else {
                    MyToast.showCustomCenterToast(context,result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int status, String msg) {
              mvpView.hideLoad();
                MyToast.showCustomCenterToast(context,msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 访客统计记录
     */
    public void getVisitingHistory() {
        addSubscription(BuildApi.getAPIService().getVisitingHistory(), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // The view gets a success flag plus the server message in both outcomes; a failed
                // request leaves the view uncalled.
                if (!result.isError()){
                    mvpView.getVisitingHistorySuccess(true,result.getErrorMessage());
                }else {
                    mvpView.getVisitingHistorySuccess(false,result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int status, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
