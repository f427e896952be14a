/*
 * Drives the design list screen. getBuildingListReq turns the drawer's filters, the community and
 * the region into one paged request, then maps the reply onto the view according to the refresh
 * type. The four region methods each fetch one level of the province, city, district and community
 * chain for the picker. pageIndex is the only state: it restarts at 1 for a first load or a
 * refresh and advances only after a page that has rows, so a failed or empty load-more asks for
 * the same page again.
 */
package com.fenberen.presenter.building;

import android.content.Context;
import android.text.TextUtils;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.building.BuildingCompanyData;
import com.fenberen.entity.building.BuildingData;
import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.entity.filter.FilterItem;
import com.fenberen.entity.filter.FilterSection;
import com.fenberen.entity.warehouse.BuildingAreaData;
import com.fenberen.entity.warehouse.BuildingCityData;
import com.fenberen.entity.warehouse.BuildingProvinceData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.BuildingListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 楼盘方案列表: pages of house designs filtered by the drawer's choices (key 1 面积, 2 户型, 3 预算,
 * 4 风格), a community name and a region; plus the province, city, district and community lists
 * of the region filter.
 */
public class BuildingListPresenter extends BasePresenter<BuildingListView> {

    // next page to ask for; first load and refresh start again at 1
    private int pageIndex = 1;

