/*
 * Loads recharge card data and creates yakool coin orders for the VipBuyView. Both requests go
 * through addSubscription. On a reply, loading is hidden and content is shown. Data reaches the
 * view only when there is no error and the payload is non-null. Server errors appear as a top
 * toast, and request failures show the error layout.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.VoucherRechargeBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.VipBuyView;

/**
 * 充值yakool币
 */

public class VipBuyPresenter extends BasePresenter<VipBuyView> {


    public VipBuyPresenter(VipBuyView vipBuyView, Context context) {
        this.context = context;
        attachView(vipBuyView);
    }


    // 获取会员卡信息
    public void getVipCardData(int cardType) {
        // Requests the recharge data for the given card type without a token or sign. A reply with
        // no error but a null payload leaves the content shown with no view callback.
        addSubscription(BuildApi.getAPIService().getVoucherRechargeData(cardType),
                new ApiCallback<HttpResult<VoucherRechargeBean>>() {
                    @Override
                    public void onSuccess(HttpResult<VoucherRechargeBean> result) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!result.isError()) {
                            if (result.getData() != null) {
                                mvpView.getVoucherRechargeSucceed(result.getData());
                            }
                        } else {
                            showTopToast(result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.showLayoutError(errorCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void getInsertYakoolCoinOrderData(int type, long amount, Long id, int payWay) {
        // Creates a coin order for the current HomeApp.memberId with the type, amount, id and pay
        // way passed in, signed with the account's token and sign. The created order data is
        // passed to getCreateYakoolCoinOrderSuccessed.
        addSubscription(BuildApi.getAPIService().getInsertYakoolCoinOrderData(AppUtil.getToken(), AppUtil.getSign(),HomeApp.memberId,type,amount,id,payWay),
                new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {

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
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.showLayoutError(errorCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
