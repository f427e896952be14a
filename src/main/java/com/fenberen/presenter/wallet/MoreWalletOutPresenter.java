/*
 * Loads the member's outgoing wallet records ten at a time into a paged list and handles three
 * modes: first load (1), pull-to-refresh (2) and load-more (3). The pageIndex field carries the
 * next page number between calls. The request reads it when it is sent, and the success callback
 * advances it, so one instance should serve one list. The mode decides which view methods receive
 * the results and the failures.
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
import com.fenberen.view.MoreWalletOutView;

import java.util.ArrayList;
import java.util.List;

public class MoreWalletOutPresenter extends BasePresenter<MoreWalletOutView> {

    /**
     * Next page to request. It starts at 1, and modes 1 and 2 reset it to 1. It advances only
     * after a non-empty page arrives.
     */
    private int pageIndex = 1;

    public MoreWalletOutPresenter(Context context, MoreWalletOutView v) {
        this.context = context;
        attachView(v);
    }


    /**
     * type: 1 first load, 2 refresh, 3 load more
     */
    public void getMySearchWalletOutJSON(final int type, Integer state) {

        // Mode 3 keeps the page that the last success left. Any other mode value is sent with the
        // current page and matches no branch in the callbacks.
        if (type == 2 || type == 1) {
            pageIndex = 1;
        }


        addSubscription(BuildApi.getAPIService().getMySearchWalletOutJSON(AppUtil.getToken(), AppUtil.getSign(), 10, pageIndex, state), new ApiCallback<HttpResult<WalletInfo>>() {

            @Override
            public void onSuccess(HttpResult<WalletInfo> model) {

                List<WalletHistoryBean> dataList = new ArrayList<>();
                // Any level of the nested payload may be null. A gap leaves the list empty, and
                // the switch below then treats it as an empty page.
                if (model.getData() != null && model.getData().getWalletHistoryData() != null && model.getData().getWalletHistoryData().getData() != null) {
                    dataList.addAll(model.getData().getWalletHistoryData().getData());
                }

                mvpView.showLayoutContent();

                switch (type) {
                    case 1:
                        if (dataList.size() > 0) {
                            mvpView.getMySearchWalletOutJSONSucceed(type, dataList);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (dataList.size() > 0) {
                            mvpView.getMySearchWalletOutJSONSucceed(type, dataList);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // A refresh always leaves the next page at 2, even when page 1 came back
                        // empty.
                        pageIndex = 2;
                        break;
                    case 3:
                        // Example: a first load sets pageIndex to 2 and one load-more sets it to
                        // 3. An empty page 3 keeps it at 3 and tells the view there is no more.
                        if (dataList.size() > 0) {
                            mvpView.getMySearchWalletOutJSONSucceed(type, dataList);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only failures hide the loader here. A failed load-more leaves pageIndex
                // unchanged, so a retry asks for the same page.
                mvpView.hideLoad();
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
}
