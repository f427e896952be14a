/*
 * Drives the in-shop payment page opened from a shop's discount entry in the city list. It checks
 * how the amount due is derived from the typed amount, the shop discount capped by the shop
 * voucher, a ticked coupon, the wallet and a drawn red packet, and which order request that sends.
 * No payment completes: Alipay ends cancelled and resets the page, and WeChat leaves the chooser
 * open. The paid page is reached only through a rewritten order answer. pay() signs in through
 * cityList and opens the first shop, while pay(list, position) reuses a list so that two shops can
 * be opened in one test.
 */
package com.fenberen.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.fenberen.R;
import com.fenberen.ui.activity.home2.CityBuyListActivity;
import com.fenberen.ui.activity.home2.CityShopDetailsActivity;
import com.fenberen.ui.activity.home2.OffLineShopPayActivity;
import com.fenberen.ui.activity.home2.OrderPaySucceedActivity;

import org.junit.Test;

import server.MallServer;

/** 到店付款 from a shop's discount entry: amounts, coupons, red packets, payment (never paid) and the paid page. */
public class OfflinePayTest extends Home2Screens {

    private static OffLineShopPayActivity pay() {
        return pay(cityList(), 0);
    }

    /**
     * Waits for the shop's discount text before tapping its entry, and for the shop name on the
     * payment page, so the check answer has been applied before callers type an amount.
     */
    private static OffLineShopPayActivity pay(CityBuyListActivity list, int position) {
        tap(row(list, R.id.recycler_product, position));
        CityShopDetailsActivity shop = next(list, CityShopDetailsActivity.class);
        filled(shop, R.id.tv_shopProduct_discount);
        tap(shop, R.id.ll_shopProduct_all1);
        OffLineShopPayActivity pay = next(shop, OffLineShopPayActivity.class);
        filled(pay, R.id.tv_offPay_shopName);
        return pay;
    }

    /**
     * Typing goes through the amount field, whose listener recomputes every derived text shown
     * below.
     */
    private static void enter(OffLineShopPayActivity pay, String amount) {
        type(pay, R.id.et_offShop_money, amount);
    }

    @Test
    public void shopDiscountEntryOpensThePaymentWithTheShopOffers() {
        CityBuyListActivity list = cityList();
        OffLineShopPayActivity pay = pay(list, 0);
        // The check request carries the tapped shop's uniqueKey, uk501 for the first shop and
        // uk502 for the second.
        assertEquals("uk501", MallServer.last("checkShopMemberPayJSON").params.get("uniqueKey"));
        assertEquals("湖畔咖啡", text(pay, R.id.tv_offPay_shopName));
        // Before any amount is typed, the coupon line counts the coupons available (2) instead of
        // naming one.
        assertEquals("2张可用 >", text(pay, R.id.tv_offShop_coupons));
        assertEquals("余额 3 >", text(pay, R.id.tv_offShop_redBag));
        assertEquals("余额 20", text(pay, R.id.tv_offShop_wallet));
        assertEquals("直接支付", text(pay, R.id.tv_offShop_toPay));
        assertTrue(pay.findViewById(R.id.tv_offShop_toRedPay).isShown());
        // the second shop's 买单 is its own: its name, and the order goes to it
        OffLineShopPayActivity second = pay(list, 1);
        assertEquals("uk502", MallServer.last("checkShopMemberPayJSON").params.get("uniqueKey"));
        assertEquals("老街火锅", text(second, R.id.tv_offPay_shopName));
        enter(second, "100");
        tap(second, R.id.tv_offShop_toPay);
        // The order for the second shop goes to member 502, matching its uk502 check.
        assertEquals("502", request("insertYakoolCoinOrder1010JSON").params.get("shopMemberId"));
        // The chooser's amount is the page's amount due with a "￥ " prefix, so the two cannot
        // drift apart.
        assertEquals("￥ " + text(second, R.id.tv_offShop_needPay), text(dialog(R.id.tv_pay_amount), R.id.tv_pay_amount));
    }

