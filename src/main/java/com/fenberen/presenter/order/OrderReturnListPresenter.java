/*
 * Fetches the member's list of returns, signed with the stored token and sign, and hands the inner
 * data list to the view. Any server reply hides loading and shows content before the error flag is
 * checked. An error-flagged reply then only raises a top toast, while transport failures switch to
 * the error layout with the failure code.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.ReturnListData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.OrderReturnListView;

/**
 * 退货列表Presenter
 */

public class OrderReturnListPresenter extends BasePresenter<OrderReturnListView> {

    public OrderReturnListPresenter(OrderReturnListView view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void wapOrdersReturningListJSON(){
        addSubscription(BuildApi.getAPIService().wapOrdersReturningListJSON(AppUtil.getToken(), AppUtil.getSign()),
                new ApiCallback<HttpResult<ReturnListData>>() {
            @Override
            public void onSuccess(HttpResult<ReturnListData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if(model.getData() != null){
                        // Three getters are chained here, and only getData() is checked for null,
                        // so the returning list object must be present whenever data is.
                        mvpView.getWapOrdersReturningListSucceed(model.getData().getReturningList().getData());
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
