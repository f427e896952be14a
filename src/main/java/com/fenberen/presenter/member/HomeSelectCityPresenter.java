/*
 * Lists the current member's city stations and saves the warehouse city the member picks, and
 * reports each outcome to the attached HomeSelectCityView. Both requests read the member id from
 * HomeApp statics, so they must be filled in before either method is called. Any successful
 * response switches the view to its content layout before the body is inspected. A transport
 * failure shows the error layout with its code, and onFinish does nothing.
 */
package com.fenberen.presenter.member;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.HomeSelectCityData;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.HomeSelectCityView;

public class HomeSelectCityPresenter extends BasePresenter<HomeSelectCityView> {


    /**
     * Stores the context in the inherited field and attaches the view, so the callbacks below can
     * reach it through mvpView.
     */
    public HomeSelectCityPresenter(Context context, HomeSelectCityView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getCityStationData() {
        // Queries by HomeApp.memberId and HomeApp.city. A null response only shows the content
        // layout, and the data handed on may itself be null.
        addSubscription(BuildApi.getAPIService().getCityStationData(HomeApp.memberId,HomeApp.city), new ApiCallback<HttpResult<HomeSelectCityData>>() {
            @Override
            public void onSuccess(HttpResult<HomeSelectCityData> model) {
                mvpView.showLayoutContent();
                if(model != null) {
                    mvpView.getCityStationSuccess(model.getData());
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


    public void updateCityData(final CityMapInfo mCityMapInfo) {
        // Sends the chosen warehouse's name plus its id converted to a string, and keeps the
        // CityMapInfo final so the callback can pass it back to the view.
        addSubscription(BuildApi.getAPIService().updateCityData(HomeApp.memberId,mCityMapInfo.getWarehouseName(),mCityMapInfo.getWarehouseId()+""),
                new ApiCallback<HttpResult<MemberData>>() {
                    @Override
                    public void onSuccess(HttpResult<MemberData> result) {
                        mvpView.showLayoutContent();
                        // Only an unflagged result is saved through AppUtil.saveAccount, and it is
                        // saved before the view is told. This keeps the stored account the same as
                        // the member the view receives; a flagged error leaves the stored account
                        // untouched.
                        if (!result.isError()) {
                            //保存用户信息
                            AppUtil.saveAccount(result.getData().getMember());
                            mvpView.updateCitySuccess(result.getData().getMember(),mCityMapInfo);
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
