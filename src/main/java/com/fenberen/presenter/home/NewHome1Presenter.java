/*
 * Loads the home-page data with the stored token and sign and hands it to NewHome1View. Error code
 * 101 in a response makes the code call redirectToThirdLogin and deleteUmAlias and clear the
 * account and chat state before the view is updated. The content layout, loading and refresh
 * indicators are reset on every successful response. Data reaches the view only when the response
 * is not an error and carries data.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome.NewHomeData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.NewHome1View;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 新首页实现
 */
public class NewHome1Presenter extends BasePresenter<NewHome1View> {
    private List<Object> objectList;
    private int pageIndex = 1;

    public NewHome1Presenter(Context context, NewHome1View newHome1View) {
        this.context = context;
        this.attachView(newHome1View);
        objectList = new ArrayList<>();
    }

    /**
     * 获取新首页数据
     */
    public void getShowSearchAppHomeData() {
        addSubscription(BuildApi.getAPIService().getShowSearchAppHomeData(AppUtil.getToken(), AppUtil.getSign(), 2),
                new ApiCallback<HttpResult<NewHomeData>>() {
                    @Override
                    public void onSuccess(HttpResult<NewHomeData> model) {
                        if (model.isError()) {
                            // Order: redirect, then deleteUmAlias, then clear the account data and
                            // the chat account data, then close the chat instance. Execution then
                            // continues to the view updates below.
                            if (model.getErrorCode() == 101) {
                                IntentUtils.redirectToThirdLogin(context, false);
                                deleteUmAlias(context);//友盟推送解绑
                                AppUtil.removeAccount();//清除所有账户数据
                                AppUtil.removeChatAccount();//清除聊天账户数据
                                ChatUtil.getInstance().close();
                            }
                        }
                        // These calls run for error responses too, so the loading and refresh
                        // indicators stop even after a redirect to login.
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        mvpView.stopRefresh();
                        if (!model.isError()) {
                            if (model.getData() != null) {
                                mvpView.getShowSearchAppHomeSuccess(model.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed request replaces the page with the error layout for the
                        // returned code.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
