/*
 * Loads a member's browsing history page by page and clears it, sending each result to the
 * attached HistoryView. The request type decides how the shared pageIndex moves. Initial load and
 * refresh restart at page 1, and each non-empty page on initial load or load-more advances it, so
 * load-more continues from the last successful load or refresh. Results reach the user only
 * through the view and toasts.
 */
package com.fenberen.presenter.history;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.history.HistoryBean;
import com.fenberen.entity.history.HistoryData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.MyToast;
import com.fenberen.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史
 */
public class HistoryPresenter extends BasePresenter<HistoryView> {
    /**
     * Next page to request, starting at 1. For example, an initial load that returns rows sends
     * page 1 and leaves 2, so the next load-more asks for page 2 and, if it returns rows, leaves
     * 3.
     */
    private int pageIndex = 1;

    public HistoryPresenter(Context context, HistoryView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取浏览历史
     *
     * @param type        1-加载数据 2-下拉刷新 3-上拉加载
     * @param historyType 历史类型
     */
    public void getHistoryDataReq(final int type, final int historyType) {
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getHistoryData(HomeApp.memberId, pageIndex, historyType), new ApiCallback<HttpResult<HistoryData>>() {
            @Override
            public void onSuccess(HttpResult<HistoryData> result) {
                List<HistoryBean> mhistoryData = new ArrayList<HistoryBean>();
                // Only historyType 1 fills the list, from the visiting-target histories. Any other
                // value, a null result or null data leaves the list empty, which the switch below
                // treats as no rows.
                if (result != null && result.getData() != null && historyType == 1) {
                    mhistoryData.addAll(result.getData().getVisitingTargetHistories());
                }
                switch (type) {
                    case 1:
                        if (mhistoryData.size() > 0) {
                            mvpView.showLayoutContent();
                            mvpView.getDataSuccess(type, mhistoryData);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        mvpView.showLayoutContent();
                        mvpView.getDataSuccess(type, mhistoryData);
                        // Refresh always fetched page 1, so the next load-more starts at page 2
                        // even when that page came back empty.
                        pageIndex = 2;
                        break;

                    case 3:
                        mvpView.showLayoutContent();
                        if (mhistoryData.size() > 0) {
                            mvpView.getDataSuccess(type, mhistoryData);
                            pageIndex++;
                        } else {
                            // An empty load-more page leaves pageIndex unchanged, so a retry asks
                            // for the same page.
                            mvpView.loadNoMore();
                        }
                        break;

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Each type undoes its own loading state. A type other than 1 to 3 gets no view
                // call here or on success.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(errorCode);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showTopToast(msg);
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
     * 清空浏览历史
     */
    public void cleanHistoryData(int type) {

        addSubscription(BuildApi.getAPIService().cleanHistoryData(HomeApp.memberId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                mvpView.hideLoad();
                // Only a response without a server error calls deleteSuccess; otherwise the user
                // sees only a toast.
                if (!result.isError()) {
                    MyToast.showCustomCenterToast(context,"删除成功");
                    mvpView.deleteSuccess();

                } else {
                    MyToast.showCustomCenterToast(context, "删除失败，请稍后再试");
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
