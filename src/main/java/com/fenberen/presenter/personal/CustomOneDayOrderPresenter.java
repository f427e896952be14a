/*
 * Fetches order counts and a paged order list for the attached view from the remote API, and sends
 * each outcome to a view method. Both requests carry the AppUtil token and signature and are
 * registered through addSubscription. The list request reads a single pageIndex field. A first
 * load (type 1) or a refresh (type 2) restarts it at 1, and a load-more (type 3) sends whatever
 * value earlier successful responses left, so it asks for the page after the last one that
 * returned rows.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.CustomOrderBean;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.CustomOneDayOrderView;

import java.util.ArrayList;
import java.util.List;

public class CustomOneDayOrderPresenter extends BasePresenter<CustomOneDayOrderView> {

    /**
     * Next page to request. It is reset to 1 when a first load or refresh starts, raised by one
     * after each non-empty first load or load-more, and set to 2 after any successful refresh.
     */
    private int pageIndex = 1;

    public CustomOneDayOrderPresenter(Context context, CustomOneDayOrderView view) {
        this.context = context;
        attachView(view);
    }

    /**
     * Requests order counts filtered by status, category and a start/end date range. The counts
     * reach the view only when the response is not flagged as an error and carries count data.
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
                                if (!model.isError()) {
                                    // A null count leaves the view unchanged. A result flagged as
                                    // an error is handled as a failure.
                                    if (model.getCountData() != null)
                                        mvpView.getStaticsOrders20230129JSON(model.getCountData());
                                } else {
                                    onFailure(model.getErrorCode(), model.getErrorMessage());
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
     * when the request is built, and only the callback moves it. Any type other than 1, 2 or 3
     * neither resets pageIndex nor matches a case, so its rows reach no list method of the view.
     */
    public void listOrders2020221213JSON(final int type, Integer status, int category, String startDate, String endDate) {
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
                        // An error-flagged result takes the failure path, so the view reacts by
                        // type and pageIndex is left unchanged.
                        if (model.isError()) {
                            onFailure(model.getErrorCode(), model.getErrorMessage());
                            return;
                        }

                        // A missing data object, page or page list leaves this empty, and the
                        // cases below treat that like a page with no rows.
                        List<CustomOrderInfo> datas = new ArrayList<>();
                        if (!model.isError() && model.getData() != null
                                && model.getData().getYakoolCoinOrderDataPage() != null) {
                            if (model.getData().getYakoolCoinOrderDataPage().getData() != null)
                                datas.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                        }

                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        // Example: a first load gets 10 rows, shows them and sets pageIndex to 2.
                        // A load-more with 10 rows then sets it to 3. The next load-more gets 0
                        // rows, calls loadNoMore and leaves 3, so a further load-more asks for
                        // page 3 again.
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
                                // After a refresh the next load-more asks for page 2, even when
                                // page 1 came back empty.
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

                    // Loading is hidden in every case. Only a first load shows the error layout
                    // with the code, while a refresh or load-more is just ended.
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
