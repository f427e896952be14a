/*
 * Loads the paged records for the VipCardReportView and steers it through initial load,
 * pull-to-refresh and load-more states. The one request method sends the token, sign and current
 * page, then routes the result by its type argument; pageIndex is the only state kept between
 * calls. Server errors go down the same failure path as transport errors.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.VipCardRecordData;
import com.fenberen.entity.personal.VipCardRecordInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.VipCardReportView;

import java.util.ArrayList;
import java.util.List;

public class VipCardReportPresenter extends BasePresenter<VipCardReportView> {

    /**
     * Next page to request; it advances only after a page with records, so an empty load-more
     * retries the same page.
     */
    private int pageIndex = 1;

    public VipCardReportPresenter(Context context, VipCardReportView vipCardReportView) {
        this.context = context;
        attachView(vipCardReportView);
    }

    /**
     * 获取yakoolCoin推薦記錄
     * type: 1 初始化, 2 下拉刷新, 3 加载更多
     */
    public void getListVoucherReportsJSONData(final int type) {
        // Types 1 and 2 restart at page 1; any other value keeps the index, and on success matches
        // no case below, so only the content layout is shown.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getListYakoolCoinOrdersByActivatorIdJSON(AppUtil.getToken(), AppUtil.getSign(), pageIndex), new ApiCallback<HttpResult<VipCardRecordData>>() {
            @Override
            public void onSuccess(HttpResult<VipCardRecordData> result) {
                // Error results reuse this callback's onFailure so the view is reset the same way
                // as for a transport failure.
                if (result.isError()) {
                    onFailure(result.getErrorCode(), result.getErrorMessage());
                    return;
                }
                // A missing data, page or list level yields an empty list rather than null.
                List<VipCardRecordInfo> vipCardRecordsInfos = new ArrayList<>();
                if (result.getData() != null && result.getData().getYakoolCoinOrderDataPage() != null
                        && result.getData().getYakoolCoinOrderDataPage().getData() != null) {
                    vipCardRecordsInfos.addAll(result.getData().getYakoolCoinOrderDataPage().getData());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (vipCardRecordsInfos.size() > 0) {
                            mvpView.getDataSuccess(type, vipCardRecordsInfos);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        if (vipCardRecordsInfos.size() > 0) {
                            mvpView.getDataSuccess(type, vipCardRecordsInfos);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Set to 2 even when the refresh came back empty, so the next load-more
                        // asks for page 2.
                        pageIndex = 2;
                        break;
                    // Example: init fills page 1 (index becomes 2), load-more fills page 2 (index
                    // 3); an empty page 3 reports no more and leaves the index at 3.
                    case 3:
                        if (vipCardRecordsInfos.size() > 0) {
                            mvpView.getDataSuccess(type, vipCardRecordsInfos);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                mvpView.hideLoad();
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(errorCode);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                    case 3:
                        mvpView.loadMoreFail();
                        break;
                }
            }
        });
    }
}
