/*
 * Pages through one record list for the logged-in user and keeps the next page number in
 * pageIndex. type 1 (first load) and type 2 (pull-to-refresh) restart from page 1, and type 3
 * (load more) continues from pageIndex. Each response becomes a possibly empty list and is routed
 * to the view by type. pageIndex moves only when a page actually delivered rows, except after a
 * refresh.
 */
package com.fenberen.presenter.ally;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.VipCardRecordData;
import com.fenberen.entity.personal.VipCardRecordInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.CashForMembersReportView;

import java.util.ArrayList;
import java.util.List;

public class CashBagForMembersReportPresenter extends BasePresenter<CashForMembersReportView> {
    /**
     * Next page to request. It is read when the request is built, so two calls made before the
     * first response arrives ask for the same page.
     */
    private int pageIndex = 1;

    public CashBagForMembersReportPresenter(Context context, CashForMembersReportView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * type: 1 首次加载, 2 下拉刷新, 3 加载更多
     */
    public void listYakoolCoinOrdersByActivatorId5JSON(final int type) {
        if(type==1||type==2){
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().listYakoolCoinOrdersByActivatorId5JSON(AppUtil.getToken(), AppUtil.getSign(),pageIndex), new ApiCallback<HttpResult<VipCardRecordData>>() {
            @Override
            public void onSuccess(HttpResult<VipCardRecordData> model) {
                List<VipCardRecordInfo> vipCardRecordInfoList = new ArrayList<VipCardRecordInfo>();
                // A missing level (data, page wrapper or its list) gives an empty list rather than
                // null, so the size checks below cannot throw.
                if (model.getData() != null && model.getData().getYakoolCoinOrderDataPage() != null
                        && model.getData().getYakoolCoinOrderDataPage().getData() != null) {
                    vipCardRecordInfoList.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (vipCardRecordInfoList.size() > 0) {
                            mvpView.getDataSuccess(type, vipCardRecordInfoList);
                            // Trace: a first load returns rows from page 1, pageIndex becomes 2,
                            // and the next load more asks for page 2.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (vipCardRecordInfoList.size() > 0) {
                            mvpView.getDataSuccess(type, vipCardRecordInfoList);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Set to 2 even when the refresh came back empty.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (vipCardRecordInfoList.size() > 0) {
                            mvpView.getDataSuccess(type, vipCardRecordInfoList);
                            pageIndex++;
                        } else {
                            // pageIndex is left as it is, so a later load more asks for the same
                            // page again.
                            mvpView.loadNoMore();
                        }
                        break;
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Failure never changes pageIndex, so retrying a load more repeats the page that
                // failed. A type other than 1–3 only hides the loading state.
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
