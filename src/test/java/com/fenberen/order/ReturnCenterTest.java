/*
 * Drives the return centre screen against the canned server answers. The first test reads the
 * record list and opens two records in turn, checking that each detail request carries that
 * record's own id. The second test switches to the apply tab, opens two products' return forms and
 * submits one of them. Both tests start from center(), which signs in, opens the screen and reads
 * the record-list request before any row is checked.
 */
package com.fenberen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenberen.R;
import com.fenberen.ui.activity.order.ApplyReturnActivity;
import com.fenberen.ui.activity.order.ReturnDetailActivity;
import com.fenberen.ui.activity.order.SalesReturnActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;

import server.MallServer;

/**
 * 退货中心 (SalesReturnActivity, opened with IntentUtils.redirectToReturn's plain intent: its only caller,
 * MineAvatarView, sits in PersonalAdapter, which no screen shows): return records, and applying for a return.
 */
public class ReturnCenterTest extends OrderScreens {

    /**
     * Signing in comes first so the screen opens for a member. The record-list request is read
     * before returning, so the later request(...) calls in each test concern only that test's own
     * steps.
     */
    private SalesReturnActivity center() {
        signIn();
        SalesReturnActivity center = open(SalesReturnActivity.class);
        request("wapEPingFangOrdersReturningList");
        return center;
    }

    @Test
    public void listsRecordsAndOpensOne() {
        SalesReturnActivity center = center();
        EasyRecyclerView records = (EasyRecyclerView) center.findViewById(R.id.recycler_return_record);
        assertEquals(2, ((RecyclerArrayAdapter<?>) records.getRecyclerView().getAdapter()).getCount());
        assertEquals("待审核", text(row(records.getRecyclerView(), 0), R.id.text_record_state));
        // Row 1 is opened before row 0. This way the second detail request, checked further down,
        // must carry 7001 and cannot pass by reusing the first record's id.
        tap(row(records.getRecyclerView(), 1));
        ReturnDetailActivity detail = next(center, ReturnDetailActivity.class);
        // The detail screen asks for a record by rejectProductId. 7002 belongs to the second row,
        // whose state reads 退款完成.
        assertEquals("7002", request("wapEPingFangOrdersReturningDetail").params.get("rejectProductId"));
        assertEquals("退款完成", text(detail, R.id.text_head_order_status));
        assertEquals("抽屉无法拉开", text(detail, R.id.text_reason_content));
        // the first record opens its own return: the chair of order 880001, not yet reviewed
        tap(row(records.getRecyclerView(), 0));
        detail = next(center, ReturnDetailActivity.class);
        assertEquals("7001", request("wapEPingFangOrdersReturningDetail").params.get("rejectProductId"));
        assertEquals("北欧实木餐椅", text(detail, R.id.text_product_name));
        assertEquals("待审核", text(detail, R.id.text_head_order_status));
    }

    @Test
    public void appliesForReturn() {
        SalesReturnActivity center = center();
        ((CommonTabLayout) center.findViewById(R.id.common_tab_return)).setCurrentTab(1);
        // Setting the tab to 1 makes the screen ask for the returnable products. That request is
        // read before the adapter count is taken.
        request("listOrderItemProductsForReturnJSON");
        EasyRecyclerView products = (EasyRecyclerView) center.findViewById(R.id.recycler_apply_return);
        assertEquals(2, ((RecyclerArrayAdapter<?>) products.getRecyclerView().getAdapter()).getCount());
        // The second product is opened first, then the first one, so each form is seen asking by
        // its own orderItemProductId: 5102, then 5101.
        tap(row(products.getRecyclerView(), 1).findViewById(R.id.btn_return_product));
        ApplyReturnActivity sofa = next(center, ApplyReturnActivity.class);
        assertEquals("5102", request("wapEPingFangOrdersReturningJSON").params.get("orderItemProductId"));
        assertEquals("布艺三人沙发", text(sofa, R.id.text_product_name));
        assertEquals("订单号：880002", text(sofa, R.id.text_head_order_id));
        tap(row(products.getRecyclerView(), 0).findViewById(R.id.btn_return_product));
        ApplyReturnActivity apply = next(center, ApplyReturnActivity.class);
        assertEquals("5101", request("wapEPingFangOrdersReturningJSON").params.get("orderItemProductId"));
        assertEquals("北欧实木餐椅", text(apply, R.id.text_product_name));

        // Submitting before any reason is picked is refused with a toast.
        tap(apply, R.id.text_apply);
        assertEquals("请选择退货原因", toast());
        // Two taps on plus end at the limit: the second tap shows 最多可退2件, and the count stays at
        // 2, which is the reject_num sent below.
        tap(apply, R.id.btn_num_plus);
        tap(apply, R.id.btn_num_plus);
        assertEquals("最多可退2件", toast());
        // Picking the problem reason gives rejectReason 1. The typed text ends reject_reason,
        // after a full-width colon.
        tap(apply, R.id.text_problem);
        type(apply, R.id.edit_content, "椅腿松动");
        tap(apply, R.id.text_apply);
        MallServer.Request sent = request("wapEpfCancelOrder2JSON");
        assertEquals("2", sent.params.get("reject_num"));
        assertEquals("1", sent.params.get("rejectReason"));
        assertTrue(sent.params.get("reject_reason").endsWith("：椅腿松动"));
        assertTrue(shows(apply, "申请退货成功"));
        // pass(3000) lets the wait after the success message run out before the check that the
        // form is finishing.
        pass(3000);
        assertTrue(apply.isFinishing());
    }
}
