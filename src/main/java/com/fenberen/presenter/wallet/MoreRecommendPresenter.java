/*
 * Pages through the members the user has recommended, ten per request, keeping the next page in
 * pageIndex between calls. type selects first load (1), refresh (2) or load-more (3). The request
 * is built from pageIndex, and the success callback advances or resets it by mode, passing type
 * and the page's records to the view. Failure hides the loader and reports according to the mode
 * without touching pageIndex.
 */
package com.fenberen.presenter.wallet;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.wallet.RecommendInfo;
import com.fenberen.entity.wallet.RecommendListInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.MoreRecommendView;

import java.util.ArrayList;
import java.util.List;

public class MoreRecommendPresenter extends BasePresenter<MoreRecommendView> {

    /**
     * Starts at 1 and is shared by all three modes of getMyRecommendJSON.
     */
    private int pageIndex = 1;

    public MoreRecommendPresenter(Context context, MoreRecommendView view) {
        this.context = context;
        attachView(view);
    }

    public void getMyRecommendJSON(final int type) {
        // Only load and refresh rewind to page 1; a load-more continues from where the last
        // successful page left it.
        if (type == 2 || type == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getMyRecommendJSON(AppUtil.getToken(), AppUtil.getSign(), 10, pageIndex),
                new ApiCallback<HttpResult<RecommendInfo>>() {

                    @Override
                    public void onSuccess(HttpResult<RecommendInfo> model) {
                        final List<RecommendListInfo> list = new ArrayList<>();
                        // A null members wrapper or null list gives an empty list, which the modes
                        // below treat as no records.
                        if (model.getData().getMembersData()!=null
                                && model.getData().getMembersData().getData()!=null ) {
                            list.addAll(model.getData().getMembersData().getData());
                        }
                        mvpView.showLayoutContent();
                        switch (type) {
                            case 1: //加载
                                if (list.size() > 0) {
                                    mvpView.getMyRecommendSucceed(type, list);
                                    // For example, a first load that returns records moves
                                    // pageIndex from 1 to 2.
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2: //刷新
                                mvpView.stopRefresh();
                                if (list.size() > 0) {
                                    mvpView.getMyRecommendSucceed(type, list);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // Refresh always leaves pageIndex at 2, even when the first page
                                // is empty.
                                pageIndex = 2;
                                break;
                            case 3: //加载更多
                                if (list.size() > 0) {
                                    mvpView.getMyRecommendSucceed(type, list);
                                    pageIndex++;
                                } else {
                                    // No records means the view is told there is no more;
                                    // pageIndex is left unchanged.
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
                                mvpView.stopRefresh();
                                break;
                            case 3: //加载更多
                                // A failed load-more leaves pageIndex on the page that failed, so
                                // the next load-more retries it.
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
