/*
 * Drives a local merchant listing screen through four API calls, each sent with the token and
 * signature from AppUtil: a category header, a paged merchant list, area and metro filters, and a
 * member action on one company. pageIndex is the only shared state. The list request reads it to
 * pick the page to fetch, 10 merchants per page, and its success handler advances it. As a result,
 * first load and refresh restart at page 1, while load-more continues from where the last
 * successful load stopped.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.CategoryTagInfo;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CompanyInfoData;
import com.fenberen.entity.newHome2.FilterBean1;
import com.fenberen.entity.newHome2.FilterBean2;
import com.fenberen.entity.newHome2.FilterData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.CityBuyView;

import java.util.ArrayList;
import java.util.List;

public class CityBuyPresenter extends BasePresenter<CityBuyView> {
    /**
     * Next page to request. It starts at 1 and only moves on a successful list response, so a
     * failed load-more retries the same page.
     */
    private int pageIndex = 1;

    public CityBuyPresenter(Context context, CityBuyView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    // 本地生活商家分类列表
    public void localLivingServiceListHeader(Long provinceAreaId) {
        // The header's category tags are passed on only when the response has no error flag and
        // carries data; otherwise the view only leaves its loading and refresh states.
        addSubscription(BuildApi.getAPIService()
                .localLivingServiceListHeader(AppUtil.getToken(), AppUtil.getSign(), provinceAreaId), new ApiCallback<HttpResult<CategoryTagInfo>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult<CategoryTagInfo> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError() && model.getData() != null) {
                    mvpView.getLocalLivingServiceListHeaderSucceed(model.getData().getCategoryTags());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }
        });
    }


    // sourceType: 1 first load, 2 refresh, 3 load more
    public void localLivingServiceListContent(final int sourceType, Long provinceAreaId,
                                              Long areaId, Long metroLineId, Long businessCircleId, String keyword, Long subCategoryId, String sortField,
                                              String sortOrder, Integer level, Long areaVersion, Integer minPrice, Integer maxPrice, Integer directSale) {
        // Modes 1 and 2 reset paging before the request is built; mode 3 uses pageIndex as the
        // previous success left it.
        if (sourceType == 2 || sourceType == 1)
            pageIndex = 1;
        // All filter arguments are passed through as given, and the page size is fixed at 10.
        addSubscription(BuildApi.getAPIService()
                .localLivingServiceListContent(AppUtil.getToken(), AppUtil.getSign(), provinceAreaId, pageIndex, 10, areaId,
                        metroLineId, businessCircleId, keyword, subCategoryId, sortField, sortOrder, level, areaVersion, minPrice, maxPrice, directSale), new ApiCallback<HttpResult<CompanyInfoData>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult<CompanyInfoData> model) {
                if (!model.isError()) {
                    List<CompanyInfo> list = new ArrayList<>();
                    // A null or empty page gives an empty list, so the view still receives a list
                    // callback and can show no results.
                    if (model.getData().getCompanyInfoDataPage().getData() != null && model.getData().getCompanyInfoDataPage().getData().size() > 0) {
                        list.addAll(model.getData().getCompanyInfoDataPage().getData());
                    }
                    mvpView.showLayoutContent();
                    mvpView.hideLoad();
                    // Trace: a first load fetches page 1 and leaves pageIndex at 2; two load-mores
                    // then fetch pages 2 and 3, leaving 4; a refresh fetches page 1 and sets 2
                    // directly. Other sourceType values show content but deliver no list.
                    switch (sourceType) {
                        case 1:
                            mvpView.getListProductsByLayoutTagId(sourceType, list);
                            pageIndex++;
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            mvpView.getListProductsByLayoutTagId(sourceType, list);
                            pageIndex = 2;
                            break;
                        case 3:
                            mvpView.getListProductsByLayoutTagId(sourceType, list);
                            pageIndex++;
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Only a first-load failure replaces the screen with the error layout. A refresh
                // failure only stops its indicator and a load-more failure is reported separately,
                // so items already shown stay visible.
                switch (sourceType) {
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
        });
    }

    /**
     * Loads the filter options. Metro lines go to the view as received, while each area gets a
     * rebuilt business-circle list with a leading entry.
     */
    public void localLivingServiceListFilter() {
        addSubscription(BuildApi.getAPIService().localLivingServiceListFilter(AppUtil.getToken(), AppUtil.getSign()), new ApiCallback<HttpResult<FilterData>>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult<FilterData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError() && model.getData() != null) {
                    List<FilterBean1> list = new ArrayList<>();
                    if (model.getData().getAreaWithBusinessCircle() != null) {
                        FilterBean1 all = new FilterBean1();
                        for (int i = 0; i < model.getData().getAreaWithBusinessCircle().size(); i++) {
                            FilterBean1 bean1 = model.getData().getAreaWithBusinessCircle().get(i);
                            List<FilterBean2> filterBean2s = new ArrayList<>();
                            // leading "all" entry for every area
                            FilterBean2 all2 = new FilterBean2();
                            all2.setBusinessCircle("全部");
                            all2.setBusinessCircleId(null);
                            filterBean2s.add(all2);
                            for (int j = 0; j < model.getData().getAreaWithBusinessCircle().get(i).getBusinessCircles().size(); j++) {
                                filterBean2s.add(model.getData().getAreaWithBusinessCircle().get(i).getBusinessCircles().get(j));
                            }
                            // The area object from the response gets the new list in place; for
                            // example, an area with circles X and Y ends up with three entries:
                            // the leading entry with a null id, X and Y.
                            bean1.setBusinessCircles(filterBean2s);
                            list.add(bean1);
                        }
                    }


                    mvpView.getLocalLivingServiceListFilterSucceed(model.getData().getMetroLines(), list);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }
        });
    }


    /**
     * Sends the member action for companyId. In both outcomes the view gets a success flag
     * together with the server's error message, while transport failures show the error layout
     * instead.
     */
    public void addMemberReceiveCompanyInfoJSON(Long companyId) {
        addSubscription(BuildApi.getAPIService()
                .addMemberReceiveCompanyInfoJSON(AppUtil.getToken(), AppUtil.getSign(), companyId), new ApiCallback<HttpResult>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.addMemberReceiveCompanyInfoSucceed(true, model.getErrorMessage());
                } else {
                    mvpView.addMemberReceiveCompanyInfoSucceed(false, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }
        });
    }
}
