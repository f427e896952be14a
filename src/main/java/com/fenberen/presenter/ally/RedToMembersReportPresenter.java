/*
 * Presenter that loads paged order records for the report view and keeps the next page number in
 * pageIndex across calls. The type argument picks the flow: types 1 and 2 restart from page 1, and
 * type 3 continues from the stored page. The reply is flattened into a list and routed to the view
 * method for that flow. The constructor must attach the view before any load.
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

public class RedToMembersReportPresenter extends BasePresenter<CashForMembersReportView> {
    /**
     * Next page to request; it starts at 1 and changes only inside this presenter's load flow.
     */
    private int pageIndex = 1;

    public RedToMembersReportPresenter(Context context, CashForMembersReportView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void listYakoolCoinOrdersByActivatorId3JSON(int type) {
        // Types 1 and 2 reset the page before the request; type 3, or any other value, reuses the
        // stored page.
        if (type == 2 || type == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().listYakoolCoinOrdersByActivatorId3JSON(AppUtil.getToken(),
                AppUtil.getSign(), pageIndex), new ApiCallback<HttpResult<VipCardRecordData>>() {
            @Override
            public void onSuccess(HttpResult<VipCardRecordData> model) {
                List<VipCardRecordInfo> datas = new ArrayList<>();
                // Any level of the nested reply may be null, so a missing page of records gives an
                // empty list instead of an exception.
                if (model != null && model.getData() != null
                        && model.getData().getYakoolCoinOrderDataPage() != null
                        && model.getData().getYakoolCoinOrderDataPage().getData() != null) {
                    datas.addAll(model.getData().getYakoolCoinOrderDataPage().getData());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (datas.size() > 0) {
                            mvpView.getDataSuccess(type, datas);
                            // Example: a type 1 load asks for page 1; if records come back,
                            // pageIndex advances to 2, so the next type 3 call fetches page 2.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (datas.size() > 0) {
                            mvpView.getDataSuccess(type, datas);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // After a refresh the next page is always 2, even when page 1 came back
                        // empty.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (datas.size() > 0) {
                            mvpView.getDataSuccess(type, datas);
                            pageIndex++;
                        } else {
                            // An empty later page leaves pageIndex unchanged, so the next type 3
                            // call asks for the same page again.
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Failures never change pageIndex, so a retried load-more asks for the same page.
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
