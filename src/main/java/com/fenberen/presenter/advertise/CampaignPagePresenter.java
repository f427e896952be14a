/*
 * Loads promotion products for the campaign page and pushes them to the attached view. The request
 * uses the static HomeApp.memberId as it stands at call time. On success the loading state is
 * cleared, and the view gets either the product map or the server error as a top toast. A
 * transport failure switches the view to its error layout with the code.
 */
package com.fenberen.presenter.advertise;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.advertise.CampaignData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.CampaignPageView;

public class CampaignPagePresenter extends BasePresenter<CampaignPageView> {

    public CampaignPagePresenter(Context context, CampaignPageView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getSearchPromotionProductsJSON() {
        addSubscription(BuildApi.getAPIService().getSearchPromotionProductsJSON(HomeApp.memberId), new ApiCallback<HttpResult<CampaignData>>() {
            @Override
            public void onSuccess(HttpResult<CampaignData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // A non-error response with null data still leaves the content layout showing but
                // delivers nothing to the view.
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getSearchPromotionProductsJSON(model.getData().getProductsMap());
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
