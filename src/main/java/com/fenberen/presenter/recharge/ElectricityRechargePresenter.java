/*
 * Drives the electricity-bill recharge screen with three requests: the product list, the
 * province/city/area tree used to pick a billing region, and order creation. Each request is built
 * from BuildApi and handed to addSubscription together with an ApiCallback. The product-list and
 * order requests carry AppUtil's token and sign, while the region request carries none. Results go
 * back to the attached ElectricityRechargeView. Errors flagged by isError() appear as toasts, and
 * transport failures go through showLayoutError or a toast.
 */
package com.fenberen.presenter.recharge;

import android.content.Context;

import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.recharge.VoucherRechargeData;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ElectricityRechargeView;

public class ElectricityRechargePresenter extends BasePresenter<ElectricityRechargeView> {

    /**
     * Stores the context that the MyToast calls in the callbacks use and attaches the view that
     * every callback reports to.
     */
    public ElectricityRechargePresenter(ElectricityRechargeView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 创建充值订单请求
     */
    public void insertYakoolCoinOrder3Json(int serviceType, long yakoolCoinProductId, String chargeAccountNo,
                                           String province, String city, String area, String chargeAccountName) {
        // Sends the chosen product id, the account number, the three region strings and the
        // account name. The view hears of the order only when isError() is false and the data is
        // non-null, so a success with an empty body ends after hideLoad.
        addSubscription(BuildApi.getAPIService().insertYakoolCoinOrder3Json(AppUtil.getToken(), AppUtil.getSign(), serviceType, yakoolCoinProductId, chargeAccountNo, province, city, area, chargeAccountName),
                new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {
                    @Override
                    public void onSuccess(HttpResult<YakoolCoinOrderBean> model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            if(model.getData() != null){
                                mvpView.getCreateYakoolCoinOrderSuccessed(model.getData());
                            }
                        } else {
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure switches the screen to the error layout for the
                        // code; msg is not shown.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 电费缴费产品列表
     */
    public void listElectricityFeesJSON() {
        addSubscription(BuildApi.getAPIService().listElectricityFeesJSON(AppUtil.getToken(), AppUtil.getSign()),
                new ApiCallback<HttpResult<VoucherRechargeData>>() {
                    @Override
                    public void onSuccess(HttpResult<VoucherRechargeData> model) {
                        mvpView.hideLoad();
                        // The content layout is shown before isError() is checked, so an error
                        // response leaves the content visible under a top toast instead of the
                        // error layout.
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            if(model.getData() != null){
                                // The response carries two voucher lists, and both are handed to
                                // the view in one call, first getVoucherRechargeList and then
                                // getVoucherRechargeList2.
                                mvpView.getElectricityListSucceed(model.getData().getVoucherRechargeList(),
                                        model.getData().getVoucherRechargeList2());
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
     * 获取省市区列表数据
     */
    public void getProvinceCityAreaData() {
        addSubscription(BuildApi.getAPIService().getProvinceCityAreaData(),
                new ApiCallback<HttpResult<AddressAllData>>() {
                    @Override
                    public void onSuccess(HttpResult<AddressAllData> model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            // Unlike the other two requests, the data is passed on without a null
                            // check, so the view receives whatever getData() returns, null
                            // included.
                            mvpView.getAddressAllSuccess(model.getData());
                        } else {
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // This failure only hides the loader and toasts the message, leaving the
                        // current layout in place rather than replacing the recharge screen with
                        // an error layout.
                        mvpView.hideLoad();
                        MyToast.showCustomCenterToast(context, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
