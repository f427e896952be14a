/*
 * Finds warehouses near a location for the attached WareHouseView. The constructor stores the
 * context and attaches the view. searchWarehouseForApp then sends the coordinates and member id,
 * and passes the returned list to the view or shows an error layout.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.WareHousesListBean;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.WareHouseView;

public class WareHousePresenter extends BasePresenter<WareHouseView> {

    public WareHousePresenter(WareHouseView mvpView,Context context) {
        this.context=context;
        attachView(mvpView);
    }
    public void searchWarehouseForApp(double lat, double lng) {
        // The coordinates are sent as strings built by concatenation, so 31.2 becomes "31.2". The
        // content layout is shown even when the reply is null, and in that case the view gets no
        // list.
        addSubscription(BuildApi.getAPIService().searchWareHouse("" + lat, "" + lng, HomeApp.memberId), new ApiCallback<HttpResult<WareHousesListBean>>() {
            @Override
            public void onSuccess(HttpResult<WareHousesListBean> model) {
                mvpView.showLayoutContent();
                if (model != null) {
                    mvpView.getWareHouseSuccess(model.getData());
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
