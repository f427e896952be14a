/*
 * Checks the order list: its first page and paging, the hidden prices of promotion orders, the
 * status tabs, and each row's buttons for detail, payment, pickup point and logistics. Rows are
 * found through item(), which looks up the adapter position of an order row or product row by
 * order id. The tests therefore do not depend on the fixture's row order. asked() and
 * firstRequest() search every request MallServer recorded, which lets a test check a request
 * without taking it.
 */
package com.fenberen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderType;
import com.fenberen.ui.activity.order.DepponExpress2Activity;
import com.fenberen.ui.activity.order.NewOrderActivity;
import com.fenberen.ui.activity.order.OrderDetailActivity;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.fenberen.ui.activity.personal.AddressActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.junit.Test;

import server.MallServer;

/** 我的订单: the orders of each status tab, and what an order row opens. */
public class OrderListTest extends OrderScreens {

    @Test
    public void listsOrders() {
        NewOrderActivity orders = orders();
        // The first list request asks for all statuses, sts -1.
        assertEquals("-1", firstRequest("lsitCustomerOrderJSON").params.get("sts"));
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        // Row count after the first page, compared again after paging.
        int shown = rows(list.getRecyclerView());
        TextView name = (TextView) row(list.getRecyclerView(), item(list, OrderItemProduct.class, 880001)).findViewById(R.id.text_product_name);
        assertEquals("北欧实木餐椅", name.getText().toString());
        TextView total = (TextView) row(list.getRecyclerView(), item(list, OrderType.class, 880002)).findViewById(R.id.text_total_price);
        assertEquals(" ¥ 2858.00", total.getText().toString());
        // the list's end asks for page 2, past the orders there are: each order stays listed once
        waitFor(() -> asked("lsitCustomerOrderJSON", "currentPage", "2"));
        // waitFor polls until page 2 has been asked for, and the 100 ms pass lets its answer bind.
        pass(100);
        assertEquals(shown, rows(list.getRecyclerView()));
    }

    /** A promotion order hides its products' price, also when the list is scrolled back up to them. */
    @Test
    public void promotionOrderHidesItsPricesScrolledBackUp() throws IOException {
        // The match on the id adds orderPromotionId 31 to order 880001 only, so 880002 stays a
        // plain order.
        answer("lsitCustomerOrderJSON", data("lsitCustomerOrderJSON").replace("\"purchaseOrderId\": 880001, \"status\"",
                "\"purchaseOrderId\": 880001, \"orderPromotionId\": 31, \"status\""));
        EasyRecyclerView list = (EasyRecyclerView) orders().findViewById(R.id.recycler_order);
        RecyclerView rows = list.getRecyclerView();
        int product = item(list, OrderItemProduct.class, 880001);
        // Scrolling to the end and back up recycles the row of 880001, so its binding runs again.
        // The hidden price must survive that rebind.
        rows.scrollToPosition(rows(rows) - 1);
        idle();
        rows.scrollBy(0, -100000);
        idle();
        // The holder at the product's position is the row as bound after the scroll back.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(product).itemView.findViewById(R.id.text_product_price).getVisibility());
        assertEquals(View.VISIBLE, row(rows, item(list, OrderItemProduct.class, 880002)).findViewById(R.id.text_product_price).getVisibility());
    }

    @Test
    public void tabsAskForTheirStatus() {
        NewOrderActivity orders = orders();
        // Before any tab change, status 7 has not been asked for.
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
    public void unpaidOrderDetailPays() {
        NewOrderActivity orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        tap(row(list.getRecyclerView(), item(list, OrderItemProduct.class, 880001)));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertEquals("880001", request("wap_orderDetailJSON").params.get("orderId"));
        // 880001 is the unpaid order, so its detail shows 等待付款 and a visible pay button.
        assertEquals("等待付款", text(detail, R.id.text_head_order_status));
        assertEquals("¥ 598.00", text(detail, R.id.text_productTotalPrice));
        assertTrue(detail.findViewById(R.id.btn_to_pay).isShown());
        tap(detail, R.id.btn_to_pay);
        // Pay first asks for the payment page by order id; OrderPayActivity then loads through
        // appSQPayment.
        assertEquals("880001", request("appToPaymentPageJSON").params.get("purchaseOrderId"));
        OrderPayActivity pay = next(detail, OrderPayActivity.class);
        request("appSQPayment");
        assertEquals("订单编号： 880001", text(pay, R.id.tv_order_orderId));
    }

    /** 去付款 of each unpaid order opens the payment of that order, at its amount. */
    @Test
    public void payOpensThePaymentOfTheOrder() {
        NewOrderActivity orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        // Each pair is an unpaid order id and the amount the Alipay button must show for it.
        for (String[] order : new String[][] {{"880001", "598"}, {"880003", "1299"}}) {
            tap(row(list.getRecyclerView(), item(list, OrderType.class, Long.parseLong(order[0]))).findViewById(R.id.btn_order_pay));
            assertEquals(order[0], request("appToPaymentPageJSON").params.get("purchaseOrderId"));
            OrderPayActivity pay = next(orders, OrderPayActivity.class);
            assertEquals(order[0], request("appSQPayment").params.get("purchaseOrderId"));
            assertEquals("订单编号： " + order[0], text(pay, R.id.tv_order_orderId));
            // Picking Alipay puts the method and the order's amount in the pay button.
            tap(pay, R.id.ll_pay_aliPay);
            assertEquals("支付宝支付： ¥" + order[1], text(pay, R.id.btn_pay));
        }
    }

    /** 修改地址 of a group order picks another of its package's pickup points for the order. */
    @Test
    public void groupOrderChangesItsPickupPoint() {
        NewOrderActivity orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        // The footer row of group order 880004 holds the 团购价 label and the change-address button.
        View footer = row(list.getRecyclerView(), item(list, OrderType.class, 880004));
        assertEquals("团购价：", text(footer, R.id.tv_total_hjStr));
        tap(footer.findViewById(R.id.btn_return_changeAddress));
        AddressActivity points = next(orders, AddressActivity.class);
        // Pickup points are listed by the order's package, 91.
        assertEquals("91", request("listReceiveAddressEPFJSON").params.get("packageId"));
        assertEquals("选择自提点", text(points, R.id.toolbar_title));
        RecyclerView rows = ((EasyRecyclerView) points.findViewById(R.id.recycler_address)).getRecyclerView();
        assertEquals("顺德自提点", text(row(rows, 0), R.id.text_address_detail));
        tap(row(rows, 0));
        // Tapping a point sends it straight to the order: order 880004 and the point's address id,
        // 1201.
        MallServer.Request sent = request("hggUpdatePurchaseOrderAddress");
        assertEquals("880004", sent.params.get("purchaseOrderId"));
        assertEquals("1201", sent.params.get("receiveAddressId"));
    }

    @Test
    public void showsLogistics() {
        NewOrderActivity orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        tap(row(list.getRecyclerView(), item(list, OrderType.class, 880002)).findViewById(R.id.btn_check_logistics));
        DepponExpress2Activity logistics = next(orders, DepponExpress2Activity.class);
        // Logistics is fetched by order id and shows the tracking number and three records.
        assertEquals("880002", request("seeLogisticInfoJSON").params.get("purchaseOrderId"));
        assertEquals("DPK300100200", text(logistics, R.id.tv_deoppn_orderId));
        assertEquals(3, ((android.support.v7.widget.RecyclerView) logistics.findViewById(R.id.recycler_deppon_record)).getAdapter().getItemCount());
    }
}
