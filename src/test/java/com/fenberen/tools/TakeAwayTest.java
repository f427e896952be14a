/*
 * Tests the shop's takeaway screens from the 我的 tab. orders() opens today's list. In that list
 * each order takes ORDER_ROWS rows, so order n's footer, which holds its buttons, is at row
 * n*ORDER_ROWS + ORDER_ROWS - 1. The title opens a popup menu that sets the open state; tabs
 * resend the list with other filters; tv_away_order switches to the by-day view, whose day rows
 * open AwayOneDayOrderActivity.
 */
package com.fenberen.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.order.OrderDetailActivity;
import com.fenberen.ui.activity.personal.AwayOneDayOrderActivity;
import com.fenberen.ui.activity.personal.TakeAwayOrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

import server.MallServer;

/** 外卖订单 of a shop's 我的 tab: today's orders to take and serve, the shop's open state, orders by day. */
public class TakeAwayTest extends ScreenTest {

    /** Rows of an order in the list: order, building, item group, product, footer. */
    private static final int ORDER_ROWS = 5;

    /**
     * The list asks for figures with type "3" and for orders whose monthDay is
     * DateUtils.getTodayTime(), so the expected date follows the test machine's clock.
     */
    private static TakeAwayOrderListActivity orders() {
        TakeAwayOrderListActivity orders = tile("外卖订单", TakeAwayOrderListActivity.class);
        assertEquals("3", request("staticsOrders20230129JSON").params.get("type"));
        assertEquals(DateUtils.getTodayTime(), request("orderSupplierListJSON").params.get("monthDay"));
        return orders;
    }

    @Test
    public void todayListsTheOrdersWithTheirButtons() {
        TakeAwayOrderListActivity orders = orders();
        assertEquals("接单中", text(orders, R.id.text_title));
        assertEquals("12", text(orders, R.id.tv_away_order_num1));
        // Two orders make 2 × 5 = 10 rows.
        assertEquals(2 * ORDER_ROWS, rows(orders, R.id.recycler_away_order));
        // Row 3 is the product row of the first order (order 0, building 1, item group 2, product
        // 3, footer 4).
        assertEquals("红烧牛肉面", text(row(orders, R.id.recycler_away_order, 3), R.id.text_product_name));
        assertEquals("¥ 28", text(row(orders, R.id.recycler_away_order, 3), R.id.text_product_price));
        // Row 4 is the footer of untaken order 770001, with the take button only. Row 9 is the
        // footer of taken order 770002, with the serve button only.
        View first = row(orders, R.id.recycler_away_order, ORDER_ROWS - 1);
        assertTrue(first.findViewById(R.id.btn_away_get).isShown());
        assertFalse(first.findViewById(R.id.btn_away_food).isShown());
        View second = row(orders, R.id.recycler_away_order, 2 * ORDER_ROWS - 1);
        assertFalse(second.findViewById(R.id.btn_away_get).isShown());
        assertTrue(second.findViewById(R.id.btn_away_food).isShown());
        // btn_away_order opens the detail of 770002, where the serve button is also offered.
        tap(second.findViewById(R.id.btn_away_order));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertEquals("770002", request("wap_orderDetailJSON").params.get("orderId"));
        assertEquals("鲜肉小笼包", text(row(detail, R.id.recycler_order_details, 1), R.id.text_product_name));
        assertTrue(detail.findViewById(R.id.btn_to_food).isShown());
    }

    @Test
    public void takingAndServingSendTheOrder() {
        TakeAwayOrderListActivity orders = orders();
        tap(row(orders, R.id.recycler_away_order, ORDER_ROWS - 1).findViewById(R.id.btn_away_get));
        confirm();
        assertEquals("770001", request("receiveOrderForOutSale").params.get("purchaseOrderId"));
        assertEquals("接单成功", toast());
        // After taking, the list is reloaded, and that reload is read so the next request read is
        // the serving one.
        request("orderSupplierListJSON");
        tap(row(orders, R.id.recycler_away_order, 2 * ORDER_ROWS - 1).findViewById(R.id.btn_away_food));
        confirm();
        assertEquals("770002", request("diningOutOrder").params.get("purchaseOrderId"));
        assertEquals("出餐成功", toast());
    }

