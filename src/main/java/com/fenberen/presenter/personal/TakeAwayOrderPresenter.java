/*
 * Drives the take-away order screens. It requests paged order lists, per-day order summaries and
 * order counts from the API service, reshapes the results and pushes them into the attached
 * TakeAwayOrderView. It also sends single actions: accepting an order, dispatching it, opening or
 * closing the shop and receiving all orders at once. Every request is registered through
 * addSubscription with the token and sign from AppUtil, and each callback reports back through
 * mvpView. Both list methods share the pageIndex field. Employee take-away orders pass through
 * parseOrders and then combineOrderData before the view sees them.
 */
package com.fenberen.presenter.personal;

import android.content.Context;
import android.text.TextUtils;

import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.newHome2.CustomOrderMangerBean;
import com.fenberen.entity.newHome2.CustomOrderMangerInfo;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderBuilding;
import com.fenberen.entity.order.OrderData;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderType;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.TakeAwayOrderView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayOrderPresenter extends BasePresenter<TakeAwayOrderView> {

    /**
     * Page number sent with the next list request. It starts at 1 and is shared by
     * getOrderSupplierTakeAwayListJSON and listOrdersByDay20230130JSON. Each of them resets it on
     * a first load or refresh and advances it only after a successful load.
     */
    private int pageIndex = 1;

    /**
     * Stores the context used for toasts and navigation and attaches the view before any request
     * is made, because every callback below reports through mvpView.
     */
    public TakeAwayOrderPresenter(Context context, TakeAwayOrderView specialProductView) {
        this.context = context;
        attachView(specialProductView);
    }


    // 外卖单-员工外卖列表
    public void getOrderSupplierTakeAwayListJSON(final int dataType, Long orderStaticsStartTime, Long orderStaticsEndTime, Integer shopMemberId, String searchText) {
        // dataType 1 (first load) and 2 (refresh) always request page 1. dataType 3 (load more)
        // uses whatever page the last successful load left in pageIndex.
        if (dataType == 2 || dataType == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().getOrderSupplierTakeAwayListJSON(AppUtil.getToken(), AppUtil.getSign(), orderStaticsStartTime, orderStaticsEndTime, shopMemberId, searchText, pageIndex),
                new ApiCallback<HttpResult<OrderData>>() {

                    @Override
                    public void onSuccess(HttpResult<OrderData> result) {
                        // Error code 101 ends the session. The user is sent to the login screen,
                        // and the push alias, stored account, chat account and chat connection are
                        // cleared before the message is shown. onFailure is not called on this
                        // path.
                        if (result.isError() && result.getErrorCode() == 101) {
                            IntentUtils.redirectToThirdLogin(context, false);
                            deleteUmAlias(context);
                            AppUtil.removeAccount();
                            AppUtil.removeChatAccount();
                            ChatUtil.getInstance().close();
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        } else if (result.isError()) {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                            onFailure(result.getErrorCode(), result.getErrorMessage());
                        } else if (result != null) {
                            // Orders first go through parseOrders, which drops orders without
                            // items and merges each order's type-0 items. They then go through
                            // combineOrderData, which flattens them into one mixed row list for
                            // the view.
                            List<Order> orders = result.getData().getOrders().getData();
                            List<Order> orderListSever = parseOrders(orders);
                            List<Object> listResult = combineOrderData(orderListSever);

                            mvpView.showLayoutContent();
                            // 1: 首次加载, 2: 刷新, 3: 加载更多
                            switch (dataType) {
                                // A non-empty first page is shown and pageIndex moves from 1 to 2.
                                // An empty one shows the empty layout, and the on-work and
                                // auto-receive flags still reach the view through the two-argument
                                // getDataSuccess.
                                case 1:
                                    if (listResult != null && listResult.size() > 0) {
                                        mvpView.getDataSuccess(dataType, listResult, result.getData().getIsOnWork(), result.getData().getAutoReceiveOrder());
                                        pageIndex++;
                                    } else {
                                        mvpView.showLayoutEmpty();
                                        mvpView.getDataSuccess(result.getData().getIsOnWork(), result.getData().getAutoReceiveOrder());
                                    }
                                    break;
                                // After a refresh, page 1 is on screen, so pageIndex is set to 2
                                // whether or not the page had rows.
                                case 2:
                                    mvpView.stopRefresh();
                                    if (listResult != null && listResult.size() > 0) {
                                        mvpView.getDataSuccess(dataType, listResult, result.getData().getIsOnWork(), result.getData().getAutoReceiveOrder());
                                    } else {
                                        mvpView.showLayoutEmpty();
                                        mvpView.getDataSuccess(result.getData().getIsOnWork(), result.getData().getAutoReceiveOrder());
                                    }
                                    pageIndex = 2;
                                    break;
                                // Load more advances the page only when rows came back. For
                                // example, after pages 1 and 2 have loaded, pageIndex is 3. An
                                // empty page 3 calls loadNoMore and leaves pageIndex at 3, so a
                                // later load more asks for page 3 again.
                                case 3:
                                    if (listResult != null && listResult.size() > 0) {
                                        mvpView.getDataSuccess(dataType, listResult, result.getData().getIsOnWork(), result.getData().getAutoReceiveOrder());
                                        pageIndex++;
                                    } else {
                                        mvpView.loadNoMore();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Clears the loading state, then ends the state that matches dataType: the
                        // error layout for a first load, stopRefresh for a refresh, loadMoreFail
                        // for load more. pageIndex is left unchanged, so a retry requests the same
                        // page.
                        mvpView.hideLoad();
                        switch (dataType) {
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

                    @Override
                    public void onFinish() {

                    }
                });

    }

    /**
     * Removes, in place, every order whose item list is null or empty, and passes each remaining
     * order to parseOrderDetail; the same list is returned. For [A (2 items), B (0 items), C (1
     * item)], the loop removes B at index 1 and steps i back to 0. The next pass then reads C,
     * which is now at index 1, and the result is [A, C].
     */
    private List<Order> parseOrders(List<Order> orders) {
        if (orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                Order order = orders.get(i);
                List<PurchaseOrderItem> orderItems = order.getPurchaseOrderItems();
                if (orderItems != null && orderItems.size() > 0) {
                    parseOrderDetail(order);
                } else {
                    orders.remove(order);
                    i--;
                }
            }
        }
        return orders;
    }


    // 解析订单详情
    private Order parseOrderDetail(Order order) {
        // Merges every item with order item type 0 into one item placed first in the order's item
        // list; other items keep their relative order. The merged item takes the summed num, all
        // the products of the merged items and the summed price. The account's
        // see-settlement-price setting picks the price: 1 uses realUnitPrice and any other value
        // uses productPrice. Each item's price is cast to long and added once, not multiplied by
        // its num.
        List<PurchaseOrderItem> orderItemsServer = order.getPurchaseOrderItems();
        KLog.i("解析前：" + orderItemsServer.size());
        //需要整合的商品
        List<PurchaseOrderItem> needRemoveItemList = new ArrayList<>();
        //整合商品后的所有手机选型信息
        List<OrderItemProduct> allMobileItemProduct = new ArrayList<>();
        //整合商品后的所有手机的总价格
        long allMobileItemPrice = 0;
        //整合商品后的所有手机的总数量
        int allMobileItemNum = 0;
        // Matching items are only collected here and removed after the loop, because removing from
        // the list while the for-each iterates it would throw ConcurrentModificationException.
        for (PurchaseOrderItem item : orderItemsServer) {
            if (item.getOrderItemType() == 0) {
                allMobileItemProduct.addAll(item.getOrderItemProducts());
                needRemoveItemList.add(item);
                allMobileItemNum = allMobileItemNum + item.getNum();
                //整合后的手机总价格就是每一台手机的价格的和
                allMobileItemPrice += (long) (AppUtil.getAccount().getSeeSettlementPrice() == 1 ? item.getRealUnitPrice() : item.getProductPrice());
            }
        }
        //移除多余的手机商品
        orderItemsServer.removeAll(needRemoveItemList);

        //将整合后的商品放在订单列表的第一个
        if (allMobileItemProduct.size() > 0) {
            // Example: two type-0 items with num 1 and 2 and prices 30 and 50 become one item with
            // num 3, the string 单品, type 0, both product lists joined, and 100 × 80 = 8000 as the
            // last argument. When no type-0 item exists, nothing is inserted.
            PurchaseOrderItem item = new PurchaseOrderItem(allMobileItemNum, "单品", 0, allMobileItemProduct, 100L * allMobileItemPrice);
            orderItemsServer.add(0, item);
        }
        KLog.i("解析后：" + orderItemsServer.size());
        order.setPurchaseOrderItems(orderItemsServer);
        return order;
    }


    // 当日订单-显示数字统计
    public void getStaticsOrders20230129JSON(Integer shopMemberId, int selectDay, String orderStaticsStartTime, String orderStaticsEndTime) {
        // Fetches order counts for a shop member, a selected day and a start and end time. On a
        // reply, the content layout is shown and loading is hidden even if the server reports an
        // error. The counts reach the view only when there is no error and countData is non-null.
        addSubscription(BuildApi.getAPIService().getStaticsOrders20230129JSON(AppUtil.getToken(), AppUtil.getSign(), shopMemberId, selectDay, orderStaticsStartTime, orderStaticsEndTime),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!result.isError() && result.getCountData() != null) {
                            mvpView.getStaticsOrders20230129JSON(result.getCountData());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.showLayoutError(errorCode);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

    }

    /**
     * Flattens orders into the row list the view displays. Each order yields the Order itself,
     * then, if it has items, an OrderBuilding header and each PurchaseOrderItem followed by its
     * OrderItemProducts, and finally an OrderType footer. Example: one order with I1 (products P1,
     * P2) and I2 (product P3) gives [Order, OrderBuilding, I1, P1, P2, I2, P3, OrderType]. An
     * order with no items gives [Order, OrderType].
     */
    private List<Object> combineOrderData(List<Order> orderListSever) {
        List<Object> objectList = new ArrayList<>();
        if (orderListSever.size() > 0) {
            for (int i = 0; i < orderListSever.size(); i++) {
                Order order = orderListSever.get(i);
                // The footer is built from the order's summary and button flags before the item
                // rows are added, but it is appended after them, so it closes each order's group
                // of rows.
                OrderType orderType = new OrderType(order.getPurchaseOrderId(), order.getStatus(), order.getProductNum(), order.getTotalAmount(), order.getNeedPayAmount(), order.getIsCanPay(), order.getTaxTotal(), order.getFare(), order.getYakoolCoin(), order.getIsShowLogistics(), order.getIsShowReceiveOrder(), order.getPayBtnShowString(), order.getNumForOrderListShow(), order.getAllPriceForNeedPayOrderShow(), order.getAllCoinForOrderListShow(), order.getIsShowCancleOrder(), order.getIsShowDeleteOrder(), order.getIsBuyAgain(), order.getIsShowRefundBtn(), order.getOrderPromotionId(), order.getProductPriceShow(), order.getTotalAmountShow(), order.getIsCanModifyAddr(), order.getLogisticsWay(), order.getGroupPackageId(), order.getGroupType(), order.getStockPriceTotal(), order.getTransferShow(), order.getIsReceiveOrder(), order.getTuanGouPriceShow(), order.getOrderWwwType(), order.getSupplierMemberId());
                objectList.add(order);
                List<PurchaseOrderItem> orderItems = order.getPurchaseOrderItems();

                OrderBuilding orderBuilding = new OrderBuilding();
                //第一个商品的楼盘名称与设计首
                String modelHomeApartmentDesignName = orderItems != null && orderItems.size() > 0 ? orderItems.get(0).getModelHomeApartmentDesignName() : null;
                // The header's name comes from the first item only; when that name is empty, the
                // header is left without a name.
                if (!TextUtils.isEmpty(modelHomeApartmentDesignName)) {
                    orderBuilding.setModelHomeApartmentDesignName(orderItems.get(0).getModelHomeApartmentDesignName());
                }
                if (orderItems != null && orderItems.size() > 0) {
                    // Sums num and realUnitPrice over the items whose name equals the header's
                    // name, so items with another name are not counted. With no header name,
                    // nothing matches and the header gets 0 and 0. Example: names X, X, Y with num
                    // 1, 2, 5 and prices 10, 20, 50 give num 3 and price 30.
                    int numCount = 0;
                    int orginalUnitPrice = 0;
                    //计算每个楼盘及设计首下商品的数量与花费
                    for (int j = 0; j < orderItems.size(); j++) {
                        if (!TextUtils.isEmpty(orderBuilding.getModelHomeApartmentDesignName()) && orderItems.get(j).getModelHomeApartmentDesignName().equals(orderBuilding.getModelHomeApartmentDesignName())) {
                            numCount += orderItems.get(j).getNum();
                            orginalUnitPrice += orderItems.get(j).getRealUnitPrice();
                        }
                    }
                    orderBuilding.setNum(numCount);
                    orderBuilding.setOrginalUnitPrice(orginalUnitPrice);
                    objectList.add(orderBuilding);
                    for (int a = 0; a < orderItems.size(); a++) {
                        PurchaseOrderItem purchaseOrderItem = orderItems.get(a);
                        objectList.add(purchaseOrderItem);
                        List<OrderItemProduct> orderItemProducts = purchaseOrderItem.getOrderItemProducts();
                        objectList.addAll(orderItemProducts);
                    }
                }
                objectList.add(orderType);
            }
        }
        return objectList;
    }


    /**
     * Same flow as getStaticsOrders20230129JSON, but with no end time, and the counts go to the
     * view's getStaticsOrders220230129JSON.
     */
    public void getStaticsOrders220230129JSON(Integer shopMemberId, int selectDay, String orderStaticsStartTime) {
        addSubscription(BuildApi.getAPIService().getStaticsOrders220230129JSON(AppUtil.getToken(), AppUtil.getSign(), shopMemberId, selectDay, orderStaticsStartTime),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!result.isError() && result.getCountData() != null) {
                            mvpView.getStaticsOrders220230129JSON(result.getCountData());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.showLayoutError(errorCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    // 外卖单-按天显示外卖列表
    public void listOrdersByDay20230130JSON(final int dataType, Integer shopMemberId, String searchText) {
        // Follows the same paging rules as the employee take-away list: a first load or refresh
        // restarts at page 1, and load more continues from pageIndex.
        if (dataType == 2 || dataType == 1) {
            pageIndex = 1;
        }
        addSubscription(BuildApi.getAPIService().listOrdersByDay20230130JSON(AppUtil.getToken(), AppUtil.getSign(), shopMemberId, searchText, 10, pageIndex),
                new ApiCallback<HttpResult<CustomOrderMangerBean>>() {

                    @Override
                    public void onSuccess(HttpResult<CustomOrderMangerBean> result) {
                        // A server error shows the message and goes through onFailure, then
                        // returns before any rows are read.
                        if (result.isError()) {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                            onFailure(result.getErrorCode(), result.getErrorMessage());
                            return;
                        }
                        List<CustomOrderMangerInfo> orders = new ArrayList<>();
                        // A missing page or a missing data list counts as no rows. That leads to
                        // the empty layout on a first load or refresh, and to loadNoMore on load
                        // more.
                        if (result.getData().getStaticsInfoDataPage() != null && result.getData().getStaticsInfoDataPage().getData() != null) {
                            orders.addAll(result.getData().getStaticsInfoDataPage().getData());
                        }
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        // 1: 首次加载, 2: 刷新, 3: 加载更多
                        switch (dataType) {
                            // Unlike the employee list, an empty first page or refresh only shows
                            // the empty layout; no on-work or auto-receive flags are passed to the
                            // view.
                            case 1:
                                if (orders.size() > 0) {
                                    mvpView.listOrdersByDay20230130JSON(dataType, orders);
                                    pageIndex++;
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                if (orders.size() > 0) {
                                    mvpView.listOrdersByDay20230130JSON(dataType, orders);
                                } else {
                                    mvpView.showLayoutEmpty();
                                }
                                pageIndex = 2;
                                break;
                            case 3:
                                if (orders.size() > 0) {
                                    mvpView.listOrdersByDay20230130JSON(dataType, orders);
                                    pageIndex++;
                                } else {
                                    mvpView.loadNoMore();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.hideLoad();
                        switch (dataType) {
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

                    @Override
                    public void onFinish() {

                    }
                });

    }

    // 接收外卖
    public void receiveOrderForOutSale(Long purchaseOrderId) {
        // Accepts the given order. On success, the server's message is shown and the view is told
        // through receiveOrderForOutSaleSucceed. A server error only shows the message, and a
        // request failure shows the error layout.
        addSubscription(BuildApi.getAPIService().receiveOrderForOutSale(AppUtil.getToken(), AppUtil.getSign(), purchaseOrderId),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        if (!result.isError()) {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                            mvpView.receiveOrderForOutSaleSucceed();
                        } else {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.showLayoutError(errorCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    // 外卖出单
    public void diningOutOrder(Long purchaseOrderId) {
        // Marks the given order as dispatched. On success, the server's message is shown and the
        // view is told through diningOutOrderSucceed. A server error only shows the message, and a
        // request failure shows the error layout.
        addSubscription(BuildApi.getAPIService().diningOutOrder(AppUtil.getToken(), AppUtil.getSign(), purchaseOrderId),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        if (!result.isError()) {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                            mvpView.diningOutOrderSucceed();
                        } else {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.showLayoutError(errorCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }


    // oem商城——开店/停业
    public void shopNeedOpenJSON(int isOpenShop) {
        // Sends the open or close flag. On success, the same isOpenShop value is handed back to
        // the view, so the view can show the state the server accepted.
        addSubscription(BuildApi.getAPIService().shopNeedOpenJSON(AppUtil.getToken(), AppUtil.getSign(), isOpenShop),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (!result.isError()) {
                            mvpView.shopNeedOpenSucceed(isOpenShop);
                        } else {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.showLayoutError(errorCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    // oem商城——一键全部接单
    public void shopAutoReceiveOrderJSON() {
        // Switches the shop to receive all orders at once; the request carries only the token and
        // sign.
        addSubscription(BuildApi.getAPIService().shopAutoReceiveOrderJSON(AppUtil.getToken(), AppUtil.getSign()),
                new ApiCallback<HttpResult>() {

                    @Override
                    public void onSuccess(HttpResult result) {
                        if (!result.isError()) {
                            mvpView.shopAutoReceiveOrderSucceed();
                        } else {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        mvpView.showLayoutError(errorCode);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }
}
