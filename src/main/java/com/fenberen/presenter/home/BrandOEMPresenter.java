/*
 * Queries a supplier's activity list from a caller-built JSON string and passes the activities to
 * the attached BrandOemView.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.BrandOemData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.newHome.BrandOemView;

public class BrandOEMPresenter extends BasePresenter<BrandOemView> {

    public BrandOEMPresenter(BrandOemView brandOemView, Context context) {
        this.context = context;
        attachView(brandOemView);
    }

    /**
     * 按品牌查询活动列表
     *
     * @param json
     *        请求参数 json
     */
    public void listActivitiesBySupplierJSON(String json) {
        // The JSON string is sent as given; building and validating it is left to the caller.
        addSubscription(BuildApi.getAPIService().listActivitiesBySupplierJSON(json), new ApiCallback<HttpResult<BrandOemData>>() {
            @Override
            public void onSuccess(HttpResult<BrandOemData> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // A server-reported error shows its message in a top toast. A success with null
                // data updates no list, leaving the content layout shown without new items.
                if (!result.isError()) {
                    if (result.getData() != null) {
                        mvpView.listActivitiesBySupplierSucceed(result.getData().getActivities());
                    }
                } else {
                    showTopToast(result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failed request shows the error layout for its code instead.
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onFinish() {
            }
        });

    }

}
