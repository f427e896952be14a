/*
 * Loads and saves the member's company profile and uploads its images for the attached view, keyed
 * by the global HomeApp.memberId rather than by a token and sign. Profile reads and saves report
 * to the view, and server errors appear as a top toast. Uploads first fetch a resource token, then
 * hand the bytes to one of three upload tasks chosen by picType.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.entity.token.Token;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.task.UploadBussinessIamgeTask;
import com.fenberen.task.UploadCompanyPicIamgeTask1;
import com.fenberen.task.UploadCompanyPicIamgeTask2;
import com.fenberen.view.BasicInfoView;

public class BasicInfoPresenter extends BasePresenter<BasicInfoView> {

    public BasicInfoPresenter(Context context, BasicInfoView infoView) {
        this.context = context;
        attachView(infoView);
    }

    public void getDealarData() {
        // On success, showLayoutContent runs before the error check, so a server error leaves the
        // content layout up with only a toast.
        addSubscription(BuildApi.getAPIService().queryBasicInfo(HomeApp.memberId), new ApiCallback<HttpResult<MemberData>>() {

            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                mvpView.showLayoutContent();
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    // getData and getMember are dereferenced without checks on a non-error result.
                    mvpView.getBasicInfoSucceed(model.getData().getMember());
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


    /**
     * Passes every profile field of member as a separate argument. The order must match the API
     * method's parameter list, so a new field means changing both.
     */
    public void saveOrUpdateMemberinfo(Member member) {
        addSubscription(BuildApi.getAPIService().saveOrUpdateMemberinfo(
                HomeApp.memberId,
                member.getCompanyMainPerson(),
                member.getCompanyMobilePhone(),
                member.getCompanyName(),
                member.getCompanyPhone(),
                member.getMemberShip(),
                member.getStaffSize(),
                member.getDesignerNum(),
                member.getCompanyCity(),
                member.getCompanyCityId(),
                member.getCompanyPro(),
                member.getCompanyProId(),
                member.getCompanyDetailAddress(),
                member.getCompanyWebsite(),
                member.getBankAccount(),
                member.getBankAccountName(),
                member.getBankAddress(),
                member.getMemberStatus(),
                member.getBusinessLicencebdPath(),
                member.getSex(),
                member.getReceptionAreaPath(),
                member.getEmployeeAreaPath()), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    // The success text is read from the errorMessage field and passed to the view.
                    mvpView.saveOrUpdateMemberinfoSucceed(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure hides the loader and toasts the transport message.
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Two-step upload: first a token, then the image bytes go to the task for picType 1, 2 or 3.
     * Any other picType, or a null token, does nothing and gives the view no callback.
     */
    public void getTokenReq(byte[] uploadBytes, String fileName, String filePath, final int picType) {
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {

            @Override
            public void onSuccess(Token model) {
                if (model != null) {
                    if (picType == 1) {
                        new UploadBussinessIamgeTask(context, uploadBytes, fileName, model.getResourceToken());
                    } else if (picType == 2) {
                        new UploadCompanyPicIamgeTask1(context, uploadBytes, fileName, model.getResourceToken());
                    }else if (picType == 3) {
                        new UploadCompanyPicIamgeTask2(context, uploadBytes, fileName, model.getResourceToken());
                    }
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // If the token request fails, a fixed failure toast is shown and no upload starts.
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
