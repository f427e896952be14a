/*
 * Runs the settings screen's server calls and reports each outcome to the attached SettingView or
 * as a toast. Each public method hands a request and its callback to addSubscription, and the
 * callback hides the loading state before acting on the result. checkVersionReq stores the update
 * info in updateBean; the dialog's confirm listener later passes that same object to the view. So
 * the confirm button only has data after a check that found a newer version.
 */
package com.fenberen.presenter.other;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bdhome.bdsdk.utils.MD5;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.AuthMemberData;
import com.fenberen.entity.personal.SettingData;
import com.fenberen.entity.update.UpdateBean;
import com.fenberen.entity.update.UpdateResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.SettingView;
import com.socks.library.KLog;

/**
 * 个人设置
 */

public class SettingPresenter extends BasePresenter<SettingView> {

    /**
     * Null until checkVersionReq gets a non-null result, and replaced by each such result;
     * onConfirmListener reads it when the user confirms.
     */
    private UpdateBean updateBean;//版本更新封装类

    /**
     * Context is kept for toasts, the update dialog and the version comparison; the view is
     * attached here because every callback below reaches it through mvpView.
     */
    public SettingPresenter(SettingView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 确定按钮的监听事件
     */
    private View.OnClickListener onConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hands the update info saved by the last version check to the view's
            // requestPermission.
            mvpView.requestPermission(updateBean);
        }
    };

    /**
     * 返回按钮的监听
     */
    private DialogInterface.OnClickListener onPositiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };
    /**
     * 查询版本升级更新
     */
    public void checkVersionReq() {
        // The sign is the MD5 of a fixed string, sent together with the two constant arguments of
        // the version query.
        String sgin = MD5.encodeWithMD5("&keyYOUR_SIGN_KEY");
        addSubscription(BuildApi.getAPIService().checkVersion(sgin,10,1), new ApiCallback<UpdateResult>() {
            @Override
            public void onSuccess(UpdateResult result) {
                mvpView.hideLoad();
                if(result != null) {
                    // A server-side error is treated as no newer version: the message is only
                    // logged and the user sees the up-to-date toast.
                    if (result.isError()) {
                        //判断后台返回的比对结果
                        KLog.e("版本比对结果:" + result.getErrorMassage());
                        showTopToast("已是最新版本");
                    } else {
                        if (result.getResult() != null) {
                            updateBean = result.getResult();
                            // The version code arrives as a string; parseInt turns "12" into 12
                            // and throws NumberFormatException for any non-numeric value.
                            int VersionCode = Integer.parseInt(updateBean.getVersionCode()); //比对完成，获取最新版本号
                            KLog.e("最新版本号：------" + VersionCode);
                            // Only this branch opens the update dialog, wired to
                            // onConfirmListener; every other path in this callback ends in the
                            // same up-to-date toast.
                            if (AppUtil.hasNewVersion(context, VersionCode)) {
                               DialogUtils.showMyselfUpdateDialog(context,updateBean, onConfirmListener);
                            }else {
                               showTopToast("已是最新版本");
                            }
                        }else {
                            showTopToast("已是最新版本");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int status, String msg) {
                // A failed request is also reported to the user as already up to date, and the
                // message only goes to the log.
                KLog.e("查询版本更新:------" + msg);
                mvpView.hideLoad();
                showTopToast("已是最新版本");
            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 第三方账号绑定手机号
     */
    public void BindAppRelation(String phone,String smsCode ,String openId,String unionId ,String appCode ) {
        // Sends the phone, SMS code and third-party ids with the constant 4 and the current member
        // id taken from HomeApp.
        addSubscription(BuildApi.getAPIService().bindAppRelation(phone,smsCode,openId,unionId,appCode, 4, Long.valueOf(HomeApp.memberId)), new ApiCallback<AuthMemberData>() {
            @Override
            public void onSuccess(AuthMemberData result) {
                mvpView.hideLoad();
                if (result.isError()){
                    showTopToast("绑定失败");
                }else {
                    // The returned member is saved through AppUtil.saveAccount before the view is
                    // told, so the stored account already matches when getAppTPRelationSuccess
                    // runs; a missing member shows no toast.
                    if (result != null && result.getMember() != null) {
                        AppUtil.saveAccount(result.getMember());
                        showTopToast("绑定成功");
                        mvpView.getAppTPRelationSuccess(result.getMember());
                    }
                }
            }

            @Override
            public void onFailure(int status, String msg) {
              // Failure only clears the loading state; the user gets no message.
              mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * * 获取用户设置管理（登录请求）
     */
    public void memberSettingJSON() {
        // Token and sign from AppUtil authenticate the call; the data is passed to the view
        // without a null or error check.
        addSubscription(BuildApi.getAPIService().memberSettingJSON(AppUtil.getToken(),AppUtil.getSign()), new ApiCallback<HttpResult<SettingData>>() {
            @Override
            public void onSuccess(HttpResult<SettingData> result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                mvpView.getMemberSettingJSONSucceed(result.getData());
            }

            @Override
            public void onFailure(int status, String msg) {
               mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * * 设置是否接收推送（登录请求）
     */
    public void updateIsCanclePushJSON(final int isCancelPush) {
        addSubscription(BuildApi.getAPIService().updateIsCanclePushJSON(AppUtil.getToken(),AppUtil.getSign(), isCancelPush), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // The view learns the new push setting only when the server accepts it, while the
                // server's message is toasted in both cases.
                if(!result.isError()) {
                    mvpView.getIsCancelPush(isCancelPush);
                }
               showTopToast(result.getErrorMessage());
            }

            @Override
            public void onFailure(int status, String msg) {
               mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }
    //调用云电话
    public void getCloudHornJSON() {
        // Unlike the other calls, this one neither hides a loading state nor reports failures;
        // only a server answer produces a centered toast.
        addSubscription(BuildApi.getAPIService().getCloudHornJSON(), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                if (!result.isError()){
                    MyToast.showCustomCenterToast(context,"调用成功");
                }else {
                    MyToast.showCustomCenterToast(context,result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int status, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

}
