/*
 * Fetches the member's two-bar code for one voucher type, with the token and sign from AppUtil and
 * HomeApp's member id, and hands it to QRcordView as a string.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.QRCordInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.QRcordView;

/**
 * 购券二维码: loads the member's code for a voucher type.
 */
public class QRCordPresenter extends BasePresenter<QRcordView> {

    public QRCordPresenter(Context context, QRcordView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * An error reply shows its message and passes no code; a reply without a code passes "".
     */
    public void getMemberCenterData(int voucherType) {
        addSubscription(BuildApi.getAPIService().getQRCordData(AppUtil.getToken(), AppUtil.getSign(),
                HomeApp.memberId, voucherType), new ApiCallback<HttpResult<QRCordInfo>>() {
            @Override
            public void onSuccess(HttpResult<QRCordInfo> model) {
                // Loading and content are settled before the error check, so an error reply leaves
                // the content layout up with a toast instead of the error layout.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    String code = model.getData() == null ? null : model.getData().getMemberTwoBarCode();
                    // The view always receives a non-null string here.
                    mvpView.getDataSuccess(code == null ? "" : code);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Only a transport failure reaches the error layout, chosen by its code. The
                // message is not shown.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
