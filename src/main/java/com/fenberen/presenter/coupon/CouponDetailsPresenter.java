/*
 * Requests one coupon's details for the logged-in member and passes the result to an attached
 * CouponDetailsView. The constructor stores the context and attaches the view, so mvpView is set
 * before getCouponDetailsData registers its request through addSubscription. ApiCallback then
 * sends a server reply to onSuccess and a transport failure to onFailure.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.CouponDetailsBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.CouponDetailsView;

public class CouponDetailsPresenter extends BasePresenter<CouponDetailsView> {

    public CouponDetailsPresenter(CouponDetailsView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取优惠券详情
     */
    public void getCouponDetailsData(long voucherId, long voucherQrCodeId) {
        // HomeApp.memberId, the token and the sign are read when the call is made, so each request
        // uses the current values. voucherId and voucherQrCodeId are forwarded unchanged.
        addSubscription(BuildApi.getAPIService().getMyCouponDetailsData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, voucherId, voucherQrCodeId), new ApiCallback<HttpResult<CouponDetailsBean>>() {
            @Override
            public void onSuccess(HttpResult<CouponDetailsBean> model) {
                // Loading is hidden and content shown before the error flag is checked, so a
                // business error still leaves the content layout visible, with a toast on top.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // A successful reply with null data calls nothing on the view, so the view
                    // keeps what it already shows.
                    if (model.getData() != null) {
                        mvpView.getCouponDetailsSucceed(model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // showLayoutError receives only the code; msg is not used.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
