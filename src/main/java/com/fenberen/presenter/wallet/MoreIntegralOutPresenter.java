/*
 * Pages through the member's integral spending records ten per request, with pageIndex carrying
 * the next page between calls. type 1 is an initial load, 2 a refresh and 3 a load-more. The
 * request is built from the current pageIndex, and the success callback moves it on according to
 * the mode. Success calls only showLayoutContent, never hideLoad, while failure hides the loader
 * and then reports by mode.
 */
package com.fenberen.presenter.wallet;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.IntegralHistoryBean;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.MoreIntegralOutView;

import java.util.ArrayList;
import java.util.List;

public class MoreIntegralOutPresenter extends BasePresenter<MoreIntegralOutView> {

    /**
     * Page number used by the next request; advanced only when a page returns at least one record,
     * or set to 2 after a refresh.
     */
    private int pageIndex = 1;

    public MoreIntegralOutPresenter(Context context, MoreIntegralOutView view) {
        this.context = context;
        attachView(view);
    }

    public void getMyIntegerateOutJSON(final int type) {
        // Resetting here, before the request, is what makes load and refresh fetch page 1 whatever
        // was loaded before.
        if (type == 2 || type == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getMyIntegerateOutJSON(
                AppUtil.getToken(), AppUtil.getSign(), 10, pageIndex),
                new ApiCallback<HttpResult<IntegralInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<IntegralInfo> model) {
                        final List<IntegralHistoryBean> list = new ArrayList<>();
                        // Missing data, wrapper or record list counts as an empty page.
                        if (model.getData() != null && model.getData().getOrderVoucherUsedRecordData() !=null
                                && model.getData().getOrderVoucherUsedRecordData().getData()!=null) {
                            list.addAll(model.getData().getOrderVoucherUsedRecordData().getData());
                        }
                        mvpView.showLayoutContent();
                        switch (type) {
                            case 1: //加载
                                // An empty first page shows the empty layout and leaves pageIndex
                                // at 1.
                                if (list.size() > 0) {
                                    mvpView.getMySearchIntegralOutJSONSucceed(type, list);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2: //刷新
                                // The refresh indicator is stopped before the result is handed
                                // over, whether the page is empty or not.
                                mvpView.stopRefresh();
                                if (list.size() > 0) {
                                    mvpView.getMySearchIntegralOutJSONSucceed(type, list);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                pageIndex = 2;
                                break;
                            case 3: //加载更多
                                if (list.size() > 0) {
                                    mvpView.getMySearchIntegralOutJSONSucceed(type, list);
                                    // Example: after a load and two load-mores that each return
                                    // records, pages 1, 2 and 3 have been fetched and pageIndex is
                                    // 4.
                                    pageIndex++;
                                } else {
                                    // An empty page ends paging in the view but pageIndex stays
                                    // put, so a retry requests the same page.
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        switch (type) {
                            case 1: //加载
                                mvpView.showLayoutError(code);
                                break;
                            case 2: //刷新
                                // A failed refresh only stops the indicator, and pageIndex remains
                                // 1 from the reset made before the request.
                                mvpView.stopRefresh();
                                break;
                            case 3: //加载更多
                                mvpView.loadMoreFail();
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
