/*
 * Presenter for a price-adjustment screen that loads a member's cart items and changes the price
 * and remark of a single item. The constructor stores the Context and attaches the
 * AdjustPriceView. Server-side errors are shown as top toasts, while transport failures switch the
 * view to the error layout for the given code.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.AdjustPriceData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.AdjustPriceView;

public class AdjustPricePhonePresenter extends BasePresenter<AdjustPriceView> {

    public AdjustPricePhonePresenter(AdjustPriceView priceView, Context context) {
        this.context = context;
        this.attachView(priceView);

    }

    /**
     * The member id comes from the caller, not from HomeApp. Loading is hidden and content shown
     * before the reply is checked. A clean reply passes the item list to the view only when it is
     * non-null, so a null list leaves the previous content in place.
     */
    public void getSupplierGetUserCartJSONData(String memberId) {
        addSubscription(BuildApi.getAPIService().getSupplierGetUserCartJSONData(memberId), new ApiCallback<HttpResult<AdjustPriceData>>() {
            @Override
            public void onSuccess(HttpResult<AdjustPriceData> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!result.isError()) {
                    if (result.getData().getOrderItemProducts() != null) {
                        mvpView.getDataSuccessed(result.getData().getOrderItemProducts());
                    }
                } else {
                    showTopToast(result.getErrorMessage());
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
     * The new price is sent as text exactly as given, with no parsing here. On success the view is
     * notified before the server's message is shown, and the same message source is used for
     * errors.
     */
    public void getmodifyItemProductJSONData(long id, String itemPrice, String remark) {
        addSubscription(BuildApi.getAPIService().getModifyItemProductJSONData(id, itemPrice, remark), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    mvpView.getChangedDataSuccessed();
                    showTopToast(result.getErrorMessage());
                } else {
                    showTopToast(result.getErrorMessage());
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
