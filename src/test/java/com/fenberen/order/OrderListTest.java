package com.fenberen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderType;
import com.fenberen.ui.activity.order.DepponExpress2Activity;
import com.fenberen.ui.activity.order.NewOrderActivity;
import com.fenberen.ui.activity.order.OrderDetailActivity;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.concurrent.Callable;

import org.junit.Test;

/** 我的订单: the orders of each status tab, and what an order row opens. */
public class OrderListTest extends OrderScreens {

    @Test
    public void listsOrders() {
        NewOrderActivity orders = orders();
        assertEquals("-1", firstRequest("lsitCustomerOrderJSON").params.get("sts"));
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        int shown = rows(list.getRecyclerView());
        TextView name = (TextView) row(list.getRecyclerView(), item(list, OrderItemProduct.class, 0)).findViewById(R.id.text_product_name);
        assertEquals("北欧实木餐椅", name.getText().toString());
        TextView total = (TextView) row(list.getRecyclerView(), item(list, OrderType.class, 880002)).findViewById(R.id.text_total_price);
        assertEquals(" ¥ 2858.00", total.getText().toString());
        // the list's end asks for page 2, past the orders there are: each order stays listed once
        waitFor(() -> asked("lsitCustomerOrderJSON", "currentPage", "2"));
        pass(100);
        assertEquals(shown, rows(list.getRecyclerView()));
    }

    @Test
    public void tabsAskForTheirStatus() {
        NewOrderActivity orders = orders();
        assertFalse(asked("lsitCustomerOrderJSON", "sts", "7"));
        ((SlidingTabLayout) orders.findViewById(R.id.tab_order)).setCurrentTab(3);
        request("lsitCustomerOrderJSON");
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.viewpager_order)).getCurrentItem());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return asked("lsitCustomerOrderJSON", "sts", "7");
            }
        });
    }

    @Test
    public void opensOrder() {
        NewOrderActivity orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        tap(row(list.getRecyclerView(), item(list, OrderItemProduct.class, 0)));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertEquals("880001", request("wap_orderDetailJSON").params.get("orderId"));
        assertEquals("已发货", text(detail, R.id.text_head_order_status));
    }

    @Test
    public void payOpensThePaymentOfTheOrder() {
        NewOrderActivity orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        tap(row(list.getRecyclerView(), item(list, OrderType.class, 880001)).findViewById(R.id.btn_order_pay));
        assertEquals("880001", request("appToPaymentPageJSON").params.get("purchaseOrderId"));
        next(orders, OrderPayActivity.class);
        assertEquals("880001", request("appSQPayment").params.get("purchaseOrderId"));
    }

    @Test
    public void showsLogistics() {
        NewOrderActivity orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        tap(row(list.getRecyclerView(), item(list, OrderType.class, 880002)).findViewById(R.id.btn_check_logistics));
        DepponExpress2Activity logistics = next(orders, DepponExpress2Activity.class);
        assertEquals("880002", request("seeLogisticInfoJSON").params.get("purchaseOrderId"));
        assertEquals("DPK300100200", text(logistics, R.id.tv_deoppn_orderId));
        assertEquals(3, ((android.support.v7.widget.RecyclerView) logistics.findViewById(R.id.recycler_deppon_record)).getAdapter().getItemCount());
    }
}
