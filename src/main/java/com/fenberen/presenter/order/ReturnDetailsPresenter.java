/*
 * Loads one return record by its id, signed with the stored token and sign, and hands the data to
 * the view. Any server reply first shows content and hides loading. An error flag then only
 * produces a centred toast with the server message, and the view callback is skipped. Transport
 * failures also hide loading and toast the message, without switching to an error layout.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.OrderReturnData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ReturnDetailsView;

/**
 * 退货详情Presenter
 */

public class ReturnDetailsPresenter extends BasePresenter<ReturnDetailsView>{

    public ReturnDetailsPresenter(Context context, ReturnDetailsView view){
        this.context = context;
        attachView(view);
    }


    public void wapOrdersReturningDetailJSON(long returningId){
        addSubscription(BuildApi.getAPIService().wapOrdersReturningDetailJSON(AppUtil.getToken(), AppUtil.getSign(), returningId), new ApiCallback<HttpResult<OrderReturnData>>() {
            @Override
            public void onSuccess(HttpResult<OrderReturnData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if(!model.isError()){
                    mvpView.getWapOrdersReturningDetailSucceed(model.getData());
                }else{
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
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
