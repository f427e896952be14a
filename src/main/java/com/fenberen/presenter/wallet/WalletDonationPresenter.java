/*
 * Reads the current member's wallet balance and submits a transfer of an amount to another member
 * identified by a member code. The sender is always HomeApp.memberId, and token and sign go with
 * each request. Each success hides the loader and shows content before checking the server's error
 * flag. Errors appear as a toast with the server's message, and transport failures switch to an
 * error layout keyed by code.
 */
package com.fenberen.presenter.wallet;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.WalletDonationView;

public class WalletDonationPresenter extends BasePresenter<WalletDonationView> {

    public WalletDonationPresenter(WalletDonationView v, Context context) {
        this.context = context;
        attachView(v);
    }


    public void getWalletBalanceData() {
        addSubscription(BuildApi.getAPIService().getWalletBalanceData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId)
                , new ApiCallback<HttpResult<WalletBalanceBean>>() {

                    @Override
                    public void onSuccess(HttpResult<WalletBalanceBean> model) {

                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            if (model.getData() != null) {
                                // Only the balance field of the payload reaches the view. A null
                                // payload skips the callback entirely.
                                mvpView.getWalletBalanceSucceed(model.getData().getBalance());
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

    public void getTransferGiveOperateData(String toMemberCode, String amount) {
        // The amount stays a string, so any parsing or range check is left to the caller or the
        // server.
        addSubscription(BuildApi.getAPIService().getTransferGiveOperateData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, toMemberCode, amount)
                , new ApiCallback<HttpResult>() {

                    // The response is read untyped, and only its error flag and message are used.
                    @Override
                    public void onSuccess(HttpResult model) {

                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            // No new balance comes back. The view learns only that the server
                            // accepted the transfer.
                            mvpView.getTransferGiveOperateSucceed();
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
