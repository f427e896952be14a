/*
 * Uploads a user's real name, ID number and two ID-card picture references, and obtains the
 * resource token needed to upload each picture. getTokenReq fetches the token and then starts
 * UploadIdCardIamgeTask1 or UploadIdCardIamgeTask2 according to picType, passing on the image
 * bytes and key it was given. uploadIdentityInfoJSON sends the final details signed with AppUtil's
 * token and sign. The view learns of success through getDataSuccessed, and errors show as toasts
 * or the error layout.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.token.Token;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.task.UploadIdCardIamgeTask1;
import com.fenberen.task.UploadIdCardIamgeTask2;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.IdCardView;

/**
 * 类描述：身份证
 */

public class IdCardPresenter  extends BasePresenter<IdCardView> {

    public IdCardPresenter(IdCardView mvpView,Context context) {
        this.context=context;
        attachView(mvpView);
    }



    /**
     *   上传用户身份证信息
     * @param realName
     * @param identityNum
     * @param identityNumPic
     * @param identityNumPic2
     */
    public void uploadIdentityInfoJSON(String realName, String identityNum, String identityNumPic, String identityNumPic2) {
        // Unlike the other requests in this package, this one sends no member id, only the token,
        // the sign and the identity fields.
        addSubscription(BuildApi.getAPIService().uploadIdentityInfoJSON(
                AppUtil.getToken(),AppUtil.getSign(),realName, identityNum, identityNumPic,identityNumPic2
                ), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.getDataSuccessed();
                    // The server message is toasted on success as well, so the toast text comes
                    // from the reply in both branches.
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int status, String error) {
                mvpView.showLayoutError(status);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 身份证上传获取资源token
     */
    public void getTokenReq(final byte[] bytes, final String key, final String filePath, final int picType) {
        addSubscription(BuildApi.getAPIService().getWebserviceToken(), new ApiCallback<Token>() {
            @Override
            public void onSuccess(Token model) {
                if(model != null){
                    // picType 1 starts the first task and picType 2 the second; any other value,
                    // or a null token reply, starts nothing and shows nothing.
                    if(picType ==1){
                        new UploadIdCardIamgeTask1(context,bytes,key,model.getResourceToken());
                    }else if(picType ==2){
                        new UploadIdCardIamgeTask2(context,bytes,key,model.getResourceToken());
                    }
                }
            }

            @Override
            public void onFailure(int status, String error) {
                // Every token failure shows the same fixed toast, whatever its status.
                showTopToast("上传失败，请稍后再试");
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
