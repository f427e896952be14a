/*
 * Presenter for a screen that sends a voucher package to a member and reads a wallet balance. Each
 * method builds one API request with the current token and sign, registers it through
 * addSubscription, and sends the reply to the attached AllyInviteView2. The constructor must run
 * before any request, because it stores the context the toasts use and attaches the view the
 * callbacks call. The two requests share no state beyond that view and context.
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
import com.fenberen.view.AllyInviteView2;

public class DiscoveryMoneyBagForMembersPresenter extends BasePresenter<AllyInviteView2> {
    public DiscoveryMoneyBagForMembersPresenter(AllyInviteView2 mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 发现中心商家发放代金券
     */
    public void transferToExperienceMemberForVoucherPackageJSON(long toMemberId, String messageword) {
        addSubscription(BuildApi.getAPIService().transferToExperienceMemberForVoucherPackageJSON(AppUtil.getToken(),
                AppUtil.getSign(), toMemberId, messageword), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // Whether or not the server flags an error, the loading indicator is hidden and
                // the server's message is toasted; only the non-error case also tells the view the
                // transfer succeeded.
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
                // On failure the error layout is shown for the code, and msg is not displayed.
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
    public void walletbalanceForMainJSON(boolean firstIn, Integer walletCatalog) {
        // firstIn is only captured here and handed back unchanged with the balance, so the view
        // receives the same flag it was called with.
        addSubscription(BuildApi.getAPIService().walletbalanceForMainJSON(AppUtil.getToken(), AppUtil.getSign(), walletCatalog), new ApiCallback<HttpResult<WalletBalanceBean>>() {
            @Override
            public void onSuccess(HttpResult<WalletBalanceBean> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // A non-error reply with null data leaves the content layout shown and makes
                    // no balance callback.
                    if (model.getData() != null) {
                        mvpView.getWalletBalanceSucceed(firstIn, model.getData());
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
