/*
 * Drives the phone-bill recharge screen with two requests, the product list and order creation.
 * Each request carries AppUtil's token and sign, goes through addSubscription and reports through
 * an ApiCallback to the attached PhoneRechargeView. Errors flagged by isError() become toasts: a
 * centre toast for orders and a top toast for the list. Transport failures switch the view to its
 * error layout.
 */
package com.fenberen.presenter.recharge;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.recharge.VoucherRechargeData;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.PhoneRechargeView;

/**
 * 手机充值/话费充值
 */

public class PhoneRechargePresenter extends BasePresenter<PhoneRechargeView> {

    public PhoneRechargePresenter(PhoneRechargeView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 创建充值订单请求
     */
    public void insertYakoolCoinOrder2Json(int serviceType, long yakoolCoinProductId, String chargeAccountNo) {
        // Creates an order from a product id and the number to top up; no region or account name
        // is sent. The view is told only when isError() is false and the data is non-null.
        addSubscription(BuildApi.getAPIService().insertYakoolCoinOrder2Json(AppUtil.getToken(), AppUtil.getSign(), serviceType, yakoolCoinProductId, chargeAccountNo),
                new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
                    @Override
                    public void onSuccess(HttpResult<YakoolCoinOrderBean> model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            if(model.getData() != null){
                                mvpView.getCreateYakoolCoinOrderSuccessed(model.getData());
                            }
                        } else {
                            // Errors flagged by isError() leave the layout unchanged and only
                            // toast the server message in the centre of the screen.
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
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
     * 话费缴费产品列表
     */
    public void listPhoneBillsJSON() {
        addSubscription(BuildApi.getAPIService().listPhoneBillsJSON(AppUtil.getToken(), AppUtil.getSign()),
                new ApiCallback<HttpResult<VoucherRechargeData>>() {
                    @Override
                    public void onSuccess(HttpResult<VoucherRechargeData> model) {
                        mvpView.hideLoad();
                        // Content is shown before checking isError(), so an error response keeps
                        // the list area visible under a top toast.
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            if(model.getData() != null){
                                // Only the first voucher list is forwarded, because
                                // getPhoneListSucceed takes a single list.
                                mvpView.getPhoneListSucceed(model.getData().getVoucherRechargeList());
                            }
                        } else {
                            showTopToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure shows the error layout for the code and discards
                        // msg.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
