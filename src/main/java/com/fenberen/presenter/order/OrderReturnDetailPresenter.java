/*
 * Loads the return details for one order item product of the logged-in member and passes them to
 * the attached view. The constructor stores the context and view, and it must run before
 * getReturnDetail registers its request through addSubscription. Any server reply switches the
 * view to its content layout before the reply is checked.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.ReturnDetailData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.OrderReturnDetailView;

/**
 * 申请退货
 *
 */

public class OrderReturnDetailPresenter extends BasePresenter<OrderReturnDetailView>{

    public OrderReturnDetailPresenter(Context context, OrderReturnDetailView view){
        this.context = context;
        attachView(view);
    }

    public void getReturnDetail(final Long orderItemProductId){
        addSubscription(BuildApi.getAPIService().getReturnDetail(orderItemProductId, HomeApp.memberId), new ApiCallback<HttpResult<ReturnDetailData>>() {
            @Override
            public void onSuccess(HttpResult<ReturnDetailData> model) {
                mvpView.showLayoutContent();
                if(model != null && !model.isError()){
                    if(model != null){
                        mvpView.getOrderReturnSuccess(model.getData());
                    }
                }else{
                    // A null reply or one flagged as an error shows the fixed code 1005 instead of
                    // the server's message.
                    mvpView.showLayoutError(1005);
                }
            }
            @Override
            public void onFailure(int code, String msg) {
                // Transport failures show the error layout with the failure code itself.
                mvpView.showLayoutError(code);
            }
            @Override
            public void onFinish() {

            }
        });
    }
}
