/*
 * Drives a rider's order screens. It fetches paged lists of orders and of the rider's dated order
 * statistics, and it loads the rider's summary figures. It also sends requests to take, deliver
 * and finish an order, to upload the current position and to end work. Each method posts its
 * request through addSubscription with the token and sign from AppUtil, and its ApiCallback
 * reports to the attached RiderOrderView. The two paged list methods share one pageIndex field.
 * The type code passed in decides which loading, refresh or load-more indicator a callback ends.
 */
package com.fenberen.presenter.rider;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.CustomOrderMangerBean;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.entity.rider.RiderBean;
import com.fenberen.entity.rider.RiderOrderListInfo;
import com.fenberen.entity.rider.TodayOrdersInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.RiderOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑手的订单列表
 */
public class RiderOrderPresenter extends BasePresenter<RiderOrderView> {

    /**
     * Next page to request, starting at 1. Both riderReceiveOrderListJSON and
     * riderDateOrderListJSON read and move it, so a first load or refresh in one also resets
     * paging for the other.
     */
    private int pageIndex = 1;

    /**
     * Keeps the context for toasts and attaches the view that the callbacks report to.
     */
    public RiderOrderPresenter(Context context, RiderOrderView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /****************接单***************/
    public void riderReceiveOrderListJSON(final int type, Integer statusReq, String keywordReq, double localLat, double localLon) {
        // Type 1 is the first load, 2 a pull-to-refresh and 3 load more. The first two restart at
        // page 1, while load more keeps the page that the last success moved to.
        if (type == 2 || type == 1)
            pageIndex = 1;
        // The status filter, keyword and caller's coordinates are sent unchanged along with the
        // current page.
        addSubscription(BuildApi.getAPIService().riderReceiveOrderListJSON(AppUtil.getToken(), AppUtil.getSign(), statusReq,
                keywordReq, localLat, localLon, pageIndex), new ApiCallback<HttpResult<RiderOrderListInfo>>() {

            @Override
            public void onSuccess(HttpResult<RiderOrderListInfo> model) {
                if (!model.isError()) {
                    if (model != null) {
                        List<RiderBean> list = new ArrayList<>();
                        // Requires getData() and getOrders() to be present. A null order page only
                        // leaves the list empty, which the switch below treats as no results.
                        if (model.getData().getOrders().getData() != null)
                            list.addAll(model.getData().getOrders().getData());
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        // Example: a first load returning 10 orders shows them and moves pageIndex
                        // from 1 to 2. An empty first load shows the empty layout and leaves
                        // pageIndex at 1.
                        switch (type) {
                            case 1://第一次请求
                                if (list.size() > 0) {
                                    mvpView.riderReceiveOrderListSucceed(type, list);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2://下拉刷新
                                mvpView.stopRefresh();
                                if (list.size() > 0) {
                                    mvpView.riderReceiveOrderListSucceed(type, list);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // Refresh always leaves the next page at 2, even when page 1 came
                                // back empty, so a following load more asks for page 2.
                                pageIndex = 2;
                                break;
                            case 3://加载更多
                                if (list.size() > 0) {
                                    mvpView.riderReceiveOrderListSucceed(type, list);
                                    pageIndex++;
                                } else {
                                    // An empty page ends paging without moving pageIndex, so a
                                    // later load more would ask for the same page again.
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }
                } else {
                    // A server-reported error shows its message and ends the loading and refresh
                    // indicators. A first load shows the error layout; otherwise the layout stays.
                    mvpView.hideLoad();
                    if (type == 1)
                        mvpView.showLayoutError(model.getErrorCode());
                    if (type == 2)
                        mvpView.stopRefresh();
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Transport failures show no toast. Each type clears only its own indicator, and
                // only a first load swaps in the error layout. pageIndex is not changed, so a
                // retry asks for the same page.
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

    /**
     * 骑手个人情况
     */
    public void staticsRiderManagerOrdersJSON(int type) {
        // Shows content and hides loading before checking the result. A server error or null data
        // ends without a success callback or any message.
        addSubscription(BuildApi.getAPIService().staticsRiderManagerOrdersJSON(AppUtil.getToken(), AppUtil.getSign(),type), new ApiCallback<HttpResult<TodayOrdersInfo>>() {
            @Override
            public void onSuccess(HttpResult<TodayOrdersInfo> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError()&&model.getData()!=null) {
                    mvpView.staticsRiderManagerOrdersSucceed(model.getData());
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

    /************统计骑手接单情况************/
    public void riderDateOrderListJSON(final int type) {
        // Uses the same type codes and paging steps as riderReceiveOrderListJSON and the same
        // shared pageIndex, with the fixed argument 10 sent before the page.
        if (type == 2 || type == 1)
            pageIndex = 1;
        addSubscription(BuildApi.getAPIService().riderDateOrderListJSON(AppUtil.getToken(), AppUtil.getSign(), 10, pageIndex), new ApiCallback<HttpResult<CustomOrderMangerBean>>() {
            @Override
            public void onSuccess(HttpResult<CustomOrderMangerBean> model) {
                // A server error here clears the refresh or load-more indicator and shows a toast,
                // but never shows the error layout, even on a first load.
                if (model.isError()) {
                    mvpView.hideLoad();
                    if (type == 2)
                        mvpView.stopRefresh();
                    if (type == 3)
                        mvpView.loadMoreFail();
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    return;
                }
                List<CustomOrderMangerInfo> list = new ArrayList<>();
                // Either the statistics page or its data list may be null. Both cases leave the
                // list empty, so the switch shows the empty layout or ends paging.
                if (model.getData().getStaticsInfoDataPage() != null&&model.getData().getStaticsInfoDataPage().getData() != null)
                    list.addAll(model.getData().getStaticsInfoDataPage().getData());
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                switch (type) {
                    case 1://第一次请求
                        if (list.size() > 0) {
                            mvpView.riderDateOrderListSucceed(type, list);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2://下拉刷新
                        mvpView.stopRefresh();
                        if (list.size() > 0) {
                            mvpView.riderDateOrderListSucceed(type, list);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        pageIndex = 2;
                        break;
                    case 3://加载更多
                        if (list.size() > 0) {
                            mvpView.riderDateOrderListSucceed(type, list);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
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

    /***************骑手接单*************/
    public void riderReceiveOrderJSON(Long id) {
        // Sends the order id with the app-wide HomeApp coordinates. Both branches show the server
        // message and call riderReceiveOrderSucceed, so the view gets the same callback whether or
        // not the server reported an error.
        addSubscription(BuildApi.getAPIService().riderReceiveOrderJSON(AppUtil.getToken(), AppUtil.getSign(), id, HomeApp.longitude, HomeApp.latitude), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.riderReceiveOrderSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.riderReceiveOrderSucceed();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure replaces the screen with the error layout rather than
                // showing a toast.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });

    }


    /**
     * 骑手配送
     */
    public void riderDeliveryOrderJSON(Long id) {
        // Follows the same pattern as riderReceiveOrderJSON: the id goes with the HomeApp
        // coordinates, and riderDeliveryOrderSucceed follows the toast in both branches.
        addSubscription(BuildApi.getAPIService().riderDeliveryOrderJSON(AppUtil.getToken(), AppUtil.getSign(), id, HomeApp.longitude, HomeApp.latitude), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.riderDeliveryOrderSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.riderDeliveryOrderSucceed();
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
     * 完成订单
     */
    public void riderFinishOrderJSON(Long id) {
        // Same pattern again: after the toast, riderFinishOrderSucceed is called whether or not
        // the server reported an error.
        addSubscription(BuildApi.getAPIService().riderFinishOrderJSON(AppUtil.getToken(), AppUtil.getSign(), id, HomeApp.longitude, HomeApp.latitude), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.riderFinishOrderSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.riderFinishOrderSucceed();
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
     * 实时上传经纬度
     */
    public void realtimeRefreshJSON() {
        // Sends the current HomeApp coordinates. Success is silent, only a server error shows a
        // toast, and this method does not touch the loading indicator.
        addSubscription(BuildApi.getAPIService().realtimeRefreshJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.longitude, HomeApp.latitude), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                if (model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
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
     * 骑手下班
     */
    public void riderFinishWorkJSON(final int status) {
        // The status passed in is handed back to riderFinishWorkSucceed only when the server
        // reports no error. A server error just shows its message.
        addSubscription(BuildApi.getAPIService().riderFinishWorkJSON(AppUtil.getToken(), AppUtil.getSign(), status), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.riderFinishWorkSucceed(status);
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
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
