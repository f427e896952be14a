/*
 * Loads the store list and the province, city and area choices used to filter it.
 * getWareHouseDataReq serves three modes chosen by type, first load, refresh and load more, and
 * picks the view callbacks for success and failure by that mode. pageIndex is shared state across
 * those calls, reset at the start of a first load or refresh and advanced after results arrive.
 * Each region method fetches one level, always hands the view a non-null list, and ignores
 * failures.
 */
package com.fenberen.presenter.other;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.warehouse.AreaData;
import com.fenberen.entity.warehouse.CityData;
import com.fenberen.entity.warehouse.ProvinceData;
import com.fenberen.entity.warehouse.WareHouse;
import com.fenberen.entity.warehouse.WarehouseListData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.StoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店列表
 */

public class StoreListPresenter extends BasePresenter<StoreListView> {
    /**
     * Starts at 1; reset to 1 by type 1 or 2, set to 2 after a refresh, and raised by one after a
     * non-empty first load or load more. Example: first load with stores gives 2, then a load more
     * with stores gives 3.
     */
    private int  pageIndex = 1;

    public StoreListPresenter(Context context,StoreListView mvpView) {
        this.context = context;
        attachView(mvpView);
    }


    /**
     * 获取店铺列表
     * type: 1 首次加载, 2 刷新, 3 加载更多
     */
    public void getWareHouseDataReq(final Long provinceId, final Long cityId,final Long disCode, final long categoryId,final int type) {
        // The reset happens before the request is sent, so it holds even if the request later
        // fails.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService().getWareHouseData(provinceId, cityId, disCode, categoryId), new ApiCallback<HttpResult<WarehouseListData>>() {
            @Override
            public void onSuccess(HttpResult<WarehouseListData> httpResult) {
                // A new list is built for each response, so the view never receives null even when
                // any level of the response is missing.
                List<WareHouse> wareHouses = new ArrayList<>();
                if (httpResult != null && httpResult.getData() != null && httpResult.getData().getWarehouses() != null &&
                        httpResult.getData().getWarehouses().getData() != null) {
                    if (type != 3) {
                        wareHouses.addAll(httpResult.getData().getWarehouses().getData());
                    }
                }

                switch (type) {
                    case 1:
                        // An empty first load shows the empty layout instead of content and leaves
                        // pageIndex at 1.
                        if (wareHouses.size() > 0) {
                            mvpView.showLayoutContent();
                            mvpView.getDataSuccess(type,wareHouses);
                            pageIndex += 1;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        // A refresh always stops the spinner and shows content, even for an empty
                        // list, and sets pageIndex straight to 2 rather than incrementing it.
                        mvpView.stopRefresh();
                        mvpView.showLayoutContent();
                        mvpView.getDataSuccess(type,wareHouses);
                        pageIndex = 2;
                        break;
                    case 3:
                        mvpView.showLayoutContent();
                        // An empty result ends paging through loadNoMore; a non-empty one is
                        // delivered to the view and advances pageIndex.
                        if (wareHouses.size() > 0) {
                            mvpView.getDataSuccess(type,wareHouses);
                            pageIndex += 1;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                // Failure is reported per mode: an error layout with the status code, a toast
                // after stopping the refresh, or a load-more failure; any type other than 1, 2 or
                // 3 does nothing here or in onSuccess.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(status);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showTopToast(msg);
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 获取省级列表
     */
    public void getProvinceDataReq() {
        addSubscription(BuildApi.getAPIService().getProvinceList(), new ApiCallback<HttpResult<List<ProvinceData>>>() {
            @Override
            public void onSuccess(HttpResult<List<ProvinceData>> httpResult) {
                // Missing data becomes an empty list, so the view is always called on success.
                List<ProvinceData> provinces = new ArrayList<>();
                if (httpResult.getData() != null) {
                    provinces.addAll(httpResult.getData());
                }
                mvpView.getProvinceSuccess(provinces);
            }

            @Override
            public void onFailure(int status, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取市级列表
     */
    public void getCityDataReq(final Long provinceId) {
        // The city list is requested for the given province; missing data yields an empty list and
        // failures are silent.
        addSubscription(BuildApi.getAPIService().getCityList(provinceId), new ApiCallback<HttpResult<List<CityData>>>() {
            @Override
            public void onSuccess(HttpResult<List<CityData>> httpResult) {
                List<CityData> cities = new ArrayList<>();
                if (httpResult.getData() != null) {
                    cities.addAll(httpResult.getData());
                }
                mvpView.getCitySuccess(cities);
            }

            @Override
            public void onFailure(int status, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获取县级列表
     */
    public void getAreaDataReq(final Long cityId) {
        // The area list is requested for the given city and handled the same way as the city list.
        addSubscription(BuildApi.getAPIService().getAreaList(cityId), new ApiCallback<HttpResult<List<AreaData>>>() {
            @Override
            public void onSuccess(HttpResult<List<AreaData>> httpResult) {
                List<AreaData> areas = new ArrayList<>();
                if (httpResult.getData() != null) {
                    areas.addAll(httpResult.getData());
                }
                mvpView.getAreaSuccess(areas);
            }
            @Override
            public void onFailure(int status, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }


}
