/*
 * Drives the cart screens through the shared checkout helpers and checks both what the views show
 * and what requests the server receives. The tests cover quantity changes, checking rows, the
 * quantity, adjustment and member-offer dialogs, and settling through confirmation to payment.
 * Each test signs in and opens its screen afresh. Tests that change a server answer call answer
 * before opening the cart, so the first load already carries the change. Amounts sent in requests
 * are matched against what the screens display.
 */
package com.fenberen.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.group.GroupCartActivity;
import com.fenberen.ui.activity.order.AddressChooseActivity;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.fenberen.ui.activity.personal.CartActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

public class CartTest extends CheckoutScreens {

    @Test
    public void cartTabShowsTheCartList() {
        MainSearchActivity main = openCart();
        // two sections: a header and its products each
        assertEquals(5, list(main, R.id.recycler_cart).getAdapter().getItemCount());
        // The button's count follows the cart's checked state on load;
        // settleTakesTheCheckedRowsOnly shows it drop to zero once every row is unchecked.
        assertEquals("去结算(3)", text(main, R.id.btn_to_pay));
    }

    @Test
    public void plusSendsTheNewAmount() {
        MainSearchActivity main = openCart();
        // Row 1 is the first product under the first header. It holds 1, so one tap on plus sends
        // the new total of 2 rather than the step.
        tapRow(main, R.id.recycler_cart, 1, R.id.btn_num_plus);
        MallServer.Request change = request("updateOipNumSearchsJSON");
        assertEquals("701", change.params.get("orderItemProductId"));
        assertEquals("2", change.params.get("sumProductNum"));
    }

    @Test
    public void settleTakesTheCheckedRowsOnly() {
        MainSearchActivity main = openCart();
        // Select-all is tapped twice so that the second tap clears every row; the asserted
        // selected value of 2 is how that unchecking reaches the server.
        tap(main, R.id.item_all_checked);
        tap(main, R.id.item_all_checked);
        assertEquals("2", request("updateItemProductSelectedJSON").params.get("selected"));
        assertEquals("去结算(0)", text(main, R.id.btn_to_pay));
        tap(main, R.id.btn_to_pay);
        // With nothing checked, the settle button stops on the client, so no confirmation request
        // may appear.
        assertEquals("请选择至少一件商品", toast());
        assertNull(MallServer.last("confirmOrderSearchsForApp20220128"));
        // checked again, 实木餐桌 (280) and 卧室套餐's 双人床 (999) alone are confirmed, at their total
        tapRow(main, R.id.recycler_cart, 1, R.id.ll_checkbox);
        tapRow(main, R.id.recycler_cart, 4, R.id.ll_checkbox);
        tap(main, R.id.btn_to_pay);
        assertEquals("701,703", sorted(request("confirmOrderSearchsForApp20220128").params.get("oipIds")));
        CartSubmitActivity submit = started(main, CartSubmitActivity.class);
        // The confirmation totals only the two checked rows: 280 + 999 = 1279.
        assertEquals("¥ 1279.00", text(submit, R.id.tv_cart_js_totalPrice));
        assertEquals(4, list(submit, R.id.recycler_submit_goods).getAdapter().getItemCount());
        // the order made carries those rows: its payment asks their total and the fare of 30
        request("fetchUsualReceiveAddressJSON");
        request("queryDepponFeeSyncForApp201118");
        tap(submit, R.id.btn_submit_order);
        assertEquals("701,703", sorted(request("submitOrderForSerachsApp20220128").params.get("oipIds")));
        OrderPayActivity pay = started(submit, OrderPayActivity.class);
        request("appSQPayment");
        tap(pay, R.id.ll_pay_aliPay);
        // 1279 for the goods plus the fare of 30 gives 1309, shown here without decimals, unlike
        // the confirmation's "¥ 1279.00".
        assertEquals("支付宝支付： ¥1309", text(pay, R.id.btn_pay));
    }

    /** The dialog on top, once it shows this word and its close picture. */
    static Dialog dialogShowing(String word, int close) {
        // ShadowDialog reports only the most recently created dialog, so callers ask right after
        // the tap that opens theirs; the cross must also be visible and carry a drawable, not
        // merely exist in the layout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && shows(dialog.getWindow().getDecorView(), word));
        ImageView cross = (ImageView) dialog.findViewById(close);
        assertTrue(cross.isShown());
        assertNotNull(cross.getDrawable());
        return dialog;
    }

    /** A row's quantity dialog sets the typed amount; 提交订单's member offer closes on its cross or goes on with the order. */
    @Test
    public void quantityAndOrderOfferDialogsShowTheirWordsAndAct() throws Exception {
        // The confirmation answer gains a nonMemberFreeMoneyStr; with it set, submitting shows the
        // member offer before any order request.
        answer("confirmOrderSearchsForApp20220128", data("confirmOrderSearchsForApp20220128")
                .replace("\"data\":{", "\"data\":{\"nonMemberFreeMoneyStr\":\"开通会员本单再省100元\","));
        MainSearchActivity main = openCart();
        tapRow(main, R.id.recycler_cart, 1, R.id.text_edit_num);
        Dialog num = dialogShowing("确定", R.id.iv_change_cancel);
        type(num.getWindow().getDecorView(), R.id.ed_change_num, "3");
        // Confirming sends the typed 3 as the row's new total and closes the dialog.
        tap(num.findViewById(R.id.tv_change_ok));
        assertEquals("3", request("updateOipNumSearchsJSON").params.get("sumProductNum"));
        assertFalse(num.isShowing());

        tap(main, R.id.btn_to_pay);
        CartSubmitActivity submit = started(main, CartSubmitActivity.class);
        request("fetchUsualReceiveAddressJSON");
        tap(submit, R.id.btn_submit_order);
        Dialog offer = dialogShowing("继续下单", R.id.iv_order_no);
        assertTrue(shows(offer.getWindow().getDecorView(), "开通会员本单再省100元"));
        // Closing the offer on its cross drops the submission, so not even the pre-submit check
        // request is made.
        tap(offer.findViewById(R.id.iv_order_no));
        assertFalse(offer.isShowing());
        assertNull(MallServer.last("beforeSubmitValJSON"));
        // A second submit shows the offer again, and its continue button goes on to the order
        // request.
        tap(submit, R.id.btn_submit_order);
        tap(dialogShowing("开通会员", R.id.iv_order_no).findViewById(R.id.tv_order_next));
        assertNotNull(request("submitOrderForSerachsApp20220128"));
    }

