/*
 * Fetches and clears the member's browsing history for the attached view, keyed by
 * HomeApp.memberId. The fetch takes a request code that decides how the UI is unwound: 1 restores
 * the content layout or shows an error, and 2 stops the refresh indicator. Other codes do neither.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.BrowsingHistoryInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.BrowsingHistoryView;

public class BrowsingHistoryPresenter extends BasePresenter<BrowsingHistoryView> {
    public BrowsingHistoryPresenter(Context context, BrowsingHistoryView browsingHistoryView) {
        this.context = context;
        attachView(browsingHistoryView);
    }

    public void getBrowsingHistoryDataReq(final int requestCode) {
        addSubscription(BuildApi.getAPIService().getBrowsingHistoryData(HomeApp.memberId), new ApiCallback<HttpResult<BrowsingHistoryInfo>>() {

            @Override
            public void onSuccess(HttpResult<BrowsingHistoryInfo> model) {
                // The UI is unwound before the data checks, so the loading or refresh state ends
                // on every success path.
                switch (requestCode) {
                    case 1:
                        mvpView.showLayoutContent();
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                }
                if (!model.isError()) {
                    // A null payload, a null list and an empty list all lead to the empty layout.
                    if (model.getData() != null && model.getData().getVisitingTargetHistories() != null && model.getData().getVisitingTargetHistories().size() > 0) {
                        mvpView.getDataSuccess(model.getData().getVisitingTargetHistories());
                    } else {
                        mvpView.showLayoutEmpty();
                    }
                } else {
                    // A server error is shown through the error layout with the fixed code 1005,
                    // not with the server's message.
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure, a first load shows the error layout, while a refresh only stops the
                // indicator so the current list stays.
                switch (requestCode) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Clears the whole history. Success toasts a fixed text and calls deleteSuccess, a server
     * error toasts a fixed failure text, and a transport failure toasts its own message.
     */
    public void cleanHistoryData() {
        addSubscription(BuildApi.getAPIService().cleanHistoryData(HomeApp.memberId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, "删除成功");
                    mvpView.deleteSuccess();
                } else {
                    MyToast.showCustomCenterToast(context, "删除失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
