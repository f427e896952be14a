/*
 * Presenter for a vote page that sends four requests through the API service: activity detail,
 * product list, view count and a vote. Each request goes through addSubscription with a callback
 * that reports to the VotePageView given to the constructor. Each success callback shows the
 * content layout and hides the loader before it checks the error flag, so the page leaves its
 * loading state even when the server reports an error. Transport failures call showLayoutError
 * with the code, and each onFinish is empty.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.advertise.ActivityDetailData;
import com.fenberen.entity.advertise.ActivityProductsData;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.VotePageView;

public class VotePagePresenter extends BasePresenter<VotePageView> {
    /**
     * Callbacks below report through mvpView to the view given here, so a presenter must be built
     * this way before any request is made.
     */
    public VotePagePresenter(Context _context, VotePageView view) {
        context = _context;
        attachView(view);
    }

    /**
     * 获取活动详情
     *
     * @param activityId 活动Id
     */
    public void getDetailActivity20221107JSON(long activityId) {
        // Read-only call keyed by activity id alone; unlike the two write calls below, no token or
        // sign is sent.
        addSubscription(BuildApi.getAPIService().getDetailActivity20221107JSON(activityId), new ApiCallback<HttpResult<ActivityDetailData>>() {
            @Override
            public void onSuccess(HttpResult<ActivityDetailData> result) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // Only a non-error result with non-null data reaches the view; otherwise the
                // content layout is shown with nothing new delivered.
                if (!result.isError()) {
                    if (result.getData() != null) {
                        mvpView.getDetailActivity20221107JSON(result.getData());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The error layout is shown but hideLoad is not called on this path.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取投票详情列表
     *
     * @param activityId 活动id
     * @param sort       排序
     */
    public void getListActivityProducts20221107JSON(long activityId, String sort) {
        // The sort value is forwarded to the service unchanged.
        addSubscription(BuildApi.getAPIService().getListActivityProducts20221107JSON(activityId, sort), new ApiCallback<HttpResult<ActivityProductsData>>() {
            @Override
            public void onSuccess(HttpResult<ActivityProductsData> result) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!result.isError()) {
                    if (result.getData() != null) {
                        // The ActivityProductsData wrapper is unwrapped so the view receives only
                        // its product list.
                        mvpView.getListActivityProducts20221107JSON(result.getData().getActivityProducts());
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
     * 活动浏览量+1
     *
     * @param activityId 活动id
     */
    public void AddActivityBrowseNumJSON(long activityId) {
        // Sends the stored token and sign from AppUtil with the id, as the vote call does.
        addSubscription(BuildApi.getAPIService().AddActivityBrowseNumJSON(AppUtil.getToken(), AppUtil.getSign(),activityId), new ApiCallback<HttpResult<ActivityProductsData>>() {
            @Override
            public void onSuccess(HttpResult<ActivityProductsData> result) {
                // The result is never inspected, so a server-reported error on this call passes
                // without notice.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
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
     * 投票
     *
     * @param activityId        活动id
     * @param activityProductId 活动产品id
     */
    public void AddActivityProductVoteNumJSON(long activityId, long activityProductId) {
        // Casts a vote for one product within an activity, authenticated by the stored token and
        // sign.
        addSubscription(BuildApi.getAPIService().AddActivityProductVoteNumJSON(AppUtil.getToken(), AppUtil.getSign(), activityId, activityProductId), new ApiCallback<HttpResult<ActivityProductsData>>() {
            @Override
            public void onSuccess(HttpResult<ActivityProductsData> result) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!result.isError()) {
                    if (result.getData() != null) {
                        // The text the view receives on a successful vote is the message field
                        // read through getErrorMessage.
                        mvpView.addActivityProductVoteNumSucceed(result.getErrorMessage());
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
}
