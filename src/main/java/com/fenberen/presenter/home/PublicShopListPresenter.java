/*
 * Fetches the local-service shops for an area id, city centre and business name, signed with the
 * stored token and sign, and hands the company list to the attached view.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.PublicShopBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.PublicShopView;

public class PublicShopListPresenter extends BasePresenter<PublicShopView>
{

    public PublicShopListPresenter(PublicShopView mPublicShopView, Context context) {
        super();
        this.context = context;
        attachView(mPublicShopView);
    }

    public void localLivingServiceProductInMember(long areaId, String cityCentr, String businessName){

        addSubscription(BuildApi.getAPIService().localLivingServiceProductInMember(
                AppUtil.getToken(), AppUtil.getSign(), areaId, cityCentr, businessName),
                new ApiCallback<HttpResult<PublicShopBean>>() {
            @Override
            public void onSuccess(HttpResult<PublicShopBean> result) {
                // Loading is hidden and content shown before the error flag is checked. An error
                // reply therefore leaves the content layout visible and toasts its message. A
                // reply with null data makes no view call.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!result.isError()) {

                    if (result.getData() != null) {
                        mvpView.localLivingServiceProductInMemberSucceed(result.getData().getCompanyInfos());
                    }
                } else {
                    showTopToast(result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures replace the page with the error layout for the given code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });


    }



}
