/*
 * Drives the market screen with three methods that fetch category tags from one shared endpoint,
 * each handing the tags to a different view callback. A fourth method pages through the products
 * under a third-level tag. Each call registers an API request through addSubscription, paired with
 * a callback that updates the attached view when the response arrives. Only the product listing
 * keeps state: pageIndex, which its callbacks move forward after a successful page so the next
 * load-more asks for the page after it.
 */
package com.fenberen.presenter.substation;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.substation.MarketCategoryData;
import com.fenberen.entity.substation.SubstationProductListData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.MarketView;

import java.util.ArrayList;
import java.util.List;

public class MarketPresenter extends BasePresenter<MarketView> {


    /**
     * Next 1-based page for getListProductsBy3TagIdJSON. It is reset to 1 when a type 1 or type 2
     * request starts and moves forward only on a successful response.
     */
    private int pageIndex = 1;

    /**
     * Keeps the context and attaches the view so later callbacks can reach it through mvpView.
     */
    public MarketPresenter(Context context, MarketView view) {
        this.context = context;
        attachView(view);
    }



    /**
     * 获取精选
     *
     * @param pid
     * @param isLook
     * @param pageIndex
     */
    public void getListCategoryTag1(long pid, Integer isLook, Integer pageIndex) {
        // The pageIndex argument goes to the request exactly as given, and the pageIndex field is
        // neither read nor changed. On success the content layout is shown and loading ends, but
        // tags are delivered only when the error flag is clear and data is present. A failure
        // swaps in the error layout for the returned code.
        addSubscription(
                BuildApi.getAPIService().getListCategoryTagJSON(pid, isLook, pageIndex)
                , new ApiCallback<HttpResult<MarketCategoryData>>() {
                    @Override
                    public void onSuccess(HttpResult<MarketCategoryData> model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!model.isError() && model.getData() != null) {
                            mvpView.getListCategoryTag1Success(model.getData().getCategoryTags());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
    /**
     * 获取精选二级
     *
     * @param pid
     * @param isLook
     * @param pageIndex
     */
    public void getListCategoryTag2(long pid, Integer isLook, Integer pageIndex) {
        // Same request and handling as getListCategoryTag1, except the tags go to
        // getListCategoryTag2Success, so the view can tell the two levels apart.
        addSubscription(
                BuildApi.getAPIService().getListCategoryTagJSON(pid, isLook, pageIndex)
                ,new ApiCallback<HttpResult<MarketCategoryData>>() {
                    @Override
                    public void onSuccess(HttpResult<MarketCategoryData> model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!model.isError() && model.getData() != null) {
                            mvpView.getListCategoryTag2Success(model.getData().getCategoryTags());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取精选三级
     *
     * @param pid
     * @param isLook
     * @param pageIndex
     */
    public void getListCategoryTag3(long pid, Integer isLook, Integer pageIndex) {
        // Same request and handling as the other tag fetches, with the tags delivered to
        // getListCategoryTag3Success.
        addSubscription(
                BuildApi.getAPIService().getListCategoryTagJSON(pid, isLook, pageIndex)
                , new ApiCallback<HttpResult<MarketCategoryData>>() {
            @Override
            public void onSuccess(HttpResult<MarketCategoryData> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError() && model.getData() != null) {
                    mvpView.getListCategoryTag3Success(model.getData().getCategoryTags());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取精选 根据三级标签查找商品列表
     *
     * @param requestType
     * @param tagId3
     */
    public void getListProductsBy3TagIdJSON(int requestType, long tagId3) {
        // Types 1 and 2 start again from page 1, while type 3 continues from whatever pageIndex
        // the last success left.
        if (requestType == 2 || requestType == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getListProductsBy3TagIdJSON(pageIndex, tagId3), new ApiCallback<HttpResult<SubstationProductListData>>() {
            @Override
            public void onSuccess(HttpResult<SubstationProductListData> model) {
                List<GoodItem> list = new ArrayList<>();
                // An error flag, a null data or product block, or a null or empty innermost list
                // leaves the list empty.
                if (!model.isError() && null != model.getData() && null != model.getData().getLayoutTagProductsData()
                        && null != model.getData().getLayoutTagProductsData().getData() && model.getData().getLayoutTagProductsData().getData().size() > 0) {
                    list.addAll(model.getData().getLayoutTagProductsData().getData());
                }
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // Example: a type 2 request asks for page 1 and on success sets pageIndex to 2. A
                // following type 3 request asks for page 2 and leaves pageIndex at 3. Type 1 also
                // reaches 2, by incrementing from 1. Any other requestType delivers nothing and
                // leaves pageIndex as it is. The list is passed on even when empty.
                switch (requestType) {
                    case 1:
                        mvpView.getListProductsByTagId(requestType, list);
                        pageIndex++;
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        mvpView.getListProductsByTagId(requestType, list);
                        pageIndex = 2;
                        break;
                    case 3:
                        mvpView.getListProductsByTagId(requestType, list);
                        pageIndex++;
                        break;
                }

            }

            @Override
            public void onFailure(int errorType,String msg) {
                // pageIndex is left untouched here, so a retried load-more asks for the same page.
                // Type 1 shows the error layout, type 2 only ends the refresh, and type 3 reports
                // a failed load-more. Loading is hidden in all cases.
                mvpView.hideLoad();
                switch (requestType) {
                    case 1:
                        mvpView.showLayoutError(errorType);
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
