/*
 * Opens order 880002 from the order list and checks its detail screen and the screens it leads to:
 * tracking, the 鲁班到家 record, a read-only ID card, and the review form of a product. Several tests
 * edit the wap_orderDetailJSON fixture with String.replace before detail() runs. If the fixture
 * text no longer matches exactly, the replace changes nothing and the test runs on the plain
 * fixture. The orders field keeps the list screen that detail() opened.
 */
package com.fenberen.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** 订单详情 and what it opens: tracking, 鲁班到家, the ID card, and the review of a received product. */
public class OrderDetailTest extends OrderScreens {

    /**
     * Set by each detail() call.
     */
    private NewOrderActivity orders;

    private OrderDetailActivity detail() {
        orders = orders();
        EasyRecyclerView list = (EasyRecyclerView) orders.findViewById(R.id.recycler_order);
        // The product row of order 880002 opens its detail, and the detail answer must be taken
        // before any field is read.
        tap(row(list.getRecyclerView(), item(list, OrderItemProduct.class, 880002)));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        request("wap_orderDetailJSON");
        return detail;
    }

    @Test
    public void showsOrder() throws Exception {
        OrderDetailActivity detail = detail();
        assertEquals("订单编号： 880002", text(detail, R.id.tv_order_orderId));
        assertEquals("¥ 2858.00", text(detail, R.id.text_productTotalPrice));
        assertEquals("提货单号:TH20231114001", text(detail, R.id.text_deliverySingleNo));
        // The drawn code holds the same pickup number as the text above it.
        assertEquals("TH20231114001", scan(detail, R.id.image_deliverySingleNo));
        // Pay stays hidden for this order, unlike the unpaid 880001 in the list tests.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_to_pay).getVisibility());
        RecyclerView products = (RecyclerView) detail.findViewById(R.id.recycler_order_details);
        // Three rows; row 2 is the product 床头柜, used by the review and remark tests.
        assertEquals(3, products.getAdapter().getItemCount());
        assertEquals("床头柜", text(row(products, 2), R.id.text_product_name));
    }

    @Test
    public void showsTracking() {
        OrderDetailActivity detail = detail();
        assertEquals("派送中，派送员 李四", text(detail, R.id.tv_deppon_content));
        tap(detail, R.id.ll_depponExpress);
        DepponExpressActivity tracking = next(detail, DepponExpressActivity.class);
        assertEquals("DPK300100200", text(tracking, R.id.tv_deoppn_orderId));
        assertEquals(3, ((RecyclerView) tracking.findViewById(R.id.recycler_deppon_record)).getAdapter().getItemCount());
    }

    @Test
    public void showsRuBan() {
        OrderDetailActivity detail = detail();
        tap(detail, R.id.ll_ruBanHome);
        RuBanHomeActivity ruBan = next(detail, RuBanHomeActivity.class);
        assertEquals("LB20231114001", text(ruBan, R.id.tv_ruban_orderId));
        assertEquals(2, ((RecyclerView) ruBan.findViewById(R.id.recycler_ruban_record)).getAdapter().getItemCount());
    }

    @Test
    public void showsIdCardReadOnly() {
        OrderDetailActivity detail = detail();
        tap(detail, R.id.ll_idCard);
        UpdateIdCardDialogActivity card = next(detail, UpdateIdCardDialogActivity.class);
        // Opened from the detail, the card shows the stored number with the name disabled and save
        // hidden.
        assertEquals("330106199001011234", text(card, R.id.et_card_id));
        assertFalse(card.findViewById(R.id.et_card_name).isEnabled());
        assertEquals(View.GONE, card.findViewById(R.id.tv_card_save).getVisibility());
    }

    @Test
    public void reviewsReceivedProduct() {
        OrderDetailActivity detail = detail();
        RecyclerView products = (RecyclerView) detail.findViewById(R.id.recycler_order_details);
        View evaluate = row(products, 2).findViewById(R.id.btn_evaluate);
        assertEquals("去评价", ((TextView) evaluate).getText().toString());
        tap(evaluate);
        GoEvaluateActivity review = next(detail, GoEvaluateActivity.class);
        // Row 2's 去评价 opens the form for product 5103.
        assertEquals("5103", request("wapEPingFangOrdersReturningJSON").params.get("orderItemProductId"));
        tap(review, R.id.text_commit_evaluate);
        // Committing with no content only toasts.
        assertEquals("请输入评价内容", toast());
        type(review, R.id.edit_evaluate_content, "做工很好");
        tap(review, R.id.text_commit_evaluate);
        MallServer.Request sent = request("publishComments");
        assertEquals("做工很好", sent.params.get("comment.content"));
        assertTrue(shows(review, "评价成功"));
        // After 评价成功 the form closes on a delay, so 3000 ms must pass before it is finishing.
        pass(3000);
        assertTrue(review.isFinishing());
    }

    /** The 单品 header shows the items' price to the fen. */
    @Test
    public void singleItemsKeepTheirFen() throws Exception {
        // 285800 becomes 285850, so the header must show the 50 fen as ¥2858.50.
        answer("wap_orderDetailJSON", data("wap_orderDetailJSON").replace("\"realUnitPrice\": 285800", "\"realUnitPrice\": 285850"));
        RecyclerView products = (RecyclerView) detail().findViewById(R.id.recycler_order_details);
        assertEquals("¥2858.50", text(row(products, 0), R.id.text_total_price));
    }

    /** 返现 shows to the fen. */
    @Test
    public void rebateKeepsItsFen() throws Exception {
        // memberRebateTotalAmount is in fen: 250 shows as ¥ 2.5.
        answer("wap_orderDetailJSON", data("wap_orderDetailJSON").replace("\"needPayAmount\": 0,", "\"needPayAmount\": 0, \"memberRebateTotalAmount\": 250,"));
        assertEquals("¥ 2.5", text(detail(), R.id.text_full_cash));
    }

    /** A product's remark shows on the detail, which opens again after 确认收货 of another product. */
    @Test
    public void remarkStaysAfterTakeOver() throws Exception {
        // String.replace changes every match. Every status 7 becomes 6, and every product with
        // isComment 1 gets the remark 放在门口.
        answer("wap_orderDetailJSON", data("wap_orderDetailJSON").replace("\"status\": 7", "\"status\": 6")
                .replace("\"isComment\": 1", "\"isComment\": 1, \"remark\": \"放在门口\""));
        OrderDetailActivity detail = detail();
        RecyclerView products = (RecyclerView) detail.findViewById(R.id.recycler_order_details);
        assertEquals("备注：放在门口", text(row(products, 2), R.id.et_product_remark));
        tap(row(products, 1).findViewById(R.id.btn_takeover));
        // The takeover asks in a dialog, and its right button confirms.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_dialog_right));
        assertEquals("5102", request("confirmReceipWapJSON").params.get("orderItemProductId"));
        // Confirming receipt of product 5102 reloads the detail instead of closing it, and row 2
        // must keep its remark after the rebind.
        request("wap_orderDetailJSON");
        assertFalse(detail.isFinishing());
        assertEquals("备注：放在门口", text(row(products, 2), R.id.et_product_remark));
    }
}
