/*
 * Supplies data for a wallet recharge screen through three independent requests. One looks up an
 * amount for a jfcode, one reads a list of recharge proportions, and one creates a coin order for
 * a member code and amount. Each success hides the loader and shows content. The view then
 * receives the typed payload when it is non-null, or a toast with the server's error message.
 * Transport failures show an error layout keyed by code, and the calls share no state.
 */
package com.fenberen.presenter.wallet;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.AchieveTotalMoneyBean;
import com.fenberen.entity.wallet.RechargeProportionBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.WalletRechargeView;

import java.util.List;

public class WalletRechargePresenter extends BasePresenter<WalletRechargeView> {


    public WalletRechargePresenter(WalletRechargeView v, Context context) {
        this.context = context;
        attachView(v);
    }

    public void getAchieveTotalMoneyData(String jfcode) {
        // The jfcode is sent as given after the token and sign, and is not checked here.
        addSubscription(BuildApi.getAPIService().getAchieveTotalMoneyData(AppUtil.getToken(), AppUtil.getSign(), jfcode)
                , new ApiCallback<HttpResult<AchieveTotalMoneyBean>>() {

                    @Override
                    public void onSuccess(HttpResult<AchieveTotalMoneyBean> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();

                        if (!model.isError()) {
                            if (model.getData() != null) {
                                mvpView.getAchieveTotalMoneySuccessed(model.getData());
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

    public void getRechargeProportionData() {
        // This request sends no token, sign or member id, unlike every other call in this class.
        addSubscription(BuildApi.getAPIService().getRechargeProportionData()
                , new ApiCallback<HttpResult<List<RechargeProportionBean>>>() {

                    @Override
                    public void onSuccess(HttpResult<List<RechargeProportionBean>> model) {

                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            // Only a null list is skipped. An empty list is still delivered, so
                            // the view must handle zero entries.
                            if (model.getData() != null) {
                                mvpView.getRechargeProportionSuccessed(model.getData());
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

    public void getCreateYakoolCoinOrderData(String amount,String memberCode) {
        // The request order differs from the parameters: memberId, then memberCode, then amount.
        // The amount is still a string, so swapping the two string arguments at a call site would
        // compile silently.
        addSubscription(BuildApi.getAPIService().getCreateYakoolCoinOrderData(AppUtil.getToken(), AppUtil.getSign(),HomeApp.memberId,memberCode,amount)
                , new ApiCallback<HttpResult<YakoolCoinOrderBean>>() {

                    @Override
                    public void onSuccess(HttpResult<YakoolCoinOrderBean> model) {

                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            if (model.getData() != null) {
                                // The order bean from the server goes to the view as it is,
                                // without any fields being read here.
                                mvpView.getCreateYakoolCoinOrderSuccessed(model.getData());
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
