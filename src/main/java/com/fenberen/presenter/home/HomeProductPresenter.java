/*
 * Loads the products of one home-page layout floor page by page and routes each result to
 * HomeProductView according to a request type: 1 is the initial load, 2 is pull-to-refresh and 3
 * is load more. The single pageIndex field is the page cursor shared by every call. It is reset
 * before a request is sent and moved only in the success callback, so a failed call leaves it in
 * place and a retry asks for the same page.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.substation.SubstationProductListData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.newHome.HomeProductView;

import java.util.ArrayList;
import java.util.List;

public class HomeProductPresenter extends BasePresenter<HomeProductView> {

    /**
     * Next page to request, starting at 1; it is read when the request is built and updated only
     * after a successful response.
     */
    private int pageIndex = 1;

    public HomeProductPresenter(Context context, HomeProductView homeProductView) {
        this.context = context;
        attachView(homeProductView);
    }

    /**
     * 根据分站首页前台布局楼层id获取分站首页前台布局商品
     * @param type
     * @param layoutTagId
     */
    public void getListProductsByLayoutTagId(final int type, long layoutTagId) {
        // Initial load and refresh always start from page 1, while load more (3) keeps the current
        // cursor, e.g. 3 after pages 1 and 2 have succeeded.
        if (type == 2 || type == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getListProductsByLayoutTagId(pageIndex,layoutTagId),
                new ApiCallback<HttpResult<SubstationProductListData>>() {
                    @Override
                    public void onSuccess(HttpResult<SubstationProductListData> listDataHttpResult) {
                        List<GoodItem> productList = new ArrayList<>();
                        // Only the inner product list is checked for null or empty. Either way
                        // productList stays a non-null list, possibly empty, and the view still
                        // receives it below.
                        if(listDataHttpResult.getData().getLayoutTagProductsData().getData()!=null&&
                                listDataHttpResult.getData().getLayoutTagProductsData().getData().size()>0){
                            productList.addAll(listDataHttpResult.getData().getLayoutTagProductsData().getData());
                        }
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        switch (type) {
                            case 1:// 初次加载
                                mvpView.getListProductsByLayoutTagId(type, productList);
                                pageIndex++;
                                break;
                            case 2:// 下拉刷新
                                mvpView.stopRefresh();
                                mvpView.getListProductsByLayoutTagId(type, productList);
                                // After refreshing page 1 the next load more must ask for page 2,
                                // so the cursor is set here rather than incremented.
                                pageIndex = 2;
                                break;
                            case 3:// 加载更多
                                mvpView.getListProductsByLayoutTagId(type, productList);
                                pageIndex++;
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        // Failure never moves the cursor. Type 1 replaces the layout with an error
                        // state, while types 2 and 3 only end their refresh or load-more
                        // indicator.
                        switch (type) {
                            case 2:// 下拉刷新
                                mvpView.stopRefresh();
                                break;
                            case 3:// 加载更多
                                mvpView.loadMoreFail();
                                break;
                            case 1:// 初次加载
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
