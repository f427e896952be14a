/*
 * Presenter that sends a friend voucher for an activator id with a message and fetches the wallet
 * balance. Both requests carry the current token and sign, are registered through addSubscription,
 * and report to the attached AllyInviteView. The constructor must run first, because it stores the
 * context for toasts and attaches that view.
 */
package com.fenberen.presenter.ally;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.WalletBalanceBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AllyInviteView;

public class SendRedToFriendPresenter extends BasePresenter<AllyInviteView> {
    public SendRedToFriendPresenter(AllyInviteView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * activatorId and messageWord are forwarded unchanged; this request takes no wallet catalog.
     */
    public void activeSuperManByFriendVoucherJSON(long activatorId,String messageWord){
        addSubscription(BuildApi.getAPIService().activeSuperManByFriendVoucherJSON(AppUtil.getToken(),
                AppUtil.getSign(),activatorId,messageWord), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // The server message is toasted after either outcome, while getDataSuccessed runs
                // only when isError is false.
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.getDataSuccessed();
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the error layout is shown for the code; msg is not shown.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 留房红包余额
     */
    public void walletbalanceForMainJSON(Integer walletCatalog) {
        addSubscription(BuildApi.getAPIService().walletbalanceForMainJSON(AppUtil.getToken(), AppUtil.getSign(), walletCatalog), new ApiCallback<HttpResult<WalletBalanceBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBalanceBean> model) {
                mvpView.hideLoad();
                // Content is shown before isError is checked; a non-error reply with null data
                // produces no balance callback.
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
}
