/*
 * Loads a short preview of integral records, one request for income and one for spending, and
 * passes each result to an IntegralView. Both use fixed paging arguments instead of the pageIndex
 * state kept by the More presenters, so repeated calls ask for the same first page. On a non-error
 * response with data the matching succeed callback runs. Error responses become a top toast and
 * transport failures the error layout.
 */
package com.fenberen.presenter.wallet;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.IntegralView;

public class IntegralPresenter extends BasePresenter<IntegralView> {

    public IntegralPresenter(IntegralView view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void getMyIntegerateInJSON() {
        // The More presenters call this endpoint with (10, pageIndex), so here 5 is the page size
        // and 1 the first page.
        addSubscription(BuildApi.getAPIService().getMyIntegerateInJSON(AppUtil.getToken(), AppUtil.getSign(), 5, 1),
                new ApiCallback<HttpResult<IntegralInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<IntegralInfo> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {  //请求成功
                            // Null data with no error leaves the view untouched apart from the
                            // loader and content layout already handled.
                            if (model.getData() != null) {
                                mvpView.getMySearchIntegralInJSONSucceed(model.getData());
                            }
                        } else {
                            showTopToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Both requests report to the same showLayoutError, so a failure of either
                        // one reaches it whatever the other returned.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void getMyIntegerateOutJSON() {
        addSubscription(BuildApi.getAPIService().getMyIntegerateOutJSON(AppUtil.getToken(), AppUtil.getSign(), 5, 1),
                new ApiCallback<HttpResult<IntegralInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<IntegralInfo> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {  //请求成功
                            if (model.getData() != null) {
                                mvpView.getMySearchIntegralOutJSONSucceed(model.getData());
                            }
                        } else {
                            showTopToast(model.getErrorMessage());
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
