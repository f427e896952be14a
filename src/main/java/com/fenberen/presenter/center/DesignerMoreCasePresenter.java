/*
 * Pages through the design cases filtered by one designer id and one style id for a CaseMoreView.
 * Each call sends the current pageIndex. The callback copies the returned rows and uses the type
 * argument to choose between first-load, refresh and load-more handling, which also controls how
 * pageIndex advances. Success handling follows the case-center list, except that no filter options
 * are passed to the view.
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

public class DesignerMoreCasePresenter extends BasePresenter<CaseMoreView> {
    /**
     * Page to send next: 1 initially, reset to 1 by types 2 and 4, set to 2 after a refresh reply,
     * and incremented when a first load or load-more returns rows.
     */
    private int pageIndex = 1;

    public DesignerMoreCasePresenter(Context context, CaseMoreView caseMoreView) {
        this.context = context;
        attachView(caseMoreView);
    }

    public void getWapSearchAppDesignListJSON2(final int type, long searchByDesignerId, long searchByStyleId) {
        if (type == 2 || type == 4){
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getWapSearchAppDesignListJSON2(AppUtil.getToken(), AppUtil.getSign(), pageIndex,
                searchByDesignerId, searchByStyleId), new ApiCallback<HttpResult<CaseCenterData>>() {
            @Override
            public void onSuccess(HttpResult<CaseCenterData> model) {
                List<DesignsInfo> list = new ArrayList<>();
                // Only a null row list is guarded; an empty one falls through to the size checks
                // below.
                if (model.getData().getModelHomeDesigns().getData() != null){
                    list.addAll(model.getData().getModelHomeDesigns().getData());
                }
                mvpView.showLayoutContent();
                // Example: type 1 gets 10 rows, shows them and moves to page 2; type 3 then gets
                // none and calls loadNoMore with pageIndex still 2, so another load-more requests
                // page 2 again. Type 4 matches no case.
                switch (type){
                    case 1:
                        if (list.size()>0){
                            mvpView.getCaseListSucceed(type, list);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (list.size() > 0){
                            mvpView.getCaseListSucceed(type, list);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Set even when the refresh returned no rows.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (list.size() > 0){
                            mvpView.getCaseListSucceed(type, list);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures keep pageIndex, so a retried load-more asks for the same page.
                mvpView.hideLoad();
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
}
