/*
 * Loads the wallet balance and pages of wallet history for the logged-in user, each request signed
 * with the current token and signature from AppUtil. Both methods share one shape. Any response
 * hides loading and shows content. When the server reports no error and data is present, the data
 * goes to the method's own view callback. An error response shows the server message as a top
 * toast, and a failed request shows the error layout with its code.
 */
package com.fenberen.presenter.ally;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.entity.wallet.WalletHistoryListBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.AllyWalletView;

/**
 * 我的钱包
 */
public class AllyWalletPresenter extends BasePresenter<AllyWalletView> {

    public AllyWalletPresenter(AllyWalletView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 钱包余额
     * walletbalanceForMainJSON
     */
    public void walletbalanceForMainJSON(Integer subsidyType) {
        // subsidyType is passed to the API unchanged, so the caller decides which balance is asked
        // for.
        addSubscription(BuildApi.getAPIService().walletbalanceForMainJSON(AppUtil.getToken(), AppUtil.getSign(), subsidyType), new ApiCallback<HttpResult<WalletBalanceBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBalanceBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getWalletBalanceSucceed(model.getData());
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
     * 钱包记录
     * walletHistoryListForMainJSON
     */
    public void walletHistoryListForMainJSON(long p) {
        // p is the page requested; this presenter keeps no page counter, so the caller must
        // advance it between calls.
        addSubscription(BuildApi.getAPIService().walletHistoryListForMainJSON(AppUtil.getToken(), AppUtil.getSign(), p), new ApiCallback<HttpResult<WalletHistoryListBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletHistoryListBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        // Only the history list inside the response is passed on, not the wrapper
                        // object.
                        mvpView.getWalletHistotySucceed(model.getData().getWalletHistoryList());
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
