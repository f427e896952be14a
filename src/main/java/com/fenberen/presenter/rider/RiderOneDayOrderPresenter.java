/*
 * Drives the rider home screen by sending requests through BuildApi's service with AppUtil's token
 * and sign. Each request is registered with addSubscription, and its callback reports back into
 * the attached RiderOneDayOrderView. The accept, deliver and finish actions send the order id
 * together with the position held in HomeApp. The order list keeps one pageIndex field across
 * calls: a first load or refresh resets it to 1, and successful pages move it forward, so a
 * load-more must follow one of those to ask for the next page.
 */
package com.fenberen.presenter.rider;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.rider.RiderBean;
import com.fenberen.entity.rider.RiderOrderListInfo;
import com.fenberen.entity.rider.TodayOrdersInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.RiderOneDayOrderView;

import java.util.ArrayList;
import java.util.List;

public class RiderOneDayOrderPresenter extends BasePresenter<RiderOneDayOrderView> {
    /**
     * Page number sent with the next list request. It starts at 1 and is changed only inside
     * riderReceiveOrderListJSON.
     */
    private int pageIndex = 1;

    /**
     * The context is kept for toasts. The view is attached before any request is sent, because
     * every callback below calls mvpView.
     */
    public RiderOneDayOrderPresenter(Context mContext, RiderOneDayOrderView mView) {
        context = mContext;
        attachView(mView);
    }

