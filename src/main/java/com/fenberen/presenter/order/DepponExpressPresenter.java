/*
 * Requests the carrier's logistics tracking for one order and routes the outcome to the attached
 * view. The request carries AppUtil's token and sign, the member id held in HomeApp and the order
 * id. The reply comes back through an ApiCallback. On success it hides loading and shows content,
 * then either passes the tracking data to the view or toasts the server's error message. A
 * transport failure shows the error layout with its status code.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.DepponExpressInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.DepponExpressView;

public class DepponExpressPresenter extends BasePresenter<DepponExpressView> {

    /**
     * The context is stored before the view is attached because the callbacks use both once a
     * request runs.
     */
    public DepponExpressPresenter(DepponExpressView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }


    /**
     *   获取承运商物流跟踪信息
     * @param orderId
     */
    public void seeLogisticInfoJSON(long orderId) {
        addSubscription(BuildApi.getAPIService().seeLogisticInfoJSON(
                AppUtil.getToken(),AppUtil.getSign(),HomeApp.memberId,orderId
                ), new ApiCallback<HttpResult<DepponExpressInfo>>() {
            @Override
            public void onSuccess(HttpResult<DepponExpressInfo> model) {
                // Loading is hidden and content shown before the error check, so a server-side
                // error still leaves the content layout visible, with a toast on top.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // A non-error reply with null data updates nothing beyond showing the content
                    // layout.
                    if (model.getData() != null) {
                        mvpView.getLogisticInfoSuccess(model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int status, String error) {
                mvpView.showLayoutError(status);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
