/*
 * Follows a supplier from the 调价申请 row of the 我的 tab to the phone screen, and from there to the
 * owner's cart list. It checks the phone validation, the list rows and the request sent from the
 * change dialog. phone() and cart() build on each other, so each test starts at the step it needs.
 */
package com.fenberen.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.personal.AdjustPriceActivity;
import com.fenberen.ui.activity.personal.AdjustPriceListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** 调价申请 of a supplier's 我的 tab: the owner's phone, then his cart lines, whose price and quantity change. */
public class AdjustPriceTest extends ScreenTest {

    private static AdjustPriceActivity phone() throws Exception {
        // The basic info reply is awaited before the tap, so the tab shows its supplier rows.
        MainSearchActivity main = mine("supplier");
        request("queryBasicInfo");
        tap(main, R.id.ll_new_mine_adjust);
        return next(main, AdjustPriceActivity.class);
    }

    private static AdjustPriceListActivity cart() throws Exception {
        AdjustPriceActivity phone = phone();
        type(phone, R.id.et_adjust_phone, "13912345678");
        // The field groups the 11 digits as 3-4-4 with spaces, yet the cart request below sends
        // them without the spaces.
        assertEquals("139 1234 5678", text(phone, R.id.et_adjust_phone));
        tap(phone, R.id.tv_adjust_submit);
        AdjustPriceListActivity cart = next(phone, AdjustPriceListActivity.class);
        assertEquals("13912345678", request("supplierGetUserCartJSON").params.get("telephone"));
        return cart;
    }

    /**
     * An empty field and a 7-digit number each give their own message, and neither opens the cart
     * screen.
     */
    @Test
    public void phoneMustBeWhole() throws Exception {
        AdjustPriceActivity phone = phone();
        tap(phone, R.id.tv_adjust_submit);
        assertTrue(shows(phone, "请填写业主手机号"));
        type(phone, R.id.et_adjust_phone, "1391234");
        tap(phone, R.id.tv_adjust_submit);
        assertTrue(shows(phone, "请输入完整的手机号"));
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void cartListsTheOwnersLines() throws Exception {
        AdjustPriceListActivity cart = cart();
        assertEquals(2, rows(cart, R.id.recycler_adjust));
        View line = row(cart, R.id.recycler_adjust, 0);
        assertEquals("实木餐桌", text(line, R.id.tv_adjust_productName));
        // A price of 1200 with a line total of 2400 means this line has quantity 2.
        assertEquals("¥ 1200", text(line, R.id.tv_adjust_productPrice));
        assertEquals("¥ 2400", text(line, R.id.tv_adjust_totalPrice));
    }

    @Test
    public void changeSendsPriceInCentsAndQuantity() throws Exception {
        AdjustPriceListActivity cart = cart();
        tap(row(cart, R.id.recycler_adjust, 0).findViewById(R.id.tv_adjust_change));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        type(dialog, R.id.ed_adjust_price, "");
        tap(dialog.findViewById(R.id.tv_adjust_ok));
        assertEquals("请输入修改价格", toast());
        assertNull(MallServer.last("modifyItemProductJSON"));
        // An emptied price shows a toast and sends nothing. With 1000 typed, the plus button
        // raises the quantity from 2 to 3, so the dialog totals 1000 x 3 = 3000.
        type(dialog, R.id.ed_adjust_price, "1000");
        tap(dialog.findViewById(R.id.tv_adjust_jia));
        assertEquals("¥ 3000", text(dialog, R.id.tv_adjust_totalPrice));
        tap(dialog.findViewById(R.id.tv_adjust_ok));
        MallServer.Request sent = request("modifyItemProductJSON");
        assertEquals("5201", sent.params.get("orderItemProductId"));
        // The price is sent in cents, 1000 x 100 = 100000, together with the new quantity. The
        // cart is then fetched again and 调价成功 is shown.
        assertEquals("100000", sent.params.get("productPrice"));
        assertEquals("3", sent.params.get("productNum"));
        request("supplierGetUserCartJSON");
        assertTrue(shows(cart, "调价成功"));
    }
}
