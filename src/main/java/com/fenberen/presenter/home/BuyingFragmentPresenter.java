/*
 * Requests a filtered product list page by page and feeds it to the attached BuyingFragmentView.
 * The type argument picks the mode: 1 is initial load, 2 is pull-to-refresh, 3 is load-more, and 4
 * is a reload that hides a loading indicator. pageIndex and tempGoodItems are shared across calls.
 * Refresh and type 4 restart paging, and load-more appends to the accumulated list, so it expects
 * an earlier type 1, 2 or 4 success to have created that list.
 */
package com.fenberen.presenter.home;

import android.content.Context;
import android.text.TextUtils;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.good.SingleData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.BuyingFragmentView;

import java.util.ArrayList;
import java.util.List;

public class BuyingFragmentPresenter extends BasePresenter<BuyingFragmentView> {
    List<GoodItem> tempGoodItems;
    /**
     * Page sent with the next request. Types 2 and 4 reset it to 1 before sending, while type 1
     * sends its current value, which is 1 on a new presenter.
     */
    private int pageIndex = 1;
    private List<Object> objectList;

    public BuyingFragmentPresenter(Context context, BuyingFragmentView buyingFragmentView) {
        this.context = context;
        attachView(buyingFragmentView);
    }

    /**
     * 获取产品列表
     * type 1-加载数据 2-下拉刷新数据 3-上拉加载
     *
     * @param type       加载类型
     * @param keyword    关键词
     * @param supplierId 品牌
     */
    public void getProductListReq(final int type, String keyword, String firstText, String secondText,
                                  Integer categoryId, Integer supplierId, String tag, int sortBy, int minPrice, int maxPrice) {
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }

        // Filters this method does not take go out as empty strings or null. A missing memberId is
        // sent as null rather than parsed, since Long.valueOf would throw on an empty string.
        addSubscription(BuildApi.getAPIService().getProductBuyingData(pageIndex,keyword, "", categoryId, null, firstText, secondText,
                "", "", "", "", tag, supplierId,
                TextUtils.isEmpty(HomeApp.memberId) ? null : Long.valueOf(HomeApp.memberId), null, minPrice, maxPrice), new ApiCallback<SingleData>() {
            @Override
            public void onSuccess(SingleData result) {
                List<GoodItem> mgoodItemList = new ArrayList<>(); // 当前页数据
                // The accumulated list restarts on initial load, refresh and type 4, and load-more
                // appends to it.
                if (type == 1 || type == 2 || type == 4) {
                    tempGoodItems = new ArrayList<>();
                }

                if (result.getProducts() != null) {
                    mgoodItemList.addAll(result.getProducts().getData());
                    tempGoodItems.addAll(result.getProducts().getData());
                }
                // The content layout is shown for every type.
                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (mgoodItemList.size() > 0) {
                            mvpView.getDataSuccess(type, objectList, mgoodItemList);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (mgoodItemList.size() > 0) {
                            mvpView.getDataSuccess(type, objectList, mgoodItemList);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Refresh fetched page 1, so paging resumes at page 2 whether or not rows
                        // came back; type 4 does the same.
                        pageIndex = 2;
                        break;

                    case 3:
                        if (mgoodItemList.size() > 0) {
                            // Unlike the other types, load-more hands over the whole accumulated
                            // list: after two pages of 10 rows the view receives all 20.
                            mvpView.getDataSuccess(type, objectList, tempGoodItems);
                            pageIndex++;
                        } else {
                            // An empty page leaves pageIndex as it was, so a later load-more
                            // repeats the same page.
                            mvpView.loadNoMore();
                        }
                        break;
                    case 4:
                        mvpView.hideLoad();
                        if (mgoodItemList.size() > 0) {
                            mvpView.getDataSuccess(type, objectList, mgoodItemList);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        pageIndex = 2;
                        break;

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Each type clears its own loading state. Refresh and type 4 show the generic
                // error toast instead of the server message.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(errorCode);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;

                    case 3:
                        mvpView.loadMoreFail();
                        break;
                    case 4:
                        mvpView.hideLoad();
                        showErrorToast();
                        break;

                }
            }

            @Override
            public void onFinish() {
            }
        });

    }
}
