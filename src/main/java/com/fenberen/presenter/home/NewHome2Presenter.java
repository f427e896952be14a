/*
 * Fetches two parts of a home page with the stored token and sign. The first is the main section
 * data, passed on together with the caller's refresh flag; the second is a promotional product
 * list. Both handlers show the content layout and stop the loading and refresh indicators on any
 * successful response. They forward data only when the response is not an error and has data, and
 * a failure shows the error layout. The main-section request also handles error code 101 by
 * redirecting to third-party login and clearing account and chat state.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.HomeSpecialData;
import com.fenberen.entity.newHome2.NewHome2Data;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.NewHome2View;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 新首页实现
 */
public class NewHome2Presenter extends BasePresenter<NewHome2View> {
    private List<Object> objectList;
    private int pageIndex = 1;

    public NewHome2Presenter(Context context, NewHome2View newHome2View) {
        this.context = context;
        this.attachView(newHome2View);
        objectList = new ArrayList<>();
    }

    /**
     * 新首页数据分类获取
     */
    public void getShowSearchAppHome2Data(final boolean isReFresh) {
        // isReFresh is not sent to the service. It is captured by the callback and returned
        // alongside the data to getShowSearchAppHomeSuccess.
        addSubscription(BuildApi.getAPIService().getShowSearchAppHome2Data(AppUtil.getToken(),
                AppUtil.getSign(), null), new ApiCallback<HttpResult<NewHome2Data>>() {
            @Override
            public void onSuccess(HttpResult<NewHome2Data> model) {
                if (model.isError()) {
                    // Error code 101 runs the redirect, deleteUmAlias, account and chat-account
                    // removal and chat close in that order, then falls through to the view
                    // updates.
                    if (model.getErrorCode() == 101) {
                        IntentUtils.redirectToThirdLogin(context, false);
                        deleteUmAlias(context);//友盟推送解绑
                        AppUtil.removeAccount();//清除所有账户数据
                        AppUtil.removeChatAccount();//清除聊天账户数据
                        ChatUtil.getInstance().close();
                    }
                }
                // These calls run for error responses as well, so the indicators never stay active
                // after a response arrives.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!model.isError()) {
                    if (model.getData() != null) {
                        mvpView.getShowSearchAppHomeSuccess(model.getData(), isReFresh);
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

    /**
     * 获取首页促销商品数据
     */
    public void getAppHomeSaleProductsJSONData() {
        // Only getProducts1 from the returned data reaches the view; other fields are not read
        // here.
        addSubscription(BuildApi.getAPIService().getAppHomePromotesaleProductsJSONData(AppUtil.getToken(), AppUtil.getSign()),
                new ApiCallback<HttpResult<HomeSpecialData>>() {
                    @Override
                    public void onSuccess(HttpResult<HomeSpecialData> model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        mvpView.stopRefresh();
                        if (!model.isError()) {
                            if (model.getData() != null) {
                                mvpView.getSalesProductSuccess(model.getData().getProducts1());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure of either request replaces the whole page with the error
                        // layout.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