    @Test
    public void adjustPlusOnAClearedQuantityStartsAtOne() throws Exception {
        // isPriceAdjustment 1 on row 701 is what the test relies on to find the adjust control on
        // that row.
        answer("shopCartForBlocJOSN", data("shopCartForBlocJOSN")
                .replace("\"orderItemProductId\":701,", "\"orderItemProductId\":701,\"isPriceAdjustment\":1,"));
        MainSearchActivity main = openCart();
        tapRow(main, R.id.recycler_cart, 1, R.id.tv_cart_adjust);
        View adjust = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The quantity is cleared and minus is pressed on the empty field; plus from there yields
        // 1, and the total becomes one unit's ¥ 300.
        type(adjust, R.id.ed_adjust_num, "");
        tap(adjust.findViewById(R.id.tv_adjust_jian));
        tap(adjust.findViewById(R.id.tv_adjust_jia));
        assertEquals("1", text(adjust, R.id.ed_adjust_num));
        assertEquals("¥ 300", text(adjust, R.id.tv_adjust_totalPrice));
    }

    /** An adjusted price and quantity reach the server each as itself, the price in fen. */
    @Test
    public void adjustSendsThePriceAndTheQuantity() throws Exception {
        answer("shopCartForBlocJOSN", data("shopCartForBlocJOSN")
                .replace("\"orderItemProductId\":701,", "\"orderItemProductId\":701,\"isPriceAdjustment\":1,"));
        MainSearchActivity main = openCart();
        tapRow(main, R.id.recycler_cart, 1, R.id.tv_cart_adjust);
        View adjust = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 250 typed in yuan goes out as 25000 (250 × 100 fen), while the quantity 3 is sent as
        // typed.
        type(adjust, R.id.ed_adjust_price, "250");
        type(adjust, R.id.ed_adjust_num, "3");
        tap(adjust.findViewById(R.id.tv_adjust_ok));
        MallServer.Request sent = request("modifyItemProductJSON");
        assertEquals("25000", sent.params.get("productPrice"));
        assertEquals("3", sent.params.get("productNum"));
    }

    /** 购物车 as product detail and the market open it (no extras). */
    @Test
    public void cartScreenKeepsTheMinimumAmount() {
        signIn();
        // Opened with no extras, the screen must still load the five-item list by itself.
        CartActivity cart = open(CartActivity.class);
        assertEquals(5, waitForList(cart, R.id.recycler_cart).getAdapter().getItemCount());
        // Row 1 already holds the minimum of 1, so minus only shows a toast and sends nothing.
        tapRow(cart, R.id.recycler_cart, 1, R.id.btn_num_minus);
        assertEquals("数量不能再减少了", toast());
        assertNull(MallServer.last("updateOipNumSearchsJSON"));
    }

    /** A group package's cart (the second package), as its detail opens it, settles at the group price, picked up at the chosen address's pickup point. */
    @Test
    public void groupCartSettlesThePackage() {
        signIn();
        // The package id 92 and logistics way 1 arrive as extras; each later request in the flow
        // must carry the package id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupCartActivity.class)
                .putExtra("packageId", 92L).putExtra("logisticsWay", 1L);
        GroupCartActivity cart = open(GroupCartActivity.class, intent);
        assertEquals("92", request("shopCartForBlocJOSN").params.get("packageId"));
        // The row shows the group price of 1699 for the package.
        assertEquals("1699", text(row(waitForList(cart, R.id.recycler_cart), 1), R.id.text_product_price));
        tap(cart, R.id.btn_to_pay);
        assertEquals("92", request("confirmOrderSearchsForApp20220128").params.get("packageId"));
        CartSubmitActivity submit = started(cart, CartSubmitActivity.class);
        assertEquals("团购价", text(submit, R.id.tv_cart_group_name));
        // the order is picked up: the address shows the package's pickup point, and another address its own
        assertEquals("92", request("fetchUsualReceiveAddressJSON").params.get("packageId"));
        assertShows("自提点：顺德自提点", submit, R.id.text_address_group_self);
        // Choosing another address must resolve the pickup point again for that address, so the
        // label changes with the selection.
        tap(submit, R.id.default_address);
        AddressChooseActivity choose = next(submit, AddressChooseActivity.class);
        assertEquals("92", request("listReceiveAddressEPFJSON").params.get("packageId"));
        tapRow(choose, R.id.recycler_address_choose, 1);
        assertShows("自提点：天宁自提点", submit, R.id.text_address_group_self);
    }
}
