/*
 * Checks the coupon and cash screens reached from the personal tab and its tiles: which request
 * each sends, with which type parameter, and how many rows it lists. Coupon kinds are switched by
 * tabs that resend myVouchersJSON with a new voucherType, while the third tab swaps the list for a
 * package panel. The full-cut test walks from a coupon row to its details twice, to show that each
 * row opens its own voucher.
 */
package com.fenberen.wallet;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ui.activity.cash.*;

import org.junit.Test;

import server.MallServer;

public class CashScreensTest extends WalletScreenBase {

    @Test
    public void myCashShowsCouponsAndScore() {
        MyCashListActivity cash = fromMine(R.id.ll_new_mine_red, MyCashListActivity.class);
        // The red entry loads vouchers with type 41. The score figure and score list come from two
        // further requests, all taken before the checks.
        assertEquals("41", request("myVouchersJSON").params.get("voucherType"));
        request("myIntegerateInJSON");
        request("myIntegerateOutJSON");
        assertEquals(3, rows(cash, R.id.recycler_coupon));
        assertEquals("860", text(cash, R.id.tv_integral_balance));
        assertEquals(3, rows(cash, R.id.recycle_integral_benefit));
        tap(cash, R.id.tv_coupon_2);
        assertEquals("42", request("myVouchersJSON").params.get("voucherType"));
        tap(cash, R.id.tv_coupon_3);
        // The third tab sends no voucher request; it shows the package panel and hides the coupon
        // list.
        assertEquals(View.VISIBLE, cash.findViewById(R.id.ll_package_3).getVisibility());
        assertEquals(View.GONE, cash.findViewById(R.id.recycler_coupon).getVisibility());
    }

    @Test
    public void fullCutCouponsOpenTheirDetails() {
        FullCutCouponActivity coupons = tile("我的满减券", FullCutCouponActivity.class);
        assertEquals("2", request("myVouchersJSON").params.get("voucherType"));
        assertEquals(3, rows(coupons, R.id.recycler_coupon));
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.recycler_coupon);
        // A RecyclerView has no child views until it is laid out, so without this getChildAt would
        // return null.
        layout(list);
        tap(list.getChildAt(0).findViewById(R.id.ll_full));
        FullCutCouponDetailsActivity details = next(coupons, FullCutCouponDetailsActivity.class);
        MallServer.Request sent = request("voucherUseDetailedJSON");
        assertEquals("501", sent.params.get("voucherId"));
        assertEquals("1001", sent.params.get("activatorId"));
        assertEquals("满100减20", text(details, R.id.tv_detail_voucherTypeName));
        assertEquals("15", text(details, R.id.tv_detail_leftAmount));
        assertEquals("8888-6666", text(details, R.id.tv_detail_activationCode));
        assertEquals(2, rows(details, R.id.recycler_detail_record));
        // The same list is reused for row 1; the new details screen must show voucher 502's own
        // name and balance, not 501's.
        tap(list.getChildAt(1).findViewById(R.id.ll_full));
        details = next(coupons, FullCutCouponDetailsActivity.class);
        assertEquals("502", request("voucherUseDetailedJSON").params.get("voucherId"));
        assertEquals("全场9折", text(details, R.id.tv_detail_voucherTypeName));
        assertEquals("50", text(details, R.id.tv_detail_leftAmount));
    }

    @Test
    public void cashCouponShowsBalanceAndRecords() {
        CashCouponActivity cash = tile("我的现金", CashCouponActivity.class);
        assertEquals("1", request("cashCouponJSON").params.get("decide"));
        assertEquals("66.00", text(cash, R.id.tv_cash_balance));
        assertEquals(3, rows(cash, R.id.recycle_cash_record));
        // The earlier-records tab reloads with decide 2, where the first load used decide 1.
        tap(cash, R.id.ll_cash_before);
        assertEquals("2", request("cashCouponJSON").params.get("decide"));
    }
}
