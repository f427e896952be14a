/*
 * Loads the similar-product recommendations for a given product and the current member in
 * HomeApp.memberId, then hands the list to PayEntryView or toasts the server's message.
 */
package com.fenberen.presenter.other;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.collection.CollectionSimilarData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.PayEntryView;

public class PayEntryPresenter extends BasePresenter<PayEntryView> {


    public PayEntryPresenter(Context context, PayEntryView mvpView) {
        this.context = context;
        attachView(mvpView);
    }


    /**
     * 猜你喜欢
     * @param productId
     */
    public void getSimilarProductReq(long productId) {
        addSubscription(BuildApi.getAPIService().getSimlarTask(productId,HomeApp.memberId), new ApiCallback<HttpResult<CollectionSimilarData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionSimilarData> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    // getData is dereferenced without a null check, so a response whose error flag
                    // is clear must carry a data object.
                    mvpView.getSimlarSuccess(model.getData().getSimilarProducts());
                }else {
                    MyToast.showCustomCenterToast(context,model.getErrorMessage());

                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                mvpView.hideLoad();
                // Transport failures use the top toast, while a flagged server error above uses
                // the centred toast.
                showTopToast(errorMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
