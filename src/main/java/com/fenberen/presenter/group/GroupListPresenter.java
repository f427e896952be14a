/*
 * Loads the paged group-purchase list for a floor tag and reports it to the attached GroupView,
 * tracking the next page to request in pageIndex. The type argument picks how results and failures
 * are shown and how pageIndex moves: first load, pull-to-refresh or load-more. The remaining
 * methods send the reminder, WeChat binding and profile requests. The reminder calls also return
 * the list position they were given.
 */
package com.fenberen.presenter.group;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.entity.group.PackageData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.GroupView;

import java.util.ArrayList;
import java.util.List;

public class GroupListPresenter extends BasePresenter<GroupView> {

    /**
     * 页码
     */
    private int pageIndex = 1;

    /**
     * Stores the context for toasts and attaches the view that all callbacks report to; this must
     * happen before any request.
     */
    public GroupListPresenter(GroupView groupView, Context context) {
        this.context = context;
        attachView(groupView);
    }

    /**
     * @param type         类型 1首次加载,2下拉刷新,3加载更多
     * @param layoutTagId  楼层类型id
     * @param sortField    拼团分类
     * @param productName  产品名称
     * @param isGroupOwner 是否是团长
     */
    public void getHggGroupPurchaseList(int type, long layoutTagId, int sortField, String productName, Integer isGroupOwner, boolean isRefresh) {
        // A first load or a pull-to-refresh always restarts from page 1. A load-more (type 3)
        // keeps the current page, as does a banner-only request (isRefresh), which asks for page 1.
        if ((type == 1 || type == 2) && !isRefresh) {
            // pageIndex is the next page to fetch, and each request asks for 10 entries.
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getHggGroupPurchaseList(AppUtil.getToken(), AppUtil.getSign(), layoutTagId, sortField,
                productName, isGroupOwner, 10, isRefresh ? 1 : pageIndex), new ApiCallback<HttpResult<PackageData>>() {
            @Override
            public void onSuccess(HttpResult<PackageData> model) {
                // The content layout and loader are reset before any branch, so even an error
                // result leaves the content visible.
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // Missing data at any level of the nested response becomes an empty list, so the
                // branches below need only the size check.
                List<GroupPackagesData> listData = new ArrayList<>();
                if (model.getData() != null && model.getData().getPackagesData() != null
                        && model.getData().getPackagesData().getData() != null)
                    listData.addAll(model.getData().getPackagesData().getData());
                // A server error only shows its message, and pageIndex stays unchanged.
                if (!model.isError()) {
                    switch (type) {
                        case 1:
                            // An empty first page shows the empty layout and leaves pageIndex at
                            // 1; a filled one moves it to 2 unless this was a banner-only refresh.
                            if (listData.size() > 0) {
                                mvpView.getListProductsByLayoutTagId(type, listData, model.getData().getIsWeChatOpen(),isRefresh);
                                if (!isRefresh) pageIndex++;
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2:
                            mvpView.stopRefresh();
                            if (listData.size() > 0) {
                                mvpView.getListProductsByLayoutTagId(type, listData, model.getData().getIsWeChatOpen(),isRefresh);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            // Set to 2 even when the page came back empty, since page 1 has just
                            // been fetched; a load-more after a refresh therefore asks for page 2.
                            pageIndex = 2;
                            break;
                        case 3:
                            //加载更多
                            if (listData.size() > 0) {
                                mvpView.getListProductsByLayoutTagId(type, listData, model.getData().getIsWeChatOpen(),isRefresh);
                                // For example, a first load takes page 1 and sets 2, then a
                                // load-more takes page 2 and sets 3. An empty page calls
                                // loadNoMore and keeps the index, so the next attempt asks for the
                                // same page.
                                pageIndex++;
                            } else {
                                mvpView.loadNoMore();
                            }
                            break;
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures change no page state and only reset the indicator matching the type:
                // error layout, stopped refresh, or failed load-more. Any other type value shows
                // nothing.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * pos is not sent; it is returned to the view with the server message so the result can be
     * matched to its list entry.
     */
    public void hggClickGroupReminder(long activityId, int pos) {
        addSubscription(BuildApi.getAPIService().hggClickGroupReminder(AppUtil.getToken(), AppUtil.getSign(), activityId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data) {
                mvpView.hideLoad();
                if (!data.isError()) {
                    mvpView.hggClickGroupReminderSucceed(data.getErrorMessage(),pos);
                } else {
                    MyToast.showCustomCenterToast(context, data.getErrorMessage());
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
     * Same flow as the subscribe call, with a server error shown as a centred toast.
     */
    public void hggCancleGroupReminder(long activityId, int pos) {
        addSubscription(BuildApi.getAPIService().hggCancleGroupReminder(AppUtil.getToken(), AppUtil.getSign(), activityId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data) {
                mvpView.hideLoad();
                if (!data.isError()) {
                    mvpView.hggCancleGroupReminderSucceed(data.getErrorMessage(),pos);
                } else {
                    MyToast.showCustomCenterToast(context, data.getErrorMessage());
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
     * 绑定微信号
     *
     * @param wechatId
     */
    public void bindingWechatIdJSON(String wechatId) {
        // The success message is shown as a top toast first, then the view is notified. A
        // transport failure shows the error layout before hiding the loader.
        addSubscription(BuildApi.getAPIService().bindingWechatIdJSON(AppUtil.getToken(), AppUtil.getSign(), wechatId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    showTopToast(model.getErrorMessage());
                    mvpView.bindingWechatIdSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Sends portrait and nickname with token and sign. Success only notifies the view, server
     * errors are shown centred, and a transport failure shows the error layout before hiding the
     * loader.
     */
    public void hggUpdatePortraitAndNickName(String portrait, String nickname) {
        addSubscription(BuildApi.getAPIService().hggUpdatePortraitAndNickName(AppUtil.getToken(), AppUtil.getSign(), portrait, nickname), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.hggUpdatePortraitAndNickNameSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
