/*
 * Signs a user in by phone and password or by QQ, WeChat or Sina authorization, then stores the
 * returned member through AppUtil, broadcasts updates and requests a chat token. Calls typed
 * HttpResult<MemberData> also store a token and sign when present, while the AuthMemberData calls
 * store only the member. Every successful path ends with setUmAlias and getChatTokenJson, and the
 * loader is hidden and the fixed success toast shown only when that chat-token request returns a
 * non-empty token. authWeChatLoginExistReq falls back to weChatLoginByUnionIdTJSON when no member
 * comes back. Where isNeedBack is taken, it chooses between delayFinish and notifyRestart.
 */
package com.fenberen.presenter.login;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.AuthMemberData;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.event.ProductDetailEvent;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.login.ThirdLoginActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.LoginView;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(Context _context, LoginView view) {
        context = _context;
        attachView(view);
    }

    /**
     * Password login; the stored sign from AppUtil is sent with the credentials.
     */
    public void loginReq(String phone, String password, boolean isNeedBack) {

        addSubscription(BuildApi.getAPIService().login(phone, password, AppUtil.getSign()), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> result) {
                // A server-side error shows the server's own message and stores nothing.
                if (result.isError()) {
                    showTopToast(result.getErrorMessage());
                    mvpView.hideLoad();
                    return;
                }

                if (result != null && result.getData().getMember() != null) {
                    // The member is saved first; a null token or sign is skipped rather than
                    // saved.
                    AppUtil.saveAccount(result.getData().getMember());
                    if (result.getData().getToken() != null) {
                        AppUtil.saveToken(result.getData().getToken());
                    }
                    if (result.getData().getSign() != null) {
                        AppUtil.saveSign(result.getData().getSign());
                    }
                    // With isNeedBack the current screen is closed through delayFinish; otherwise
                    // notifyRestart is called instead.
                    if (isNeedBack) {
                        delayFinish();
                    } else {
                        IntentUtils.notifyRestart();
                    }
                    // Posts a ProductDetailEvent with code 111 and a null payload, as every
                    // successful login path here does.
                    EventBus.getDefault().post(new ProductDetailEvent(111, null));
                    IntentUtils.notifyPersonalUpdate();
                    setUmAlias(context);
                    // The loader is not hidden on this path; getChatTokenJson hides it, with the
                    // member's id and name passed as both the consulting user and the consulted
                    // one.
                    getChatTokenJson(result.getData().getMember().getMemberId(), result.getData().getMember().getCustomerName(), result.getData().getMember().getMemberId(), result.getData().getMember().getCustomerName());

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

    // 联合登录qq授权 ，拿openid accessToken 请求登录
    public void authQQLoginReq(String openid, String accesstoken, String nickName) {
        // The fixed value 4 is the last argument here, as in the other authorization calls.
        addSubscription(BuildApi.getAPIService().authQQLogin(openid, accesstoken, nickName,4), new ApiCallback<AuthMemberData>() {
            @Override
            public void onSuccess(AuthMemberData authMemberData) {
                // A server-side error shows a fixed toast, not the server's message.
                if (authMemberData.isError()) {
                    showTopToast("\u767b\u5f55\u5931\u8d25");
                    mvpView.hideLoad();
                    return;
                }

                if (authMemberData != null && authMemberData.getMember() != null) {
                    // AuthMemberData carries the member directly and no token or sign, so only the
                    // account is saved.
                    AppUtil.saveAccount(authMemberData.getMember());
                    IntentUtils.notifyPersonalUpdate();
                    IntentUtils.notifyToMinCenter();
                    IntentUtils.notifyUpdateCollect(11);
                    EventBus.getDefault().post(new ProductDetailEvent(111, null));
                    // This path restarts unconditionally, then finishes ThirdLoginActivity.
                    IntentUtils.notifyRestart();
                    HomeApp.finishSingleActivityByClass(ThirdLoginActivity.class);
                    setUmAlias(context);
                    getChatTokenJson(authMemberData.getMember().getMemberId(), authMemberData.getMember().getCustomerName(), authMemberData.getMember().getMemberId(), authMemberData.getMember().getCustomerName());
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

    // 联合登录微信授权 ，拿openid accessToken unionid 请求登录
    public void authWeiXinLoginReq(String openid, String accesstoken, String unionid, String nickName, boolean isNeedBack) {
        // Sends openid, access token, unionid and nickname with the fixed value 4.
        addSubscription(BuildApi.getAPIService().authWeixinLogin(openid, accesstoken, unionid, nickName,4), new ApiCallback<AuthMemberData>() {
            @Override
            public void onSuccess(AuthMemberData authMemberData) {
                if (authMemberData.isError()) {
                    showTopToast("\u767b\u5f55\u5931\u8d25");
                    mvpView.hideLoad();
                    return;
                }

                if (authMemberData != null && authMemberData.getMember() != null) {
                    AppUtil.saveAccount(authMemberData.getMember());
                    IntentUtils.notifyPersonalUpdate();
                    IntentUtils.notifyUpdateCollect(11);
                    // Unlike QQ and Sina, this path honours isNeedBack before finishing
                    // ThirdLoginActivity.
                    if (isNeedBack) {
                        delayFinish();
                    } else {
                        IntentUtils.notifyRestart();
                    }
                    EventBus.getDefault().post(new ProductDetailEvent(111, null));
                    HomeApp.finishSingleActivityByClass(ThirdLoginActivity.class);
                    setUmAlias(context);
                    getChatTokenJson(authMemberData.getMember().getMemberId(), authMemberData.getMember().getCustomerName(), authMemberData.getMember().getMemberId(), authMemberData.getMember().getCustomerName());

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

    /*
    微信一键登录
     */
    public void weChatLoginByUnionIdTJSON(String openid, String nickName, boolean isNeedBack) {
        AppUtil.getReferralCode();
        // Sends only openid and nickname to the one-step WeChat login.
        addSubscription(BuildApi.getAPIService().weChatLoginByUnionIdTJSON(openid, nickName), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> result) {
                if (result.isError()) {
                    showTopToast("\u767b\u5f55\u5931\u8d25");
                    mvpView.hideLoad();
                    return;
                }

                // Both data and member must be non-null before anything is stored or navigated.
                if (result.getData() != null && result.getData().getMember() != null) {
                    AppUtil.saveAccount(result.getData().getMember());
                    if (result.getData().getToken() != null) {
                        AppUtil.saveToken(result.getData().getToken());
                    }
                    if (result.getData().getSign() != null) {
                        AppUtil.saveSign(result.getData().getSign());
                    }
                    if (isNeedBack) {
                        delayFinish();
                    } else {
                        IntentUtils.notifyRestart();
                    }
                    IntentUtils.notifyPersonalUpdate();
                    IntentUtils.notifyUpdateCollect(11);
                    EventBus.getDefault().post(new ProductDetailEvent(111, null));
                    // Finishes LoginActivity here, where the authorization paths above finish
                    // ThirdLoginActivity.
                    HomeApp.finishSingleActivityByClass(LoginActivity.class);
                    setUmAlias(context);
                    getChatTokenJson(result.getData().getMember().getMemberId(), result.getData().getMember().getCustomerName(), result.getData().getMember().getMemberId(), result.getData().getMember().getCustomerName());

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

    public void authWeChatLoginExistReq(String openid, String accesstoken, String nickName, boolean isNeedBack) {
        // The referral code is read when the call is made and sent along with openid and the
        // stored sign.
        String referralCode = AppUtil.getReferralCode();
        // The fixed "1" and a null are passed ahead of openid.
        addSubscription(BuildApi.getAPIService().authWeChatLoginExist("1", null, openid, referralCode, AppUtil.getSign()), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> result) {
                if (result.isError()) {
                    showTopToast("\u767b\u5f55\u5931\u8d25");
                    mvpView.hideLoad();
                    return;
                }

                // If data is null neither branch runs and the loader is not hidden here.
                if (result.getData() != null) {
                    if (result.getData().getMember() != null) {
                        // Same store, navigate, broadcast and chat-token sequence as
                        // weChatLoginByUnionIdTJSON.
                        AppUtil.saveAccount(result.getData().getMember());
                        if (result.getData().getToken() != null) {
                            AppUtil.saveToken(result.getData().getToken());
                        }
                        if (result.getData().getSign() != null) {
                            AppUtil.saveSign(result.getData().getSign());
                        }
                        if (isNeedBack) {
                            delayFinish();
                        } else {
                            IntentUtils.notifyRestart();
                        }
                        IntentUtils.notifyPersonalUpdate();
                        IntentUtils.notifyUpdateCollect(11);
                        EventBus.getDefault().post(new ProductDetailEvent(111, null));
                        HomeApp.finishSingleActivityByClass(LoginActivity.class);
                        setUmAlias(context);
                        getChatTokenJson(result.getData().getMember().getMemberId(), result.getData().getMember().getCustomerName(), result.getData().getMember().getMemberId(), result.getData().getMember().getCustomerName());
                    } else {
                        // No member yet: retries through the one-step login with the same openid,
                        // a null nickname and the same isNeedBack, which then handles the loader
                        // and navigation.
                        weChatLoginByUnionIdTJSON(openid, null, isNeedBack);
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

    public void authSinaLoginReq(String openid, String accesstoken, String nickName) {
        // Same request shape as the QQ call, with the fixed value 4 last.
        addSubscription(BuildApi.getAPIService().authSinaLogin(openid, accesstoken, nickName,4), new ApiCallback<AuthMemberData>() {
            @Override
            public void onSuccess(AuthMemberData authMemberData) {
                if (authMemberData.isError()) {
                    showTopToast("\u767b\u5f55\u5931\u8d25");
                    mvpView.hideLoad();
                    return;
                }

                if (authMemberData != null && authMemberData.getMember() != null) {
                    AppUtil.saveAccount(authMemberData.getMember());
                    // Restarts unconditionally with no isNeedBack choice, and sends no collect or
                    // personal-update notice.
                    IntentUtils.notifyRestart();
                    EventBus.getDefault().post(new ProductDetailEvent(111, null));
                    HomeApp.finishSingleActivityByClass(ThirdLoginActivity.class);
                    setUmAlias(context);
                    getChatTokenJson(authMemberData.getMember().getMemberId(), authMemberData.getMember().getCustomerName(), authMemberData.getMember().getMemberId(), authMemberData.getMember().getCustomerName());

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
     * 获取咨询用户token
     *
     * @param chatId        咨询用户id
     * @param chatName      咨询用户名称
     * @param chatCaseId    被咨询用id
     * @param chatCaseName  被咨询用名称
     */
    public void getChatTokenJson(Long chatId,String chatName,Long chatCaseId,String chatCaseName) {
        // Requests a chat token; the login paths pass the same member for both sides.
        addSubscription(BuildApi.getAPIService().getChatTokenJson(chatId,chatName,chatCaseId,chatCaseName), new ApiCallback<HttpResult<ChatTokenData>>() {
            @Override
            public void onSuccess(HttpResult<ChatTokenData> result) {
                mvpView.hideLoad();
                // Only a non-error result with a non-null, non-empty token reaches the view and
                // shows the fixed toast; an empty token just hides the loader.
                if (!result.isError()) {
                    // getData is dereferenced directly, so this check covers a null token but not
                    // null data.
                    if (result.getData().getToken() != null) {
                        if (!result.getData().getToken().isEmpty()) {
                            mvpView.getChatTokenDataSuccess(result.getData());
                            showTopToast("\u767b\u5f55\u6210\u529f");
                        }
                    }
                } else {
                    // A server-side error shows the server's message after the loader is hidden.
                    showTopToast(result.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A network failure hides the loading and shows the message.
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
