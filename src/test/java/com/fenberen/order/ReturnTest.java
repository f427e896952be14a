/*
 * Covers returns applied for from the order list and the return records under 我的. openReturnForm
 * goes from the order list to order 880002's item list, checks that its third row is already
 * returning, and opens the form for the second row. The two form tests submit with and without a
 * reason. A price test edits the order detail answer before the screens open. The last test opens
 * the return records and one record's details.
 */
package com.fenberen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.fenberen.R;
import com.fenberen.entity.order.OrderType;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.order.NewOrderActivity;
import com.fenberen.ui.activity.order.OrderReturnListActivity;
import com.fenberen.ui.activity.order.ReturnActivity;
import com.fenberen.ui.activity.order.ReturnDetailsActivity;
import com.fenberen.ui.activity.order.ReturnListActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** 退货: applied for from an order of the list, then listed under 我的 退货/售后. */
public class ReturnTest extends OrderScreens {

    /** From 全部订单, the 退货 button of the shipped order, then 退货 on its sofa. */
    private ReturnActivity openReturnForm() {
        NewOrderActivity orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        // item(...) finds the row by order id 880002, so the test does not depend on that order's
        // position in the list.
        tap(row(list.getRecyclerView(), item(list, OrderType.class, 880002)).findViewById(R.id.btn_return_order));
        ReturnListActivity items = next(orders, ReturnListActivity.class);
        request("wap_orderDetailJSON");
        RecyclerView rows = (RecyclerView) items.findViewById(R.id.recycler_order_return);
        assertEquals("退货中", text(row(rows, 2), R.id.tv_refund_orderState));
        // Row 1 is the sofa, whose product request carries orderItemProductId 5102. Row 2 is
        // already 退货中, so it is not the one used.
        tap(row(rows, 1).findViewById(R.id.tv_refund_order));
        ReturnActivity form = next(items, ReturnActivity.class);
        request("detailOrderItemProductJSON");
        return form;
    }

    @Test
    public void appliesForReturn() {
        ReturnActivity form = openReturnForm();
        assertEquals("布艺三人沙发", text(form, R.id.tv_return_name));
        // The product request was already read inside openReturnForm, so MallServer.last is used
        // to check its parameters afterwards.
        assertEquals("5102", MallServer.last("detailOrderItemProductJSON").params.get("orderItemProductId"));
        tap(form, R.id.tv_return_reason);
        AlertDialog reasons = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking list position 0 sends rejectReason 1: the reason code is the position plus one.
        reasons.getListView().performItemClick(null, 0, 0);
        tap(form, R.id.tv_return_submit);
        MallServer.Request sent = request("submitRejectProductJSON");
        assertEquals("880002", sent.params.get("purchaseOrderId"));
        assertEquals("1", sent.params.get("rejectReason"));
        // On success the form shows its toast and finishes at once, with no wait needed before the
        // finishing check.
        assertEquals("退货申请已提交", toast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void refusesReturnWithoutReason() {
        ReturnActivity form = openReturnForm();
        tap(form, R.id.tv_return_submit);
        // With no reason picked, submit stops at the toast and no submit request is read.
        assertEquals("请选择退货原因", toast());
    }

    /** The 单品 header of the order's return list shows the items' price to the fen. */
    @Test
    public void singleItemsKeepTheirFen() throws Exception {
        // The canned realUnitPrice is changed from 285800 to 285850 before anything opens. Read as
        // fen, 285850 / 100 gives 2858.50, so a price cut to whole yuan would show 2858 and fail
        // the check below.
        answer("wap_orderDetailJSON", data("wap_orderDetailJSON").replace("\"realUnitPrice\": 285800", "\"realUnitPrice\": 285850"));
        NewOrderActivity orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        tap(row(list.getRecyclerView(), item(list, OrderType.class, 880002)).findViewById(R.id.btn_return_order));
        ReturnListActivity items = next(orders, ReturnListActivity.class);
        request("wap_orderDetailJSON");
        assertEquals("¥2858.50", text(row((RecyclerView) items.findViewById(R.id.recycler_order_return), 0), R.id.text_total_price));
    }

    @Test
    public void listsReturns() {
        MainSearchActivity main = mine();
        // The return tile on 我的 opens the records, and their list request is read before the rows
        // are counted.
        tap(main, R.id.ll_new_mine_return);
        OrderReturnListActivity returns = next(main, OrderReturnListActivity.class);
        request("wapOrdersReturningListJSON");
        RecyclerView list = (RecyclerView) returns.findViewById(R.id.recycler_order_list_return);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("待审核", text(row(list, 0), R.id.tv_return_state));
        tap(row(list, 1).findViewById(R.id.tv_return_details));
        ReturnDetailsActivity detail = next(returns, ReturnDetailsActivity.class);
        // The second record opens its details by rejectId 7002. The details show the reason, the
        // product name and the quantity with an x in front.
        assertEquals("7002", request("wapOrdersReturningDetailJSON").params.get("rejectId"));
        assertEquals("商品质量问题", text(detail, R.id.tv_returnDetails_reason));
        assertEquals("床头柜", text(detail, R.id.tv_returnDetails_productName));
        assertEquals("x1", text(detail, R.id.tv_returnDetails_num));
    }
}
