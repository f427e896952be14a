/*
 * Presenter that submits one potential-client demand record to the addShopDemandData endpoint,
 * together with the token, sign and HomeApp.memberId. The constructor stores the Context and
 * attaches the view that the callback uses. The server's reply message is shown as a centred toast
 * in both outcomes, and only a clean reply tells the view the record was added.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.AddPotentialClientsView;

public class AddPotentialClientsPresenter extends BasePresenter<AddPotentialClientsView> {

    public AddPotentialClientsPresenter(AddPotentialClientsView view, Context context) {
        this.context = context;
        this.attachView(view);
    }


    /**
     * actualHour is the only boxed number, so callers may pass null for it, while every other
     * numeric field must hold a value. The arguments are forwarded in this order, after the member
     * id.
     */
    public void addSearchsDemandData(String itemName, String remark, int estimateHour, Integer actualHour, long businessId, String province, String city, String area, String address, String phone, long productId, int amount, String unit, String name, int status) {
        addSubscription(BuildApi.getAPIService().addShopDemandData(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, itemName, remark, estimateHour, actualHour, businessId, province, city, area, address, phone, productId, amount, unit, name, status), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    // The toast text comes from getErrorMessage in both branches, so the server
                    // decides what the user reads on success too.
                    showCustomCenterToast(result.getErrorMessage());
                    mvpView.addDataSuccess();
                } else {
                    showCustomCenterToast(result.getErrorMessage());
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
