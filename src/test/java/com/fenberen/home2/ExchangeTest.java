/*
 * Drives the exchange zone reached from the coupon page and checks each screen against the canned
 * MallServer answers. It covers the member's score and tab count, each good's button state by
 * score and stock, the rules page, a good's detail, and the exchange order placed from it. The
 * helpers chain: detail signs in, calls zone, taps the first good and waits for the detail's rows,
 * while zone itself never signs in, so signed-out tests call it directly. Tests that rewrite an
 * answer with answer do so before opening any screen, so the first loads already see the change.
 */
package com.fenberen.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.home2.ExchangeDetailActivity;
import com.fenberen.ui.activity.home2.ExchangeRuleActivity;
import com.fenberen.ui.activity.home2.ExchangeSubmitActivity;
import com.fenberen.ui.activity.home2.ExchangeZoneActivity;
import com.fenberen.ui.activity.order.NewOrderActivity;
import com.fenberen.ui.activity.wallet.IntegralActivity;

import org.junit.Test;

import server.MallServer;

/** 换购专区 from 我的优惠券: tabs, goods by score and stock, rules, a good's detail and its exchange order. */
public class ExchangeTest extends Home2Screens {

    /**
     * Returns the zone only after the score text is filled and the goods list has at least one
     * row, so callers can read rows without racing the answers. Sign-in state is left to the
     * caller.
     */
    private static ExchangeZoneActivity zone() {
        IntegralActivity coupons = open(IntegralActivity.class);
        tap(coupons, R.id.ll_integral_exchange);
        ExchangeZoneActivity zone = next(coupons, ExchangeZoneActivity.class);
        filled(zone, R.id.tv_exchange_coupon);
        waitFor(() -> rows(zone, R.id.recycler) > 0);
        return zone;
    }

    private static ExchangeDetailActivity detail() {
        signIn();
        ExchangeZoneActivity zone = zone();
        tap(row(zone, R.id.recycler, 0));
        ExchangeDetailActivity detail = next(zone, ExchangeDetailActivity.class);
        // Exactly three rows are awaited because goodShowsItsDetail reads positions 1 and 2; a
        // detail answer giving another row count would never meet this wait.
        waitFor(() -> rows(detail, R.id.recycler_exchange_detail) == 3);
        return detail;
    }

    @Test
    public void zoneListsTabsAndGoodsByScoreAndStock() {
        // The three goods show the three button states: available, out of stock and score too low.
        signIn();
        ExchangeZoneActivity zone = zone();
        assertEquals("50", text(zone, R.id.tv_exchange_coupon));
        assertEquals(3, rows(zone, R.id.recycle_tab));
        assertEquals("去兑换", text(row(zone, R.id.recycler, 0), R.id.tv_exchange_exchange));
        assertEquals("20优惠券", text(row(zone, R.id.recycler, 0), R.id.tv_exchange_coupon));
        assertEquals("兑光了", text(row(zone, R.id.recycler, 1), R.id.tv_exchange_exchange));
        assertEquals("券不足", text(row(zone, R.id.recycler, 2), R.id.tv_exchange_exchange));
        // Taps on the sold-out and unaffordable rows only toast; the null next activity below
        // proves neither one opened the detail.
        tap(row(zone, R.id.recycler, 1));
        assertEquals("兑光了", toast());
        tap(row(zone, R.id.recycler, 2));
        assertEquals("优惠券不足", toast());
        assertNull(shadowOf(zone).getNextStartedActivity());
    }

    @Test
    public void aScoreJustShortOfTheVoucherCannotExchange() throws Exception {
        // Both answers are rewritten before signIn and zone. The score drops from 5000 to 2000,
        // and every voucherAmount of 2000 in the goods answer becomes 2050, leaving the member 50
        // short. If the fixture text stops matching these exact substrings, replace leaves it
        // unchanged and the short case is no longer tested.
        answer("listProductInPromotionTitlesJSON", data("listProductInPromotionTitlesJSON")
                .replace("\"myScore\":5000,\"myScoreStr\":\"50\"", "\"myScore\":2000,\"myScoreStr\":\"20\""));
        answer("listProductInPromotionFor20JSON", data("listProductInPromotionFor20JSON")
                .replace("\"voucherAmount\":2000", "\"voucherAmount\":2050"));
        signIn();
        ExchangeZoneActivity zone = zone();
        assertEquals("券不足", text(row(zone, R.id.recycler, 0), R.id.tv_exchange_exchange));
        tap(row(zone, R.id.recycler, 0));
        assertEquals("优惠券不足", toast());
        assertNull(shadowOf(zone).getNextStartedActivity());
    }

    @Test
    public void tabReloadsTheGoodsOfItsRank() {
        signIn();
        ExchangeZoneActivity zone = zone();
        // The tap lands on the title view inside the third tab's row, which is position 2. sent
        // then waits for a goods request whose rank is "2", ignoring repeats of the first rank
        // from load-more.
        tap(row(zone, R.id.recycle_tab, 2).findViewById(R.id.tv_home2_title));
        sent("listProductInPromotionFor20JSON", "rank", "2");
    }

