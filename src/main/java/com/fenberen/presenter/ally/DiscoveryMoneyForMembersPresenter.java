/*
 * Presenter that sends a transfer from the chosen wallet catalog to a member and fetches the
 * wallet balance. Both are API requests that carry the current token and sign and are registered
 * through addSubscription. Replies go to the attached AllyInviteView. The constructor must run
 * before any request, because it sets the context for toasts and attaches that view. The balance
 * request matches the one in the voucher-package presenter, except that no first-load flag is
 * passed back.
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

public class DiscoveryMoneyForMembersPresenter extends BasePresenter<AllyInviteView> {
    public DiscoveryMoneyForMembersPresenter(AllyInviteView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 发现中心代言人发放
     */
    public void transferToExperienceMemberForMainJSON(long toMemberId, int walletCatalog, String messageword) {
        addSubscription(BuildApi.getAPIService().transferToExperienceMemberForMainJSON(AppUtil.getToken(),
                AppUtil.getSign(), toMemberId, walletCatalog, messageword), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // The server message is toasted in both outcomes; getDataSuccessed is reached only
                // when isError is false.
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
                // On failure the error layout is shown for the code, and msg is dropped.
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
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // A successful reply with null data leaves the content layout up without a
                    // balance callback.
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
