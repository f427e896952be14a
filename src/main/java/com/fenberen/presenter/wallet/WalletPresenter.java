/*
 * Loads a short summary of wallet activity, meaning the first page of five incoming records and
 * the first page of five outgoing records, in two independent requests. Each hands its whole
 * WalletInfo payload to the view. The outgoing call here fetches one fixed page with no state
 * filter, while MoreWalletOutPresenter pages through the same endpoint. Both calls use the same
 * success pattern: hide the loader, show content, then either deliver the payload or toast the
 * server's error message.
 */
package com.fenberen.presenter.wallet;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.WalletInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.WalletView;

public class WalletPresenter extends BasePresenter<WalletView> {

    public WalletPresenter( WalletView v, Context context) {
        this.context = context;
        attachView(v);
    }

    public void getMySearchWalletInJSON(Integer status) {

        // The arguments after the sign are the status filter, page size 5 and page 1. The outgoing
        // endpoint puts size and page before its state argument instead.
        addSubscription(BuildApi.getAPIService().getMySearchWalletInJSON(AppUtil.getToken(), AppUtil.getSign(), status, 5, 1), new ApiCallback<HttpResult<WalletInfo>>() {

            @Override
            public void onSuccess(HttpResult<WalletInfo> model) {

                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getMySearchWalletInJSONSucceed(model.getData());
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

    public void getMySearchWalletOutJSON() {

        // A null state leaves the outgoing list unfiltered as far as this request is concerned.
        // The result is not unpacked here, unlike in the paged presenter.
        addSubscription(BuildApi.getAPIService().getMySearchWalletOutJSON(AppUtil.getToken(), AppUtil.getSign(), 5, 1, null), new ApiCallback<HttpResult<WalletInfo>>() {

            @Override
            public void onSuccess(HttpResult<WalletInfo> model) {

                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getMySearchWalletOutJSONSucceed(model.getData());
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
