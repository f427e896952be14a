/*
 * Fetches activity product pictures for a given member and hands the product list to the attached
 * view.
 */
package com.fenberen.presenter.advertise;

import android.content.Context;

import com.fenberen.entity.advertise.ActivityProductsData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.newHome.ProductPicView;

public class ProductPicPresenter extends BasePresenter<ProductPicView> {

    public ProductPicPresenter(Context context, ProductPicView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 图片
     * listActivityProducts
     */
    public void getListActivityProducts20221108JSON(long memberId) {
        // Loading is hidden and content shown before the result is checked. An error response
        // therefore appears as a top toast over the content layout rather than as the error
        // layout, which only onFailure shows, passing the failure code.
        addSubscription(BuildApi.getAPIService().getListActivityProducts20221108JSON(memberId), new ApiCallback<HttpResult<ActivityProductsData>>() {
            @Override
            public void onSuccess(HttpResult<ActivityProductsData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // Null data is ignored silently, leaving the view without any data callback.
                    if (model.getData() != null) {
                        mvpView.getListActivityProductsSucceed(model.getData().getActivityProducts());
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
