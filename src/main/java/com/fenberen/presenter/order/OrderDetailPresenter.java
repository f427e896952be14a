/*
 * Loads one order's detail for OrderDetailView and sends the actions its screen offers: an
 * inventory check before payment, deletes, receipt confirmation, refund, take-over, payment-page
 * routing and two purchase-order status requests. Each public method builds one API call with
 * HomeApp.memberId, some also with AppUtil token and sign. It hands that call and an ApiCallback
 * to addSubscription, and the callbacks report back to the attached view or show a toast. The
 * constructor must run first, because it stores the context and view that every callback uses. The
 * only local data step is parseOrderDetail, which regroups the items before the view gets the
 * order.
 */
package com.fenberen.presenter.order;

import android.app.Activity;
import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.CommResult;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.order.AppToPaymentPageData;
import com.fenberen.entity.order.OrderDetail;
import com.fenberen.entity.order.OrderDetailData;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderSingleDeleteData;
import com.fenberen.entity.order.PayBean;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.OrderDetailView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {


    /**
     * Stores the context used later for navigation and toasts, and attaches the view that every
     * callback below calls.
     */
    public OrderDetailPresenter(Context context, OrderDetailView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * 获取订单详情数据
     */
    public void getOrderDetailReq(long orderId) {
        // A null body sends the view the fixed code 1005. A body whose order is null still
        // switches to the content layout, but getOrderDetailSuccess is never called.
        addSubscription(BuildApi.getAPIService().getOrderDetail(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, orderId), new ApiCallback<OrderDetailData>() {
            @Override
            public void onSuccess(OrderDetailData model) {
                if (model != null) {
                    mvpView.showLayoutContent();
                    OrderDetail orderDetail = model.getOrder();
                    if (orderDetail != null) {
                        // Copies the flat receiver fields (address, area, city, province, name,
                        // phone, write-off store member, group type, delivery mode) into one
                        // AddressEntity set on the same order object.
                        orderDetail.setAddressEntityBean(new AddressEntity(orderDetail.getAddress(),
                                orderDetail.getArea(), orderDetail.getCity(),
                                orderDetail.getProvince(), orderDetail.getReceiverName(), orderDetail.getMobilePhone(),
                                orderDetail.getWriteOffStoreMemberName(), orderDetail.getGroupType(),
                                orderDetail.getDeliveryMode()));

                        // parseOrderDetail changes and returns the same OrderDetail, so the items
                        // are regrouped before the view is notified.
                        model.setOrder(parseOrderDetail(orderDetail));

                        mvpView.getOrderDetailSuccess(model);
                    }
                } else {
                    mvpView.showLayoutError(1005);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is passed to the error layout unchanged.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Replaces every item whose getOrderItemType() is 0 with one new PurchaseOrderItem at index 0,
     * and keeps other items in their order after it. Example: types [1, 0, 0] with nums 2 and 3
     * and unit prices 15.8 and 19.2 become [merged(num 5, price 3500, products of both), the
     * type-1 item]. The item list must be non-null, since size() is read before the loop, and it
     * is changed in place.
     */
    private OrderDetail parseOrderDetail(OrderDetail model) {
        List<PurchaseOrderItem> list = model.getPurchaseOrderItems();

        KLog.i("解析前：" + list.size());

        List<PurchaseOrderItem> singleList = new ArrayList<>();
        List<OrderItemProduct> productList = new ArrayList<>();
        long price = 0;
        int num = 0;
        for (PurchaseOrderItem p : list) {
            if (p.getOrderItemType() == 0) {
                productList.addAll(p.getOrderItemProducts());
                singleList.add(p);

                num += p.getNum();
                // Summed in fen, so 15.8 contributes 1580. This sums one price per item and does
                // not multiply by num.
                price += Math.round(p.getRealUnitPrice() * 100);
            }
        }

        // Removal waits until after the loop, because removing from the list inside the for-each
        // would throw ConcurrentModificationException.
        list.removeAll(singleList);

        // The merged entry depends on products and not on item count. If every type-0 item has an
        // empty product list, those items are still removed and no merged entry is added.
        if (productList.size() > 0) {
            // The summed price is already in fen, so a sum of 35 is passed on as 3500.
            PurchaseOrderItem orderItem = new PurchaseOrderItem(num, "单品", 0, productList, price);
            list.add(0, orderItem);
        }

        KLog.i("解析后：" + list.size());

        model.setPurchaseOrderItems(list);
        return model;
    }

    /**
     * 验证订单有效性
     *
     * @param orderDetail 验证的订单
     */
    public void validateOrderReq(final OrderDetail orderDetail) {
        // Passes the member id and an empty string. Both callbacks call hideLoad first. When the
        // response is not an error, payment opens with the order's purchase id and total amount,
        // and redirectPayOrder gets the arguments 1 and 0.
        addSubscription(BuildApi.getAPIService().validateInventory(HomeApp.memberId, ""), new ApiCallback<CommResult>() {
            @Override
            public void onSuccess(CommResult model) {
                mvpView.hideLoad();
                if (model != null) {
                    // When getError is true, the server's message is shown. A null body gets a
                    // fixed message instead.
                    if (model.getError()) {
                        showTopToast(model.getErrorMessage());
                    } else {
                        PayBean payBean = new PayBean(orderDetail.getPurchaseOrderId(), orderDetail.getTotalAmount());
                        IntentUtils.redirectPayOrder(context, payBean, 1, 0);
                    }
                } else {
                    showTopToast("提交失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteOrderItemReq(long orderId) {
        // Deletes by member id and order id without token or sign. When there is no error,
        // deleteDataSuccess is called; otherwise the server's error message is shown.
        addSubscription(BuildApi.getAPIService().deleteOrder(HomeApp.memberId, orderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.deleteDataSuccess();
                } else {
                    if (model.getErrorMessage() != null) {
                        showTopToast(model.getErrorMessage());
                    } else {
                        showTopToast(model.getErrorMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 确认收货
     */
    public void confirmOrderItemReq(final long orderId) {
        // Sends token and sign along with member and order ids. getErrorMessage is shown on both
        // outcomes, and the view is notified only on success.
        addSubscription(BuildApi.getAPIService().sureReceivingGoodsJSON(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, orderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.confirmDataSuccess();
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 申请退款
     */
    public void returnPayJSON(long orderId) {
        // Follows the same shape as the receipt confirmation, but calls refundDataSuccess on
        // success.
        addSubscription(BuildApi.getAPIService().returnPayJSON(HomeApp.memberId, orderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.refundDataSuccess();
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 删除订单
     */
    public void deleteSingleOrderItemReq(final long purchaseOrderId) {
        // needRefresh 1 gives deleteSingleSuccess(true), and any other value gives false. Both
        // outcomes show fixed texts rather than the server's message.
        addSubscription(BuildApi.getAPIService().deleteSingleOrder(HomeApp.memberId, purchaseOrderId), new ApiCallback<OrderSingleDeleteData>() {
            @Override
            public void onSuccess(OrderSingleDeleteData model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    showTopToast("删除成功");
                    if (model.getNeedRefresh() == 1) {
                        mvpView.deleteSingleSuccess(true);
                    } else {
                        mvpView.deleteSingleSuccess(false);
                    }
                } else {
                    showTopToast("删除失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 确认收货
     */
    public void confirmTakeOverReq(final long purchaseOrderId) {
        // Uses takeOverOrder with member id and purchase order id, shows fixed success and failure
        // texts, and calls takeOverDataSuccess only on success.
        addSubscription(BuildApi.getAPIService().takeOverOrder(HomeApp.memberId, purchaseOrderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    showTopToast("确认收货成功");
                    mvpView.takeOverDataSuccess();
                } else {
                    showTopToast("确认收货失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 待支付状态判断，待支付页面取决于接口返回状态
     */
    public void appToPaymentPageJSON(final OrderDetail orderDetail) {
        // paymentPage 2 opens single-order payment with the purchase id returned by the server and
        // the passed order's total amount. paymentPage 3 opens merged payment with the returned
        // payment id, and the cast needs context to be an Activity or it throws
        // ClassCastException. Any other value only hides loading.
        addSubscription(BuildApi.getAPIService().appToPaymentPageJSON(HomeApp.memberId, orderDetail.getPurchaseOrderId()), new ApiCallback<HttpResult<AppToPaymentPageData>>() {
            @Override
            public void onSuccess(HttpResult<AppToPaymentPageData> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    if (model.getData().getPaymentPage() == 2) {
                        PayBean payBean = new PayBean(model.getData().getPurchaseOrderId(), orderDetail.getTotalAmount());
                        IntentUtils.redirectPayOrder(context, payBean, 1, 0);
                    } else if (model.getData().getPaymentPage() == 3) {
                        IntentUtils.toMergeOrderPay((Activity) context, model.getData().getPaymentId(), 0);
                    }
                } else {
                    showTopToast(model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure hides loading and shows no message.
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Sends token, sign and the purchase order id, without member id. The server message is shown
     * in a centered toast on both outcomes. On failure the code goes to showLayoutError instead of
     * a toast.
     */
    public void receiveOrderForOutSale(Long purchaseOrderId) {
        addSubscription(BuildApi.getAPIService().receiveOrderForOutSale(AppUtil.getToken(), AppUtil.getSign(), purchaseOrderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.receiveOrderForOutSaleSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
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
     * Follows the same pattern as receiveOrderForOutSale, and calls diningOutOrderSucceed on
     * success.
     */
    public void diningOutOrder(Long purchaseOrderId) {
        addSubscription(BuildApi.getAPIService().diningOutOrder(AppUtil.getToken(), AppUtil.getSign(), purchaseOrderId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.diningOutOrderSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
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
}
