/*
 * Drives account registration for a LoginView. It sends the registration SMS code, submits the
 * registration form and loads province, city and area data for the view's getAddressAllSuccess.
 * After a successful registration it chains into a chat-token request. Each request goes through
 * the base class's addSubscription, and its ApiCallback hides the loader and reports errors as
 * toasts. The registration-success toast appears only once a non-empty chat token arrives.
 */
package com.fenberen.presenter.login;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.event.ProductDetailEvent;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends BasePresenter<LoginView> {
    /**
     * The context is kept for setUmAlias and for the centered toasts in getProvinceCityAreaData,
     * and attaching the view makes mvpView usable in every callback.
     */
    public RegisterPresenter(Context context, LoginView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * 注册接口
     */
    public void registerReq(String name, String pwd, String email, String description, String alias, long provinceId,
                            String smsCode, long cityId, String midAddress, int age, long countyId) {
        // Along with the form values and the stored sign, the fixed literals 500, 500, 4 and 4 are
        // sent after cityId on every call, and age and countyId go last.
        addSubscription(BuildApi.getAPIService().memberRegister(name, pwd, email, description, alias, provinceId, smsCode, cityId, 500, 500, 4, 4, midAddress, AppUtil.getSign(), age, countyId), new ApiCallback<HttpResult<MemberData>>() {
            @Override
            public void onSuccess(HttpResult<MemberData> model) {
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                    // On a server error the loader is hidden and nothing is stored.
                    mvpView.hideLoad();
                } else {
                    if (model.getData() != null && model.getData().getMember() != null) {
                        AppUtil.saveAccount(model.getData().getMember());
                        // Token and sign are each stored only when non-null, so values stored
                        // earlier stay in place when the response lacks them.
                        if (model.getData().getToken() != null) {
                            AppUtil.saveToken(model.getData().getToken());
                        }
                        if (model.getData().getSign() != null) {
                            AppUtil.saveSign(model.getData().getSign());
                        }
                        // Unlike the sign-in flows in QuickLoginPresenter, registration also sends
                        // the cart and brand login notices, and it sends the restart notice first.
                        IntentUtils.notifyRestart();
                        IntentUtils.notifyPersonalUpdate();
                        IntentUtils.notifyToMinCenter();
                        IntentUtils.notifyUpdateCartLogin();
                        IntentUtils.notifyUpdateBrandLogin();
                        IntentUtils.notifyUpdateCollect(11);
                        EventBus.getDefault().post(new ProductDetailEvent(111, null));
                        HomeApp.finishSingleActivityByClass(LoginActivity.class);
                        setUmAlias(context);
                        // The member's id and name fill both sender and receiver. The loader stays
                        // up until this chained request finishes.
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
     * 注册时发送验证码接口
     */
    public void sendRegisterCodeSms(String mobile) {
        // Uses the registration code endpoint rather than the quick-login one; the callback
        // handling is the same, with getCodeSuccess on success.
        addSubscription(BuildApi.getAPIService().registerValidateSmsCode(mobile), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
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
     * 获取聊天数据接口
     */
    public void getChatTokenJson(Long fromId, String fromName, Long toId, String toName) {
        addSubscription(BuildApi.getAPIService().getChatTokenJson(fromId, fromName, toId, toName), new ApiCallback<HttpResult<ChatTokenData>>() {
            @Override
            public void onSuccess(HttpResult<ChatTokenData> chatTokenData) {
                mvpView.hideLoad();
                if (chatTokenData.isError()) {
                    showTopToast(chatTokenData.getErrorMessage());
                } else {
                    // The registration-success toast and the view update depend on a non-null,
                    // non-empty token, so an empty token ends the flow silently after hideLoad.
                    if (chatTokenData.getData().getToken() != null && !chatTokenData.getData().getToken().isEmpty()) {
                        mvpView.getChatTokenDataSuccess(chatTokenData.getData());
                        showTopToast("注册成功");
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
     * 获取区域数据
     */
    public void getProvinceCityAreaData() {
        // Errors here go through MyToast's centered toast with the stored context instead of
        // showTopToast; on success the whole address data object is passed to the view.
        addSubscription(BuildApi.getAPIService().getProvinceCityAreaData(), new ApiCallback<HttpResult<AddressAllData>>() {
            @Override
            public void onSuccess(HttpResult<AddressAllData> model) {
                mvpView.hideLoad();
                if (model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                } else {
                    mvpView.getAddressAllSuccess(model.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
