/*
 * Loads a supplier's products page by page, filtered by series, member grade, name and status, and
 * reports each page to ShopCenterFragmentView. The type argument picks the mode: 1 first load, 2
 * pull-to-refresh, 3 load more, and 4 a reload that also hides the loading indicator. pageIndex
 * holds the next page to request. productsList gathers every page received since the last reset.
 */
package com.fenberen.presenter.shop;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.shop.DealarSearchProductsInfo;
import com.fenberen.entity.shop.ProductsListData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.base.ShopCenterFragmentView;

import java.util.ArrayList;
import java.util.List;

public class ShopCenterFragmentPresenter extends BasePresenter<ShopCenterFragmentView> {

    /**
     * Pages received since the last type 1, 2 or 4 success. Load more hands this whole list to the
     * view instead of only the new page.
     */
    List<ProductsListData> productsList;

    private int pageIndex = 1;

    public ShopCenterFragmentPresenter(Context context, ShopCenterFragmentView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /*********************查询商品*****获取商品*******/
    public void getSearchProductListReq(final int type, long supplierId, long productSeriesId, String memberGradeId, String productName, Integer status) {
        // Only refresh and type 4 restart at page 1. Type 1 sends whatever pageIndex holds, which
        // is 1 on a new presenter.
        if (type == 2 || type == 4)
            pageIndex = 1;

        addSubscription(BuildApi.getAPIService().getDealarSearchProductsData(supplierId, productSeriesId, memberGradeId, productName, status, pageIndex, 10, HomeApp.memberId), new ApiCallback<HttpResult<DealarSearchProductsInfo>>() {

            @Override
            public void onSuccess(HttpResult<DealarSearchProductsInfo> model) {

                List<ProductsListData> list = new ArrayList<>();
                // First load, refresh and search start a new accumulated list. Load more appends to
                // it.
                if (type == 1 || type == 2 || type == 4)
                    productsList = new ArrayList<>();
                // Requires data, products and its list to be non-null. An empty list leaves both
                // lists unchanged, so the switch treats it as no results.
                if (model.getData().getProducts().getData().size() > 0){
                    list.addAll(model.getData().getProducts().getData());
                    productsList.addAll(model.getData().getProducts().getData());
                }

                mvpView.showLayoutContent();
                switch (type) {
                    case 1://第一次请求
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(list);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2://下拉刷新
                        mvpView.stopRefresh();
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(list);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        pageIndex = 2;
                        break;
                    case 3://加载更多
                        if (list.size() > 0) {
                            // Example: a first load of 10 items followed by a load more of 10
                            // leaves productsList with 20 items. The view receives all 20, and
                            // pageIndex goes from 2 to 3.
                            mvpView.getDataSuccess(productsList);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                    case 4:
                        mvpView.hideLoad();
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(list);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                // Failures leave pageIndex and productsList as they were. A first load swaps in
                // the error layout, load more reports loadMoreFail, and refresh and type 4 also
                // call showErrorToast.
                switch (type) {
                    case 1://第一次请求
                        mvpView.showLayoutError(code);
                        break;
                    case 2://下拉刷新
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    case 3://加载更多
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
