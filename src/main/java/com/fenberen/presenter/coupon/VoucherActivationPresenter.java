/*
 * Loads a voucher's activation details and activates a voucher by number and pin, reporting the
 * results to an attached VoucherActivationView. The constructor stores the context and attaches
 * the view before either request is sent, and each method registers one API call through
 * addSubscription. The details request is signed with the token and sign, while activation sends
 * HomeApp.memberId, the voucher number and the pin.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.VoucherActivationData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.VoucherActivationView;

public class VoucherActivationPresenter extends BasePresenter<VoucherActivationView> {

    public VoucherActivationPresenter(VoucherActivationView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 激活优惠券详情
     */
    public void getVoucherActiveDetailed(long voucherId) {
        addSubscription(BuildApi.getAPIService().getVoucherActiveDetailed(AppUtil.getToken(), AppUtil.getSign(), voucherId), new ApiCallback<HttpResult<VoucherActivationData>>() {
            @Override
            public void onSuccess(HttpResult<VoucherActivationData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // A successful reply with null data leaves the view unchanged.
                    if (model.getData() != null) {
                        mvpView.getVoucherActiveDetailedSucceed(model.getData());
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

    /**
     * 激活优惠券
     */
    public void getVoucherActive(String voucherNo, String vaultedPin) {
        addSubscription(BuildApi.getAPIService().getVoucherActive(HomeApp.memberId, voucherNo, vaultedPin), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // Unlike the details request, the content layout is not shown again on reply, so
                // the current layout stays as it is.
                mvpView.hideLoad();
                if (!model.isError()) {
                    // The server message is toasted before the view is told, and the same message
                    // is toasted on the error branch too.
                    showTopToast(model.getErrorMessage());
                    mvpView.activeVoucherSucceed();

                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure replaces the page with the error layout keyed by code; msg
                // is not used.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
