/*
 * Pages through the member's wallet income history, ten entries per request, filtered by an order
 * type passed to the API. pageIndex holds the next page across calls. type chooses first load (1),
 * refresh (2) or load-more (3), and the success callback advances or resets pageIndex by mode
 * before reporting to the view. Failure hides the loader, reports according to the mode and keeps
 * pageIndex.
 */
package com.fenberen.presenter.wallet;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.WalletHistoryBean;
import com.fenberen.entity.wallet.WalletInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.MoreWalletIncomeView;

import java.util.ArrayList;
import java.util.List;

public class MoreWalletIncomePresenter extends BasePresenter<MoreWalletIncomeView> {

    /**
     * Shared by every call regardless of orderType; the value is not kept per order type.
     */
    private int pageIndex = 1;

    public MoreWalletIncomePresenter(Context context, MoreWalletIncomeView view) {
        this.context = context;
        attachView(view);
    }

    public void getMySearchWalletInJSON(final int type, Integer orderType) {
        if (type == 2 || type == 1) {
            // orderType does not reset paging, so a load-more right after switching it asks for
            // the next page number under the new filter; only type 1 or 2 starts that filter from
            // page 1.
            pageIndex = 1;
        }
        // orderType goes to the API as given, ahead of page size 10 and the current page.
        addSubscription(BuildApi.getAPIService().getMySearchWalletInJSON(
                AppUtil.getToken(), AppUtil.getSign(), orderType, 10, pageIndex),
                new ApiCallback<HttpResult<WalletInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<WalletInfo> model) {
                        final List<WalletHistoryBean> list = new ArrayList<>();
                        // Missing data, history wrapper or list is treated as an empty page.
                        if (model.getData() != null && model.getData().getWalletHistoryData() !=null
                                && model.getData().getWalletHistoryData().getData() !=null) {
                            list.addAll(model.getData().getWalletHistoryData().getData());
                        }
                        mvpView.showLayoutContent();
                        switch (type) {
                            case 1: //加载
                                if (list.size() > 0) {
                                    // A first load with entries moves pageIndex from 1 to 2, ready
                                    // for a load-more.
                                    mvpView.getMySearchWalletInJSONSucceed(type, list);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2: //刷新
                                mvpView.stopRefresh();
                                if (list.size() > 0) {
                                    mvpView.getMySearchWalletInJSONSucceed(type, list);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // Refresh fixes pageIndex at 2 whether or not it returned entries.
                                pageIndex = 2;
                                break;
                            case 3: //加载更多
                                if (list.size() > 0) {
                                    mvpView.getMySearchWalletInJSONSucceed(type, list);
                                    pageIndex++;
                                } else {
                                    // An empty load-more tells the view there is no more and keeps
                                    // pageIndex, so the same page is asked for next time.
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
                                // Only a failed first load switches to the error layout; refresh
                                // and load-more failures go to their own view callbacks instead.
                                mvpView.showLayoutError(code);
                                break;
                            case 2: //刷新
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
