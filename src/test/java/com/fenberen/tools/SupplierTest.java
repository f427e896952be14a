/*
 * Tests the supplier block of the 我的 tab. supplier() opens 我的 as the supplier account with a
 * raised transfer count, and orders() goes on to the order list. In that list each order takes
 * three rows (id header, product, footer with its buttons), so rows 0–2 are order 5001 and rows
 * 3–5 are order 5002. Taking an order needs confirm() before its request is sent, and shipping
 * goes through a dialog form that is checked before writeLogisticsJSON.
 */
package com.fenberen.tools;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.personal.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/**
 * The 供应商 block of the 我的 tab, shown to a supplier (account type 3): 供应链订单 takes and ships orders,
 * 供货进度 lists the transfers, their orders and an order's detail.
 */
public class SupplierTest extends ScreenTest {

    /** 我的 of the supplier account (150 transfers to check: 99+); his order list is the answer of orderSupplierListJSON to a request with mid2. */
    private static MainSearchActivity supplier() throws Exception {
        // The personal center answer is keyed by this account's token. receiptCount is raised from
        // 2 to 150 so the schedule badge must cap at 99+, while tv_supplier keeps its own count of
        // 2.
        String center = "personalCenterJSON.token-6003";
        answer(center, data(center).replace("\"receiptCount\":2", "\"receiptCount\":150"));
        MainSearchActivity main = mine("supplier");
        assertTrue(main.findViewById(R.id.ll_new_mine_S).isShown());
        assertEquals("2", text(main, R.id.tv_supplier));
        assertEquals("99+", text(main, R.id.tv_schedule));
        return main;
    }

    private static SupplierOrderListActivity orders() throws Exception {
        MainSearchActivity main = supplier();
        tap(main, R.id.ll_new_mine_supplier);
        // The list asks for orderSupplierListJSON on opening, and it is read here so tests see
        // only later requests.
        SupplierOrderListActivity orders = next(main, SupplierOrderListActivity.class);
        request("orderSupplierListJSON");
        return orders;
    }

    @Test
    public void supplierOrdersListTheOrdersWithTheirActions() throws Exception {
        SupplierOrderListActivity orders = orders();
        assertEquals("共 2 单", text(orders, R.id.tv_supplier_total));
        assertEquals("5001", text(row(orders, R.id.recycler_supplier, 0), R.id.text_head_order_id));
        assertEquals("实木餐桌", text(row(orders, R.id.recycler_supplier, 1), R.id.text_product_name));
        // Row 2 is the footer of the first order, which is still open and offers both taking and
        // shipping.
        View open = row(orders, R.id.recycler_supplier, 2);
        assertTrue(open.findViewById(R.id.btn_receiving_order).isShown());
        assertTrue(open.findViewById(R.id.btn_delete_order).isShown());
        // Row 5 is the footer of order 5002, which is done, so it has no take button.
        View done = row(orders, R.id.recycler_supplier, 5);
        assertFalse(done.findViewById(R.id.btn_receiving_order).isShown());
        tap(done.findViewById(R.id.btn_check_order));
        // The check button passes purchaseOrderId 5002 as a long extra.
        assertEquals(5002L, next(orders, ScheduleOrderDetailActivity.class).getIntent().getExtras().getLong("purchaseOrderId"));
    }

    @Test
    public void takingAnOrderSendsItAndHidesTheButton() throws Exception {
        SupplierOrderListActivity orders = orders();
        tap(row(orders, R.id.recycler_supplier, 2).findViewById(R.id.btn_receiving_order));
        // Taking an order first asks for confirmation, and the request is sent only after
        // confirm().
        confirm();
        assertEquals("5001", request("receiveOrder").params.get("purchaseOrderId"));
        assertTrue(shows(orders, "接单成功"));
        assertFalse(row(orders, R.id.recycler_supplier, 2).findViewById(R.id.btn_receiving_order).isShown());
    }

