/*
 * Activates a member through one of two routes, an offline message or a voucher code, each sent as
 * a signed request whose result goes to an OfflineView. A response always hides the loader and
 * shows content first. Success then shows the server message as a centred toast and fires that
 * route's own view callback, while an error response goes through the inherited showTopToast
 * instead. Transport failures only show the error layout with the code.
 */
package com.fenberen.presenter.vip;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.OfflineView;

public class OfflineActivePresenter extends BasePresenter<OfflineView> {

    /**
     * Context must be set here because the success branches toast through it.
     */
    public OfflineActivePresenter(OfflineView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * memberId is an Integer here but a long in the voucher route; both go straight to the API
     * with the token and sign.
     */
    public void getActiveSuperManByOfflineJSON(Integer memberId, String offlineMsg) {
        addSubscription(BuildApi.getAPIService().getActiveSuperManByOfflineJSON(
                AppUtil.getToken(), AppUtil.getSign(), memberId, offlineMsg),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {  //请求成功
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                            mvpView.getOfflineSucceed();
                        } else {
                            // Errors use the top toast rather than the centred one used on
                            // success, so the two outcomes look different on screen.
                            showTopToast(model.getErrorMessage());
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

    public void getActiveSuperManByVoucherJSON(long memberId, String voucherCode) {
        addSubscription(BuildApi.getAPIService().getActiveSuperManByVoucherJSON(
                AppUtil.getToken(), AppUtil.getSign(), memberId, voucherCode),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {  //请求成功
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                            // getVoucherSucceed fires only when isError is false; on an error
                            // response the view gets no callback.
                            mvpView.getVoucherSucceed();
                        } else {
                            showTopToast(model.getErrorMessage());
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
