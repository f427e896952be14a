/*
 * Loads the composite home tab: getForumsSynthesizeDataReq fetches home forum data and gives the
 * view only the first forum, and getAdvertisingDataReq fetches adverts for a forum item's id. A
 * caller can pass the forum item from the first call into the second. Both success paths hide the
 * loader and stop pull-to-refresh before checking the error flag, so refresh ends even on server
 * errors. HomeApp.memberId is read when each request is built.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.HomeData;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.homeforum.ForumAdvertisingData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.ZongHeView;

public class ZongHePresenter extends BasePresenter<ZongHeView> {

    public ZongHePresenter(Context _context, ZongHeView view) {
        context = _context;
        attachView(view);
    }

    /**
     * 获取综合数据
     */
    public void getForumsSynthesizeDataReq() {
        // The two fixed values of 1 surround the member id that HomeApp holds at the moment of the
        // call.
        addSubscription(BuildApi.getAPIService().getHomeForumData(1, HomeApp.memberId,1), new ApiCallback<HttpResult<HomeData>>() {
            @Override
            public void onSuccess(HttpResult<HomeData> result) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!result.isError()) {
                    // A null or empty forum list delivers nothing, though refresh has already been
                    // stopped above.
                    if (result.getData().getForums() != null) {
                        if (result.getData().getForums().size() > 0) {
                            // Only the first forum is handed to the view; any later entries are
                            // dropped.
                            mvpView.getSynthesizeDataSuccess(result.getData().getForums().get(0));
                        }
                    }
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

    public void getAdvertisingDataReq(HomeForumItem homeForumItem, int page) {
        // homeForumItem must be non-null because its forum id is read directly to select the
        // adverts.
        addSubscription(BuildApi.getAPIService().getHomeAdvertisingData(homeForumItem.getForumId(), HomeApp.memberId), new ApiCallback<HttpResult<ForumAdvertisingData>>() {
            @Override
            public void onSuccess(HttpResult<ForumAdvertisingData> result) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!result.isError()) {
                    // If several advertising groups come back, only the items of the first one are
                    // shown.
                    if (result.getData().getAdvertisingInForums().size() > 0) {
                        mvpView.getAdvertisingDataSuccess(result.getData().getAdvertisingInForums().get(0).getAdvertisingItems());
                    }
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
