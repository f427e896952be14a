/*
 * Backs the rider order detail screen: it loads one order's details and sends the accept, deliver
 * and finish actions for that order. Each request goes through BuildApi's service with AppUtil's
 * token and sign and the position stored in HomeApp. Requests are registered with addSubscription,
 * and their callbacks report to the attached RiderOrderDetailsView. A transport failure in any of
 * them shows the error layout for its code.
 */
package com.fenberen.presenter.rider;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.rider.RiderOrderDetailData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.RiderOrderDetailsView;

public class RiderOrderDetailsPresenter extends BasePresenter<RiderOrderDetailsView> {

    /**
     * The view is attached here so that callbacks can reach mvpView as soon as a request is sent.
     * The context is used for toasts.
     */
    public RiderOrderDetailsPresenter(Context mContext, RiderOrderDetailsView mView) {
        context = mContext;
        attachView(mView);
    }

    /**
     * 订单详情
     *
     * @param orderId
     */
    public void riderReceiveOrderDetailJSON(long orderId) {
        // In this call latitude is passed before longitude and the order id comes last, whereas
        // the action calls below pass the id first and then longitude.
        addSubscription(BuildApi.getAPIService()
                .riderReceiveOrderDetailJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.latitude, HomeApp.longitude, orderId),
                new ApiCallback<HttpResult<RiderOrderDetailData>>() {
                    @Override
                    public void onSuccess(HttpResult<RiderOrderDetailData> data) {
                        // Loading is hidden and the content shown before the error check. An
                        // error-flagged result is toasted, and a result with no data leaves the
                        // screen without details.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!data.isError()) {
                            if (data.getData() != null) {
                                mvpView.riderReceiveOrderDetailSucceed(data.getData());
                            }
                        } else {
                            MyToast.showCustomCenterToast(context, data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Shows the error layout for this code; no toast is shown on a transport
                        // failure.
                        mvpView.showLayoutError(code);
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
        // On both a normal and an error-flagged result, the server message is toasted and
        // riderReceiveOrderSucceed is called.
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
                            mvpView.riderReceiveOrderSucceed();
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
     * 骑手配送订单
     *
     * @param orderId
     */
    public void riderDeliveryOrderJSON(Long orderId) {
        // A normal result calls riderDeliveryOrderSucceed. An error-flagged one toasts the message
        // and calls riderReceiveOrderSucceed.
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
                            mvpView.riderReceiveOrderSucceed();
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
        // Finishing follows the delivery pattern: riderFinishOrderSucceed on a normal result, and
        // riderReceiveOrderSucceed after the toast on an error-flagged one.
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
                            mvpView.riderReceiveOrderSucceed();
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
