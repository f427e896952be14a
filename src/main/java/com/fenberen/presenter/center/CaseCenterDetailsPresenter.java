/*
 * Loads one design case's details by its design id and passes the decoded data to a
 * CaseCenterDetailsView. The request carries the token and signature from AppUtil. A successful
 * HTTP reply first hides loading and reveals the content layout, then either delivers the data or,
 * when the reply flags an error, shows its message as a top toast.
 */
package com.fenberen.presenter.center;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.center.CaseCenterDetailsData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.CaseCenterDetailsView;

public class CaseCenterDetailsPresenter extends BasePresenter<CaseCenterDetailsView> {

    public CaseCenterDetailsPresenter(Context context, CaseCenterDetailsView caseCenterDetailsView) {
        this.context = context;
        attachView(caseCenterDetailsView);
    }

    public void getWapSearchAppDesignDetailJSON(long designId) {
        addSubscription(BuildApi.getAPIService().getWapSearchAppDesignDetailJSON(AppUtil.getToken(), AppUtil.getSign(), designId), new ApiCallback<HttpResult<CaseCenterDetailsData>>() {
            @Override
            public void onSuccess(HttpResult<CaseCenterDetailsData> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    // A non-error reply with no data payload produces no view callback.
                    if (model.getData() != null){
                        mvpView.getDataSucceed(model.getData());
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure only swaps to the error layout keyed by the code; hideLoad
                // is not called on this path.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
