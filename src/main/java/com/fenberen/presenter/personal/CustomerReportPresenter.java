/*
 * Pages through voucher reports for the attached view, with pageIndex shared between calls.
 * getListVoucherReportsJSONData builds the request from pageIndex, and its callback uses the
 * action code to choose which view methods run and how pageIndex moves. A response flagged as an
 * error is routed into the same onFailure path as a network failure, so both get identical
 * cleanup.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.VoucherReportsInfo;
import com.fenberen.entity.personal.VoucherReportsListData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.CustomerReportView;

import java.util.ArrayList;
import java.util.List;

public class CustomerReportPresenter extends BasePresenter<CustomerReportView> {
    /**
     * Page to request next. It advances only after a non-empty first load or load-more, and is set
     * to 2 after any successful refresh.
     */
    private int pageIndex = 1;

    public CustomerReportPresenter( Context context, CustomerReportView mvpView ) {
        this.context = context;
        attachView( mvpView );
    }

    public void getListVoucherReportsJSONData(int action) {
        // Only actions 2 and 4 reset to the first page; action 1 uses whatever pageIndex holds,
        // which is 1 on a fresh presenter. Action 4 has no case in either switch, so on success it
        // only shows the content layout.
        if (action == 2 || action == 4){
            pageIndex = 1;
        }
        addSubscription( BuildApi.getAPIService().getListVoucherReportsJSONData( pageIndex, 10),
                new ApiCallback<HttpResult<VoucherReportsListData>>() {
                    @Override
                    public void onSuccess( HttpResult<VoucherReportsListData> model ) {
                        if (model.isError()) {
                            // Passing the server's error code to onFailure makes an error result
                            // behave exactly like a network failure for the given action.
                            onFailure(model.getErrorCode(), model.getErrorMessage());
                            return;
                        }
                        List<VoucherReportsInfo> couponInfos = new ArrayList<>();
                        if (model.getData().getVoucherReports() != null)
                            couponInfos.addAll(model.getData().getVoucherReports());
                        mvpView.showLayoutContent();
                        switch (action){
                            case 1://首次加载
                                if (couponInfos.size() > 0) {
                                    mvpView.getDataSuccess(action,couponInfos); 
                                    pageIndex ++;
                                }else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2://下拉刷新
                                mvpView.stopRefresh();
                                if (couponInfos.size()>0) {
                                    mvpView.getDataSuccess(action,couponInfos);
                                }else{
                                    mvpView.showLayoutEmpty();
                                }
                                // Example: a refresh requested page 1, so the next load-more must
                                // ask for page 2 even if this refresh came back empty.
                                pageIndex = 2;
                                break;
                            case 3://加载更多
                                if (couponInfos.size()>0) {
                                    mvpView.getDataSuccess(action,couponInfos);
                                    pageIndex ++;
                                }else {
                                    // pageIndex stays put on an empty load-more, so the next
                                    // load-more asks for the same page.
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }
                    @Override
                    public void onFailure( int code, String msg ) {
                        mvpView.hideLoad();
                        switch (action){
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
                } );
    }
}
