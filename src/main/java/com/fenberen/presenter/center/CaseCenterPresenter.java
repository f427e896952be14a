/*
 * Drives a paged, filtered list of design cases plus the province, city and area pickers used to
 * filter it. The list request sends the current page and fifteen filter values. Its callback turns
 * the reply into a list, and the type argument decides whether the view treats it as a first load,
 * a refresh or an appended page, and how pageIndex moves. The three location requests are
 * independent: each copies the reply's list, substituting an empty list for a null one, and hands
 * it to the matching view callback.
 */
package com.fenberen.presenter.center;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.center.AreaDesignInfo;
import com.fenberen.entity.center.AreaListData;
import com.fenberen.entity.center.CaseCenterData;
import com.fenberen.entity.center.CityDesignInfo;
import com.fenberen.entity.center.CityListData;
import com.fenberen.entity.center.DesignsInfo;
import com.fenberen.entity.center.ProvinceListData;
import com.fenberen.entity.warehouse.ProvinceData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.CaseCenterView;

import java.util.ArrayList;
import java.util.List;

public class CaseCenterPresenter extends BasePresenter<CaseCenterView> {
    /**
     * Next page to request. It starts at 1, advances only when a first load or load-more returns
     * rows, and is set to 2 after any refresh so the next load-more asks for the second page.
     */
    private int pageIndex = 1;

    public CaseCenterPresenter(Context context, CaseCenterView caseCenterView) {
        this.context = context;
        attachView(caseCenterView);
    }

    public void getWapSearchAppDesignListJSON(final int type, Integer key, String leaveWord, Long cityId, String addressDetail,
                                              Long categoryId, Long categorySon, Long statusId, Long spaceId, Long priceId,
                                              Long schemeId, Long styleId, Long seriesId, Long materialId, Long designer,
                                              String designName) {
        // Types 2 and 4 restart from page 1 before the request is built, because pageIndex is read
        // when the call is created. Example: after pages 1 and 2 have loaded, pageIndex is 3; a
        // type 2 call requests page 1, and its success sets pageIndex to 2.
        if (type == 2 || type == 4){
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getWapSearchAppDesignListJSON(AppUtil.getToken(), AppUtil.getSign(), pageIndex, key,
                leaveWord, cityId, addressDetail, categoryId, categorySon, statusId, spaceId, priceId, schemeId, styleId, seriesId,
                materialId, designer, designName), new ApiCallback<HttpResult<CaseCenterData>>() {
            @Override
            public void onSuccess(HttpResult<CaseCenterData> model) {
                // Copies the page rows into a fresh list so that an absent or empty reply
                // collection becomes an empty list and the size checks below need no null test.
                List<DesignsInfo> list = new ArrayList<>();
                if (model.getData().getModelHomeDesigns().getData() != null &&
                        model.getData().getModelHomeDesigns().getData().size() > 0){
                    list.addAll(model.getData().getModelHomeDesigns().getData());
                }
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // Type 1 shows the empty layout when no rows come back. Type 2 stops the refresh
                // indicator and also shows the empty layout on no rows. Type 3 reports loadNoMore
                // instead, keeping the rows already shown. Type 4 matches no case, so only the two
                // layout calls above reach the view.
                switch (type){
                    case 1:
                        if (list.size()>0){
                            mvpView.getCaseListSucceed(type, list, model.getData().getAllSelects());
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (list.size() > 0){
                            mvpView.getCaseListSucceed(type, list, model.getData().getAllSelects());
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Set whatever the refresh returned, including no rows.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (list.size() > 0){
                            mvpView.getCaseListSucceed(type, list, model.getData().getAllSelects());
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Failure mirrors the success branches: an error layout for type 1, only stopping
                // the indicator for type 2, and loadMoreFail for type 3. pageIndex is left
                // unchanged, so a retried load-more requests the same page again.
                switch (type){
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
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
     * 获取省地址数据
     */
    public void toGetProvinceListDataReq() {
        // The province list takes no filters beyond token and signature; a failed call just hides
        // loading and the view gets no callback.
        addSubscription(BuildApi.getAPIService().toGetProvinceList(AppUtil.getToken(), AppUtil.getSign()), new ApiCallback<HttpResult<ProvinceListData>>() {
            @Override
            public void onSuccess(HttpResult<ProvinceListData> model) {
                mvpView.hideLoad();
                List<ProvinceData> list = new ArrayList<>();
                if (model.getData().getProvinceDesign() != null &&
                        model.getData().getProvinceDesign().size() > 0){
                    list.addAll(model.getData().getProvinceDesign());
                }
                mvpView.getProvinceSuccess(list);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取城市数据
     */
    public void toGetCityListDataReq(final boolean isFirst, Long provinceId) {
        // isFirst is not sent to the server; the callback captures it and echoes it back unchanged
        // in getCitySuccess alongside the list.
        addSubscription(BuildApi.getAPIService().toGetCityList(AppUtil.getToken(), AppUtil.getSign(), provinceId), new ApiCallback<HttpResult<CityListData>>() {
            @Override
            public void onSuccess(HttpResult<CityListData> model) {
                mvpView.hideLoad();
                List<CityDesignInfo> list = new ArrayList<>();
                if (model.getData().getCityDesign() != null &&
                        model.getData().getCityDesign().size() > 0){
                    list.addAll(model.getData().getCityDesign());
                }
                mvpView.getCitySuccess(isFirst, list);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取地区数据
     */
    public void toGetAreaListDataReq(Long cityId, Long provinceId) {
        // Both the city id and the province id go to the server. Unlike the province and city
        // calls, a failure here leaves the view untouched, including the loading indicator.
        addSubscription(BuildApi.getAPIService().toGetAreaList(AppUtil.getToken(), AppUtil.getSign(), cityId, provinceId), new ApiCallback<HttpResult<AreaListData>>() {
            @Override
            public void onSuccess(HttpResult<AreaListData> model) {
                mvpView.hideLoad();
                List<AreaDesignInfo> list = new ArrayList<>();
                if (model.getData().getAreaDesign() != null &&
                        model.getData().getAreaDesign().size() > 0){
                    list.addAll(model.getData().getAreaDesign());
                }
                mvpView.getAreaSuccess(list);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