    @Test
    public void signedOutMembersSeeNoButtonAndAreSentToSignIn() {
        // No signIn here, so the exchange button is hidden and both the row and the orders entry
        // lead to LoginActivity.
        ExchangeZoneActivity zone = zone();
        assertFalse(row(zone, R.id.recycler, 0).findViewById(R.id.tv_exchange_exchange).isShown());
        tap(row(zone, R.id.recycler, 0));
        next(zone, LoginActivity.class);
        // The orders entry, which opens the order list for a signed-in member, also routes to
        // sign-in.
        tap(zone, R.id.tv_exchange_detail);
        next(zone, LoginActivity.class);
    }

    @Test
    public void rulesAndExchangeOrdersOpenFromTheZone() {
        signIn();
        ExchangeZoneActivity zone = zone();
        tap(zone, R.id.tv_exchange_rule);
        ExchangeRuleActivity rules = next(zone, ExchangeRuleActivity.class);
        assertEquals("兑换规则", text(rules, R.id.toolbar_title));
        // Only the start of the rules text is compared, so later rules can change without breaking
        // the test.
        assertTrue(text(rules, R.id.tv_exchange_rules).startsWith("1. 换购专区的商品用优惠券兑换"));
        tap(zone, R.id.tv_exchange_detail);
        // The order list is checked by class name only, because the test never drives it.
        assertEquals(NewOrderActivity.class.getName(), shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goodShowsItsDetail() {
        ExchangeDetailActivity detail = detail();
        // 5101 is the id sent for the tapped first good; the same value returns as
        // productInPromotionId when the good is exchanged.
        assertEquals("5101", MallServer.last("searchsAppProductDetail2JSON").params.get("productId"));
        RecyclerView rows = detail.findViewById(R.id.recycler_exchange_detail);
        // Row 1 holds the name, price and factory; row 0 is not checked.
        View facts = row(rows, 1);
        assertEquals("竹纤维毛巾三条装", text(facts, R.id.tv_exchange_name));
        assertEquals("20优惠券", text(facts, R.id.tv_exchange_couponNum));
        assertEquals("源头工厂", text(facts, R.id.tv_exchange_factory_name));
        // Row 2 holds a nested list built from the description.
        RecyclerView pictures = row(rows, 2).findViewById(R.id.recycler_html);
        // the two pictures and the description card
        assertEquals(3, pictures.getAdapter().getItemCount());
    }

    @Test
    public void exchangeIsOrderedToTheDefaultAddress() {
        ExchangeDetailActivity detail = detail();
        // The next button first puts the good in the cart as a direct buy (isDirectBuy "1"), and
        // only then opens the submit screen.
        tap(detail, R.id.tv_exchange_next);
        MallServer.Request put = request("exchangeProductPutInShoppingCart");
        assertEquals("5101", put.params.get("productInPromotionId"));
        assertEquals("1", put.params.get("isDirectBuy"));
        ExchangeSubmitActivity submit = next(detail, ExchangeSubmitActivity.class);
        // Waiting for the receiver name means the address answer has arrived before the texts are
        // read.
        filled(submit, R.id.text_receiver_name);
        assertEquals("张三", text(submit, R.id.text_receiver_name));
        assertEquals("竹纤维毛巾三条装", text(submit, R.id.tv_exchange_name));
        assertEquals("20", text(submit, R.id.tv_exchange_totalPrice));
        // The price of 20 is shown again as -20, the voucher deduction.
        assertEquals("-20", text(submit, R.id.tv_exchange_exchangePrice));
        tap(submit, R.id.item_default_address);
        // getIntExtra returns the 0 default when the extra is absent, so 1 proves the address
        // picker was asked for the submit mode.
        assertEquals(1, shadowOf(submit).getNextStartedActivity().getIntExtra("isSubmitOrder", 0));
        tap(submit, R.id.tv_exchange_submit);
        // The confirm and submit requests carry the same oipIds 6601, so the submitted order is
        // the one confirmed; receiveAddr is the id 1201 taken from the address answer.
        assertEquals("6601", request("confirmExchangeOrderJSON").params.get("oipIds"));
        MallServer.Request order = request("submitExchangeOrderJSON");
        assertEquals("6601", order.params.get("oipIds"));
        assertEquals("1201", order.params.get("receiveAddr"));
        // dialog waits until a shown dialog holds the OK view, that is, until the submit answer
        // has been handled.
        Dialog done = dialog(R.id.tv_exchange_ok);
        assertEquals("兑换成功", text(done, R.id.tv_exchange_content));
        tap(done.findViewById(R.id.tv_exchange_ok));
        assertEquals(NewOrderActivity.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedExchangeShowsTheReason() throws Exception {
        // The refusal is set up before detail, since detail already loads the screens whose button
        // sends this action.
        answer("exchangeProductPutInShoppingCart", "{\"error\":true,\"errorMessage\":\"每人限兑一次\",\"errorCode\":1,\"data\":null}");
        ExchangeDetailActivity detail = detail();
        tap(detail, R.id.tv_exchange_next);
        assertEquals("每人限兑一次", text(dialog(R.id.tv_exchange_content), R.id.tv_exchange_content));
        // The reason appears in a dialog and the detail starts nothing, so no submit screen opens
        // on an error.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
