/*
 * Checks the order confirmation reached from the cart and from buy-now. It covers the goods
 * sections, the address, freight and totals, amounts kept to the fen, the order request, and the
 * screens opened after it. Tests that change a server answer set it before settle or buyNow, so
 * the confirmation loads with the change. Money in answers is in fen and shown in yuan, so 43000
 * appears as 430 and 28050 as 280.50.
 */
package com.fenberen.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.order.OrderDetailActivity;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.activity.submit.SingleSubmitActivity;

import java.util.concurrent.Callable;

import org.junit.Test;

import server.MallServer;

public class SubmitTest extends CheckoutScreens {

    @Test
    public void confirmationShowsGoodsAddressAndFare() {
        CartSubmitActivity submit = settle();
        // Awaiting the freight answer lets the bar total include the fare.
        request("queryDepponFeeSyncForApp201118");
        // the two single rows are merged into one 单品 section of two products
        assertEquals(3, list(submit, R.id.recycler_submit_goods).getAdapter().getItemCount());
        assertShows("广东省佛山市顺德区乐从镇家具城1号", submit, R.id.text_address);
        // the bar's total (the goods headers carry a text_total_price too): goods 430 and the fare 30
        final TextView total = (TextView) ((View) submit.findViewById(R.id.btn_submit_order).getParent()).findViewById(R.id.text_total_price);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bar total is polled because it updates after the freight answer: 430 of
                // goods plus a fare of 30 gives 460.
                return "460".equals(total.getText().toString());
            }
        });
    }

    @Test
    public void rebateKeepsItsFen() throws Exception {
        // A member rebate of 250 fen must show as ¥ 2.5 and not be rounded away.
        answer("confirmOrderSearchsForApp20220128", data("confirmOrderSearchsForApp20220128")
                .replace("\"totalAmount\":43000,", "\"totalAmount\":43000,\"memberRebateTotalAmount\":250,"));
        assertEquals("¥ 2.5", text(settle(), R.id.tv_cart_js_cash));
    }

    /** The 单品 header of the confirmation shows the single rows' price to the fen. */
    @Test
    public void singleItemsKeepTheirFen() throws Exception {
        answer("confirmOrderSearchsForApp20220128", data("confirmOrderSearchsForApp20220128")
                .replace("\"orderItemType\":0,\"realUnitPrice\":28000", "\"orderItemType\":0,\"realUnitPrice\":28050"));
        assertEquals("¥430.50", text(row(list(settle(), R.id.recycler_submit_goods), 0), R.id.text_total_price));
    }

    @Test
    public void submitSendsTheAddressAndOpensPayment() {
        pay();
        // The default address 1201 goes with the order, and the check request made before
        // submitting carries the same rows the cart settled.
        assertEquals("1201", MallServer.last("submitOrderForSerachsApp20220128").params.get("receiveAddr"));
        assertEquals("701,702", sorted(MallServer.last("beforeSubmitValJSON").params.get("oipIds")));
    }

    @Test
    public void boughtAtOnceTheProductIsOrdered() {
        SingleSubmitActivity submit = buyNow(503L);
        // Buy-now on product 503 confirms its spec 5001.
        assertEquals("5001", MallServer.last("api_cdBuy").params.get("minutiaId"));
        assertEquals("真皮餐椅", text(submit, R.id.text_product_name));
        assertEquals("399", text(submit, R.id.text_product_price));
        assertShows("广东省佛山市顺德区乐从镇家具城1号", submit, R.id.text_address);
        tap(submit, R.id.btn_num_plus);
        // Plus re-runs the buy-now request with quantity 2, and the total becomes 399 × 2 = 798.0.
        assertEquals("2", request("api_cdBuy").params.get("cnum"));
        assertShows("798.0", submit, R.id.text_total_price);
        tap(submit, R.id.btn_submit_order);
        MallServer.Request order = request("api_dsBuy");
        assertEquals("503", order.params.get("pid"));
        // The order carries the product, the address 1201 as mdId, and the quantity.
        assertEquals("1201", order.params.get("mdId"));
        assertEquals("2", order.params.get("cnum"));
        // the order made opens with what was bought
        OrderDetailActivity detail = started(submit, OrderDetailActivity.class);
        request("wap_orderDetailJSON");
        assertEquals("¥ 798", text(detail, R.id.text_productTotalPrice));
        assertEquals("真皮餐椅", text(row(detail, R.id.recycler_order_details, 1), R.id.text_product_name));
        tap(detail, R.id.btn_to_pay);
        OrderPayActivity pay = started(detail, OrderPayActivity.class);
        // Paying from the order detail fetches payment for order 3002, at 798.
        assertEquals("3002", request("appSQPayment").params.get("purchaseOrderId"));
        tap(pay, R.id.ll_pay_aliPay);
        assertEquals("支付宝支付： ¥798", text(pay, R.id.btn_pay));
    }

    @Test
    public void orderWithoutAddressIsRefused() throws Exception {
        // receiveAddr -1 is an answer without a usual address.
        answer("fetchUsualReceiveAddressJSON", "{\"receiveAddr\":-1}");
        final CartSubmitActivity submit = settle();
        // The top toast appears only after the address answer is handled, so the test polls for
        // it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return topToast(submit) != null;
            }
        });
        assertEquals("请先设置收货地址！", topToast(submit));
        tap(submit, R.id.btn_submit_order);
        assertEquals("请填写收货信息", toast());
        // idle drains pending work so that a late pre-submit request would still be caught.
        idle();
        assertNull(MallServer.last("beforeSubmitValJSON"));
    }

    /** A product alone in its group takes a quantity typed on the confirmation: done sends it. */
    @Test
    public void typedQuantityOfAProductAloneIsSent() {
        MainSearchActivity main = openCart();
        // Two taps on select-all uncheck every row; then row 1 alone is checked, so 701 settles by
        // itself.
        tap(main, R.id.item_all_checked);
        tap(main, R.id.item_all_checked);
        tapRow(main, R.id.recycler_cart, 1, R.id.ll_checkbox);
        tap(main, R.id.btn_to_pay);
        assertEquals("701", request("confirmOrderSearchsForApp20220128").params.get("oipIds"));
        CartSubmitActivity submit = started(main, CartSubmitActivity.class);
        request("fetchUsualReceiveAddressJSON");
        View row = row(submit, R.id.recycler_submit_goods, 1);
        // A product alone in its group offers the quantity editor on the confirmation.
        assertTrue(row.findViewById(R.id.item_edit_num).isShown());
        EditText num = (EditText) row.findViewById(R.id.text_edit_num);
        num.setText("3");
        // The done action on the keyboard sends the typed quantity as the row's new total.
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        MallServer.Request change = request("updateOipNumSearchsJSON");
        assertEquals("701", change.params.get("orderItemProductId"));
        assertEquals("3", change.params.get("sumProductNum"));
    }
}
