/*
 * Loads order counts, paged order lists, a paged supplier company list and a paged per-day order
 * list from the remote API for the attached view. Each request sends the AppUtil token and
 * signature, is registered with addSubscription, and passes its results to the view method named
 * after it. All three list methods share one pageIndex field. A first load (type 1) or refresh
 * (type 2) resets it to 1, and a load-more (type 3) sends the value the last successful list call
 * left. A load-more therefore continues from whichever list was loaded most recently.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CompanyInfoData;
import com.fenberen.entity.newHome2.CustomOrderBean;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.entity.newHome2.CustomOrderMangerBean;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.CustomOrderView;

import java.util.ArrayList;
import java.util.List;

public class CustomOrderPresenter extends BasePresenter<CustomOrderView> {

    /**
     * Next page to request, shared by all three list methods. A first load or refresh sets it to 1
     * before the request, a non-empty first load or load-more raises it by one, and a successful
     * refresh sets it to 2.
     */
    private int pageIndex = 1;

    public CustomOrderPresenter(Context context, CustomOrderView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * Requests order counts filtered by status, category and a start/end date range. Only
     * onFailure shows the error layout here.
     */
    public void getStaticsOrders20230129JSON(Integer status, int category, String startDate, String endDate) {

        addSubscription(BuildApi.getAPIService().
                        getStaticsOrders20230129JSON(AppUtil.getToken(),
                                AppUtil.getSign(),
                                status,
                                category,
                                startDate,
                                endDate),
                        new ApiCallback<HttpResult>() {
                            @Override
                            public void onSuccess(HttpResult model) {
                                mvpView.showLayoutContent();
                                mvpView.hideLoad();
                                // An error-flagged result has already shown the content layout and
                                // hidden loading, and the view gets no counts and no error layout.
                                if (!model.isError()) {
                                    if (model.getCountData() != null)
                                        mvpView.getStaticsOrders20230129JSON(model.getCountData());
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
     * Loads one page of up to 10 orders with the same filters as the counts. pageIndex is read
     * when the request is built and is moved only in the callback. A type other than 1, 2 or 3
     * keeps the current pageIndex and matches no case, so its rows are dropped after the content
     * layout is shown.
     */
    public void listOrders2020221213JSON(final int type, Integer status, int category, String startDate, String endDate) {
        // Page 1 for a first load or refresh so the list starts over. A load-more keeps the value
        // earlier responses left.
        if (type == 2 || type == 1)
            pageIndex = 1;

        addSubscription(BuildApi.getAPIService().
                        listOrders2020221213JSON(AppUtil.getToken(),
                                AppUtil.getSign(),
                                status,
                                category,
                                startDate,
                                endDate,
                                10,
                                pageIndex),
                new ApiCallback<HttpResult<CustomOrderBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CustomOrderBean> model) {
                        // Error-flagged results go through onFailure, so the view reacts by type
                        // exactly as for a failed call and pageIndex stays as it was.
                        if (model.isError()) {
                            onFailure(model.getErrorCode(), model.getErrorMessage());
                            return;
                        }

                        // A missing page or page list leaves this empty, which each case below
                        // treats as a page with no rows.
                        List<CustomOrderInfo> datas = new ArrayList<>();
                        if (!model.isError() && model.getData().getYakoolCoinOrderDataPage() != null) {
                            if (model.getData().getYakoolCoinOrderDataPage().getData() != null)
                                datas.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                        }

                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        // Example: a first load returns 10 rows and pageIndex becomes 2. A
                        // load-more returns 10 more and it becomes 3. A load-more returning 0 rows
                        // calls loadNoMore and keeps 3, so the next load-more asks for page 3
                        // again.
                        switch (type) {
                            case 1:
                                if (datas.size() > 0) {
                                    mvpView.listOrders2020221213JSON(type, datas);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                if (datas.size() > 0)
                                    mvpView.listOrders2020221213JSON(type, datas);
                                else
                                    mvpView.showLayoutEmpty();
                                // A refresh always leaves pageIndex at 2, even when page 1 was
                                // empty, so the following load-more asks for page 2.
                                pageIndex = 2;
                                break;
                            case 3:
                                if (datas.size() > 0) {
                                    mvpView.listOrders2020221213JSON(type, datas);
                                    pageIndex++;
                                } else {
                                    mvpView.loadNoMore();
                                }
                                break;
                        }

                    }

                    // Loading is hidden for every type, but only a first load shows the error
                    // layout with the code. A refresh or load-more is just ended.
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

    /**
     * Loads one page of up to 10 supplier companies with no filters, using the same type values
     * and the same shared pageIndex as the order lists. Calling it between order-list loads
     * therefore changes the page a later order load-more asks for.
     */
    public void listSupplierCompanyInfo(final int type) {
        if (type == 2 || type == 1)
            pageIndex = 1;

        addSubscription(BuildApi.getAPIService().
                        listSupplierCompanyInfo(AppUtil.getToken(),
                                AppUtil.getSign(),
                                10,
                                pageIndex),
                new ApiCallback<HttpResult<CompanyInfoData>>() {
                    @Override
                    public void onSuccess(HttpResult<CompanyInfoData> model) {

                        // Loading is hidden and the content layout is shown before the error flag
                        // is checked. An error-flagged first load therefore reaches the error
                        // layout only after the content layout.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();

                        // When the result is flagged as an error, the first load shows the error
                        // layout, a refresh or load-more is ended, and pageIndex stays as it was.
                        if(!model.isError()) {

                            // Built only for results not flagged as an error. An absent page or
                            // page list gives an empty list, handled as no rows.
                            List<CompanyInfo> datas = new ArrayList<>();
                            if (model.getData().getCompanyInfoDataPage() != null) {
                                if (model.getData().getCompanyInfoDataPage().getData() != null)
                                    datas.addAll(model.getData().getCompanyInfoDataPage().getData());
                            }

                            switch (type) {
                                case 1:
                                    if (datas.size() > 0) {
                                        mvpView.getListSupplierCompanyInfo(type, datas);
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                    }
                                    break;
                                case 2:
                                    mvpView.stopRefresh();
                                    if (datas.size() > 0)
                                        mvpView.getListSupplierCompanyInfo(type, datas);
                                    else
                                        mvpView.showLayoutEmpty();
                                    // As with the order list, a refresh leaves the next load-more
                                    // on page 2 whatever page 1 held.
                                    pageIndex = 2;
                                    break;
                                case 3:
                                    if (datas.size() > 0) {
                                        mvpView.getListSupplierCompanyInfo(type, datas);
                                        pageIndex++;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                            }

                        } else if (type == 1) {
                            mvpView.showLayoutError(model.getErrorCode());
                        } else if (type == 2) {
                            mvpView.stopRefresh();
                        } else if (type == 3) {
                            mvpView.loadMoreFail();
                        }
                    }

                    // A failed call hides loading, then shows the error layout for a first load or
                    // ends the refresh or load-more.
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

    /**
     * Requests counts by status, category and a single start date. As with the other count
     * request, an error-flagged result shows content and passes nothing, and only onFailure shows
     * the error layout.
     */
    public void getStaticsOrders220230129JSON(Integer status, int category, String startDate) {

        addSubscription(BuildApi.getAPIService().
                        getStaticsOrders220230129JSON(AppUtil.getToken(),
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
                                mvpView.getStaticsOrders220230129JSON(model.getCountData());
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
     * Loads one page of up to 10 per-day entries for the given status and day string. Rows come
     * from the response's statics info page, and the same type values and shared pageIndex apply.
     */
    public void listOrdersByDay20230130JSON(final int type, Integer status, String day) {
        if (type == 2 || type == 1)
            pageIndex = 1;

        addSubscription(BuildApi.getAPIService().
                        listOrdersByDay20230130JSON(AppUtil.getToken(),
                                AppUtil.getSign(),
                                status,
                                day,
                                10,
                                pageIndex),
                new ApiCallback<HttpResult<CustomOrderMangerBean>>() {
                    @Override
                    public void onSuccess(HttpResult<CustomOrderMangerBean> model) {
                        // Error-flagged results go through onFailure, so they are handled like a
                        // failed call and pageIndex is not moved.
                        if (model.isError()) {
                            onFailure(model.getErrorCode(), model.getErrorMessage());
                            return;
                        }

                        // Stays empty when the page or its list is absent, and the cases below
                        // then report an empty list or no more rows.
                        List<CustomOrderMangerInfo> datas = new ArrayList<>();
                        if (!model.isError() && model.getData().getStaticsInfoDataPage() != null) {
                            if (model.getData().getStaticsInfoDataPage().getData() != null)
                                datas.addAll(model.getData().getStaticsInfoDataPage().getData());
                        }

                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        switch (type) {
                            case 1:
                                if (datas.size() > 0) {
                                    mvpView.listOrdersByDay20230130JSON(type, datas);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                if (datas.size() > 0)
                                    mvpView.listOrdersByDay20230130JSON(type, datas);
                                else
                                    mvpView.showLayoutEmpty();
                                // Set to 2 after any refresh, so the next load-more asks for page
                                // 2.
                                pageIndex = 2;
                                break;
                            case 3:
                                if (datas.size() > 0) {
                                    mvpView.listOrdersByDay20230130JSON(type, datas);
                                    pageIndex++;
                                } else {
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }

                    // Loading is hidden, then the type decides whether the error layout is shown
                    // with the code (first load) or the refresh or load-more is ended.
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
