/*
 * Drives the review form: it fetches an upload token for pictures, loads the order item product
 * under review, and submits the review text with its picture paths. getToken hands the resource
 * token back to the view together with the caller's type. A successful commitEvaluate shows a
 * confirmation, calls IntentUtils.notifyEvaluateNum and finishes the screen after a delay. Errors
 * appear as a centered toast, a top toast or the error layout.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.ReturnSingleData;
import com.fenberen.entity.token.Token;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.EvaluateView;

public class EvaluateUploadPresenter extends BasePresenter<EvaluateView> {

    public  EvaluateUploadPresenter(Context context,EvaluateView mvpView){
        this.context=context;
        this.attachView(mvpView);
    }

    /**
     * type is not read here; it goes back unchanged with the token so the view can tell which
     * request the token answers.
     */
    public void getToken(final int type) {
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                // Loading stays shown on success; only the failure path hides it here.
                mvpView.getTokenSuccess(token.getResourceToken(),type);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void commitEvaluate(String content, String picsRelativePath, long orderItemProductId) {
        // The review is submitted for the member held in HomeApp. Both outcomes hide loading
        // before reporting.
        addSubscription(BuildApi.getAPIService().commitEvaluate(HomeApp.memberId,content,picsRelativePath,orderItemProductId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast("评价成功");
                    // The notification is sent before delayFinish, so it goes out while this
                    // screen is still open.
                    IntentUtils.notifyEvaluateNum();
                    delayFinish();
                }
            }

            @Override
            public void onFailure(int status, String error) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, error);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void getOrderItemReq(Long orderItemId) {
        addSubscription(BuildApi.getAPIService().getOrderSingle(orderItemId,HomeApp.memberId), new ApiCallback<HttpResult<ReturnSingleData>>() {

            @Override
            public void onSuccess(HttpResult<ReturnSingleData> model) {
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if(model != null){
                        mvpView.getOrderReturnSuccess(model.getData().getOrderItemProductSingle());
                    }
                } else {
                    // A server-side error maps to the error layout with the fixed code 1005 rather
                    // than a status taken from the reply.
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int status, String error) {
                mvpView.showLayoutError(status);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
