/*
 * Loads a member's orders page by page and flattens each order into one list of mixed row objects
 * for the view. Each page is first passed through parseOrders, which drops orders without items
 * and merges each remaining order's type-0 items into a single leading item. combineOrderData then
 * emits, per order, the Order, an OrderBuilding summary, each item followed by its products, and
 * an OrderType footer. Paging state lives in pageIndex. Only a refresh resets it, unlike
 * EvaluateDataPresenter, where a first load resets it too.
 */
package com.fenberen.presenter.order;

import android.content.Context;
import android.text.TextUtils;

import com.fenberen.app.HomeApp;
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
import com.fenberen.view.LogisticsListView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class LogisticsListPresenter extends BasePresenter<LogisticsListView> {
    /**
     * Next page to request; because only a refresh resets it, a first load reuses whatever page
     * this presenter last reached.
     */
    private int pageIndex = 1;

    public LogisticsListPresenter(Context context, LogisticsListView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    public void getOrderDataReq(final int type, int orderType) {
        // Only type 2 forces page 1. Types 1 and 3 keep the current value; for example, after two
        // successful loads it is 3.
        this.pageIndex = type == 2 ? 1 : pageIndex  ;
        addSubscription(BuildApi.getAPIService().getOrderData(HomeApp.memberId,pageIndex,orderType), new ApiCallback<HttpResult<OrderData>>() {
            @Override
            public void onSuccess(HttpResult<OrderData> model) {
                if (model != null) {
                    List<Order> mList = model.getData().getOrders().getData();
                    //解析订单项商品数据，合并自营商品
                    List<Order> list = parseOrders(mList);
                    List<Object> mData = combineOrderData(list);

                    mvpView.showLayoutContent();
                    switch (type) {
                        case 1: //第一次加载
                            if (mData != null && mData.size() > 0) {
                                mvpView.getDataSuccess(type, mData);
                                pageIndex++;
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            break;
                        case 2://下拉刷新
                            mvpView.stopRefresh();
                            if (mData != null && mData.size() > 0) {
                                mvpView.getDataSuccess(type, mData);
                            } else {
                                mvpView.showLayoutEmpty();
                            }
                            LogisticsListPresenter.this.pageIndex = 2;//下拉刷新结束后继续加载第二页数据
                            break;
                        case 3://加载更多
                            if (mData != null && mData.size() > 0) {
                                mvpView.getDataSuccess(type, mData);
                                pageIndex++;
                            } else {
                                // An empty later page ends the list without advancing, so a
                                // further load-more asks for the same page.
                                mvpView.loadNoMore();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onFailure(int status, String error) {
                // No failure branch changes pageIndex, so a retry requests the same page.
                switch (type) {
                    case 1: //第一次加载
                        mvpView.showLayoutError(status);
                        break;
                    case 2://下拉刷新
                        mvpView.stopRefresh();
                        showErrorToast();
                        break;
                    case 3://加载更多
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
     * 删除没有订单项商品的订单，其余订单合并自营商品
     *
     * @param list
     * @return
     */
    private List<Order> parseOrders(List<Order> list) {
        // The empty list created here is replaced on the first pass; the variable only holds each
        // order's items while they are checked.
        List<PurchaseOrderItem> purchaseOrderItems = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Order order = list.get(i);
                purchaseOrderItems = order.getPurchaseOrderItems();// 订单项商品

                // Removing at i and then decrementing keeps the next order from being skipped.
                // With orders A (no items) and B, removing A shifts B to index 0, and i-- sends
                // the loop back there.
                if(!(purchaseOrderItems != null && purchaseOrderItems.size() >0)){ // 如果没有订单项的商品，删除该数据
                    list.remove(order);
                    i--;
                }else{
                    // parseOrderDetail changes the order in place, so its return value is not
                    // needed here.
                    parseOrderDetail(order);
                }
            }
        }

        return list;
    }


    /**
     * 解析自营商品 orderItemType==0
     *
     * @param order
     * @return
     */
    private Order parseOrderDetail(Order order) {
        // The num of all merged items is summed and becomes the merged item's num.
        int number = 0;//自营商品集合总数量

        List<OrderItemProduct> orderItemProducts = new ArrayList<>();//自营商品集合
        long productPrice = 0;//自营商品集合总价格
        List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();//订单项商品数据集合
        KLog.i("解析前：" + purchaseOrderItems.size());
        List<PurchaseOrderItem> purchaseOrderItemsChild = new ArrayList<>();//自营商品item集合
        for (PurchaseOrderItem purchaseOrderItem : purchaseOrderItems) {
            // Only items with orderItemType 0 are merged. The rest keep their relative order after
            // the merged item.
            if (purchaseOrderItem.getOrderItemType() == 0) {
                List<OrderItemProduct> orderItemProductChild = purchaseOrderItem.getOrderItemProducts();//自营商品集合
                orderItemProducts.addAll(orderItemProductChild);
                purchaseOrderItemsChild.add(purchaseOrderItem);

                number = number + purchaseOrderItem.getNum();//获取数量
                // An account flag of 1 sums the real unit price, otherwise the product price. Each
                // price is added once per item in fen, not multiplied by its num.
                if(AppUtil.getAccount().getSeeSettlementPrice()== 1){
                    productPrice += Math.round(purchaseOrderItem.getRealUnitPrice() * 100);
                }else{
                    productPrice += Math.round(purchaseOrderItem.getProductPrice() * 100);
                }
            }
        }

        // The type-0 items are removed before the merged item is inserted, so it replaces them.
        // For example, [T1(type 0), X(type 1), T2(type 0)] becomes [merged, X].
        purchaseOrderItems.removeAll(purchaseOrderItemsChild);//删除自营商品item
        if (orderItemProducts.size() > 0) {//添加自营商品item
            // The summed price is already in fen, so prices 12 and 30 give 4200.
            // No merged item is added when the type 0 items carry no products.
            purchaseOrderItems.add(0,new PurchaseOrderItem(number,"单品",0,orderItemProducts,productPrice));//自营商品集合总价格
        }

        KLog.i("解析后："+purchaseOrderItems.size());
        // The same list object is set back on the order; the order's items were already changed
        // through it.
        order.setPurchaseOrderItems(purchaseOrderItems);
        return order;
    }


    /**
     * 将订单数据合并到一个集合
     *
     * @param list
     * @return
     */
    private List<Object> combineOrderData(List<Order> list) {
        // Row order per order: the Order, an OrderBuilding summary, then each item followed by its
        // products, and finally the OrderType footer.
        List<Object> mList = new ArrayList<>();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Order order = list.get(i);
                // The OrderType copies the order's totals and button flags, so the footer row
                // carries them without the Order itself.
                OrderType orderType = new OrderType(order.getPurchaseOrderId(), order.getStatus(), order.getProductNum()
                        , order.getTotalAmount(), order.getNeedPayAmount(), order.getIsCanPay(), order.getTaxTotal(), order.getFare()
                , order.getYakoolCoin(), order.getIsShowLogistics(), order.getIsShowReceiveOrder(), order.getPayBtnShowString()
                ,order.getNumForOrderListShow(), order.getAllPriceForNeedPayOrderShow(), order.getAllCoinForOrderListShow(),
                        order.getIsShowCancleOrder(),order.getIsShowDeleteOrder(),order.getIsBuyAgain(),
                        order.getIsShowRefundBtn(),order.getOrderPromotionId(),order.getProductPriceShow(),order.getTotalAmountShow(),
                        order.getIsCanModifyAddr() ,order.getLogisticsWay(),order.getGroupPackageId(),
                        order.getGroupType(), order.getStockPriceTotal(), order.getTransferShow(), order.getIsReceiveOrder(), order.getTuanGouPriceShow(),
                order.getOrderWwwType(),order.getSupplierMemberId());
                mList.add(order);

                List<PurchaseOrderItem> purchaseOrderItemList = order.getPurchaseOrderItems();
                int mSum = 0;
                int mPriceSum = 0;
                OrderBuilding  orderBuilding = new OrderBuilding();
                // The design name comes from the first item only. Later items count toward the
                // summary only if they carry the same name.
                if(!TextUtils.isEmpty(purchaseOrderItemList.get(0).getModelHomeApartmentDesignName())){
                    orderBuilding.setModelHomeApartmentDesignName(purchaseOrderItemList.get(0).getModelHomeApartmentDesignName());
                }
                if(purchaseOrderItemList != null && purchaseOrderItemList.size() > 0){

                    for(int j=0;j<purchaseOrderItemList.size();j++){
                        // Items with a different name add nothing, and if the first item has no
                        // name nothing is counted, so the summary can end up with num and price 0.
                        if(!TextUtils.isEmpty(orderBuilding.getModelHomeApartmentDesignName())&& purchaseOrderItemList.get(j).getModelHomeApartmentDesignName().equals(orderBuilding.getModelHomeApartmentDesignName())){
                            mSum += purchaseOrderItemList.get(j).getNum();
                            // The summary price sums the matched items' real unit prices without
                            // multiplying by num. For example, matching items with num 2 and 3 and
                            // prices 10 and 20 give num 5 and price 30.
                            mPriceSum += purchaseOrderItemList.get(j).getRealUnitPrice();
                        }
                    }
                    orderBuilding.setNum(mSum);
                    orderBuilding.setOrginalUnitPrice(mPriceSum);
                    // An OrderBuilding row is added for every order that has items, even when
                    // nothing matched.
                    mList.add(orderBuilding);
                    for (int j = 0; j < purchaseOrderItemList.size(); j++) {
                        PurchaseOrderItem purchaseOrderItem = purchaseOrderItemList.get(j);
                        mList.add(purchaseOrderItem);
                        List<OrderItemProduct> orderItemProducts = purchaseOrderItem.getOrderItemProducts();
                        mList.addAll(orderItemProducts);
                    }
                }

                // The footer follows all of the order's items and products, closing that order's
                // group of rows.
                mList.add(orderType);
            }
        }
        return mList;
    }


}
