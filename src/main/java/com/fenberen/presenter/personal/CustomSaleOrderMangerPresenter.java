/*
 * Loads sale-side order counts and a paged per-day sale order list from the remote API for the
 * attached view. Both requests send the AppUtil token and signature and are registered with
 * addSubscription. The list call keeps its page number in pageIndex. A first load (type 1) or
 * refresh (type 2) resets it to 1 before the request is built, and a load-more (type 3) sends the
 * value that earlier successful responses left.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.CustomOrderMangerBean;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.CustomSaleOrderMangerView;

import java.util.ArrayList;
import java.util.List;

public class CustomSaleOrderMangerPresenter extends BasePresenter<CustomSaleOrderMangerView> {

    /**
     * Next page for the sale list. It is raised by one after each non-empty first load or
     * load-more and set to 2 after a successful refresh.
     */
    private int pageIndex = 1;

    public CustomSaleOrderMangerPresenter(Context context, CustomSaleOrderMangerView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * Requests sale order counts by status, category and start date. An error-flagged result shows
     * content and hides loading but gives the view no counts, and only onFailure shows the error
     * layout.
     */
    public void staticsOrdersForSale20230208JSON(Integer status, int category, String startDate) {

        addSubscription(BuildApi.getAPIService().
                        staticsOrdersForSale20230208JSON(AppUtil.getToken(),
                                AppUtil.getSign(),
                                status,
                                category,
                                startDate),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            if (model.getCountData() != null)
                                mvpView.getStaticsOrdersForSale20230208Succeed(model.getCountData());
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
     * Loads one page of up to 10 per-day sale entries for the given status and day string. A type
     * other than 1, 2 or 3 keeps pageIndex and matches no case, so its rows are not passed on.
     */
    public void listOrdersByDayForSale20230208JSON(final int type, Integer status, String day) {
        if (type == 2 || type == 1)
            pageIndex = 1;

        addSubscription(BuildApi.getAPIService().
                        listOrdersByDayForSale20230208JSON(AppUtil.getToken(),
                                AppUtil.getSign(),
                                status,
                                day,
                                10,
                                pageIndex),
                new ApiCallback<HttpResult<CustomOrderMangerBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CustomOrderMangerBean> model) {

                        // These run before the error check, so an error-flagged first load is left
                        // on the content layout with loading hidden.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();

                        // When the result is flagged as an error, only the refresh or load-more
                        // is ended and pageIndex stays as it was.
                        if(!model.isError()) {

                            // An absent page or page list gives an empty list, which the cases
                            // treat as no rows.
                            List<CustomOrderMangerInfo> datas = new ArrayList<>();
                            if (model.getData().getStaticsInfoDataPage() != null) {
                                if (model.getData().getStaticsInfoDataPage().getData() != null)
                                    datas.addAll(model.getData().getStaticsInfoDataPage().getData());
                            }

                            // Example: a first load with 10 rows sets pageIndex to 2, and a
                            // load-more with 10 rows sets it to 3. A load-more with 0 rows calls
                            // loadNoMore and keeps 3, so the next load-more repeats page 3.
                            switch (type) {
                                case 1:
                                    if (datas.size() > 0) {
                                        mvpView.listOrdersByDayForSale20230208JSON(type, datas);
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                case 2:
                                    mvpView.stopRefresh();
                                    if (datas.size() > 0)
                                        mvpView.listOrdersByDayForSale20230208JSON(type, datas);
                                    else
                                        mvpView.showLayoutEmpty();
                                    // A refresh leaves pageIndex at 2 even when page 1 was empty,
                                    // so the next load-more asks for page 2.
                                    pageIndex = 2;
                                    break;
                                case 3:
                                    if (datas.size() > 0) {
                                        mvpView.listOrdersByDayForSale20230208JSON(type, datas);
                                        pageIndex++;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                            }

                        } else if (type == 2) {
                            mvpView.stopRefresh();
                        } else if (type == 3) {
                            mvpView.loadMoreFail();
                        }

                    }

                    // Unlike an error-flagged result, a failed call on a first load shows the
                    // error layout with its code. A refresh or load-more is ended, and loading is
                    // hidden for every type.
                    @Override
                    public void onFailure(int code, String msg) {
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
