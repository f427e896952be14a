/*
 * Loads voucher lists ten items at a time and tells the attached SendIssueVoucherDetailsView
 * whether to show items, an empty state, a stopped refresh or the end of the list. Both request
 * methods share the pageIndex field and the same type codes. Type 1 shows the empty or error
 * layout, types 2 and 4 restart from page 1 and stop the refresh, and type 3 fetches the next page
 * and reports when nothing more comes back. Because pageIndex is shared, a reply to either method
 * moves the page that the other method requests next.
 */
package com.fenberen.presenter.coupon;

import android.content.Context;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.coupon.SendIssueVoucherData;
import com.fenberen.entity.coupon.SendIssueVoucherInfo;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.SendIssueVoucherDetailsView;

import java.util.ArrayList;
import java.util.List;

public class SendIssueVoucherDetailsPresenter extends BasePresenter<SendIssueVoucherDetailsView> {

    /**
     * The next page to request, starting at 1. It advances only after a non-empty reply for types
     * 1 and 3, and is set to 2 after any successful reply for types 2 and 4.
     */
    private int pageIndex = 1;

    public SendIssueVoucherDetailsPresenter(Context context, SendIssueVoucherDetailsView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取优惠券列表
     */
    public void getTargetListVoucherData(int type, String userPhone, String isAvailable, String voucherNo, Integer voucherType, Integer issuingState, Long shopId, Long creatorId) {
        // Types 2 and 4 always request the first page again, whatever was loaded before.
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        // The member id is turned into a string by concatenation, and the page size is fixed at
        // 10. The boxed filter arguments are forwarded as given, null included.
        addSubscription(BuildApi.getAPIService().getTargetListVoucherData(AppUtil.getToken(), AppUtil.getSign(), "" + AppUtil.getMemberId(), userPhone, isAvailable, voucherNo, voucherType, issuingState, shopId, creatorId, pageIndex, 10), new ApiCallback<HttpResult<SendIssueVoucherData>>() {
            @Override
            public void onSuccess(HttpResult<SendIssueVoucherData> model) {
                // Copying into a fresh list turns a null data object or a null voucher list into
                // an empty list, which the switch below treats as no results.
                List<SendIssueVoucherInfo> list = new ArrayList<>();
                if (model.getData() != null && model.getData().getVoucherList() != null) {
                    list.addAll(model.getData().getVoucherList());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                            // The page advances only after items arrive, so an empty page is
                            // requested again next time.
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                    case 4:
                        mvpView.stopRefresh();
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        // Page 1 was just fetched, so the next type 3 call asks for page 2 even if
                        // this page was empty. Example: a refresh returns 10 items, so pageIndex
                        // becomes 2; a following type 3 call fetches page 2 and, if it gets items,
                        // moves pageIndex to 3.
                        pageIndex = 2;
                        break;
                    case 3:
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                            pageIndex++;
                        } else {
                            // An empty next page leaves pageIndex unchanged and tells the view
                            // there is nothing more to load.
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // Type 4 matches no case here, so only hideLoad runs for it.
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
     * Uses the same page handling as getTargetListVoucherData, but filters only by voucherNo and
     * sends no member id. Both methods move the same pageIndex.
     */
    public void getListVoucherData(int type, String voucherNo) {
        if (type == 2 || type == 4) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getListVoucherData(AppUtil.getToken(), AppUtil.getSign(),voucherNo, pageIndex, 10), new ApiCallback<HttpResult<SendIssueVoucherData>>() {
            @Override
            public void onSuccess(HttpResult<SendIssueVoucherData> model) {
                List<SendIssueVoucherInfo> list = new ArrayList<>();
                if (model.getData() != null && model.getData().getVoucherList() != null) {
                    list.addAll(model.getData().getVoucherList());
                }
                mvpView.showLayoutContent();
                switch (type) {
                    case 1:
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                            pageIndex++;
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        break;
                    case 2:
                    case 4:
                        mvpView.stopRefresh();
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                        } else {
                            mvpView.showLayoutEmpty();
                        }
                        pageIndex = 2;
                        break;
                    case 3:
                        if (list.size() > 0) {
                            mvpView.getDataSuccess(type, list);
                            pageIndex++;
                        } else {
                            mvpView.loadNoMore();
                        }
                        break;
                }
            }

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
