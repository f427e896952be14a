/*
 * Tests the shop owner's customer-order screens, reached from the 我的 tab. Each test opens the
 * order list through orders(), then checks what is shown or what the next request carries. From
 * the list, tv_custom_order switches to the by-day view, a day row opens
 * CustomOneDayOrderActivity, and ll_custom_shop opens a popup that filters by shop. A refusal set
 * with answer() affects only requests made after it is set, so the point where it is called
 * decides which screen sees the error.
 */
package com.fenberen.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.personal.CustomOneDayOrderActivity;
import com.fenberen.ui.activity.personal.CustomOrderListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

/** 顾客订单 of a shop owner's 我的 tab (the tile that comes with 我的店铺): today's orders, by day, one day. */
public class CustomOrderTest extends ScreenTest {

    /**
     * Shared opener. The three names are the calls the list is expected to make as it opens, read
     * in this order. A test that wants a different first answer must call answer() before calling
     * this, as refusedOrdersShowTheError does.
     */
    private static CustomOrderListActivity orders() {
        CustomOrderListActivity orders = tile(R.id.rv_new_mine_function, "顾客订单", 1, CustomOrderListActivity.class);
        request("listSupplierCompanyInfo");
        request("staticsOrders20230129JSON");
        request("listOrders2020221213JSON");
        return orders;
    }

    @Test
    public void todayListsTheOrdersUnderTheSummary() {
        CustomOrderListActivity orders = orders();
        // The request was already named inside orders(), so MallServer.last is used here; dateType
        // "5" is the value the today view sends.
        assertEquals("5", MallServer.last("listOrders2020221213JSON").params.get("dateType"));
        assertEquals(2, rows(orders, R.id.recycler_custom_order));
        // Row 0 is the summary header, so the order count and amount sit in a row of the same
        // RecyclerView as the orders.
        View head = row(orders, R.id.recycler_custom_order, 0);
        assertEquals("12", text(head, R.id.tv_custom_order_num1));
        assertEquals("1680.50", text(head, R.id.tv_custom_amount_num1));
        View second = row(orders, R.id.recycler_custom_order, 2);
        assertEquals("编号 660002", text(second, R.id.tv_custom_orderNum));
        assertEquals("- 128.00", text(second, R.id.tv_custom_amount));
    }

    @Test
    public void refusedOrdersShowTheError() throws Exception {
        // This is set before orders(), so the list's very first listOrders answer is the error.
        answer("listOrders2020221213JSON", "{\"error\":true,\"errorMessage\":\"请稍后再试\",\"errorCode\":1,\"data\":null}");
        CustomOrderListActivity orders = orders();
        assertEquals(orders.getString(R.string.error_data_hint), text(orders, R.id.text_error_item));
    }

    @Test
    public void aDayWhoseFiguresAreRefusedShowsTheError() throws Exception {
        CustomOrderListActivity orders = orders();
        tap(orders, R.id.tv_custom_order);
        request("listOrdersByDay20230130JSON");
        // The refusal is set only after the list's own staticsOrders call has been read, so it
        // reaches just the one-day screen opened next.
        answer("staticsOrders20230129JSON", "{\"error\":true,\"errorMessage\":\"请稍后再试\",\"errorCode\":1}");
        tap(row(orders, R.id.recycler_custom_order, 1));
        CustomOneDayOrderActivity oneDay = next(orders, CustomOneDayOrderActivity.class);
        request("staticsOrders20230129JSON");
        assertEquals(oneDay.getString(R.string.error_data_hint), text(oneDay, R.id.text_error_item));
    }

    @Test
    public void pickingAShopFiltersTheOrders() {
        CustomOrderListActivity orders = orders();
        assertTrue(orders.findViewById(R.id.ll_custom_shop).isShown());
        tap(orders, R.id.ll_custom_shop);
        // The shop filter is the latest popup window Robolectric recorded on the application.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView shops = (RecyclerView) pop.getContentView().findViewById(R.id.recycle_pop_filter);
        // findViewHolderForAdapterPosition returns no holder until the RecyclerView has been laid
        // out, hence the layout() call first.
        layout(shops);
        assertEquals(2, shops.getAdapter().getItemCount());
        // Picking position 1 must resend listOrders with storeMemberName 街角花店, show that name in
        // the header and close the popup.
        tap(shops.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("街角花店", request("listOrders2020221213JSON").params.get("storeMemberName"));
        assertEquals("街角花店", text(orders, R.id.tv_custom_shopName));
        assertFalse(pop.isShowing());
    }

    @Test
    public void byDayShowsThePeriodsAndOpensADay() {
        CustomOrderListActivity orders = orders();
        tap(orders, R.id.tv_custom_order);
        request("listOrdersByDay20230130JSON");
        // Opening the by-day view asks for its period figures with dateType "0"; tapping the month
        // cell of the header asks again with dateType "1".
        assertEquals("0", request("staticsOrders220230129JSON").params.get("dateType"));
        assertEquals(2, rows(orders, R.id.recycler_custom_order));
        View head = row(orders, R.id.recycler_custom_order, 0);
        assertEquals("上周", text(head, R.id.tv_manger_orderText1));
        assertEquals("12", text(head, R.id.tv_manger_orderNum1));
        tap(head.findViewById(R.id.ll_manger_month));
        assertEquals("1", request("staticsOrders220230129JSON").params.get("dateType"));
        assertEquals("本月", text(row(orders, R.id.recycler_custom_order, 0), R.id.tv_manger_orderText2));
        // Row 1 is the first day under the header. Its label 11月16日 becomes monthDay "2023-11-16"
        // in both requests of the one-day screen.
        View day = row(orders, R.id.recycler_custom_order, 1);
        assertEquals("11月16日", text(day, R.id.tv_manger_date));
        tap(day);
        CustomOneDayOrderActivity oneDay = next(orders, CustomOneDayOrderActivity.class);
        assertEquals("2023-11-16", request("staticsOrders20230129JSON").params.get("monthDay"));
        assertEquals("2023-11-16", request("listOrders2020221213JSON").params.get("monthDay"));
        assertEquals(2, rows(oneDay, R.id.recycler_voucher_send));
        assertEquals("12", text(row(oneDay, R.id.recycler_voucher_send, 0), R.id.tv_custom_oneDay_num1));
    }
}