    @Test
    public void aRefusedOrderIsShownAsTheServerHasIt() throws Exception {
        SupplierOrderListActivity orders = orders();
        // When taking is refused, the server's message is shown, the list is reloaded from
        // currentPage "1", and the take button stays visible.
        answer("receiveOrder", "{\"error\":true,\"errorMessage\":\"订单已被取消\",\"errorCode\":1,\"data\":null}");
        tap(row(orders, R.id.recycler_supplier, 2).findViewById(R.id.btn_receiving_order));
        confirm();
        request("receiveOrder");
        assertTrue(shows(orders, "订单已被取消"));
        assertEquals("1", request("orderSupplierListJSON").params.get("currentPage"));
        assertTrue(row(orders, R.id.recycler_supplier, 2).findViewById(R.id.btn_receiving_order).isShown());
    }

    @Test
    public void shippingNeedsCompanyAndWaybill() throws Exception {
        SupplierOrderListActivity orders = orders();
        // btn_delete_order of an open order opens the shipping form as a dialog, read from
        // ShadowDialog.
        tap(row(orders, R.id.recycler_supplier, 2).findViewById(R.id.btn_delete_order));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        // The company is checked before the waybill number, and writeLogisticsJSON is not sent
        // while either is missing.
        tap(form.findViewById(R.id.tv_delivery_ok));
        assertEquals("请填写物流公司", toast());
        type(form, R.id.et_delivery_company, "德邦物流");
        tap(form.findViewById(R.id.tv_delivery_ok));
        assertEquals("请填写物流单号", toast());
        assertNull(MallServer.last("writeLogisticsJSON"));
        type(form, R.id.et_delivery_order, "DB20231116");
        tap(form.findViewById(R.id.tv_delivery_ok));
        MallServer.Request sent = request("writeLogisticsJSON");
        assertEquals("德邦物流", sent.params.get("logisticsCompany"));
        assertEquals("DB20231116", sent.params.get("logisticsNo"));
        // The order id 5001 of the row is sent as orderId; on success the dialog closes.
        assertEquals("5001", sent.params.get("orderId"));
        assertFalse(dialog.isShowing());
        assertTrue(shows(orders, "发货成功"));
    }

    @Test
    public void scheduleListsTransfersTheirOrdersAndAnOrder() throws Exception {
        MainSearchActivity main = supplier();
        tap(main, R.id.ll_new_mine_schedule);
        ScheduleListActivity schedule = next(main, ScheduleListActivity.class);
        request("supplierChequesShowJSON");
        assertEquals(2, rows(schedule, R.id.recycler_schedule));
        tap(row(schedule, R.id.recycler_schedule, 0).findViewById(R.id.tv_schedule_detail));
        ScheduleDetailsListActivity first = next(schedule, ScheduleDetailsListActivity.class);
        // Row 0 is transfer 71 and row 1 is transfer 72; each opens its own detail list, asked for
        // by merchantTransferId.
        assertEquals("71", request("transferDetailOrdersJSON").params.get("merchantTransferId"));
        assertEquals(1, rows(first, R.id.recycler_schedule_detail));
        assertEquals("5001", text(row(first, R.id.recycler_schedule_detail, 0), R.id.tv_schedule_detail_orderNum));
        tap(row(schedule, R.id.recycler_schedule, 1).findViewById(R.id.tv_schedule_detail));
        ScheduleDetailsListActivity transfer = next(schedule, ScheduleDetailsListActivity.class);
        assertEquals("72", request("transferDetailOrdersJSON").params.get("merchantTransferId"));
        assertEquals(1, rows(transfer, R.id.recycler_schedule_detail));
        View order5002 = row(transfer, R.id.recycler_schedule_detail, 0);
        assertEquals("5002", text(order5002, R.id.tv_schedule_detail_orderNum));
        // Tapping an order in a transfer opens its detail, which asks wap_orderDetailJSON for
        // order 5002.
        tap(order5002.findViewById(R.id.ll_schedule_detail));
        ScheduleOrderDetailActivity order = next(transfer, ScheduleOrderDetailActivity.class);
        assertEquals("5002", request("wap_orderDetailJSON").params.get("orderId"));
        assertEquals("订单号：5002", text(order, R.id.tv_schedule_order_id));
        assertEquals("布艺沙发", text(order, R.id.tv_schedule_product_name));
        // The detail price is written with a currency sign and two decimals.
        assertEquals("¥ 80.00", text(order, R.id.tv_schedule_product_price));
    }
}
