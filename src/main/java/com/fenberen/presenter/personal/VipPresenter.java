/*
 * Drives the VipView for the member card screen through three independent requests: the member's
 * card data, the recharge options for a given recharge id, and the creation of an order. Each
 * method passes its request and an ApiCallback to addSubscription; member-specific calls send the
 * token, sign and HomeApp.memberId, while the recharge lookup sends only its id. No state is kept
 * between calls, and results reach the view only through its callback methods.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.VoucherRechargeBean;
import com.fenberen.entity.personal.SuperVipData;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.VipView;

public class VipPresenter extends BasePresenter<VipView> {

    public VipPresenter(VipView vipView, Context context) {
        this.context = context;
        attachView(vipView);
    }

    /**
     * 获取会员卡信息
     */
    public void getSuperMemberData() {
        addSubscription(BuildApi.getAPIService().getSuperMemberData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId), new ApiCallback<HttpResult<SuperVipData>>() {
            @Override
            public void onSuccess(HttpResult<SuperVipData> result) {
                // The loading indicator is hidden before the result is examined. A null result
                // shows the error layout with code 1005, while an error result or null data leaves
                // the screen unchanged apart from that.
                mvpView.hideLoad();
                if (result != null) {
                    if (!result.isError()) {
                        if (result.getData() != null) {
                            mvpView.getSuperMemberDataSucceed(result.getData());
                        }
                    }
                } else {
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.showLayoutError(errorCode);
                mvpView.hideLoad();
            }
        });
    }

    /**
     * 获取会员卡充值数据
     */
    public void getVipCardData(int voucherRechargeId) {
        addSubscription(BuildApi.getAPIService().getVoucherRechargeData(voucherRechargeId), new ApiCallback<HttpResult<VoucherRechargeBean>>() {
            @Override
            public void onSuccess(HttpResult<VoucherRechargeBean> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // Server-side errors appear as a top toast over the content rather than as an
                // error layout; a success with null data shows nothing further.
                if (!result.isError()) {
                    if (result.getData() != null) {
                        mvpView.getVoucherRechargeSucceed(result.getData());
                    }
                } else {
                    showTopToast(result.getErrorMessage());
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.showLayoutError(errorCode);
            }
        });
    }

    /**
     * 生成订单
     */
    public void getInsertYakoolCoinOrderData(int entityType, final long yakoolCoinAmount, Long couponId, int payMethod) {
        // couponId is a boxed Long, so a null can be passed through; the created order reaches the
        // view only if the server returned data.
        addSubscription(BuildApi.getAPIService().getInsertYakoolCoinOrderData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, entityType, yakoolCoinAmount, couponId, payMethod), new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<YakoolCoinOrderBean> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!result.isError()) {
                    if (result.getData() != null) {
                        mvpView.getCreateYakoolCoinOrderSuccessed(result.getData());
                    }
                } else {
                    showTopToast(result.getErrorMessage());
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Unlike a server error, a transport failure replaces the content with the error
                // layout.
                mvpView.showLayoutError(errorCode);
            }
        });
    }
}
