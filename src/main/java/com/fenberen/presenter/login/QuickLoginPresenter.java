/*
 * Drives the SMS-code, quick sign-in and WeChat sign-in flows for a LoginView. Each public method
 * queues one API request through the base class's addSubscription and handles the reply in an
 * ApiCallback. A successful sign-in stores the returned member, token and, when present, sign
 * through AppUtil, sends refresh notices and closes LoginActivity. It then chains into
 * getChatTokenJson. On that path hideLoad is only called when the chat-token request ends, while
 * error and failure branches call it directly.
 */
package com.fenberen.presenter.login;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.event.ProductDetailEvent;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.ui.activity.login.JointLoginActivity;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.LoginView;

import org.greenrobot.eventbus.EventBus;

public class QuickLoginPresenter extends BasePresenter<LoginView> {

    /**
     * The callbacks below use mvpView, and setUmAlias is given this context, so both are set here
     * before any request can run.
     */
    public QuickLoginPresenter(Context context, LoginView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 发送验证码接口
     */
    public void sendRegisterCodeSms(String mobile) {
        // Requests a quick-login code for the mobile number; getCodeSuccess tells the view to go
        // on, and a server-side error only shows the server's message.
        addSubscription(BuildApi.getAPIService().quickLoginSmsCode(mobile), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // hideLoad comes before the error check, so the indicator closes whether or not
                // the response carries an error.
                mvpView.hideLoad();
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast("发送成功");
                    mvpView.getCodeSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 快速登陆接口
     */
    public void quickLoginReq(String mobile, String validateCode) {
        // The referral code and the stored sign are read at call time, so a sign saved by an
        // earlier sign-in goes out with this request.
        String storeCode = AppUtil.getReferralCode();
        addSubscription(BuildApi.getAPIService().quickLogin(mobile, validateCode, storeCode, AppUtil.getSign()), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                    // On a server error the flow stops here: nothing is saved and no further
                    // request is made.
                    mvpView.hideLoad();
                } else {
                    // Saving and the follow-up calls happen only when both the data and its member
                    // are present.
                    if (model.getData() != null && model.getData().getMember() != null) {
                        AppUtil.saveAccount(model.getData().getMember());
                        AppUtil.saveToken(model.getData().getToken());
                        // The stored sign is replaced only when the server returns one, so
                        // otherwise the old value is kept.
                        if (model.getData().getSign() != null) {
                            AppUtil.saveSign(model.getData().getSign());
                        }
                        // The notices are sent after the account and token are stored, so whatever
                        // they trigger runs with the new member already saved.
                        IntentUtils.notifyPersonalUpdate();
                        IntentUtils.notifyRestart();
                        IntentUtils.notifyToMinCenter();
                        IntentUtils.notifyUpdateCollect(11);
                        EventBus.getDefault().post(new ProductDetailEvent(111, null));
                        HomeApp.finishSingleActivityByClass(LoginActivity.class);
                        setUmAlias(context);
                        // The member's own id and name are passed as both sender and receiver.
                        // This chained request hides the loader and shows the login-success toast.
                        getChatTokenJson(model.getData().getMember().getMemberId(), model.getData().getMember().getCustomerName(), model.getData().getMember().getMemberId(), model.getData().getMember().getCustomerName());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 微信授权登陆接口
     */
    public void authWeChatLoginReq(String openId, String accessToken, String nickname, String headimgurl, String sex, String unionId, String type, Long invitationMemberId) {
        String storeCode = AppUtil.getReferralCode();
        // The city is read from HomeApp's static field at call time, and the fixed "4" argument is
        // sent unchanged on every call.
        addSubscription(BuildApi.getAPIService().authWeChatLogin(accessToken, openId, HomeApp.city, nickname, headimgurl, sex, unionId,
                "4", type, storeCode, AppUtil.getSign(), invitationMemberId), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                if (model.isError()) {
                    // Unlike quickLoginReq, the server's message is not shown and a fixed
                    // login-failed toast is used instead.
                    showTopToast("登录失败");
                    mvpView.hideLoad();
                } else {
                    if (model.getData() != null && model.getData().getMember() != null) {
                        AppUtil.saveAccount(model.getData().getMember());
                        AppUtil.saveToken(model.getData().getToken());
                        if (model.getData().getSign() != null) {
                            AppUtil.saveSign(model.getData().getSign());
                        }
                        IntentUtils.notifyPersonalUpdate();
                        IntentUtils.notifyRestart();
                        IntentUtils.notifyToMinCenter();
                        IntentUtils.notifyUpdateCollect(11);
                        EventBus.getDefault().post(new ProductDetailEvent(111, null));
                        HomeApp.finishSingleActivityByClass(LoginActivity.class);
                        // Only when type is "3" is JointLoginActivity closed as well as
                        // LoginActivity; any other type closes LoginActivity alone.
                        if (type.equals("3")) {
                            HomeApp.finishSingleActivityByClass(JointLoginActivity.class);
                        }
                        setUmAlias(context);
                        getChatTokenJson(model.getData().getMember().getMemberId(), model.getData().getMember().getCustomerName(), model.getData().getMember().getMemberId(), model.getData().getMember().getCustomerName());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获取聊天数据接口
     */
    public void getChatTokenJson(Long fromId, String fromName, Long toId, String toName) {
        // Fetches chat token data for the given pair. It is the last step of both sign-in flows,
        // so its callbacks are where the loader is hidden on the success path.
        addSubscription(BuildApi.getAPIService().getChatTokenJson(fromId, fromName, toId, toName), new ApiCallback<HttpResult<ChatTokenData>>() {
            @Override
            public void onSuccess(HttpResult<ChatTokenData> chatTokenData) {
                mvpView.hideLoad();
                if (chatTokenData.isError()) {
                    showTopToast(chatTokenData.getErrorMessage());
                } else {
                    // The view gets the data and the success toast only for a non-null, non-empty
                    // token. With an empty token the loader is hidden and nothing else happens.
                    if (chatTokenData.getData().getToken() != null && !chatTokenData.getData().getToken().isEmpty()) {
                        mvpView.getChatTokenDataSuccess(chatTokenData.getData());
                        showTopToast("登录成功");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
