/*
 * Submits a report that a product is not at its lowest price, sending the token, sign, product id,
 * reason and description, and tells the ComplainView when the server accepts it.
 */
package com.fenberen.presenter.product;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ComplainView;

public class ComplainPresenter extends BasePresenter<ComplainView> {

    public ComplainPresenter(ComplainView complainView, Context context) {
        this.context = context;
        attachView(complainView);
    }

    /**
     * 商品投诉举报（非最低价）
     *
     * @param productId 商品id
     */
    public void nonLowestPriceReportJSON(long productId, final String reportReason, final String description) {
        addSubscription(BuildApi.getAPIService().nonLowestPriceReportJSON(AppUtil.getToken(), AppUtil.getSign(), productId, reportReason, description), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                // The server's message is shown as a centered toast in both outcomes; on success
                // the view is notified first.
                if (!result.isError()) {
                    mvpView.getDataSuccessed();
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Transport failures switch to the error layout with the failing code, without a
                // toast.
                mvpView.showLayoutError(errorCode);
            }
        });
    }
}
