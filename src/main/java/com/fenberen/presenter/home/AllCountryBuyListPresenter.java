/*
 * Fetches the category tags shown as the header of a list channel and hands them to the attached
 * AllCountryBuyView. It shows the error layout when the request fails.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.CategoryTagInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.AllCountryBuyView;

/**
 * Description:加载本地生活频道header数据
 */
public class AllCountryBuyListPresenter extends BasePresenter<AllCountryBuyView> {
    private int pageIndex = 1;

    public AllCountryBuyListPresenter(Context context, AllCountryBuyView AllCountryBuyView) {
        this.context = context;
        attachView(AllCountryBuyView);
    }

    /**
     * 获取列表header
     *
     * @param articleId  频道Id
     */
    public void localLivingServiceListHeader(long articleId) {
        // The token and sign from AppUtil go out with the channel id on every request.
        addSubscription(BuildApi.getAPIService().localLivingServiceListHeader(AppUtil.getToken(), AppUtil.getSign(), articleId), new ApiCallback<HttpResult<CategoryTagInfo>>() {
            @Override
            public void onSuccess(HttpResult<CategoryTagInfo> result) {
                // Content, loading and refresh states are reset before isError is checked. A
                // server-reported error therefore ends with the content layout shown and no header
                // delivered.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                mvpView.stopRefresh();
                if (!result.isError()){
                    mvpView.getLocalLivingServiceListHeaderSucceed(result.getData().getCategoryTags());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.showLayoutError(errorCode);
            }

            @Override
            public void onFinish() {
            }
        });

    }
}