    @Test
    public void tabsAskForTheirOrders() {
        TakeAwayOrderListActivity orders = orders();
        tap(orders, R.id.ll_away_2);
        // The second tab asks with isReceiveOrder "0". The third tab asks with isReceiveOrder "1"
        // and orderStatus "1".
        assertEquals("0", request("orderSupplierListJSON").params.get("isReceiveOrder"));
        tap(orders, R.id.ll_away_3);
        MallServer.Request sent = request("orderSupplierListJSON");
        assertEquals("1", sent.params.get("isReceiveOrder"));
        assertEquals("1", sent.params.get("orderStatus"));
    }

    @Test
    public void shopClosesAndTakesOrdersByItself() throws Exception {
        TakeAwayOrderListActivity orders = orders();
        // The answer is changed before the menu click, so the reload after shopNeedOpenJSON shows
        // the shop as 休息中.
        answer("orderSupplierListJSON", data("orderSupplierListJSON").replace("\"isOnWork\":1", "\"isOnWork\":0"));
        tap(orders, R.id.text_title);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 1 closes the shop. Its listener is called directly through the shadow rather
        // than by a touch.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertEquals("0", request("shopNeedOpenJSON").params.get("isOnWork"));
        request("orderSupplierListJSON");
        assertEquals("休息中", text(orders, R.id.text_title));
        tap(orders, R.id.ll_btn_ifOff);
        // Only that shopAutoReceiveOrderJSON is sent is checked, not its parameters.
        assertNotNull(request("shopAutoReceiveOrderJSON"));
    }

    @Test
    public void ordersByDayOpenADayWhoseOrdersAreTaken() {
        TakeAwayOrderListActivity orders = orders();
        tap(orders, R.id.tv_away_order);
        // The by-day list asks with type "3", like the figures of today's list.
        assertEquals("3", request("listOrdersByDay20230130JSON").params.get("type"));
        request("staticsOrders220230129JSON");
        View head = row(orders, R.id.recycler_away_order, 0);
        assertEquals("上周", text(head, R.id.tv_manger_orderText1));
        assertEquals("980", text(head, R.id.tv_manger_amount2));
        // Row 2 is a day row below the header, and it opens the day 2023-11-15.
        tap(row(orders, R.id.recycler_away_order, 2));
        AwayOneDayOrderActivity day = next(orders, AwayOneDayOrderActivity.class);
        assertEquals("2023-11-15", request("orderSupplierListJSON").params.get("monthDay"));
        assertEquals("12", text(row(day, R.id.recycler_voucher_send, 0), R.id.tv_away_oneDay_num1));
        // On the day screen row 0 is the figure header, so the first order's footer is at 1 + 4 =
        // ORDER_ROWS.
        tap(row(day, R.id.recycler_voucher_send, ORDER_ROWS).findViewById(R.id.btn_away_get));
        confirm();
        assertEquals("770001", request("receiveOrderForOutSale").params.get("purchaseOrderId"));
    }

    /** A day whose figures the server refuses still opens, its header without them. */
    @Test
    public void aDayWhoseFiguresAreRefusedStillOpens() throws Exception {
        TakeAwayOrderListActivity orders = orders();
        tap(orders, R.id.tv_away_order);
        request("staticsOrders220230129JSON");
        // The refusal is set after the by-day figures were read, so only the one-day screen's
        // figures fail.
        answer("staticsOrders20230129JSON", "{\"error\":true,\"errorMessage\":\"no\",\"errorCode\":1}");
        tap(row(orders, R.id.recycler_away_order, 2));
        AwayOneDayOrderActivity day = next(orders, AwayOneDayOrderActivity.class);
        request("staticsOrders20230129JSON");
        // The header row is still built and the screen stays open, although its figures are
        // missing.
        assertNotNull(row(day, R.id.recycler_voucher_send, 0).findViewById(R.id.tv_away_oneDay_num1));
        assertFalse(day.isFinishing());
    }
}
