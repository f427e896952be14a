/*
 * Backs the supplier screens. The order list and the transfer records are paged, share pageIndex,
 * and use handlePage, stopPaging and failPage. The transfer detail, taking an order and shipping
 * are single requests. A paged call resets pageIndex for types 1 and 2 and advances it only after
 * a page with rows; since both lists count pages in this one field, loading either list changes
 * the page the other would ask for next. isNeedDepponConsign is refreshed from each order reply
 * that has data, for the view to read through its getter.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.personal.ScheduleDetailData;
import com.fenberen.entity.personal.ScheduleInfo;
import com.fenberen.entity.personal.SupplierInfo;
import com.fenberen.entity.personal.SupplierListData;
import com.fenberen.entity.personal.SupplierScheduleData;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.SupplierOrderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应链订单 and 供货进度: the supplier's orders (taking and shipping them), its transfer records
 * and the orders of one transfer. The paged requests take a type: 1 first load, 2 refresh, 3 next
 * page.
 */
public class SupplierOrderListPresenter extends BasePresenter<SupplierOrderListView> {
    /**
     * Next page to request for the order list and the transfer records.
     */
    private int pageIndex = 1;
    /**
     * Whether Deppon consigns the supplier's goods (1) or the supplier ships them (0), as the last
     * order page said.
     */
    private int isNeedDepponConsign;

