/*
 * Presenter that loads one message by id for an activity-detail view, sending the token, sign,
 * HomeApp.memberId and the id. The constructor stores the Context and attaches the view before any
 * request is made.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.ActivityData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.ActivityDetailView;

public class ActivityListPresenter extends BasePresenter<ActivityDetailView> {

    public ActivityListPresenter(Context context, ActivityDetailView view) {
        this.context = context;
        this.attachView(view);
    }

    public void findMessageByIdJSON(long iD) {
        addSubscription(BuildApi.getAPIService().findMessageByIdJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, iD), new ApiCallback<HttpResult<ActivityData>>() {
            @Override
            public void onSuccess(HttpResult<ActivityData> result) {
                // An error reply is passed to this callback's own onFailure with the server's
                // code, so both error paths end in showLayoutError. The early return skips
                // hideLoad and showLayoutContent.
                if (result != null && result.isError()) {
                    onFailure(result.getErrorCode(), result.getErrorMessage());
                    return;
                }
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // A response without data is not passed to the view.
                if (result != null && result.getData() != null) {
                    mvpView.getMessageDataSuccess(result.getData().getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