    public BuildingListPresenter(Context context, BuildingListView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * @param refreshType 1 首次加载, 2 刷新, 3 加载更多
     * @param filterMap   chosen filter ids by section type
     * @param communityName "全部" or empty for every community
     * @param designId    not above 0: not sent
     */
    public void getBuildingListReq(final int refreshType, Map<Integer, String> filterMap, String communityName,
                                   long designId, Long provinceId, Long cityId, Long areaId) {
        // Any type other than 3 counts as a fresh start. For example, after pages 1 and 2 have
        // loaded pageIndex is 3, and a refresh resets it to 1.
        if (refreshType != 3) {
            pageIndex = 1;
        }
        // A blank name or 全部 becomes null, so no community is passed.
        String community = TextUtils.isEmpty(communityName) || "全部".equals(communityName) ? null : communityName;
        // The second argument is always null. A designId of 0 or below is passed as null, and the
        // region ids go through as given, null included.
        addSubscription(BuildApi.getAPIService().getBuildingListData(pageIndex, null,
                filter(filterMap, 1), filter(filterMap, 2), filter(filterMap, 3), filter(filterMap, 4),
                community, designId > 0 ? designId : null, provinceId, cityId, areaId, HomeApp.memberId),
                new ApiCallback<HttpResult<BuildingData>>() {
                    @Override
                    public void onSuccess(HttpResult<BuildingData> model) {
                        // Loading, the content layout and the refresh spinner are settled before
                        // the reply is checked, so an error reply still ends a pull-to-refresh.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (refreshType == 2) {
                            mvpView.stopRefresh();
                        }
                        // On load-more an error only marks the footer as failed and keeps the rows
                        // already shown. On a first load or refresh it shows error layout 1005.
                        if (model.isError() || model.getData() == null) {
                            if (refreshType == 3) {
                                mvpView.loadMoreFail();
                            } else {
                                mvpView.showLayoutError(1005);
                            }
                            return;
                        }
                        BuildingData data = model.getData();
                        List<BuildingDesign> designs = new ArrayList<>();
                        int totalNum = 0;
                        // A missing page object leaves totalNum at 0, and missing rows count as an
                        // empty page.
                        if (data.getModelHomeApartmentDesigns() != null) {
                            totalNum = data.getModelHomeApartmentDesigns().getTotalNum();
                            if (data.getModelHomeApartmentDesigns().getData() != null) {
                                designs.addAll(data.getModelHomeApartmentDesigns().getData());
                            }
                        }
                        // An empty first load or refresh still hands the view the empty list, the
                        // filter sections and the home apartments before the empty layout is
                        // shown. An empty load-more only sets the footer to no more.
                        if (designs.size() == 0) {
                            if (refreshType == 3) {
                                mvpView.loadNoMore();
                            } else {
                                mvpView.getDataSuccess(refreshType, designs, parseFilter(data), data.getHomeApartments());
                                mvpView.showLayoutEmpty();
                            }
                            return;
                        }
                        pageIndex++;
                        mvpView.getDataSuccess(refreshType, designs, parseFilter(data), data.getHomeApartments());
                        // If the first page already holds every design, for example totalNum 8
                        // with 8 rows, the footer is set to no more at once. A totalNum of 0 never
                        // triggers this, and load-more pages skip the check.
                        if (totalNum > 0 && totalNum <= designs.size() && refreshType != 3) {
                            mvpView.loadNoMore();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        // Failure handling follows the refresh type. Type 1 shows the error layout
                        // with the code, type 2 stops the spinner and toasts, and any other type,
                        // load-more included, marks the footer as failed.
                        switch (refreshType) {
                            case 1:
                                mvpView.showLayoutError(code);
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                showErrorToast();
                                break;
                            default:
                                mvpView.loadMoreFail();
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private static String filter(Map<Integer, String> filterMap, int key) {
        // A null map or a missing key gives null, meaning no filter for that section. The keys are
        // the section types 1 to 4 that parseFilter assigns.
        return filterMap == null ? null : filterMap.get(key);
    }

    /**
     * Sections of the filter drawer, only for the lists the server sent.
     */
    private static List<FilterSection> parseFilter(BuildingData data) {
        // Sections keep the fixed order 面积, 户型, 预算, 风格, with the same type numbers the request
        // reads back from filterMap.
        List<FilterSection> sections = new ArrayList<>();
        addSection(sections, "面积", 1, data.getListConstructionArea());
        addSection(sections, "户型", 2, data.getListApartmentLayout());
        addSection(sections, "预算", 3, data.getListBudget());
        addSection(sections, "风格", 4, data.getListRenovationStyle());
        return sections;
    }

    private static void addSection(List<FilterSection> sections, String title, int type, List<FilterItem> items) {
        // A null or empty list adds no section, so the drawer can show fewer than four sections.
        if (items != null && items.size() > 0) {
            sections.add(new FilterSection(title, type, items));
        }
    }

    public void getProvinceReq() {
        // In all four region requests, an error reply or missing data shows nothing. Only a
        // transport failure reaches the user, as a toast of its message.
        addSubscription(BuildApi.getAPIService().getProvince(), new ApiCallback<HttpResult<BuildingProvinceData>>() {
            @Override
            public void onSuccess(HttpResult<BuildingProvinceData> model) {
                if (!model.isError() && model.getData() != null) {
                    mvpView.getProvinceSuccess(model.getData().getProvinces());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void getCityReq(long provinceId) {
        addSubscription(BuildApi.getAPIService().getCity(provinceId), new ApiCallback<HttpResult<BuildingCityData>>() {
            @Override
            public void onSuccess(HttpResult<BuildingCityData> model) {
                if (!model.isError() && model.getData() != null) {
                    mvpView.getCitySuccess(model.getData().getCities());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void getAreaReq(long provinceId, long cityId) {
        // Districts need both the province id and the city id.
        addSubscription(BuildApi.getAPIService().getArea(provinceId, cityId), new ApiCallback<HttpResult<BuildingAreaData>>() {
            @Override
            public void onSuccess(HttpResult<BuildingAreaData> model) {
                if (!model.isError() && model.getData() != null) {
                    mvpView.getAreaSuccess(model.getData().getAreas());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void getCompanyReq(long areaId) {
        // This takes only the district id, the last level of the chain.
        addSubscription(BuildApi.getAPIService().getCompany(areaId), new ApiCallback<HttpResult<BuildingCompanyData>>() {
            @Override
            public void onSuccess(HttpResult<BuildingCompanyData> model) {
                if (!model.isError() && model.getData() != null) {
                    mvpView.getComanySuccess(model.getData().getCommunities());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
