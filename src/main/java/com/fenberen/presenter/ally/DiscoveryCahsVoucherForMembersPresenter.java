/*
 * Sends two signed requests using AppUtil's token and signature. The first submits a phone number
 * and a code to a transfer endpoint. The second loads the wallet balance. Both report transport
 * failures through the view's error layout with the failure code.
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

/**
 * 现金券会员-转为体验会员
 */
public class DiscoveryCahsVoucherForMembersPresenter extends BasePresenter<AllyInviteView> {
    public DiscoveryCahsVoucherForMembersPresenter(AllyInviteView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 转为体验会员
     * transferToExperienceMemberFoVoucherMainJSON
     */
    public void transferToExperienceMemberFoVoucherMainJSON(long phone, String code) {
        // The response carries no typed data, only the error flag and message. The message is
        // shown as a centred toast in both outcomes, and getDataSuccessed is called first only
        // when the flag is clear.
        addSubscription(BuildApi.getAPIService().transferToExperienceMemberFoVoucherMainJSON(AppUtil.getToken(), AppUtil.getSign(), phone, code), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // The content layout is not shown here, unlike in the balance request, so the view
                // keeps whatever layout it had.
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
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 我的钱包
     * walletbalanceForMainJSON
     */
    public void walletbalanceForMainJSON(Integer subsidyType) {
        // Same flow as the wallet balance request in AllyWalletPresenter: hide loading, show
        // content, deliver the balance bean when present, otherwise show the server error as a top
        // toast.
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
}
