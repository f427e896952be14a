package com.fenberen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.ui.activity.order.DepponExpressActivity;
import com.fenberen.ui.activity.order.GoEvaluateActivity;
import com.fenberen.ui.activity.order.NewOrderActivity;
import com.fenberen.ui.activity.order.OrderDetailActivity;
import com.fenberen.ui.activity.order.RuBanHomeActivity;
import com.fenberen.ui.activity.order.UpdateIdCardDialogActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.MallServer;

/** 订单详情 and what it opens: tracking, 鲁班到家, the ID card, and the review of a received product. */
public class OrderDetailTest extends OrderScreens {

    private NewOrderActivity orders;

    private OrderDetailActivity detail() {
        orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        click(row(list.getRecyclerView(), item(list, OrderItemProduct.class, 0)));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        request("wap_orderDetailJSON");
        return detail;
    }

    @Test
    public void showsOrder() {
        OrderDetailActivity detail = detail();
        assertEquals("订单编号： 880002", ((TextView) detail.findViewById(R.id.tv_order_orderId)).getText().toString());
        assertEquals("¥ 2858.00", ((TextView) detail.findViewById(R.id.text_productTotalPrice)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_to_pay).getVisibility());
        RecyclerView products = (RecyclerView) detail.findViewById(R.id.recycler_order_details);
        assertEquals(3, products.getAdapter().getItemCount());
        assertEquals("床头柜", ((TextView) row(products, 2).findViewById(R.id.text_product_name)).getText().toString());
    }

    @Test
    public void showsTracking() {
        OrderDetailActivity detail = detail();
        assertEquals("派送中，派送员 李四", ((TextView) detail.findViewById(R.id.tv_deppon_content)).getText().toString());
        click(detail.findViewById(R.id.ll_depponExpress));
        DepponExpressActivity tracking = next(detail, DepponExpressActivity.class);
        assertEquals("DPK300100200", ((TextView) tracking.findViewById(R.id.tv_deoppn_orderId)).getText().toString());
        assertEquals(3, ((RecyclerView) tracking.findViewById(R.id.recycler_deppon_record)).getAdapter().getItemCount());
    }

    @Test
    public void showsRuBan() {
        OrderDetailActivity detail = detail();
        click(detail.findViewById(R.id.ll_ruBanHome));
        RuBanHomeActivity ruBan = next(detail, RuBanHomeActivity.class);
        assertEquals("LB20231114001", ((TextView) ruBan.findViewById(R.id.tv_ruban_orderId)).getText().toString());
        assertEquals(2, ((RecyclerView) ruBan.findViewById(R.id.recycler_ruban_record)).getAdapter().getItemCount());
    }

    @Test
    public void showsIdCardReadOnly() {
        OrderDetailActivity detail = detail();
        click(detail.findViewById(R.id.ll_idCard));
        UpdateIdCardDialogActivity card = next(detail, UpdateIdCardDialogActivity.class);
        assertEquals("330106199001011234", ((EditText) card.findViewById(R.id.et_card_id)).getText().toString());
        assertFalse(card.findViewById(R.id.et_card_name).isEnabled());
        assertEquals(View.GONE, card.findViewById(R.id.tv_card_save).getVisibility());
    }

    @Test
    public void reviewsReceivedProduct() {
        OrderDetailActivity detail = detail();
        RecyclerView products = (RecyclerView) detail.findViewById(R.id.recycler_order_details);
        View evaluate = row(products, 2).findViewById(R.id.btn_evaluate);
        assertEquals("去评价", ((TextView) evaluate).getText().toString());
        click(evaluate);
        GoEvaluateActivity review = next(detail, GoEvaluateActivity.class);
        assertEquals("5103", request("wapEPingFangOrdersReturningJSON").params.get("orderItemProductId"));
        click(review.findViewById(R.id.text_commit_evaluate));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.edit_evaluate_content)).setText("做工很好");
        click(review.findViewById(R.id.text_commit_evaluate));
        MallServer.Request sent = request("publishComments");
        assertEquals("做工很好", sent.params.get("comment.content"));
        assertNotNull(text(review, "评价成功"));
        pass(3000);
        assertTrue(review.isFinishing());
    }
}
