/*
 * Loads membership recruitment data and submits a membership application for MembershipDriveView,
 * and both requests decode into MembershipDriveData. Neither request reads HomeApp state. Every
 * success first switches to the content layout, and transport failures show the error layout with
 * the code. Application feedback appears as a toast on layout_content, so the context must be an
 * Activity.
 */
package com.fenberen.presenter.member;

import android.app.Activity;
import android.content.Context;

import com.fenberen.R;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.member.MembershipDriveData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MembershipDriveView;

public class MembershipDrivePresenter extends BasePresenter<MembershipDriveView> {

    public MembershipDrivePresenter(Context context, MembershipDriveView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getMemberRecruitsData() {
        // Takes no arguments. A null response only shows content, and otherwise the possibly null
        // data goes to getMemberRecruitSuccess.
        addSubscription(BuildApi.getAPIService().getMemberRecruitsData(), new ApiCallback<HttpResult<MembershipDriveData>>() {
            @Override
            public void onSuccess(HttpResult<MembershipDriveData> model) {
                mvpView.showLayoutContent();
                if(model != null) {
                    mvpView.getMemberRecruitSuccess(model.getData());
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

    public void getMembershipApplicationData(String name,String contactNumber,int area,long remittanceCoin) {
        // Forwards name, contact number, area and remittance coin exactly as given, with no checks
        // at this level.
        addSubscription(BuildApi.getAPIService().getMembershipApplicationData(name,contactNumber,area,remittanceCoin), new ApiCallback<HttpResult<MembershipDriveData>>() {
            @Override
            public void onSuccess(HttpResult<MembershipDriveData> model) {
                mvpView.showLayoutContent();
                if(model != null) {
                    // An unflagged result toasts the success text and then passes the data to the
                    // view. A flagged one toasts the server's error message and leaves the view
                    // unchanged beyond the content layout.
                    if (!model.isError()) {
                        MyToast.showTopToast((Activity)context,R.id.layout_content,"申请成功！");
                        mvpView.getMembershipApplicationSuccess(model.getData());
                    }else {
                        MyToast.showTopToast((Activity)context,R.id.layout_content,model.getErrorMessage());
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
