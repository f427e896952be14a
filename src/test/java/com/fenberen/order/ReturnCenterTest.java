package com.fenberen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.activity.order.ApplyReturnActivity;
import com.fenberen.ui.activity.order.ReturnDetailActivity;
import com.fenberen.ui.activity.order.SalesReturnActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.MallServer;

/**
 * 退货中心 (SalesReturnActivity, opened with IntentUtils.redirectToReturn's plain intent: its only caller,
 * MineAvatarView, sits in PersonalAdapter, which no screen shows): return records, and applying for a return.
 */
public class ReturnCenterTest extends OrderScreens {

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
        assertEquals(2, ((RecyclerArrayAdapter<?>) records.getAdapter()).getCount());
        assertEquals("待审核", ((TextView) row(records.getRecyclerView(), 0).findViewById(R.id.text_record_state)).getText().toString());
        click(row(records.getRecyclerView(), 1));
        ReturnDetailActivity detail = next(center, ReturnDetailActivity.class);
        assertEquals("7002", request("wapEPingFangOrdersReturningDetail").params.get("rejectProductId"));
        assertEquals("退款完成", ((TextView) detail.findViewById(R.id.text_head_order_status)).getText().toString());
        assertEquals("抽屉无法拉开", ((TextView) detail.findViewById(R.id.text_reason_content)).getText().toString());
    }

    @Test
    public void appliesForReturn() {
        SalesReturnActivity center = center();
        ((CommonTabLayout) center.findViewById(R.id.common_tab_return)).setCurrentTab(1);
        request("listOrderItemProductsForReturnJSON");
        EasyRecyclerView products = (EasyRecyclerView) center.findViewById(R.id.recycler_apply_return);
        assertEquals(2, ((RecyclerArrayAdapter<?>) products.getAdapter()).getCount());
        click(row(products.getRecyclerView(), 0).findViewById(R.id.btn_return_product));
        ApplyReturnActivity apply = next(center, ApplyReturnActivity.class);
        assertEquals("5101", request("wapEPingFangOrdersReturningJSON").params.get("orderItemProductId"));
        assertEquals("北欧实木餐椅", ((TextView) apply.findViewById(R.id.text_product_name)).getText().toString());

        click(apply.findViewById(R.id.text_apply));
        assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.btn_num_plus));
        click(apply.findViewById(R.id.btn_num_plus));
        assertEquals("最多可退2件", ShadowToast.getTextOfLatestToast());
        click(apply.findViewById(R.id.text_problem));
        ((EditText) apply.findViewById(R.id.edit_content)).setText("椅腿松动");
        click(apply.findViewById(R.id.text_apply));
        MallServer.Request sent = request("wapEpfCancelOrder2JSON");
        assertEquals("2", sent.params.get("reject_num"));
        assertEquals("1", sent.params.get("rejectReason"));
        assertTrue(sent.params.get("reject_reason").endsWith("：椅腿松动"));
        assertNotNull(text(apply, "申请退货成功"));
        pass(3000);
        assertTrue(apply.isFinishing());
    }
}
