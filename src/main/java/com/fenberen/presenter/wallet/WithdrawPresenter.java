/*
 * Drives a withdrawal screen with two requests to the same getWithdrawYourMoneyData endpoint name.
 * The first sends a type and reads back the member, balance and formatted balance. The second
 * submits an amount for a member id and reports the server's message. Each success hides the
 * loader and shows content before checking the error flag. Errors appear as a toast, and transport
 * failures show an error layout keyed by code.
 */
package com.fenberen.presenter.wallet;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.WithdrawData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.WithdrawView;

public class WithdrawPresenter extends BasePresenter<WithdrawView> {

    public WithdrawPresenter( WithdrawView v, Context context) {
        this.context = context;
        attachView(v);
    }


    /**
     * The type int is passed straight through. The shown code does not restrict its values.
     */
    public void getWithdrawYourMoneyData(int type) {
        addSubscription(BuildApi.getAPIService().getWithdrawYourMoneyData(AppUtil.getToken(), AppUtil.getSign(), type)
                , new ApiCallback<HttpResult<WithdrawData>>() {

                    @Override
                    public void onSuccess(HttpResult<WithdrawData> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            if (model.getData() != null) {
                                // The three fields are passed separately, so a null member or
                                // balance string inside a non-null payload reaches the view as
                                // null.
                                mvpView.getWithdrawBalanceSucceed(model.getData().getMember(),model.getData().getBalance(),model.getData().getBalanceString());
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
     * The amount is a whole int and memberId a long, both passed unchanged. The current member id
     * is not filled in from HomeApp here.
     */
    public void getWithdrawYourMoneyData2(int amount,long memberId) {

        addSubscription(BuildApi.getAPIService().getWithdrawYourMoneyData(AppUtil.getToken(), AppUtil.getSign(), amount,memberId)
                , new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {

                            // On success the view receives the server's message text, not a
                            // payload.
                            mvpView.getWithdrawBalanceSucceed2(model.getErrorMessage());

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
