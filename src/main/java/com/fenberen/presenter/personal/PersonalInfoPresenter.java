/*
 * Fetches and updates the signed-in member's profile for PersonalInfoView and handles portrait
 * uploads. Profile reads and edits both save the returned member with AppUtil.saveAccount before
 * they notify the view, so the stored account matches the server's reply. A portrait upload takes
 * one of two routes. uploadPortraitReq posts a path straight to the API. getTokenReq first fetches
 * a web-service token and then starts an UploadImageTask with the file bytes. Errors from the
 * profile calls appear as a top error toast, not as an error layout.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.entity.personal.UploadResult;
import com.fenberen.entity.token.Token;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.task.UploadImageTask;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.PersonalInfoView;

/**
 * 详细资料 Presenter
 */
public class PersonalInfoPresenter extends BasePresenter<PersonalInfoView> {
    public PersonalInfoPresenter(PersonalInfoView mView, Context mContext) {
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
                // Content is shown first, so even an error response leaves the content layout
                // visible under the toast.
                mvpView.showLayoutContent();
                if (!result.isError()) {
                    if (result.getData() != null) {
                        // The account is saved before the view is told, so any later read of
                        // stored account data already sees the new member.
                        AppUtil.saveAccount(result.getData().getMember());
                        mvpView.getDataSuccess(result.getData());
                    } else {
                        showTopErrorToast();
                    }
                } else {
                    showTopErrorToast();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopErrorToast();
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
                // The hub wait dialog is hidden on both success and failure of the upload request.
                DialogUtils.hideHubWaitDialog();
                // Only the exact string SUCCESS in the UPDATE field counts as success; any other
                // value shows the failure toast.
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
     * 修改昵称和类型
     *
     * @param statusCode
     * @param languageId
     * @param nickName
     */
    public void updateBasicInfoData(Integer statusCode, Long languageId, String nickName, String sign) {
        // Sends statusCode, languageId, nickName and sign together with the member id in one
        // update request.
        addSubscription(BuildApi.getAPIService().updateBasicInfoData(HomeApp.memberId, statusCode,
                languageId, nickName, sign), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> result) {
                mvpView.showLayoutContent();
                if (!result.isError()) {
                    if (result.getData() != null) {
                        AppUtil.saveAccount(result.getData().getMember());
                        mvpView.updateBasicInfoSuccess(result.getData());
                        // The server's error message field is used as the toast text on success
                        // too.
                        MyToast.showCustomCenterToast(context, result.getErrorMessage());
                    } else {
                        showTopErrorToast();
                    }
                } else {
                    showTopErrorToast();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopErrorToast();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //上传头像
    public void getTokenReq(final byte[] fileBytes, final String key, final String imagePath) {
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                // A null token drops the upload with no task started and no toast shown.
                if (token != null) {
                    // The task receives the resource token from the response together with the
                    // file bytes, key and image path.
                    new UploadImageTask(context, fileBytes, key, imagePath, token.getResourceToken());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only a failed token request shows this toast; the upload's own outcome is left
                // to UploadImageTask.
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
