/*
 * Handles a return request started from order details. It loads the returnable item data for an
 * order item and a count, submits the return with reason, quantity, remarks and type, and fetches
 * a webservice resource token. The load and submit requests are signed with the stored token and
 * sign, and both hide loading on any outcome. Server error flags and transport failures in them
 * end in a centred toast.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.ReturnData;
import com.fenberen.entity.token.Token;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ReturnView;

/**
 * 退货申请页面来源：订单详情
 */

public class ReturnPresenter extends BasePresenter<ReturnView> {

    public ReturnPresenter(Context context, ReturnView view) {
        this.context = context;
        attachView(view);
    }


    /**
     * count is forwarded unchanged to the server along with both ids.
     */
    public void detailOrderItemProductJSON(long orderId, long orderItemId, int count) {
        addSubscription(BuildApi.getAPIService().detailOrderItemProductJSON(AppUtil.getToken(), AppUtil.getSign(), orderId, orderItemId, count), new ApiCallback<HttpResult<ReturnData>>() {
            @Override
            public void onSuccess(HttpResult<ReturnData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.getDetailOrderItemProductJSON(model.getData());
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {
            }
        });

    }


    /**
     * 退货申请
     *
     * @param orderId         订单id
     * @param orderItemId     单品id
     * @param rejectionReason 退货原因
     * @param mCountNum       退货数量
     * @param remarks         备注
     * @param type            类型
     */
    public void submitRejectProductJSON(long orderId, long orderItemId, Integer rejectionReason, int mCountNum, String remarks, String type) {
        // rejectionReason is a boxed Integer and is passed on as is, so a null reaches the API
        // call unchanged.
        addSubscription(BuildApi.getAPIService().submitRejectProductJSON(AppUtil.getToken(), AppUtil.getSign(), orderId, orderItemId, rejectionReason, mCountNum, remarks, type), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    // On success the view receives the reply's error-message field as its
                    // argument.
                    mvpView.submitRejectProductSucceed(model.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }


            @Override
            public void onFinish() {
            }
        });
    }


    public void getTokenReq() {
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                // A null token reply is ignored, and the view is not told.
                if (model != null) {
                    mvpView.getTokenSucceed(model.getResourceToken());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Any token failure shows a fixed "upload failed, try again later" message instead
                // of msg, so the server's reason is not shown.
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
