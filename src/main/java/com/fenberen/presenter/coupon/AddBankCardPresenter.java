/*
 * Presenter that sends edited bank card details (card number, name, phone) to the service. It
 * reports the result with a centered toast and also notifies the view on success.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AddBankCardView;

public class AddBankCardPresenter extends BasePresenter<AddBankCardView> {

    public AddBankCardPresenter(AddBankCardView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 修改银行卡信息
     */
    public void modifyBankMessageJSONData(String cardNo, String name, String phone) {

        addSubscription(BuildApi.getAPIService().modifyBankMessageJSONData(cardNo, name, phone),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {

                        // The server message is toasted in both branches. getDataSuccessed is
                        // called only on success, and it runs before the toast.
                        mvpView.hideLoad();

                        if (!model.isError()) {
                            mvpView.getDataSuccessed();
                            MyToast.showCustomCenterToast(context,model.getErrorMessage());
                        } else {
                            MyToast.showCustomCenterToast(context,model.getErrorMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        // A failed call switches to the error layout without any toast.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
