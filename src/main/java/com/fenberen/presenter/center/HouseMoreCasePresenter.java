/*
 * Loads pages of model-home design cases from the server for a view and routes each response to
 * that view according to a request type. The one field, pageIndex, carries the page to ask for
 * next from one call to the next. Each call therefore depends on the reset or advance that the
 * previous response left behind. Types 1, 2 and 3 get distinct success and failure handling in the
 * callback.
 */
package com.fenberen.presenter.center;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.center.CaseCenterData;
import com.fenberen.entity.center.DesignsInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.base.CaseMoreView;

import java.util.ArrayList;
import java.util.List;

public class HouseMoreCasePresenter extends BasePresenter<CaseMoreView> {

    /**
     * Next page number to request. It starts at 1, goes up by one after each non-empty initial or
     * load-more page, and is set to 2 after a refresh.
     */
    private int pageIndex = 1;

    public HouseMoreCasePresenter(Context context, CaseMoreView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * type selects the flow: 1 is initial load, 2 refresh and 3 load more. Type 4 also resets the
     * page but has no case in either switch, so it only reaches showLayoutContent on success or
     * hideLoad on failure. areaId and styleId are passed straight through as filters.
     */
    public void getWapSearchAppDesignListJSON3(final int type, long areaId, long styleId) {
        // The reset happens before the request is built, so refresh and type 4 always fetch page
        // 1, while types 1 and 3 use whatever page the previous response left.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getWapSearchAppDesignListJSON3(AppUtil.getToken(),
                AppUtil.getSign(), pageIndex, areaId, styleId), new ApiCallback<HttpResult<CaseCenterData>>() {
            @Override
            public void onSuccess(HttpResult<CaseCenterData> result) {
                // Copying into a fresh list turns a null data array into an empty list, so the
                // size checks below never see null.
                List<DesignsInfo> mdHomeList = new ArrayList<>();
                if (result.getData().getModelHomeDesigns().getData() != null) {
                    mdHomeList.addAll(result.getData().getModelHomeDesigns().getData());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    // initial load
                    case 1:
                        if (mdHomeList.size() > 0) {
                            mvpView.getCaseListSucceed(type, mdHomeList);
                            // The page advances only when it had items; for example, page 1 with
                            // ten cases makes the next load-more ask for page 2.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    // refresh
                    case 2:
                        mvpView.stopRefresh();
                        if (mdHomeList.size() > 0) {
                            mvpView.getCaseListSucceed(type, mdHomeList);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Page 1 was just fetched, so the next load-more must ask for page 2; this
                        // is set even when the refresh came back empty.
                        pageIndex = 2;
                        break;
                    // load more
                    case 3:
                        if (mdHomeList.size() > 0) {
                            mvpView.getCaseListSucceed(type, mdHomeList);
                            pageIndex++;
                        } else {
                            // An empty page leaves pageIndex as is, so a later load-more asks for
                            // the same page again.
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // hideLoad runs for every type before the type-specific error handling.
                mvpView.hideLoad();
                switch (type) {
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
}
