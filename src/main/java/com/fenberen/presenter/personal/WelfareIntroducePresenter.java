/*
 * Sends a member's acceptance or refusal of a partner invitation and reports the outcome to the
 * WelfareIntroduceView.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.WelfareIntroduceView;

public class WelfareIntroducePresenter extends BasePresenter<WelfareIntroduceView> {

    public WelfareIntroducePresenter(WelfareIntroduceView welfareIntroduceView, Context context) {
        this.context = context;
        attachView(welfareIntroduceView);
    }

    /**
     * addYakooler agree or not
     */
    public void acceptTobePartnerJSON(long activatorId, int typeOne) {
        // The request carries only the activator id and the typeOne choice; the response is read
        // as a raw HttpResult with no data, so only its error flag and message are used.
        addSubscription(BuildApi.getAPIService().acceptTobePartnerJSON(activatorId, typeOne), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                if (!result.isError()) {
                    mvpView.getDataSuccessed();
                } else {
                    MyToast.showCustomCenterToast(context, result.getErrorMessage());
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Transport failures show the error layout, whereas server errors appear as a
                // centered toast.
                mvpView.showLayoutError(errorCode);
            }
        });
    }
}
