/*
 * Loads the promotion-zone title list and pages of promoted products from the API, and drives an
 * ExchangeZoneView through its loading, content, empty and error states. Both requests go through
 * addSubscription with an ApiCallback, and their outcome is handled in onSuccess and onFailure.
 * The product request keeps one pageIndex across calls. Types 1 and 2 restart it at page 1, while
 * type 3 continues from the stored page, so a list's load-more calls rely on an earlier type 1 or
 * 2 call.
 */
package com.fenberen.presenter.home;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.home.ProductInPromotionData;
import com.fenberen.entity.home.ProductInPromotionInfo;
import com.fenberen.entity.home.PromotionTitlesInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.ExchangeZoneView;

import java.util.ArrayList;
import java.util.List;

public class ExchangeZonePresenter extends BasePresenter<ExchangeZoneView> {

    /**
     * Stores the context and attaches the view that every callback below reports to.
     */
    public ExchangeZonePresenter(Context context, ExchangeZoneView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * Next page to request, counted from 1. It advances only after a non-empty page is shown, so
     * an empty or failed load-more asks for the same page again.
     */
    private int pageIndex = 1;


    /**
     * 获取标题
     */
    public void listProductInPromotionTitlesJSON() {
        // On success the content layout is shown and the loader hidden even when the response is
        // flagged as an error or carries no data. The titles are passed on only when both checks
        // pass.
        addSubscription(BuildApi.getAPIService().listProductInPromotionTitlesJSON(AppUtil.getToken(),
                AppUtil.getSign()), new ApiCallback<HttpResult<PromotionTitlesInfo>>() {
            @Override
            public void onSuccess(HttpResult<PromotionTitlesInfo> model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                if (!model.isError() && model.getData() != null) {
                    mvpView.listProductInPromotionTitlesJSON(model.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure switches to the error layout for the given code.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取数据
     */
    public void listProductInPromotionFor20JSON(final int type, Integer id) {

        // The reset happens before the request is built, so types 1 and 2 always fetch page 1,
        // while type 3 uses whatever page the last success left.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        // Asks for 10 products of the promotion with the given id, at the current pageIndex.
        addSubscription(BuildApi.getAPIService().listProductInPromotionFor20JSON(AppUtil.getToken(),
                AppUtil.getSign(), id, 10, pageIndex), new ApiCallback<HttpResult<ProductInPromotionInfo>>() {
            @Override
            public void onSuccess(HttpResult<ProductInPromotionInfo> model) {
                // Copying into a fresh list turns a missing page or a null data list into an empty
                // list, so the size checks below never see null.
                List<ProductInPromotionData> list = new ArrayList<>();

                if (model.getData().getProductInPromotionDataPage() != null && model.getData().getProductInPromotionDataPage().getData() != null) {
                    list.addAll(model.getData().getProductInPromotionDataPage().getData());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    //初始化数据
                    case 1:
                        if (list.size() > 0) {
                            mvpView.listProductInPromotionFor20JSON(type, list);
                            // For example, an initial load fetches page 1, shows it and sets
                            // pageIndex to 2 for the next load-more.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    // 下拉刷新数据
                    case 2:
                        mvpView.stopRefresh();
                        if (list.size() > 0) {
                            mvpView.listProductInPromotionFor20JSON(type, list);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // After a refresh the next load-more asks for page 2, whether or not page
                        // 1 had items.
                        pageIndex = 2;
                        break;
                    // 上拉加载更多数据
                    case 3:
                        if (list.size() > 0) {
                            mvpView.listProductInPromotionFor20JSON(type, list);
                            pageIndex++;
                        } else {
                            // An empty load-more page tells the view there is nothing more and
                            // leaves pageIndex unchanged.
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The loader is hidden for every type before the per-type handling. pageIndex is
                // untouched, so a retry requests the same page.
                mvpView.hideLoad();
                switch (type) {
                    //初始化数据
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    // 下拉刷新数据
                    case 2:
                        mvpView.stopRefresh();
                        break;
                    // 上拉加载更多数据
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
