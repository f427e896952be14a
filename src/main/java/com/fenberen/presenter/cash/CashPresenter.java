/*
 * Fetches the member's cash coupon balance together with its used-record list and hands both to a
 * CashView. The constructor stores the context and attaches the view. The single request method
 * builds the call from the token, the signature and HomeApp.memberId, then routes the reply to the
 * view's content, toast or error states.
 */
package com.fenberen.presenter.cash;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.cash.CashBalanceData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.CashView;

public class CashPresenter extends BasePresenter<CashView> {

    public CashPresenter(CashView CashView, Context context) {
        this.context = context;
        attachView(CashView);
    }

    //获取代金券余额和列表
    public void getCashCouponJSONData(final int type) {
        // The type argument goes to the API unchanged; this presenter never branches on it.
        addSubscription(BuildApi.getAPIService().getCashCouponJSONData(AppUtil.getToken(),
                AppUtil.getSign(), HomeApp.memberId, type), new ApiCallback<HttpResult<CashBalanceData>>() {
            @Override
            public void onSuccess(HttpResult<CashBalanceData> model) {
                // Loading is hidden and content shown before the error flag is read, so a
                // server-reported error leaves the content layout visible under the toast.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()){
                    if (model.getData() != null){
                        mvpView.getCashBalanceAndListSucceed(model.getData().getBalance(), model.getData().getOrderVoucherUsedRecords());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure only swaps to the error layout keyed by the code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
