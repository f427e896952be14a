/*
 * Exercises 我的抵用券 and nearby voucher screens through the UI against the stub MallServer. coupons()
 * opens the list from the 我的 tile and reads its myVouchersJSON. The tests then follow a voucher to
 * its use records, the main screen's reminder dialog, the voucher purchase and its refused count,
 * the activation of a voucher still to be activated, the select screen, and the coupon picker of
 * an offline shop payment. Some tests edit one field of a stub answer through answer and data to
 * reach a state the default answer lacks.
 */
package com.fenberen.coupon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.coupon.*;
import com.fenberen.ui.activity.home2.CityBuyListActivity;
import com.fenberen.ui.activity.home2.CityShopDetailsActivity;
import com.fenberen.ui.activity.home2.OffLineShopPayActivity;
import com.fenberen.ui.activity.wallet.WalletPayActivity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** 我的抵用券 from the 我的 tab: the list, a voucher's use records, activation, the purchase. */
public class CouponTest extends ScreenTest {

    private static CouponActivity coupons() {
        CouponActivity coupons = tile("我的抵用券", CouponActivity.class);
        request("myVouchersJSON");
        return coupons;
    }

    @Test
    public void myVouchersListAndUseDetails() {
        CouponActivity coupons = coupons();
        assertEquals(3, rows(coupons, R.id.recycler_coupon));
        assertEquals("满100减20", text(row(coupons, R.id.recycler_coupon, 0), R.id.tv_coupon_voucherType2));
        // Row 1 is voucher 502, and its detail has no use records.
        tap(row(coupons, R.id.recycler_coupon, 1).findViewById(R.id.tv_coupon_detail));
        CouponDetailsActivity details = next(coupons, CouponDetailsActivity.class);
        MallServer.Request sent = request("voucherUseDetailedJSON");
        assertEquals("502", sent.params.get("voucherId"));
        assertEquals("全场9折", text(details, R.id.tv_detail_voucherTypeName));
        assertEquals("V502", text(details, R.id.tv_detail_voucherNo));
        assertEquals("8888-7777", text(details, R.id.tv_detail_activationCode));
        assertEquals(0, rows(details, R.id.recycler_detail_record));
    }

    /** Signed in, the main screen reminds of the member's vouchers; a voucher of the reminder opens 我的抵用券. */
    @Test
    public void mainScreenReminderOpensMyVouchers() {
        MainSearchActivity main = mine();
        request("myVouchersJSON");
        // The reminder is the latest dialog once the main screen has read myVouchersJSON, and it
        // lists the same three vouchers.
        View reminder = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(3, list(reminder, R.id.recycler_main_coupon).getAdapter().getItemCount());
        tap(row(reminder, R.id.recycler_main_coupon, 0), "满100减20");
        next(main, CouponActivity.class);
    }

    @Test
    public void purchaseEndsUnpaid() {
        CouponActivity coupons = coupons();
        // On this screen tv_delete opens the purchase page, which asks for voucherType 2.
        tap(coupons, R.id.tv_delete);
        PurchaseVouchersActivity buy = next(coupons, PurchaseVouchersActivity.class);
        assertEquals("2", request("voucherRecharge").params.get("voucherType"));
        assertEquals("85.0元", text(buy, R.id.tv_voucher_paymentAmount));
        assertEquals("原价 90元", text(buy, R.id.tv_voucher_originalPrice));
        tap(buy, R.id.tv_voucher_add);
        // Each + raises the count by one, and the total is the count times the 85.0 price, so a
        // count of 2 gives 170.00.
        assertEquals("170.00 元", text(buy, R.id.tv_voucher_totalPrice));
        tap(buy, R.id.tv_voucher_add);
        tap(buy, R.id.tv_voucher_confirm);
        MallServer.Request sent = request("insertYakoolCoinOrder");
        assertEquals("61", sent.params.get("voucherRechargeId"));
        // A second + makes the count 3, sent as num with recharge id 61. The pay screen then shows
        // 3 × 85 = ¥ 255.
        assertEquals("3", sent.params.get("num"));
        WalletPayActivity pay = next(buy, WalletPayActivity.class);
        assertEquals("¥ 255", text(pay, R.id.tv_wallet_pay_money));
        tap(pay, R.id.tv_wallet_payNow);
        assertEquals("9003", request("hggYakoolCoinOrderAlipay").params.get("yakoolCoinOrderId"));
        idle();
        // The failed payment closes only the pay screen; the purchase page stays open.
        assertEquals("充值失败", toast());
        assertTrue(pay.isFinishing());
        assertFalse(buy.isFinishing());
    }

    @Test
    public void purchaseRefusesZero() {
        CouponActivity coupons = coupons();
        tap(coupons, R.id.tv_delete);
        PurchaseVouchersActivity buy = next(coupons, PurchaseVouchersActivity.class);
        request("voucherRecharge");
        // Subtracting at a count of 1 keeps the count at 1.
        tap(buy, R.id.tv_voucher_subtract);
        assertEquals("1", text(buy, R.id.et_voucher_num));
        type(buy, R.id.et_voucher_num, "0");
        // A typed 0 is refused locally, and no order request is made.
        tap(buy, R.id.tv_voucher_confirm);
        assertEquals("请输入不小于1的整数！", toast());
        assertNull(MallServer.last("insertYakoolCoinOrder"));
    }

