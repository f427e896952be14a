/*
 * Drives the apply-for-return screen: it fetches a webservice resource token, loads a single order
 * item product for the member, and submits the return request. Each request is registered through
 * addSubscription and reports back either to the attached view or through toasts. After a
 * successful submission the screen either redirects or finishes, depending on isFromOrderList.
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
import com.fenberen.ui.activity.order.SalesReturnActivity;
import com.fenberen.utils.MyToast;
import com.fenberen.view.OrderReturnView;

/**
 * 申请退货
 *
 */

public class OrderReturnPresenter extends BasePresenter<OrderReturnView>{

    public OrderReturnPresenter(Context context, OrderReturnView view){
        this.context = context;
        attachView(view);
    }
    /**
     * 获取token
     */
    public void getToken(final int flag){
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                // The flag is echoed back unchanged with the resource token, so the view can tell
                // which caller asked for it.
                mvpView.getTokenSuccess(model.getResourceToken(), flag);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Failures hide loading and show the transport message as a centred toast, not the
                // top toast.
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void getOrderItemReq(final Long orderItemProductId){
        addSubscription(BuildApi.getAPIService().getOrderSingle(orderItemProductId, HomeApp.memberId), new ApiCallback<HttpResult<ReturnSingleData>>() {
            @Override
            public void onSuccess(HttpResult<ReturnSingleData> model) {
                mvpView.showLayoutContent();
                if(!model.isError()){
                    if(model != null){
                        // Only the nested single product is passed on, not the whole data wrapper.
                        mvpView.getOrderReturnSuccess(model.getData().getOrderItemProductSingle());
                    }
                }else{
                    // An error-flagged reply shows the fixed code 1005 instead of the server's
                    // error message.
                    mvpView.showLayoutError(1005);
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

    public void applyReturnReq(long orderItemId, int returnType, String applyReason, int returnRsn, String reasonRemark, final boolean isFromOrderList){
        // memberId comes from the app-wide HomeApp field, not from a parameter.
        addSubscription(BuildApi.getAPIService().applyReturnReq(HomeApp.memberId, orderItemId, returnType, applyReason, returnRsn, reasonRemark), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if(model.isError()){
                    showTopToast(model.getErrorMessage());
                }else{
                    // Both branches show the same success toast, and only the follow-up differs:
                    // coming from the order list redirects to SalesReturnActivity after a delay,
                    // otherwise the current screen closes after a delay.
                    if(isFromOrderList){
                        showTopToast("申请退货成功");

                        delayRedirect(SalesReturnActivity.class);
                    }else{
                        showTopToast("申请退货成功");

                        delayFinish();
                    }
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
