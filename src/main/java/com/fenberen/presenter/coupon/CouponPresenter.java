/*
 * Runs the member's coupon screen: it fetches the coupon list by type and page, transfers a coupon
 * to a phone number, and loads two integral records. Each public method builds one request from
 * the shared API service with the current token and sign and registers it through addSubscription.
 * The anonymous ApiCallback feeds results back to the CouponView attached in the constructor.
 * Three of the four success paths hide loading, show content, then either hand data to the view or
 * show a top toast with the server message. The transfer path instead passes both outcomes to the
 * view. Transport failures show an error layout keyed by code.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.CouponBean;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.CouponView;

public class CouponPresenter extends BasePresenter<CouponView> {

    public CouponPresenter(CouponView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取我的优惠券列表数据
     */
    public void getMyCouponData(Integer type, long couponPage) {
        // type is a boxed Integer and is forwarded unchanged, null included. The page number comes
        // from the caller, since this presenter keeps no page state.
        addSubscription(BuildApi.getAPIService().getMyCouponData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, type, couponPage), new ApiCallback<HttpResult<CouponBean>>() {
            @Override
            public void onSuccess(HttpResult<CouponBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        // Only the vouchers list reaches the view; the rest of CouponBean is not
                        // used here.
                        mvpView.getCouponListSucceed(model.getData().getVouchers());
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
     * 转赠优惠券
     */
    public void giveFriendVoucherByTelephone(Long voucherId, String phone) {
        // Unlike the list request, no member id is sent, only the token, the sign, the voucher id
        // and the recipient's phone.
        addSubscription(BuildApi.getAPIService().giveFriendVoucherByTelephone(AppUtil.getToken(), AppUtil.getSign(), voucherId, phone), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // Both outcomes reach the view together with the server message, with true marking
                // success, so the view decides how to present each case.
                if (!model.isError()) {
                    mvpView.giveFriendVoucherByTelephoneSucceed(true, model.getErrorMessage());
                } else {
                    mvpView.giveFriendVoucherByTelephoneSucceed(false, model.getErrorMessage());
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
     * 获取积分详情数据
     */
    public void getMyIntegerateInJSON() {
        // The two fixed numeric arguments are sent on every call, so callers cannot vary them.
        addSubscription(BuildApi.getAPIService().getMyIntegerateInJSON(AppUtil.getToken(), AppUtil.getSign(), 5, 1), new ApiCallback<HttpResult<IntegralInfo>>() {
            @Override
            public void onSuccess(HttpResult<IntegralInfo> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getMySearchIntegralInJSONSucceed(model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the code is passed on; msg is not shown.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取积分详情数据
     */
    public void getMyIntegerateOutJSON() {
        // Mirrors getMyIntegerateInJSON with the same fixed arguments, but calls the Out endpoint
        // and reports through getMySearchIntegralOutJSONSucceed, so the view can tell the two
        // replies apart.
        addSubscription(BuildApi.getAPIService().getMyIntegerateOutJSON(AppUtil.getToken(), AppUtil.getSign(), 5, 1), new ApiCallback<HttpResult<IntegralInfo>>() {
            @Override
            public void onSuccess(HttpResult<IntegralInfo> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getMySearchIntegralOutJSONSucceed(model.getData());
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
