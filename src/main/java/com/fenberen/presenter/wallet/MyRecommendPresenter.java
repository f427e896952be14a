/*
 * Fetches the member's recommendation data as the first page with a size of five and hands the
 * payload to the view. On any server answer, the loader is hidden and the content shown before the
 * error flag is checked, so a server-reported error appears as a toast over the content. A
 * transport failure replaces the layout with an error state keyed by code.
 */
package com.fenberen.presenter.wallet;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.RecommendInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.MyRecommendView;

public class MyRecommendPresenter extends BasePresenter<MyRecommendView> {


    public MyRecommendPresenter(MyRecommendView v, Context context) {
        this.context = context;
        attachView(v);
    }

    public void getMyRecommendJSON() {

        addSubscription(BuildApi.getAPIService().getMyRecommendJSON(AppUtil.getToken(), AppUtil.getSign(), 5, 1), new ApiCallback<HttpResult<RecommendInfo>>() {

            @Override
            public void onSuccess(HttpResult<RecommendInfo> model) {

                mvpView.hideLoad();
                mvpView.showLayoutContent();

                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getMyRecommendSucceed(model.getData());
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
