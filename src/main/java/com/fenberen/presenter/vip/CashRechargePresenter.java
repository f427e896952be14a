/*
 * Sends two signed requests for the wallet screen, one reading the balance and one transferring to
 * experience membership, and reports each outcome to the attached CashRechargeView. Both pass
 * AppUtil's token and sign and hand the call, with an ApiCallback, to addSubscription. On a
 * response they hide the loader and show content before branching on isError. A server-side error
 * becomes a centred toast through the stored context, while a transport failure only shows the
 * error layout with its code.
 */
package com.fenberen.presenter.vip;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.CashRechargeView;

public class CashRechargePresenter extends BasePresenter<CashRechargeView> {

    /**
     * The context is stored before the view is attached because every toast in the callbacks below
     * reads it.
     */
    public CashRechargePresenter(CashRechargeView view, Context context) {
        this.context = context;
        attachView(view);
    }

    public void getWalletBalanceData() {
        // The member id comes from the global HomeApp.memberId, not from a parameter, so its
        // current value at call time is what gets sent.
        addSubscription(BuildApi.getAPIService().getWalletBalanceData(
                AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId),
                new ApiCallback<HttpResult<WalletBalanceBean>>() {
                    @Override
                    public void onSuccess(HttpResult<WalletBalanceBean> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            // With no error but null data the view is not called, so whatever
                            // balance it shows is left as it was.
                            if (model.getData() != null) {
                                mvpView.getWalletBalanceSucceed(model.getData().getBalanceString());
                            }
                        } else {
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The message text is ignored; only the code reaches the view.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public void getTransferToExperienceMemberJSON(long memberId, String code) {
        addSubscription(BuildApi.getAPIService().getTransferToExperienceMemberJSON(
                AppUtil.getToken(), AppUtil.getSign(), memberId, code),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            // The same getErrorMessage text is toasted on both branches, so on
                            // success it carries the server's message before the view is told.
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                            mvpView.transferToExperienceMemberSucceed();
                        } else {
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

}