    /**
     * 骑手版本首页接单数据
     */
    public void staticsRiderTodayOrdersJSON(String type) {
        // Asks for today's totals of the given type. On success only the amount and the count are
        // handed to the view. Nothing is passed on when the result is flagged as an error or
        // carries no data.
        addSubscription(BuildApi.getAPIService()
                .staticsRiderTodayOrdersJSON(AppUtil.getToken(), AppUtil.getSign(), type),
                new ApiCallback<HttpResult<TodayOrdersInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<TodayOrdersInfo> data) {
                        // Loading is hidden and the content layout is shown before the error
                        // check, so an error-flagged result still leaves the content layout
                        // visible.
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!data.isError()) {
                            if (data.getData() != null) {
                                mvpView.staticsRiderTodayOrdersSucceed(data.getData().getAmount(), data.getData().getNum());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure replaces the screen with the error layout for this
                        // code. onFinish does nothing in any callback of this class.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 骑手接单列表
     *
     * @param requestType 1 首次加载, 2 刷新, 3 加载更多
     * @param orderType
     * @param keyword
     * @param longitude
     * @param latitude
     */
    public void riderReceiveOrderListJSON(final int requestType, Integer orderType, String keyword, Double longitude, Double latitude) {

        // Types 1 and 2 restart from page 1. Type 3 keeps whatever pageIndex the last successful
        // page left; for example, after a first load that returned items, it is 2.
        if (requestType == 2 || requestType == 1) {
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService()
                .riderReceiveOrderListJSON(AppUtil.getToken(), AppUtil.getSign(), orderType, keyword, longitude, latitude, pageIndex),
                new ApiCallback<HttpResult<RiderOrderListInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<RiderOrderListInfo> data) {
                        if (!data.isError()) {
                            if (data != null) {
                                // Items are copied into a new list, so an absent order list
                                // becomes an empty list rather than null, and the size checks
                                // below rely on that.
                                List<RiderBean> mList = new ArrayList<>();
                                if (data.getData().getOrders().getData() != null) {
                                    mList.addAll(data.getData().getOrders().getData());
                                }
                                mvpView.hideLoad();
                                mvpView.showLayoutContent();
                                // Empty results are handled by type: a refresh or a first load
                                // shows the empty layout, while a load-more reports that there is
                                // nothing more.
                                switch (requestType) {
                                    case 2:
                                        mvpView.stopRefresh();
                                        if (mList.size() > 0) {
                                            mvpView.riderReceiveOrderListSucceed(requestType, mList);
                                        } else {
                                            mvpView.showLayoutEmpty();
                                        }
                                        // After a refresh the next page is set to 2, even when the
                                        // refreshed page came back empty. A first load, by
                                        // contrast, advances only when items arrived.
                                        pageIndex = 2;
                                        break;
                                    case 1:
                                        if (mList.size() > 0) {
                                            mvpView.riderReceiveOrderListSucceed(requestType, mList);
                                            // Example: a first load returns 10 orders, so
                                            // pageIndex goes from 1 to 2. A load-more that returns
                                            // orders then moves it to 3, and an empty load-more
                                            // leaves it at 2.
                                            pageIndex++;
                                        } else {
                                            mvpView.showLayoutEmpty();
                                        }
                                        break;
                                    case 3:
                                        if (mList.size() > 0) {
                                            mvpView.riderReceiveOrderListSucceed(requestType, mList);
                                            pageIndex++;
                                        } else {
                                            mvpView.loadNoMore();
                                        }
                                        break;
                                }
                            }
                        } else {
                            // For an error-flagged result, loading is hidden and the refresh or
                            // load-more indicator is released for types 2 and 3. The server
                            // message is then toasted, and pageIndex stays unchanged.
                            mvpView.hideLoad();
                            if (requestType == 2) {
                                mvpView.stopRefresh();
                            } else if (requestType == 3) {
                                mvpView.loadMoreFail();
                            }
                            MyToast.showCustomCenterToast(context, data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        // On a network failure only a first load switches to the error layout. A
                        // refresh or load-more just releases its indicator, and the list already
                        // shown stays on screen.
                        switch (requestType) {
                            case 2:
                                mvpView.stopRefresh();
                                break;
                            case 1:
                                mvpView.showLayoutError(code);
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
     * 骑手接单
     *
     * @param orderId
     */
    public void riderReceiveOrderJSON(Long orderId) {
        // Accepts the order and sends the app's current longitude and latitude with it. The server
        // message is toasted in both outcomes, but only a non-error result tells the view it
        // succeeded.
        addSubscription(BuildApi.getAPIService()
                .riderReceiveOrderJSON(AppUtil.getToken(), AppUtil.getSign(), orderId, HomeApp.longitude, HomeApp.latitude),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult data) {
                        mvpView.hideLoad();
                        if (!data.isError()) {
                            MyToast.showCustomCenterToast(context, data.getErrorMessage());
                            mvpView.riderReceiveOrderSucceed();
                        } else {
                            MyToast.showCustomCenterToast(context, data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed request shows the error layout for the whole screen rather than
                        // a toast.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 骑手配送订单
     *
     * @param orderId
     */
    public void riderDeliveryOrderJSON(Long orderId) {
        // Uses the same flow as accepting, applied to the delivery step and ending in
        // riderDeliveryOrderSucceed.
        addSubscription(BuildApi.getAPIService()
                .riderDeliveryOrderJSON(AppUtil.getToken(), AppUtil.getSign(), orderId, HomeApp.longitude, HomeApp.latitude),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult data) {
                        mvpView.hideLoad();
                        if (!data.isError()) {
                            MyToast.showCustomCenterToast(context, data.getErrorMessage());
                            mvpView.riderDeliveryOrderSucceed();
                        } else {
                            MyToast.showCustomCenterToast(context, data.getErrorMessage());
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
     * 骑手完成订单
     *
     * @param orderId
     */
    public void riderFinishOrderJSON(Long orderId) {
        // Uses the same flow for completing an order, ending in riderFinishOrderSucceed on a
        // non-error result.
        addSubscription(BuildApi.getAPIService()
                .riderFinishOrderJSON(AppUtil.getToken(), AppUtil.getSign(), orderId, HomeApp.longitude, HomeApp.latitude),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult data) {
                        mvpView.hideLoad();
                        if (!data.isError()) {
                            MyToast.showCustomCenterToast(context, data.getErrorMessage());
                            mvpView.riderFinishOrderSucceed();
                        } else {
                            MyToast.showCustomCenterToast(context, data.getErrorMessage());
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