    /** A voucher still to be activated (status 3) opens its code and the shops that activate it. */
    @Test
    public void voucherToActivateShowsItsCode() throws Exception {
        // Sets the status field to 3 in the stub answer; the third voucher row shows this status
        // as 去激活.
        answer("myVouchersJSON", data("myVouchersJSON").replace("\"stautsDescription\":1", "\"stautsDescription\":3"));
        CouponActivity coupons = coupons();
        View third = row(coupons, R.id.recycler_coupon, 2);
        assertEquals("去激活", text(third, R.id.tv_coupon_detail));
        tap(third.findViewById(R.id.tv_coupon_detail));
        VoucherActivationActivity activation = next(coupons, VoucherActivationActivity.class);
        // The activation screen asks for voucher 503 and shows its code, its phone and two
        // activating shops.
        assertEquals("503", request("voucherActiveDetailed").params.get("voucherId"));
        assertEquals("A1B2C3D4", text(activation, R.id.tv_voucher_erCodeStr));
        assertEquals("13800000000", text(activation, R.id.tv_voucher_phone));
        assertEquals(2, rows(activation, R.id.recycler_voucher_company));
    }

    /** Nothing in the app calls IntentUtils.toCouponSelect; it is started here as that helper starts it. */
    @Test
    public void selectMarksTheChosenVoucherAndOffersToBuy() {
        CouponActivity coupons = coupons();
        // The vouchers the list screen already holds are reused as the select screen's input.
        List<CouponData> vouchers = ((RecyclerArrayAdapter<CouponData>) list(coupons, R.id.recycler_coupon).getAdapter()).getAllData();
        // 502 is the id of the voucher at row 1, so only row 1 shows the check mark.
        IntentUtils.toCouponSelect(coupons, vouchers, 502, 1);
        SelectCouponActivity select = next(coupons, SelectCouponActivity.class);
        // The header counts all three vouchers that were passed in.
        assertEquals("可使用抵用券（3）", text(select, R.id.tv_select_num));
        assertEquals(View.GONE, row(select, R.id.recycler_coupon_select, 0).findViewById(R.id.iv_select_checked).getVisibility());
        assertEquals(View.VISIBLE, row(select, R.id.recycler_coupon_select, 1).findViewById(R.id.iv_select_checked).getVisibility());
        tap(select, R.id.tv_delete);
        PurchaseVouchersActivity buy = next(select, PurchaseVouchersActivity.class);
        // Buying from the select screen marks the purchase page with isFromSelectVoucher.
        assertTrue(buy.getIntent().getBooleanExtra("isFromSelectVoucher", false));
    }

    /** 到店付款 of the first shop of the home tab's 本市好货, with an amount entered: its 选择优惠券 picker. */
    @Test
    public void offlinePayCouponIsPickedFromTheShopsCoupons() {
        signIn();
        // Location permissions are granted before the home screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainSearchActivity main = open(MainSearchActivity.class);
        request("showSearchAppHome20230110JSON");
        // Row 4 of the home list holds the 本市好货 strip, and its first entry is tapped. An agreement
        // dialog is accepted before the shop list opens.
        tap(row(row(main, R.id.recycle_new_all, 4), R.id.recycle_city, 0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_ok));
        CityBuyListActivity shops = next(main, CityBuyListActivity.class);
        request("localLivingServiceListContent");
        tap(row(shops, R.id.recycler_product, 0));
        CityShopDetailsActivity shop = next(shops, CityShopDetailsActivity.class);
        request("localLivingServiceShop");
        tap(shop, R.id.ll_shopProduct_all1);
        OffLineShopPayActivity pay = next(shop, OffLineShopPayActivity.class);
        request("checkShopMemberPayJSON");
        // The amount is typed before the picker is opened.
        type(pay, R.id.et_offShop_money, "100");
        tap(pay, R.id.tv_offShop_coupons);
        OfflinePaySelectCouponsActivity select = next(pay, OfflinePaySelectCouponsActivity.class);
        assertEquals(2, rows(select, R.id.recycler_offline_selected));
        assertEquals("9折", text(row(select, R.id.recycler_offline_selected, 1), R.id.tv_offShop_selected_money));
        // Choosing a coupon finishes the picker with a result.
        tap(row(select, R.id.recycler_offline_selected, 1), "9折");
        assertTrue(select.isFinishing());
        // Robolectric does not pass an activity result back by itself, so the picker's result is
        // handed to the pay screen here.
        shadowOf(pay).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The pay screen then shows the chosen coupon's name followed by an arrow.
        assertEquals("9折 >", text(pay, R.id.tv_offShop_coupons));
    }
}