    @Test
    public void amountIsReducedByShopVoucherCouponAndWallet() {
        OffLineShopPayActivity pay = pay();
        enter(pay, "100");
        // 15 off by the shop discount (8.5折), of which the shop voucher covers 5
        assertEquals("(券已抵 ￥5)", text(pay, R.id.tv_offShop_points));
        // 100 less the 5 the voucher allows gives 95.
        assertEquals("95", text(pay, R.id.tv_offShop_needPay));
        assertEquals("满50减5 >", text(pay, R.id.tv_offShop_coupons));
        tap(pay, R.id.iv_offline_coupon_choose);
        // Ticking the coupon takes the 满50减5 off 95, giving 90.
        assertEquals("90", text(pay, R.id.tv_offShop_needPay));
        tap(pay, R.id.iv_offline_wallet_choose);
        assertEquals("70", text(pay, R.id.tv_offShop_needPay));
        // Ticking the wallet takes its balance of 20 off, giving 70; the second field keeps 90,
        // the amount before the wallet.
        assertEquals("90", text(pay, R.id.tv_offShop_needPay1));
        enter(pay, "40");
        // below the coupon's 50 only the discount coupon is left
        assertEquals("9折 >", text(pay, R.id.tv_offShop_coupons));
    }

    @Test
    public void tickedCouponIsTheOneShownForTheAmount() {
        OffLineShopPayActivity pay = pay();
        enter(pay, "40");
        assertEquals("9折 >", text(pay, R.id.tv_offShop_coupons));
        tap(pay, R.id.iv_offline_coupon_choose);
        // 40 less the shop voucher's 5, then 9折 (not the 满50减5 that 40 does not reach)
        assertEquals("31.5", text(pay, R.id.tv_offShop_needPay));
        tap(pay, R.id.tv_offShop_toPay);
        // voucherId 9102 is sent for the 9折 coupon, where alipayEndsUnpaidAndResetsThePage sends
        // 9101 for the 满50减5, so the order uses the coupon shown.
        assertEquals("9102", request("insertYakoolCoinOrder1010JSON").params.get("voucherId"));
    }

    @Test
    public void aDotLeftAloneInTheAmountCountsAsNothing() {
        OffLineShopPayActivity pay = pay();
        // A lone "." is turned into "0.". Deleting the leading 0 leaves "." alone, which must
        // count as 0 rather than fail to parse.
        enter(pay, ".");
        EditText money = pay.findViewById(R.id.et_offShop_money);
        assertEquals("0.", money.getText().toString());
        money.getText().delete(0, 1);
        // idle lets the text watcher run before the amount due is read.
        idle();
        assertEquals("0", text(pay, R.id.tv_offShop_needPay));
    }

    @Test
    public void paymentWithoutAnAmountIsRefused() {
        OffLineShopPayActivity pay = pay();
        // Requests are cleared first, so a null last order proves this tap sent none.
        MallServer.clearRequests();
        tap(pay, R.id.tv_offShop_toPay);
        assertEquals("请输入支付金额！", toast());
        assertNull(MallServer.last("insertYakoolCoinOrder1010JSON"));
    }

