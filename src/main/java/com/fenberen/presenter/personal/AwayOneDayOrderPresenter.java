/*
 * Loads and acts on a seller's take-away orders for the attached view: an order statistics
 * request, a paged order list, and two status actions (accept and dispatch). Each request carries
 * the stored token and sign, goes through the shared API service, and is handled by an ApiCallback
 * that reports back to mvpView. The list path first runs parseOrders, which drops orders without
 * items and merges each order's type-0 items into one leading item. It then runs combineOrderData,
 * which flattens the orders into one mixed row list of orders, summaries, items, products and
 * footers. pageIndex is the only state kept between list calls.
 */
package com.fenberen.presenter.personal;

import android.content.Context;
import android.text.TextUtils;

import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.base.HttpResult;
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
import com.fenberen.view.newHome.AwayOneDayOrderView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class AwayOneDayOrderPresenter extends BasePresenter<AwayOneDayOrderView>{

    /**
     * Page number sent with the next list request. Codes 1 and 2 reset it to 1 before the request.
     * After a page that yields rows it is advanced, and a refresh sets it straight to 2.
     */
    private int pageIndex = 1;

    /**
     * Stores the context used for toasts and the login redirect, and attaches the view so the
     * callbacks below can reach mvpView.
     */
    public AwayOneDayOrderPresenter(Context context, AwayOneDayOrderView AwayOneDayOrderView) {
        this.context = context;
        attachView(AwayOneDayOrderView);
    }

    //外卖订单统计
    public void getStaticsOrders20230129JSON(Integer memberId, int showBuyerOrSellerOrder, String showDateType, String showOrderType) {
        // Sends the member id and the three show filters as given, with no local validation.
        addSubscription(BuildApi.getAPIService().getStaticsOrders20230129JSON(AppUtil.getToken(), AppUtil.getSign(), memberId, showBuyerOrSellerOrder, showDateType, showOrderType), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.showLayoutContent();
                mvpView.hideLoad();
                // showLayoutContent and hideLoad run before this check, so a server error or a
                // missing count payload leaves the content shown with no data callback.
                if (!model.isError() && model.getCountData() != null) {
                    mvpView.getStaticsOrders20230129JSON(model.getCountData());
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

    //外卖订单集合
    public void getOrderSupplierTakeAwayListJSON(int requestCode, Long orderStartTime, Long orderEndTime,
                                                 Integer customerMemberId, String orderNoOrPspuNo) {
        // Codes 1 (first load) and 2 (pull to refresh) restart from page 1, while code 3 (load
        // more) keeps the current page.
        if (requestCode == 2 || requestCode == 1) {
            pageIndex = 1;
        }
        // pageIndex is read here, when the request is built, so the updates made in onSuccess only
        // affect the next request.
        addSubscription(BuildApi.getAPIService().getOrderSupplierTakeAwayListJSON(
                AppUtil.getToken(),
                AppUtil.getSign(),
                orderStartTime,
                orderEndTime,
                customerMemberId,
                orderNoOrPspuNo,
                pageIndex),
                new ApiCallback<HttpResult<OrderData>>() {

                    @Override
                    public void onSuccess(HttpResult<OrderData> model) {
                        // Error 101 first redirects to login, then drops the alias, the local
                        // account and the chat session, and finally toasts the server's message.
                        // Every other result takes the parsing branch.
                        if (model.isError() && model.getErrorCode() == 101) {  //账号本地登录凭证过期
                            IntentUtils.redirectToThirdLogin(context, false);

                            deleteUmAlias(context);
                            AppUtil.removeAccount();
                            //退出聊天账号
                            AppUtil.removeChatAccount();
                            ChatUtil.getInstance().close();

                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                        } else {
                            if (model != null) {
                                // getData, getOrders and the inner data list are dereferenced
                                // without checks, so the response must carry an order list, even
                                // if it is empty.
                                List<Order> orders = model.getData().getOrders().getData();
                                List<Order> orders2 = parseOrders(orders);
                                // Parsing mutates the response's own orders; the combined list is
                                // what the adapter receives.
                                List<Object> combinedData = combineOrderData(orders2);
                                mvpView.showLayoutContent();
                                switch (requestCode) {
                                    case 1:
                                        if (combinedData != null && combinedData.size() > 0) {
                                            mvpView.getDataSuccess(1, combinedData);
                                            // Example: a first load asks for page 1 and, if it has
                                            // rows, leaves pageIndex at 2, so the next load-more
                                            // asks for page 2.
                                            pageIndex++;
                                        } else {
                                            mvpView.showLayoutEmpty();
                                        }
                                        break;
                                    case 2:
                                        mvpView.stopRefresh();
                                        if (combinedData != null && combinedData.size() > 0) {
                                            mvpView.getDataSuccess(2, combinedData);

                                        } else {
                                            mvpView.showLayoutEmpty();
                                        }
                                        // Set to 2 even when the refresh came back empty, because
                                        // a refresh always fetches page 1.
                                        pageIndex = 2;
                                        break;
                                    case 3:
                                        if (combinedData != null && combinedData.size() > 0) {
                                            mvpView.getDataSuccess(3, combinedData);
                                            pageIndex++;
                                        } else {
                                            // An empty later page is treated as the end of the
                                            // list. pageIndex is not advanced, so a further
                                            // load-more asks for the same page again.
                                            mvpView.loadNoMore();
                                        }
                                        break;
                                }

                            }
                        }


                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The loader is hidden for every code. Then only a first load swaps in the
                        // error layout, while a refresh or load-more failure keeps the rows
                        // already shown.
                        mvpView.hideLoad();
                        switch (requestCode) {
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
     * Works in place on the list from the response. Orders whose item list is null or empty are
     * removed, and every remaining order has its items merged by parseOrderDetail. An empty list
     * is returned unchanged.
     */
    private  List<Order> parseOrders(List<Order> orders) {
        if (orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {
                Order order = orders.get(i);
                List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();
                if (purchaseOrderItems != null && purchaseOrderItems.size() > 0) {
                    parseOrderDetail(order);
                } else {
                    orders.remove(i);
                    // Stepping back makes up for the removal. Example: in [A, B without items, C],
                    // B is removed at i=1, i drops to 0, and the loop's increment lands on C, now
                    // at index 1, so C is not skipped.
                    i--;
                }
            }

        }
        return orders;
    }

    /**
     * 将主订单中单品解析
     * @param order
     */
    private Order parseOrderDetail(Order order) {
        // Mutates the order's own item list. Every item with orderItemType 0 is pulled out and
        // replaced by one synthetic item at index 0 that holds all of their products. Example:
        // types [0 with num 2, 1, 0 with num 3] become [merged item with num 5, the type-1 item].
        // With no type-0 items the list is left as it was.
        List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();
        KLog.i("解析前："+purchaseOrderItems.size());
        List<PurchaseOrderItem> singleProductList = new ArrayList<PurchaseOrderItem>();//单品（orderItemType为0）
        List<OrderItemProduct> singleProductsList = new ArrayList<OrderItemProduct>();//单品里面的单品


        // Running totals for the merged item: num sums the items' num, and unitPrice sums one
        // price per item.
        long unitPrice = 0;
        int num = 0;
        for (PurchaseOrderItem purchaseOrderItem : purchaseOrderItems) {
            if (purchaseOrderItem.getOrderItemType() == 0) {
                singleProductsList.addAll(purchaseOrderItem.getOrderItemProducts());
                singleProductList.add(purchaseOrderItem);

                num += purchaseOrderItem.getNum();
                // Account flag seeSettlementPrice == 1 picks realUnitPrice, otherwise
                // productPrice. The value is cast to long and added once per item, not multiplied
                // by that item's num.
                long singlePrice = (long) (AppUtil.getAccount().getSeeSettlementPrice() == 1 ? purchaseOrderItem.getRealUnitPrice() : purchaseOrderItem.getProductPrice());
                unitPrice += singlePrice;
            }
        }
        purchaseOrderItems.removeAll(singleProductList);//先清除主订单中的单品订单，再将解析出来的单品订单加回去，形成一个主订单只有一个单品订单
        // If the type-0 items carried no products, they stay removed and no merged item is added
        // in their place.
        if (singleProductsList.size() > 0) {
            // Built from the summed num, the label 单品, type 0, the collected products, and
            // unitPrice multiplied by 100.
            PurchaseOrderItem singlePurchaseOrderItem = new PurchaseOrderItem(num, "单品", 0, singleProductsList, unitPrice * 100);
            purchaseOrderItems.add(0, singlePurchaseOrderItem);
        }
        KLog.i("解析后："+purchaseOrderItems.size());
        // Sets back the same list instance that was edited above.
        order.setPurchaseOrderItems(purchaseOrderItems);
        return order;
    }


    /**
     * Flattens orders into the row list the view shows. For each order it adds the Order itself,
     * then an OrderBuilding summary and each item followed by its products, then an OrderType
     * footer copied from the order. Example: items X(p1, p2) and Y(p3) give [order, building, X,
     * p1, p2, Y, p3, footer]; an order with no items gives [order, footer]. No orders give an
     * empty list.
     */
    private  List<Object> combineOrderData(List<Order> orders) {
        List<Object> allList = new ArrayList<Object>();

        if (orders.size() > 0) {
            for (int i = 0; i < orders.size(); i++) {

                Order order = orders.get(i);

                // The footer is built first but added only after all of the order's item rows.
                OrderType mOrderType = new OrderType(order.getPurchaseOrderId(),
                        order.getStatus(),
                        order.getProductNum(),
                        order.getTotalAmount(),
                        order.getNeedPayAmount(),
                        order.getIsCanPay(),
                        order.getTaxTotal(),
                        order.getFare(),
                        order.getYakoolCoin(),
                        order.getIsShowLogistics(),
                        order.getIsShowReceiveOrder(),
                        order.getPayBtnShowString(),
                        order.getNumForOrderListShow(),
                        order.getAllPriceForNeedPayOrderShow(),
                        order.getAllCoinForOrderListShow(),
                        order.getIsShowCancleOrder(),
                        order.getIsShowDeleteOrder(),
                        order.getIsBuyAgain(),
                        order.getIsShowRefundBtn(),
                        order.getOrderPromotionId(),
                        order.getProductPriceShow(),
                        order.getTotalAmountShow(),
                        order.getIsCanModifyAddr(),
                        order.getLogisticsWay(),
                        order.getGroupPackageId(),
                        order.getGroupType(),
                        order.getStockPriceTotal(),
                        order.getTransferShow(),
                        order.getIsReceiveOrder(),
                        order.getTuanGouPriceShow(),
                        order.getOrderWwwType(),
                        order.getSupplierMemberId()

                );
                allList.add(order);

                List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();
                // The summary's design name stays unset when there are no items or the first
                // item's name is empty.
                OrderBuilding orderBuilding = new OrderBuilding();
                // Merging can leave an order without items, so index 0 is read only when present.
                if (purchaseOrderItems != null && purchaseOrderItems.size() > 0
                        && !TextUtils.isEmpty(purchaseOrderItems.get(0).getModelHomeApartmentDesignName())) {
                    orderBuilding.setModelHomeApartmentDesignName(purchaseOrderItems.get(0).getModelHomeApartmentDesignName());
                }
                if (purchaseOrderItems != null && purchaseOrderItems.size() > 0) {
                    int sumNum = 0;
                    int sumPrice = 0;
                    // Totals num and realUnitPrice over the items whose design name equals the
                    // first item's. Example: [A num 1 price 10, B num 4, A num 2 price 5] gives
                    // num 3 and price 15. With no name set, nothing matches and both totals stay
                    // 0.
                    for (int j = 0; j < purchaseOrderItems.size(); j++) {
                        if (!TextUtils.isEmpty(orderBuilding.getModelHomeApartmentDesignName()) && purchaseOrderItems.get(j).getModelHomeApartmentDesignName().equals(orderBuilding.getModelHomeApartmentDesignName())) {
                            sumNum += purchaseOrderItems.get(j).getNum();
                            sumPrice += purchaseOrderItems.get(j).getRealUnitPrice();
                        }
                    }
                    orderBuilding.setNum(sumNum);
                    // The summed real prices are stored as the summary's original unit price.
                    orderBuilding.setOrginalUnitPrice(sumPrice);
                    allList.add(orderBuilding);
                    for (int j = 0; j < purchaseOrderItems.size(); j++) {
                        PurchaseOrderItem purchaseOrderItem = purchaseOrderItems.get(j);
                        allList.add(purchaseOrderItem);
                        // Each item's products follow it directly, so the adapter can place them
                        // under their item.
                        allList.addAll(purchaseOrderItem.getOrderItemProducts());
                    }
                }

                allList.add(mOrderType);
            }

        }
        return allList;
    }

    //卖家订单--外卖接单接口
    public void receiveOrderForOutSale(Long purchaseOrderbegId) {
        // Accepts one take-away order by its id, sent with the stored token and sign.
        addSubscription(BuildApi.getAPIService().receiveOrderForOutSale(AppUtil.getToken(), AppUtil.getSign(), purchaseOrderbegId), new ApiCallback<HttpResult>() {

            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                // The server message is toasted either way. Only a non-error result tells the
                // view, so it can refresh.
                if (!model.isError()) {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    mvpView.receiveOrderForOutSaleSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure swaps the screen to the error layout. Unlike onSuccess, this
                // path does not call hideLoad.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    //卖家订单--外卖配送接口
    public void diningOutOrder(Long purchaseOrderbegId) {
        // Marks a take-away order as dispatched. It follows the same flow as
        // receiveOrderForOutSale but calls diningOutOrderSucceed.
        addSubscription(BuildApi.getAPIService().diningOutOrder(AppUtil.getToken(), AppUtil.getSign(), purchaseOrderbegId), new ApiCallback<HttpResult>() {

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
