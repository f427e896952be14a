/*
 * Loads the paged recharge-record report for one charge service type and deletes single records by
 * id. The list request keeps its page cursor in pageIndex across calls. Its type argument picks
 * the mode: 1 first load, 2 pull-to-refresh, 3 load more. Each mode has its own view callbacks for
 * data, empty results and failure. A load-more relies on an earlier first load or refresh having
 * moved pageIndex past page 1.
 */
package com.fenberen.presenter.recharge;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.RechargeRecordData;
import com.fenberen.entity.newHome2.RechargeRecordInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.PhoneRechargeReportView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机充值/话费充值
 */

public class PhoneRechargeReportPresenter extends BasePresenter<PhoneRechargeReportView> {

    /**
     * The next page to request, counted from 1. It advances only on a non-empty first load or
     * load-more, and a refresh forces it to 2, so repeated empty load-more calls keep asking for
     * the same page.
     */
    private int pageIndex = 1;

    public PhoneRechargeReportPresenter(Context context, PhoneRechargeReportView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 查询充值记录报表
     */
    public void listYakoolCoinOrdersByOrdererId2JSON(final int type, int chargeServiceType) {
        // Types 1 and 2 restart from page 1, while type 3 keeps the current cursor. Any other type
        // value still sends a request, but no branch of the result handling reacts to it.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }

        addSubscription(BuildApi.getAPIService().listYakoolCoinOrdersByOrdererId2JSON(AppUtil.getToken(), AppUtil.getSign(), pageIndex,chargeServiceType),
                new ApiCallback<HttpResult<RechargeRecordData>>() {
                    @Override
                    public void onSuccess(HttpResult<RechargeRecordData> model) {
                        // On an error response the loader is hidden, a top toast is shown and the
                        // mode-specific state is ended. The method then returns before pageIndex
                        // is touched, so the cursor stays where it was.
                        if (model.isError()) {
                            mvpView.hideLoad();
                            showTopToast(model.getErrorMessage());
                            if (type == 3) {
                                mvpView.loadMoreFail();
                            } else if (type == 2) {
                                mvpView.stopRefresh();
                            } else if (type == 1) {
                                mvpView.showLayoutError(model.getErrorCode());
                            }
                            return;
                        }
                        List<RechargeRecordInfo> rechargeRecords = new ArrayList<>();
                        // Only the innermost page list is null-checked, and a null list is treated
                        // as an empty page.
                        if (model.getData().getYakoolCoinOrderDataPage().getData() != null) {
                            rechargeRecords.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                        }
                        // Every response that is not flagged as an error shows the content layout,
                        // empty ones included, before the switch chooses between data, no-more and
                        // empty.
                        mvpView.showLayoutContent();
                        switch (type) {
                            case 3://加载更多
                                if (rechargeRecords.size() > 0) {
                                    mvpView.getDataSuccess(type,rechargeRecords);
                                    // Example: after a first load of page 1, pageIndex is 2. A
                                    // non-empty load-more fetches page 2 and moves the cursor to
                                    // 3, while an empty one calls loadNoMore and leaves it at 2.
                                    pageIndex += 1;
                                } else {
                                    mvpView.loadNoMore();
                                }
                                break;
                            case 2://下拉刷新
                                mvpView.stopRefresh();
                                if (rechargeRecords.size() > 0) {
                                    mvpView.getDataSuccess(type,rechargeRecords);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                // A refresh always fetched page 1, so the next load-more must ask
                                // for page 2 even when the refreshed result was empty.
                                pageIndex = 2;
                                break;
                            case 1://首次加载
                                if (rechargeRecords.size() > 0) {
                                    mvpView.getDataSuccess(type,rechargeRecords);
                                    pageIndex += 1;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Transport failures leave pageIndex unchanged, so retrying a load-more
                        // requests the same page again.
                        mvpView.hideLoad();
                        switch (type) {
                            case 3://加载更多
                                mvpView.loadMoreFail();
                                break;
                            case 2://下拉刷新
                                mvpView.stopRefresh();
                                break;
                            case 1://首次加载
                                mvpView.showLayoutError(code);
                                break;
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 根据id删除充值记录
     */
    public void deleteYakoolCoinOrderJSON(long data){
        // The argument is the record id and is passed straight to the delete request.
        addSubscription(BuildApi.getAPIService().deleteYakoolCoinOrderJSON(AppUtil.getToken(), AppUtil.getSign(), data),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            // On success the response's message text is toasted first, and then
                            // the view is notified through deleteSucceed.
                            MyToast.showCustomCenterToast(context,model.getErrorMessage());
                            mvpView.deleteSucceed();
                        } else {
                            showTopToast(model.getErrorMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure replaces the screen with the error layout for the
                        // code.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
