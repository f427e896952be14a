/*
 * Pages through the member's return records from getReturnRecords, keyed by HomeApp.memberId, and
 * hands them to a ReturnRecordView. The type argument selects first load (1), pull-to-refresh (2)
 * or load more (3), and the response handler branches on the same value. pageIndex carries the
 * next page number from one call to the next. Error responses show error layout 1005, and network
 * failures end the loading state of the current mode.
 */
package com.fenberen.presenter.returns;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.returns.ReturnRecord;
import com.fenberen.entity.returns.ReturnRecordData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.ReturnRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货记录P层
 */

public class ReturnRecordPresenter extends BasePresenter<ReturnRecordView> {

    /**
     * The next page to fetch, starting at 1. Only a refresh reset and responses not flagged as
     * errors change it; failures never do.
     */
    private int pageIndex = 1;

    public ReturnRecordPresenter(Context context, ReturnRecordView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getReturnRecordDataReq(final int type) {
        // A refresh restarts from page 1. Load-more continues from the stored cursor, and a first
        // load also uses the stored value.
        if (type == 2) {
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService().getReturnRecords(HomeApp.memberId, pageIndex),
                new ApiCallback<HttpResult<ReturnRecordData>>() {
                    @Override
                    public void onSuccess(HttpResult<ReturnRecordData> model) {
                        List<ReturnRecord> returnRecords = new ArrayList<>();
                        if (!model.isError()) {
                            // Each nested level is checked for null, so a missing page at any
                            // level behaves like an empty result instead of throwing.
                            if (model.getData() != null && model.getData().getReturnManagements() != null
                                    && model.getData().getReturnManagements().getData() != null) {
                                returnRecords.addAll(model.getData().getReturnManagements().getData());
                            }
                            mvpView.showLayoutContent();
                            switch (type) {
                                case 3://加载更多
                                    if (returnRecords.size() > 0) {
                                        mvpView.getDataSuccess(type,returnRecords);
                                        // A non-empty page moves the cursor forward. An empty one
                                        // calls loadNoMore and leaves it in place, so scrolling
                                        // again requests the same page.
                                        pageIndex += 1;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                                case 2://下拉刷新
                                    mvpView.stopRefresh();
                                    if (returnRecords.size() > 0) {
                                        mvpView.getDataSuccess(type,returnRecords);
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    // The cursor is set to 2 rather than incremented, because a
                                    // refresh always fetched page 1, even when that page was
                                    // empty.
                                    pageIndex = 2;
                                    break;
                                case 1://首次加载
                                    if (returnRecords.size() > 0) {
                                        mvpView.getDataSuccess(type,returnRecords);
                                        // A first load of page 1 that has records leaves pageIndex
                                        // at 2, the page the next load-more asks for.
                                        pageIndex += 1;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                            }
                        } else {
                            // Error responses use fixed layout code 1005 whatever the mode, and
                            // the server message is dropped.
                            mvpView.showLayoutError(1005);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        switch (type) {
                            case 3://加载更多
                                mvpView.loadMoreFail();
                                break;
                            case 2://下拉刷新
                                // Only the refresh branch shows a toast; load-more and first-load
                                // failures rely on their view callbacks alone.
                                mvpView.stopRefresh();
                                showErrorToast();
                                break;
                            case 1://首次加载
                                mvpView.showLayoutError(code);
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }
}
