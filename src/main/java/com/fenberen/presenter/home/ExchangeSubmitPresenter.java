/*
 * Drives exchange checkout in three requests. It loads the default address, confirms the exchange
 * order for given order item product ids, then submits it with a coupon string and an address id
 * to get a payment page. Each call issues one request through addSubscription and reports to the
 * attached ExchangeSubmitView. A transport failure in any of the three hides loading and shows a
 * top toast with the message. The class declares no fields of its own, so values carried from one
 * step to the next come from the caller.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.ExchangePutInData;
import com.fenberen.entity.newHome2.ExchangeSubmitData;
import com.fenberen.entity.personal.DefaultData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.ExchangeSubmitView;

public class ExchangeSubmitPresenter extends BasePresenter<ExchangeSubmitView> {
    public ExchangeSubmitPresenter(Context context, ExchangeSubmitView view) {
        this.context=context;
        attachView(view);
    }

    //获取默认地址
    public void getDefaultAddressReq(final int addressType, Long singleMerchantId, Long switchCityAddr) {
        addSubscription(
                BuildApi.getAPIService().getDefaultAddress(HomeApp.memberId, addressType,singleMerchantId,switchCityAddr),
                new ApiCallback<DefaultData>() {
                    @Override
                    public void onSuccess(DefaultData data) {
                        mvpView.hideLoad();
                        // A receiveAddr of -1 shows a fixed prompt instead of delivering an
                        // address. Otherwise a present address goes to the view, and a null
                        // response only hides loading.
                        if (data != null && data.getReceiveAddr() == -1) {
                            showTopToast("\u8bf7\u5148\u8bbe\u7f6e\u6536\u8d27\u5730\u5740\uff01");
                        }else if (data != null && data.getReceiveAddress() !=null){
                            mvpView.getAddressSuccess(data.getReceiveAddress());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }



    //确定购买
    public void confirmExchangeOrderJSON(String orderItemProductIds) {
        addSubscription(
                BuildApi.getAPIService().confirmExchangeOrderJSON(AppUtil.getToken(),AppUtil.getSign(),orderItemProductIds),
                new ApiCallback<HttpResult<ExchangePutInData>>() {
                    @Override
                    public void onSuccess(HttpResult<ExchangePutInData> data) {
                        mvpView.hideLoad();
                        // Only a non-error response reaches the view, which receives the payload's
                        // order field; an error response just hides loading.
                        if (!data.isError()){
                            mvpView.confirmExchangeOrderJSON(data.getData().order);
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    //提交订单
    public void submitExchangeOrderJSON(String couponCodeStr, Long receiveAddrId) {
        addSubscription(
                BuildApi.getAPIService().submitExchangeOrderJSON(AppUtil.getToken(),AppUtil.getSign(),couponCodeStr,receiveAddrId),
                new ApiCallback<HttpResult<ExchangeSubmitData>>() {
                    @Override
                    public void onSuccess(HttpResult<ExchangeSubmitData> data) {
                        mvpView.hideLoad();
                        // isError is not checked here: a non-null payload alone is enough to pass
                        // its payment page to the view.
                        if (data.getData()!=null){
                            mvpView.submitExchangeOrderJSON(data.getData().getPaymentPage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
