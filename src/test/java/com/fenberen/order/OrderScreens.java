package com.fenberen.order;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderType;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.order.NewOrderActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import server.MallServer;

/** Helpers of the order screen tests: 我的 and its order list, the items of lists, the requests the app sent. */
abstract class OrderScreens extends ScreenTest {

    /** 我的 → 全部订单, once the first page of orders is in. */
    static NewOrderActivity orders() {
        MainSearchActivity main = mine();
        tap(main, R.id.tv_new_mine_allOrder);
        NewOrderActivity orders = next(main, NewOrderActivity.class);
        request("lsitCustomerOrderJSON");
        return orders;
    }

    /** The position of the first item of the list's adapter that is of the class and, for orders and their products, of the id. */
    static int item(EasyRecyclerView list, Class<?> type, long orderId) {
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter();
        for (int p = 0; p < adapter.getCount(); p++) {
            Object o = adapter.getItem(p);
            long id = o instanceof OrderType ? ((OrderType) o).getPurchaseOrderId()
                    : o instanceof OrderItemProduct ? ((OrderItemProduct) o).getPurchaseOrderId() : orderId;
            if (type.isInstance(o) && id == orderId) {
                return p;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Whether the app asked for the action with the parameter at the value. */
    static boolean asked(String action, String key, String value) {
        for (MallServer.Request r : MallServer.requests()) {
            if (r.action.equals(action) && value.equals(r.params.get(key))) {
                return true;
            }
        }
        return false;
    }

    /** The first request the app sent for the action. */
    static MallServer.Request firstRequest(String action) {
        for (MallServer.Request r : MallServer.requests()) {
            if (r.action.equals(action)) {
                return r;
            }
        }
        return null;
    }
}
