/*
 * Loads the member's return orders page by page from getReturnOrders, keyed by HomeApp.memberId,
 * and feeds them to a ReturnOrderView. One method handles three modes chosen by type: 1 first
 * load, 2 pull-to-refresh, 3 load more. It keeps the page cursor in pageIndex between calls and
 * advances it only when a page brings results. Error responses show error layout 1005 in every
 * mode, while transport failures are handled per mode.
 */
package com.fenberen.presenter.returns;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.returns.ReturnOrder;
import com.fenberen.entity.returns.ReturnOrderData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.ReturnOrderView;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderPresenter extends BasePresenter<ReturnOrderView> {

    /**
     * The page to request next, starting at 1. All calls to getReturnOrdersReq share it, so
     * overlapping requests read and write the same cursor.
     */
    private int pageIndex = 1;

    public ReturnOrderPresenter(Context context, ReturnOrderView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getReturnOrdersReq(final int type) {
        // Only a refresh resets the cursor. A first load (type 1) sends whatever pageIndex holds,
        // which is 1 on a fresh presenter.
        if (type == 2) {
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService().getReturnOrders(HomeApp.memberId, pageIndex),
                new ApiCallback<HttpResult<ReturnOrderData>>() {
                    @Override
                    public void onSuccess(HttpResult<ReturnOrderData> model) {
                        List<ReturnOrder> returnOrders = new ArrayList<>();
                        if (!model.isError()) {
                            // Each level of the response is null-checked, and a null at any level
                            // leaves the list empty, which leads to the empty or no-more branch.
                            if (model.getData() != null && model.getData().getOrderItemProductsReturn() != null
                                    && model.getData().getOrderItemProductsReturn().getData() != null) {
                                returnOrders.addAll(model.getData().getOrderItemProductsReturn().getData());
                            }
                            mvpView.showLayoutContent();
                            switch (type) {
                                case 3://加载更多
                                    if (returnOrders.size() > 0) {
                                        mvpView.getDataSuccess(type,returnOrders);
                                        // Example: a first load returns page 1 and pageIndex
                                        // becomes 2. Each non-empty load-more then fetches pages
                                        // 2, 3 and so on, until an empty page calls loadNoMore
                                        // without advancing the cursor.
                                        pageIndex += 1;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                                case 2://下拉刷新
                                    mvpView.stopRefresh();
                                    if (returnOrders.size() > 0) {
                                        mvpView.getDataSuccess(type,returnOrders);
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    // A refresh always loaded page 1, so the next load-more starts
                                    // at page 2 even when nothing came back.
                                    pageIndex = 2;
                                    break;
                                case 1://首次加载
                                    if (returnOrders.size() > 0) {
                                        mvpView.getDataSuccess(type,returnOrders);
                                        pageIndex += 1;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                            }
                        } else {
                            // The same fixed code 1005 is used for every mode, and the server's
                            // error message is not shown.
                            mvpView.showLayoutError(1005);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failures leave pageIndex unchanged, so a retry requests the same page.
                        // Only a refresh adds an error toast after stopping.
                        switch (type) {
                            case 3://加载更多
                                mvpView.loadMoreFail();
                                break;
                            case 2://下拉刷新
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
