/*
 * Lists and deletes the current member's saved quick expressions and shows the results in the
 * attached view. The list request uses the member id held in HomeApp.memberId, while deletion
 * works by expression id. Deletion shows the server message as a centred toast whether or not the
 * error flag is set. After a delete the view is told of success, but the list is not reloaded
 * here.
 */
package com.fenberen.presenter.useful;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.useful.UsefulExpressionData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ManageUsefulExpressionView;

public class ManageUsefulExpressionPresenter extends BasePresenter<ManageUsefulExpressionView>{

    public ManageUsefulExpressionPresenter(Context context, ManageUsefulExpressionView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 获取列表
     */
    public void getListUsefulExpressions() {
        // A success response has three outcomes: a non-empty list goes to the view, a missing or
        // empty list shows the empty layout, and a set error flag shows the error layout with the
        // fixed code 1005. Loading and refresh are stopped first in all three cases.
        addSubscription(BuildApi.getAPIService().getListUsefulExpressions(HomeApp.memberId), new ApiCallback<HttpResult<UsefulExpressionData>>() {

            @Override
            public void onSuccess(HttpResult<UsefulExpressionData> model) {
                mvpView.hideLoad();
                mvpView.stopRefresh();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null && model.getData().getUsefulExpressions().size() > 0) {
                        mvpView.getUsefulExpressionsSuccess(model.getData().getUsefulExpressions());
                    } else {
                        //空列表
                        mvpView.showLayoutEmpty();
                    }
                } else {
                    //服务器数据错误
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int errorType,String msg) {
                mvpView.showLayoutError(errorType);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 删除我的快捷表达
     */
    public void delUsefulExpressionById(long id) {
        // Only a response with a clear error flag calls deleteUsefulExpressionSuccessed, though
        // both branches show the server's message. A request failure shows the error layout rather
        // than a toast.
        addSubscription(BuildApi.getAPIService().delUsefulExpressionById(id), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.deleteUsefulExpressionSuccessed();
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int errorType,String msg) {
                mvpView.showLayoutError(errorType);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
