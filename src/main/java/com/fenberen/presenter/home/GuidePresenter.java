/*
 * Requests the visiting history once. It reports success, together with the response's error
 * message, to a GuideView, or shows that message in a toast when the response is flagged as an
 * error.
 */
package com.fenberen.presenter.home;

import android.content.Context;
import android.widget.Toast;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.GuideView;

public class GuidePresenter extends BasePresenter<GuideView> {

    public GuidePresenter(GuideView homeView, Context context) {
        this.context = context;
        attachView(homeView);
    }

    public void getVisitingHistory() {

        addSubscription(BuildApi.getAPIService().getVisitingHistory(), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                if (!model.isError()) {
                    mvpView.getVisitingHistorySuccess(true, model.getErrorMessage());
                } else {
                    Toast.makeText(context, model.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // Transport failures are ignored: the view gets no callback and no toast.
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