    @Test
    public void alipayEndsUnpaidAndResetsThePage() {
        OffLineShopPayActivity pay = pay();
        enter(pay, "88.5");
        tap(pay, R.id.iv_offline_coupon_choose);
        tap(pay, R.id.iv_offline_wallet_choose);
        // the amount less the shop discount (its 15%, as far as the voucher's 5 allows), the coupon's 5 and the wallet's 20
        assertEquals("58.5", text(pay, R.id.tv_offShop_needPay));
        tap(pay, R.id.tv_offShop_toPay);
        MallServer.Request order = request("insertYakoolCoinOrder1010JSON");
        // payAmount is the typed 88.5 in hundredths (8850), not the reduced 58.5; the reduction
        // travels as voucherId and useWallet.
        assertEquals("8850", order.params.get("payAmount"));
        assertEquals("501", order.params.get("shopMemberId"));
        assertEquals("9101", order.params.get("voucherId"));
        assertEquals("1", order.params.get("useWallet"));
        // the order asks what the page showed
        Dialog choose = dialog(R.id.tv_pay_amount);
        assertEquals("￥ 58.5", text(choose, R.id.tv_pay_amount));
        // Clearing here means the Alipay request awaited next comes from the chooser tap and not
        // from earlier traffic.
        MallServer.clearRequests();
        tap(choose.findViewById(R.id.ll_pay_aliPay));
        assertEquals("7001", request("hggYakoolCoinOrderAlipay").params.get("yakoolCoinOrderId"));
        idle();
        assertEquals("已取消支付", toast());
        // After the cancel toast, the page asks checkShopMemberPayJSON again, clears the amount
        // and closes the chooser.
        request("checkShopMemberPayJSON");
        assertEquals("", text(pay, R.id.et_offShop_money));
        assertFalse(choose.isShowing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void weChatPayIsNotSentWithoutWeChat() {
        OffLineShopPayActivity pay = pay();
        enter(pay, "30");
        tap(pay, R.id.tv_offShop_toPay);
        Dialog choose = dialog(R.id.ll_pay_weiChat);
        tap(choose.findViewById(R.id.ll_pay_weiChat));
        // The WeChat request is sent for order 7001, yet the chooser stays open and no activity
        // starts.
        assertEquals("7001", request("hggYakoolCoinOrderWeChatPay").params.get("yakoolCoinOrderId"));
        assertTrue(choose.isShowing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void drawnRedPacketIsUsedForThePayment() {
        OffLineShopPayActivity pay = pay();
        enter(pay, "50");
        // The red packet button draws a packet for the shop (companyInfoId 501) before any order
        // is made.
        tap(pay, R.id.tv_offShop_toRedPay);
        assertEquals("501", request("drawHongbaoJSON").params.get("companyInfoId"));
        View drawn = dialog(R.id.tv_random_amount).getWindow().getDecorView();
        assertEquals("本单立减6元", text(drawn, R.id.tv_random_amount));
        assertEquals("您还有2个红包可使用", text(drawn, R.id.tv_random_num));
        // 50 less the 5 of the shop voucher, less 6
        assertEquals("39元", text(drawn, R.id.tv_random_needPay));
        tap(drawn.findViewById(R.id.tv_random_toPay));
        MallServer.Request order = request("insertYakoolCoinOrder1010JSON");
        // The packet drawn goes with the order as platformVoucherId, and useWallet is "2", not the
        // "1" sent when the wallet was ticked.
        assertEquals("9301", order.params.get("platformVoucherId"));
        assertEquals("2", order.params.get("useWallet"));
    }

    @Test
    public void refusedOrderShowsTheServerMessage() throws Exception {
        answer("insertYakoolCoinOrder1010JSON", "{\"error\":true,\"errorMessage\":\"店铺已打烊\",\"errorCode\":1,\"data\":null}");
        OffLineShopPayActivity pay = pay();
        enter(pay, "30");
        tap(pay, R.id.tv_offShop_toPay);
        request("insertYakoolCoinOrder1010JSON");
        assertEquals("店铺已打烊", toast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void orderPaidInFullOpensThePaidPageWithNearbyShops() throws Exception {
        // The rewritten answer gives order 7001 a paymentPage of 1. With it, the page opens
        // OrderPaySucceedActivity directly instead of the chooser.
        answer("insertYakoolCoinOrder1010JSON", "{\"error\":false,\"errorMessage\":\"\",\"errorCode\":0,\"data\":"
                + "{\"yakoolCoinOrderId\":\"7001\",\"paymentPage\":1,\"yakoolCoinOrder\":{\"yakoolCoinOrderId\":7001,"
                + "\"cashVoucherId\":0,\"totalAmount\":900,\"realPayedAmount\":900}}}");
        OffLineShopPayActivity pay = pay();
        enter(pay, "10");
        tap(pay, R.id.iv_offline_wallet_choose);
        tap(pay, R.id.tv_offShop_toPay);
        request("insertYakoolCoinOrder1010JSON");
        OrderPaySucceedActivity paid = next(pay, OrderPaySucceedActivity.class);
        // The paid page loads the order by the id in the answer, then the nearby shops with the
        // longitude 120.15.
        assertEquals("7001", request("achieveYakoolCoinOrder").params.get("orderId"));
        MallServer.Request shops = request("localLivingServiceListContent2");
        assertEquals("120.15", shops.params.get("longitude"));
        // 10 less the shop discount of 1.5
        assertEquals("付款金额 ￥8.5", text(row(paid, R.id.recycler_pay_succeed, 0), R.id.tv_succeed_payMoney));
        // Rows 1 and 2 are the nearby shops in the order the answer lists them.
        assertEquals("湖畔咖啡", text(row(paid, R.id.recycler_pay_succeed, 1), R.id.tv_shop_name));
        assertEquals("老街火锅", text(row(paid, R.id.recycler_pay_succeed, 2), R.id.tv_shop_name));
    }
}
