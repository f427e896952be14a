/*
 * Loads the address picker's three levels of regions, each with its own request and view callback.
 * All three handle replies the same way. An error reply shows error layout 1005, and a transport
 * failure shows the error layout with its own code. Any other reply goes through showList, which
 * chooses the content or empty layout before rows reach the view. No state is kept between calls.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.address.AddressAreaData;
import com.fenberen.entity.address.AddressCityData;
import com.fenberen.entity.address.AddressProvinceData;
import com.fenberen.entity.address.AreaEntity;
import com.fenberen.entity.address.CityEntity;
import com.fenberen.entity.address.ProvinceEntity;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.ProvinceCityView;

import java.util.List;

/**
 * 省市区选择: loads the provinces, the cities of a province or the areas of a city for the
 * address picker screens. Each request shows the content, empty or error layout of the view.
 */
public class ProvinceCityPresenter extends BasePresenter<ProvinceCityView> {

    public ProvinceCityPresenter(Context context, ProvinceCityView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 获取省份列表
     */
    public void getProvinceDataReq() {
        // Takes no arguments and asks for the full province list.
        addSubscription(BuildApi.getAPIService().getProvinceData(), new ApiCallback<HttpResult<AddressProvinceData>>() {
            @Override
            public void onSuccess(HttpResult<AddressProvinceData> model) {
                if (model.isError()) {
                    mvpView.showLayoutError(1005);
                    return;
                }
                // A reply without data is treated like an empty province list.
                List<ProvinceEntity> list = model.getData() == null ? null : model.getData().getProvinces();
                if (showList(list)) {
                    mvpView.getProvincesSuccess(list);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The code from ApiCallback selects the error layout. The message is not shown.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获取城市列表
     */
    public void getCityDataReq(long provinceId) {
        // The second argument is always passed as null, so only the province id narrows the city
        // list.
        addSubscription(BuildApi.getAPIService().getCityData(provinceId, null), new ApiCallback<HttpResult<AddressCityData>>() {
            @Override
            public void onSuccess(HttpResult<AddressCityData> model) {
                if (model.isError()) {
                    mvpView.showLayoutError(1005);
                    return;
                }
                // A missing data object and a missing city list both count as empty.
                List<CityEntity> list = model.getData() == null ? null : model.getData().getCities();
                if (showList(list)) {
                    mvpView.getCityListSuccess(list);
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

    /**
     * 获取区县列表
     */
    public void getAreaDataReq(long cityId) {
        // Districts are requested by city id alone, unlike the building list's district request,
        // which also sends the province.
        addSubscription(BuildApi.getAPIService().getAreaData(cityId), new ApiCallback<HttpResult<AddressAreaData>>() {
            @Override
            public void onSuccess(HttpResult<AddressAreaData> model) {
                if (model.isError()) {
                    mvpView.showLayoutError(1005);
                    return;
                }
                List<AreaEntity> list = model.getData() == null ? null : model.getData().getAreas();
                if (showList(list)) {
                    mvpView.getAreasSuccess(list);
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

    /**
     * Shows the content layout, and the empty one too when there is nothing to list; true when the
     * list has rows to hand to the view.
     */
    private boolean showList(List<?> list) {
        // Content is shown on every non-error reply, empty or not. The empty layout follows only
        // when there are no rows, and then the caller skips its success callback.
        mvpView.showLayoutContent();
        if (list == null || list.isEmpty()) {
            mvpView.showLayoutEmpty();
            return false;
        }
        return true;
    }
}
