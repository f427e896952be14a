/*
 * Loads member data, the personal-center summary and similar products for a MemberView, and posts
 * portrait uploads. getMemberData and getMemberCenterData both hide the loading view on success
 * and on failure. Both fall back to error layout 1005 when the response is null. The
 * personal-center request also checks for error code 101. On that code it sends the user to login
 * and removes the stored account, and the rest of the response handling still runs.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.collection.CollectionSimilarData;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.entity.personal.PersonalCenterInfo;
import com.fenberen.entity.personal.UploadResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MemberView;

/**
 * 类描述：个人详细信息
 */
public class PersonalPresenter extends BasePresenter<MemberView> {
    public PersonalPresenter(MemberView mView,Context mContext) {
        this.context = mContext;
        attachView(mView);
    }

    /**
     * 我的信息
     */
    public void getMemberData() {
        addSubscription(BuildApi.getAPIService().getMemberData(HomeApp.memberId), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // A non-null result that has the error flag or no data only gets the content
                // layout, with no callback and no error.
                if (result != null) {
                    if (!result.isError() && result.getData() != null) {
                        // The member is stored locally before the view receives it.
                        AppUtil.saveAccount(result.getData().getMember());
                        mvpView.getDataSuccess(result.getData());
                    }
                } else {
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 获取我的个人信息
     */
    public void getMemberCenterData() {
        addSubscription(BuildApi.getAPIService().getMemberCenterData(AppUtil.getToken(), AppUtil.getSign()), new ApiCallback<HttpResult<PersonalCenterInfo>>() {
            @Override
            public void onSuccess(HttpResult<PersonalCenterInfo> model) {
                // On error code 101 the user is redirected to login and the stored account is
                // removed; handling goes on, so the loading view is still hidden.
                if (model != null && model.isError() && model.getErrorCode() == 101) {
                    IntentUtils.redirectToThirdLogin(context, false);
                    AppUtil.removeAccount();
                }
                mvpView.hideLoad();
                if (model != null) {
                    // The content layout is shown only when data arrived, whereas getMemberData
                    // shows it before any check.
                    if (!model.isError() && model.getData() != null) {
                        mvpView.showLayoutContent();
                        // The company type code is read from the response wrapper, not from the
                        // data payload.
                        mvpView.getPersonalCenterSuccess(model.getData(), model.getCompanyTypeCode());
                    }
                } else {
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 上传头像
     */
    public void uploadPortraitReq(String path) {
        addSubscription(BuildApi.getAPIService().uploadPortrait(HomeApp.memberId, path), new ApiCallback<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                DialogUtils.hideHubWaitDialog();
                // Only the exact string SUCCESS in UPDATE counts as success; any other value shows
                // the failure toast.
                if (result.getUPDATE().equals("SUCCESS")) {
                    MyToast.showCustomCenterToast(context, "上传头像成功！");
                    IntentUtils.notifyPersonalUpdate();
                } else {
                    MyToast.showCustomCenterToast(context, "上传失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                DialogUtils.hideHubWaitDialog();
                MyToast.showCustomCenterToast(context, "上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 相似数据列表
     */
    public void getSimilarData(Long memberId) {
        // Sends both the member whose similar products are wanted and the signed-in member's id.
        addSubscription(BuildApi.getAPIService().getSimilarData(memberId,HomeApp.memberId), new ApiCallback<HttpResult<CollectionSimilarData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionSimilarData> result) {
                mvpView.showLayoutContent();
                if (result != null && result.getData() != null) {
                    mvpView.getSimDataSuccess(result.getData().getSimilarProducts());
                }
            }

            // Failures are ignored, with no layout change and no toast, so the view keeps its
            // previous state.
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
