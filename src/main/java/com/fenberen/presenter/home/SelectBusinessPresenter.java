/*
 * Backs a business-circle picker: it fetches the business circles under an area, saves a circle as
 * the member's followed one, and loads the province-city-area tree. The first two calls are signed
 * with the stored token and sign, and the area load takes no arguments. Error replies to the
 * circle list and area load appear as centred toasts. Transport failures of the first two calls
 * swap in the error layout.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.BusinessMapInfo;
import com.fenberen.entity.newHome2.SelectBusinessData;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.SelectBusinessView;

public class SelectBusinessPresenter extends BasePresenter<SelectBusinessView>
{
    /**
     * 构造器
     */
    public SelectBusinessPresenter(Context context, SelectBusinessView mSelectBusinessView) {
        super();
        this.context = context;
        attachView(mSelectBusinessView);
    }

    /**
     * 获取商圈列表
     */
    public void localLivingServiceListBusinessCircleByAreaId(Long parentId, String type) {

        // A result is passed on only when its error flag is clear; otherwise its error message
        // is shown.
        addSubscription(BuildApi.getAPIService().localLivingServiceListBusinessCircleByAreaId(
                AppUtil.getToken(), AppUtil.getSign(), parentId, type),
                new ApiCallback<HttpResult<SelectBusinessData>>() {
            @Override
            public void onSuccess(HttpResult<SelectBusinessData> result) {
                mvpView.hideLoad();
                // A null result only hides loading, with no toast and no view call.
                if (result != null && !result.isError()) {
                    mvpView.getBusinessStationSuccess(result.getData());
                } else if (result != null) {
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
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


    //修改我的关注
    public void updateMyFollowingCircle(BusinessMapInfo str) {

        // Only the circle's id is sent; the same BusinessMapInfo is handed back to the view
        // together with the updated member.
        addSubscription(BuildApi.getAPIService().updateMyFollowingCircle(
                AppUtil.getToken(), AppUtil.getSign(), str.getBusinessCircleId()),
                new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> result) {
                mvpView.showLayoutContent();
                // An error reply is not reported further; the content layout has already been
                // shown.
                if (!result.isError()) {

                    //更新会员信息
                    AppUtil.saveAccount(result.getData().getMember());
                    // The account is stored before the view is told, so saved account data already
                    // matches this reply when the view runs.
                    mvpView.updateMyFollowingCircle(result.getData().getMember(), str);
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


    //获取本地存在的地区
    public void getProvinceCityAreaData(){

        addSubscription(BuildApi.getAPIService().getProvinceCityAreaData(),
                new ApiCallback<HttpResult<AddressAllData>>() {
            @Override
            public void onSuccess(HttpResult<AddressAllData> result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    mvpView.getAddressAllSuccess(result.getData());
                }else {
                    MyToast.showCustomCenterToast(context,result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Unlike the circle list, a transport failure here keeps the current layout and
                // only toasts the failure message.
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context,msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }


}
