/*
 * Loads data for a picture-list screen through BasePresenter's addSubscription and reports the
 * results to the attached MitoView. One request fetches advertising for a forum. It keeps the
 * first entry's items wrapped in objectList and forwards them to the view. The other request pages
 * through a picture list. Its type argument (1 initial, 2 pull-to-refresh, 3 load more, 4 restart)
 * decides both the page number sent and which view callbacks run. pageIndex is shared across calls
 * and holds the page the next picture request will send, so paging only lines up when calls follow
 * the initial-then-load-more order.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.advertise.AdvertisingData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.homeforum.ForumAdvertising;
import com.fenberen.entity.homeforum.ForumAdvertisingData;
import com.fenberen.entity.mito.MitoData;
import com.fenberen.entity.mito.MitoInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.MitoView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Mito实现
 */
public class MitoPresenter extends BasePresenter<MitoView> {

    /**
     * Holds at most one AdvertisingData. It is cleared and refilled on each advertising response
     * that has at least one entry.
     */
    private List<Object> objectList;
    /**
     * Page number sent with the next picture-list request. It starts at 1 and advances only after
     * a successful response that carries data.
     */
    private int pageIndex = 1;

    /**
     * Stores the context and attaches the view before any request, because every callback reaches
     * the view through mvpView.
     */
    public MitoPresenter(Context context, MitoView mitoView) {
        this.context = context;
        this.attachView(mitoView);
        objectList = new ArrayList<>();
    }

    /**
     * Requests advertising for the given forum's id and the current member. Only the first
     * advertising entry's items are used; an empty entry list leaves objectList and the view's
     * advertising untouched.
     */
    public void getAdvertisingDataReq(HomeForumItem homeForumItem) {
        addSubscription(BuildApi.getAPIService().getHomeAdvertisingData(homeForumItem.getForumId(),
                HomeApp.memberId), new ApiCallback<HttpResult<ForumAdvertisingData>>() {
            @Override
            public void onSuccess(HttpResult<ForumAdvertisingData> model) {
                // The content layout is shown and the loading and refresh indicators are stopped
                // on every successful response, including responses flagged as errors.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError()) {
                    if (model.getData().getAdvertisingInForums().size() > 0) {
                        AdvertisingData advertising = new AdvertisingData();
                        advertising.setAdvertisingItems(model.getData().getAdvertisingInForums().get(0)
                                .getAdvertisingItems());
                        // Clearing first keeps objectList to a single advertising block across
                        // repeated loads.
                        objectList.clear();
                        objectList.add(advertising);
                        mvpView.getAdvertisingDataSuccess(model.getData().getAdvertisingInForums().get(0)
                                .getAdvertisingItems());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request replaces the content with the error layout for the returned
                // code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Trace: type 1 sends page 1 and moves pageIndex to 2. Type 3 then sends page 2 and moves it
     * to 3. Type 2 resets to 1, sends page 1 and sets pageIndex to 2. The filter arguments are
     * forwarded to the service unchanged.
     */
    public void getWapShowTumallPicJSON(final int type, Integer timetype, final Integer startTime, final Integer endTime, Integer shopcategoryid, Integer billboardcategoryid, Integer billboardgroupid, Integer billboardnameid) {
        // Types 2 and 4 restart paging so that this request asks for page 1.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getWapShowTumallPicJSON(pageIndex, timetype, startTime, endTime, shopcategoryid, billboardcategoryid, 1, billboardgroupid, billboardnameid),
                new ApiCallback<HttpResult<MitoData>>() {
                    @Override
                    public void onSuccess(HttpResult<MitoData> model) {
                        List<MitoInfo> list = new ArrayList<>();
                        // A response with no data is handled like a failure for the given type. It
                        // returns before showLayoutContent, so pageIndex does not move.
                        if (model.getData() == null) {
                            mvpView.hideLoad();
                            if (type == 1) {
                                mvpView.showLayoutError(model.getErrorCode());
                            } else if (type == 2) {
                                mvpView.stopRefresh();
                            } else if (type == 3) {
                                mvpView.loadMoreFail();
                            }
                            return;
                        }
                        // An absent or empty picture list leaves list empty. That empty list is
                        // still delivered to getMitoListSucceed below, and the page number still
                        // advances.
                        if (model.getData().getTumallPicLists().getData() != null && model.getData().getTumallPicLists().getData().size() > 0) {
                            list.addAll(model.getData().getTumallPicLists().getData());
                        }
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        // Type 4 has no branch here, so only showLayoutContent and hideLoad run
                        // and pageIndex stays at the 1 set above.
                        switch (type) {
                            case 1://初始加载
                                mvpView.getMitoListSucceed(type, list, model.getData().getFilterFields());
                                pageIndex++;
                                break;
                            case 2://下拉刷新操作
                                mvpView.stopRefresh();
                                mvpView.getMitoListSucceed(type, list, model.getData().getFilterFields());
                                // The refresh loaded page 1, so the next load-more must ask for
                                // page 2.
                                pageIndex = 2;
                                break;
                            case 3://加载更多
                                mvpView.getMitoListSucceed(type, list, model.getData().getFilterFields());
                                pageIndex++;
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures never change pageIndex, so a failed load-more asks for the same
                        // page when it is repeated.
                        mvpView.hideLoad();
                        switch (type) {
                            case 1://初始加载
                                mvpView.showLayoutError(code);
                                break;
                            case 2://下拉刷新操作
                                mvpView.stopRefresh();
                                break;
                            case 3://加载更多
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
