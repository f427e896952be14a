/*
 * Fetches the member's coin order records and activates a membership with a code, and reports
 * results to MemberCenterView. Both requests parse HomeApp.memberId with Long.valueOf, so a
 * non-numeric id throws NumberFormatException before any request is made. Activation feedback
 * appears as top toasts anchored on layout_content. For that, the presenter's context must be an
 * Activity.
 */
package com.fenberen.presenter.member;

import android.app.Activity;
import android.content.Context;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.member.CoinOrderBean;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MemberCenterView;

public class MemberCenterPresenter extends BasePresenter<MemberCenterView> {


    public MemberCenterPresenter(Context context, MemberCenterView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getCoinOrderData() {
        // A null response only shows the content layout. Otherwise the data, which may be null,
        // goes to getRechargeRecordSuccess.
        addSubscription(BuildApi.getAPIService().getCoinOrdersData(Long.valueOf(HomeApp.memberId)), new ApiCallback<HttpResult<CoinOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<CoinOrderBean> model) {
                mvpView.showLayoutContent();
                if(model != null) {
                    mvpView.getRechargeRecordSuccess(model.getData());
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

    public void activationMember(String code) {

        // Sends the parsed member id, the caller's code and the fixed value 4 unchanged.
        addSubscription(BuildApi.getAPIService().actionMember(Long.valueOf(HomeApp.memberId),code,4),
                new ApiCallback<HttpResult<MemberData>>() {
                    @Override
                    public void onSuccess(HttpResult<MemberData> result) {
                        mvpView.showLayoutContent();
                        // A null result only shows the content layout. On success a toast is
                        // shown, the member is saved only when both data and member are non-null,
                        // and actionMemberSuccess runs either way. A flagged error toasts the
                        // server's message and makes no further view call.
                        if (result != null) {
                            if (!result.isError()) {
                                // The cast throws ClassCastException if the presenter was built
                                // with a Context that is not an Activity.
                                MyToast.showTopToast((Activity) context, R.id.layout_content,"激活成功！");
                                if(result.getData() != null && result.getData().getMember() != null) {
                                    AppUtil.saveAccount(result.getData().getMember());
                                }
                                mvpView.actionMemberSuccess();
                            } else {
                                MyToast.showTopToast((Activity) context, R.id.layout_content,result.getErrorMessage());
                            }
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
