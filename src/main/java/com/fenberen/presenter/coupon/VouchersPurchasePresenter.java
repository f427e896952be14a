/*
 * Loads voucher recharge data and creates a coin order through the shared API service, handing
 * each non-null payload to the attached view. Both requests are registered with addSubscription
 * together with an ApiCallback. On success the callback first hides the loading state and shows
 * the content layout, then either shows the server's error message or forwards the data. On
 * failure it switches the view to an error layout keyed by the returned code. The view is attached
 * in the constructor, and both callbacks use it.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.VoucherRechargeBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.VouchersView;

public class VouchersPurchasePresenter extends BasePresenter<VouchersView>{
    public VouchersPurchasePresenter(VouchersView mvpView, Context context) {
        this.context = context;
        // Attaches the view that every callback below reports to, so the presenter has to be built
        // before either request is sent.
        attachView(mvpView);
    }

    public void getVoucherRechargeData(int voucherId){
        addSubscription(BuildApi.getAPIService().getVoucherRechargeData(voucherId), new ApiCallback<HttpResult<VoucherRechargeBean>>() {
            @Override
            public void onSuccess(HttpResult<VoucherRechargeBean> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (result.isError()) {
                    showTopToast(result.getErrorMessage());
                } else {
                    // A successful response with no data leaves the content layout shown and makes
                    // no further call on the view.
                    if (result.getData()!=null){
                        mvpView.getVoucherRechargeSucceed(result.getData());

                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure only shows the error layout for the code; it does not call
                // hideLoad the way the success path does.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public void getInsertYakoolCoinOrderData(int status, long orderId, long receiveAddressId,int shopType){
        // The token, sign and current member id come from app-wide state and are sent ahead of the
        // caller's status, order id, receive address id and shop type.
        addSubscription(BuildApi.getAPIService().getInsertYakoolCoinOrderData(AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId,  status,   orderId,   receiveAddressId,shopType), new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<YakoolCoinOrderBean> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (result.isError()) {
                    showTopToast(result.getErrorMessage());
                } else {
                    if (result.getData()!=null){
                        mvpView.getCreateYakoolCoinOrderSuccessed(result.getData());
                    }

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
