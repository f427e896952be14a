/*
 * Loads an order's details for the member and reshapes its purchase items before the view sees
 * them. On success the order gets an address object built from its own receiver fields.
 * parseOrderDetail then folds every item of type 0 into one merged item placed first, and the
 * other items keep their order. A null reply shows the error layout with code 1005, while a reply
 * without an order shows content but never calls the view.
 */
package com.fenberen.presenter.order;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.order.OrderDetail;
import com.fenberen.entity.order.OrderDetailData;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.ReturnListView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货列表页面presenter
 */

public class ReturnListPresenter extends BasePresenter<ReturnListView> {


    public ReturnListPresenter(Context context,ReturnListView view) {
        this.context = context;
        attachView(view);
    }

    public void getOrderDetailReq(long orderId) {
        addSubscription(BuildApi.getAPIService().getOrderDetail(AppUtil.getToken(), AppUtil.getSign(), HomeApp.memberId, orderId), new ApiCallback<OrderDetailData>() {
            @Override
            public void onSuccess(OrderDetailData model) {
                if(model != null){
                    mvpView.showLayoutContent();
                    OrderDetail detail = model.getOrder();
                    if(detail != null){
                        // The address bean is built from the order's flat receiver and delivery
                        // fields so the view can read them as one object.
                        detail.setAddressEntityBean(new AddressEntity(detail.getAddress(), detail.getArea(), detail.getCity(), detail.getProvince(), detail.getReceiverName(), detail.getMobilePhone(), detail.getWriteOffStoreMemberName(), detail.getGroupType(), detail.getDeliveryMode()));
                        // parseOrderDetail works on the list returned by getPurchaseOrderItems,
                        // sets it back, and returns the same detail object.
                        model.setOrder(parseOrderDetail(detail));
                        mvpView.getOrderDetailSuccess(model);
                    }
                }
                else{
                    mvpView.showLayoutError(1005);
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

    //遍历所有单品，合并成一个，放进第一个位置
    private OrderDetail parseOrderDetail(OrderDetail detail){
        List<PurchaseOrderItem> items = detail.getPurchaseOrderItems();
        // items must not be null, because the log line dereferences it before any check.
        KLog.i("解析前："+items.size());

        List<PurchaseOrderItem> removeItems = new ArrayList<>();
        List<OrderItemProduct> orderItemProducts = new ArrayList<>();
        int num = 0;
        long realUnitPrice = 0;
        for (PurchaseOrderItem item: items) {
            // Type 0 items are collected for merging, and every other type stays in the list.
            if(item.getOrderItemType() == 0){

                orderItemProducts.addAll(item.getOrderItemProducts());
                removeItems.add(item);

                // Quantities are summed, so items with num 2 and 3 give a merged num of 5.
                num += item.getNum();
                // Summed in fen, and quantity is not applied. For example, unit prices 12.5 and
                // 3.9 add to 1640.
                realUnitPrice += Math.round(item.getRealUnitPrice() * 100);
            }
        }

        // Removal happens after the loop because removing during the for-each would throw
        // ConcurrentModificationException.
        items.removeAll(removeItems);
        //把所有单品整合成一个
        if(orderItemProducts.size() > 0){
            // The summed price is already in fen, so 16.4 is passed on as 1640. When no type-0
            // item exists, no merged item is inserted.
            PurchaseOrderItem newItem = new PurchaseOrderItem(num,"单品",0,orderItemProducts,new Long(realUnitPrice));
            // Index 0 keeps the merged item ahead of all remaining items.
            items.add(0,newItem);
        }
        KLog.i("解析后："+items.size());
        detail.setPurchaseOrderItems(items);
        return detail;
    }
}