    public SupplierOrderListPresenter(Context context, SupplierOrderListView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public int getIsNeedDepponConsign() {
        return isNeedDepponConsign;
    }

    /**
     * 供应商订单列表
     */
    public void getSupplierOrderList(final int type) {
        // Type 3 keeps the index the last shown page left, for example 2 after one page of rows.
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        // The four middle arguments are always null here. Only the page index changes between
        // calls.
        addSubscription(BuildApi.getAPIService().getOrderSupplierListJSON(AppUtil.getToken(), AppUtil.getSign(),
                HomeApp.memberId, null, null, null, null, pageIndex), new ApiCallback<HttpResult<SupplierListData>>() {
            @Override
            public void onSuccess(HttpResult<SupplierListData> model) {
                // Content is shown before the error check, so an error reply keeps the list
                // layout, toasts, and lets stopPaging end the spinner or mark load-more as failed.
                mvpView.showLayoutContent();
                if (model.isError()) {
                    stopPaging(type);
                    showTopToast(model.getErrorMessage());
                    return;
                }
                List<SupplierInfo> list = new ArrayList<>();
                int totalOrderNumber = 0;
                if (model.getData() != null) {
                    // The flag is read before the empty check, so even an empty page updates it.
                    // Without data, the previous value stays.
                    isNeedDepponConsign = model.getData().getIsNeedDepponConsign();
                    totalOrderNumber = model.getData().getTotalOrderNumber();
                    if (model.getData().getOrders() != null) {
                        list.addAll(model.getData().getOrders());
                    }
                }
                // Only a page with rows reaches the view, along with its type and the total from
                // the same reply, which is 0 when data was missing.
                if (handlePage(type, list.size())) {
                    mvpView.getDataSuccess(type, list, totalOrderNumber);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                failPage(type, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 供应商转账记录
     */
    public void getSupplierCheques(final int type) {
        if (type == 1 || type == 2) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getSupplierChequesShowJSON(AppUtil.getToken(), AppUtil.getSign(),
                HomeApp.memberId, pageIndex), new ApiCallback<HttpResult<SupplierScheduleData>>() {
            @Override
            public void onSuccess(HttpResult<SupplierScheduleData> model) {
                mvpView.showLayoutContent();
                if (model.isError()) {
                    stopPaging(type);
                    showTopToast(model.getErrorMessage());
                    return;
                }
                List<ScheduleInfo> list = new ArrayList<>();
                // A missing data object or result list counts as an empty page.
                if (model.getData() != null && model.getData().getResultList() != null) {
                    list.addAll(model.getData().getResultList());
                }
                if (handlePage(type, list.size())) {
                    // Unlike the order callback, this view call is given neither the type nor a
                    // total.
                    mvpView.getSupplierChequesSuccess(list);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                failPage(type, code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 转账记录详情: the orders paid with one transfer (not paged).
     */
    public void getTransferDetailOrders(long merchantTransferId) {
        addSubscription(BuildApi.getAPIService().getTransferDetailOrdersJSON(AppUtil.getToken(), AppUtil.getSign(),
                merchantTransferId), new ApiCallback<HttpResult<ScheduleDetailData>>() {
            @Override
            public void onSuccess(HttpResult<ScheduleDetailData> model) {
                mvpView.showLayoutContent();
                // This request is not paged, yet the spinner is stopped on every reply and on
                // failure.
                mvpView.stopRefresh();
                // An error reply only toasts. Missing data or an empty list shows the empty
                // layout.
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                } else if (model.getData() == null || model.getData().getResultList() == null
                        || model.getData().getResultList().isEmpty()) {
                    mvpView.showLayoutEmpty();
                } else {
                    mvpView.getTransferDetailOrdersSuccess(model.getData().getResultList());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.stopRefresh();
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 接单: receivingOrderSuccess gets 1 when the order was taken, 0 when the server refused.
     */
    public void receivingOrder(long purchaseOrderId) {
        addSubscription(BuildApi.getAPIService().receiveOrder(HomeApp.memberId, purchaseOrderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // Every path, success, error reply or failure, ends with exactly one
                // receivingOrderSuccess call, 1 or 0.
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                    mvpView.receivingOrderSuccess(0);
                } else {
                    showTopToast("接单成功");
                    mvpView.receivingOrderSuccess(1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                // A transport failure shows the generic error toast, not the callback's message.
                showTopErrorToast();
                mvpView.receivingOrderSuccess(0);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 发货: sends the logistics company and waybill number; deliverySuccess gets 1 or 0 as above.
     */
    public void delivery(long purchaseOrderId, String logisticsCompany, String logisticsNo) {
        addSubscription(BuildApi.getAPIService().getWriteLogisticsJSON(HomeApp.memberId, logisticsCompany, logisticsNo,
                purchaseOrderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // An error reply shows the server's message, while a transport failure shows the
                // generic error toast. Both pass 0.
                if (model.isError()) {
                    showTopToast(model.getErrorMessage());
                    mvpView.deliverySuccess(0);
                } else {
                    showTopToast("发货成功");
                    mvpView.deliverySuccess(1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopErrorToast();
                mvpView.deliverySuccess(0);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Empty-page handling shared by the paged lists. Returns whether the rows are to be shown; a
     * shown page moves pageIndex on.
     */
    private boolean handlePage(int type, int size) {
        // The spinner stops before the size check, so a refresh that returns nothing still ends.
        if (type == 2) {
            mvpView.stopRefresh();
        }
        // For example, a first load with 10 rows moves pageIndex from 1 to 2 and returns true. A
        // load-more with 0 rows leaves the index as it was and returns false.
        if (size > 0) {
            pageIndex++;
            return true;
        }
        // An empty first load or refresh shows the empty layout. An empty next page only sets the
        // footer to no more.
        if (type == 3) {
            mvpView.loadNoMore();
        } else {
            mvpView.showLayoutEmpty();
        }
        return false;
    }

    /**
     * Type 1 changes nothing here. The caller still shows the error message.
     */
    private void stopPaging(int type) {
        if (type == 2) {
            mvpView.stopRefresh();
        } else if (type == 3) {
            mvpView.loadMoreFail();
        }
    }

    /**
     * Any type other than 1 or 2 is handled as a load-more failure.
     */
    private void failPage(int type, int code) {
        switch (type) {
            case 1:
                mvpView.showLayoutError(code);
                break;
            case 2:
                mvpView.stopRefresh();
                showErrorToast();
                break;
            default:
                mvpView.loadMoreFail();
                break;
        }
    }
}
