/*
 * Exercises the phone, electricity, video and shop-payment top-ups, each opened directly after
 * signIn. In a paying flow, an amount is chosen and next is tapped. The order request,
 * insertYakoolCoinOrder2 or 3, is then checked, and WalletPayActivity opens with the price.
 * Refusals are checked by their toast and by MallServer.last staying null for the order call. Each
 * 明细 report is told apart by the type it sends: 1000 phone, 1001 electricity, 1002 video, 1010
 * shop pay.
 */
package com.fenberen.wallet;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fenberen.R;
import com.fenberen.ui.activity.home2.VideoBuyActivity;
import com.fenberen.ui.activity.recharge.*;
import com.fenberen.ui.activity.wallet.WalletPayActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/**
 * The phone and electricity top-ups have no entry on the screens the app shows (their tiles sit in
 * NewHomeTopAdapter, which no screen uses), so a signed-in member opens them directly.
 */
public class RechargeScreensTest extends WalletScreenBase {

    /**
     * Signs in, opens the screen and takes its price list request, so each caller starts with the
     * amounts loaded.
     */
    private static PhoneRechargeActivity phone() {
        signIn();
        PhoneRechargeActivity phone = open(PhoneRechargeActivity.class);
        request("listPhoneBillsJSON");
        return phone;
    }

    @Test
    public void phoneRechargeSendsTheChosenAmountAndEndsUnpaid() {
        PhoneRechargeActivity phone = phone();
        // Before any choice the number field holds 13800000000, and the total is ￥ 49, the price
        // the 50元 option pays.
        assertEquals("13800000000", text(phone, R.id.et_recharge_phone));
        assertEquals("￥ 49", text(phone, R.id.tv_recharge_total));
        RecyclerView amounts = (RecyclerView) phone.findViewById(R.id.recycleView_type);
        layout(amounts);
        assertEquals(3, amounts.getChildCount());
        // Child 1 costs 98 and orders voucherRechargeId 32 with type 1000.
        tap(amounts.getChildAt(1));
        assertEquals("￥ 98", text(phone, R.id.tv_recharge_total));
        tap(phone, R.id.tv_recharge_next);
        MallServer.Request sent = request("insertYakoolCoinOrder2");
        assertEquals("32", sent.params.get("voucherRechargeId"));
        assertEquals("13800000000", sent.params.get("telephone"));
        assertEquals("1000", sent.params.get("type"));

        WalletPayActivity pay = next(phone, WalletPayActivity.class);
        // The recharge screen writes the full-width ￥ while the payment screen writes ¥, so the
        // expected strings differ in that character.
        assertEquals("¥ 98", text(pay, R.id.tv_wallet_pay_money));
        tap(pay, R.id.tv_wallet_payNow);
        assertEquals("9002", request("hggYakoolCoinOrderAlipay").params.get("yakoolCoinOrderId"));
        // idle lets the payment outcome arrive. Here it is a failure: the toast reads 充值失败 and
        // only the payment screen closes, leaving the recharge screen open.
        idle();
        assertEquals("充值失败", toast());
        assertTrue(pay.isFinishing());
        assertFalse(phone.isFinishing());
    }

    /** 50元 and 200元 each open the payment of their own order, at their own price. */
    @Test
    public void eachPhoneRechargeAmountPaysItsOwnPrice() {
        PhoneRechargeActivity phone = phone();
        RecyclerView amounts = (RecyclerView) phone.findViewById(R.id.recycleView_type);
        layout(amounts);
        // Each row is option text, expected voucherRechargeId, price and order number. So 50元
        // orders 31 at 49 as order 9301, and 200元 orders 33 at 195 as order 9303.
        for (String[] option : new String[][] {{"50元", "31", "49", "9301"}, {"200元", "33", "195", "9303"}}) {
            tap(amounts, option[0]);
            tap(phone, R.id.tv_recharge_next);
            assertEquals(option[1], request("insertYakoolCoinOrder2").params.get("voucherRechargeId"));
            WalletPayActivity pay = next(phone, WalletPayActivity.class);
            assertEquals("¥ " + option[2], text(pay, R.id.tv_wallet_pay_money));
            assertEquals(option[3], text(pay, R.id.tv_wallet_pay_orderNo));
        }
    }

    /** A second amount tapped before the list is laid out again is let go; the first choice stands. */
    @Test
    public void aQuickSecondTapKeepsTheFirstAmount() {
        PhoneRechargeActivity phone = phone();
        RecyclerView amounts = (RecyclerView) phone.findViewById(R.id.recycleView_type);
        layout(amounts);
        // Both clicks are made directly, with no idle between them, so the second arrives before
        // the list is laid out again. The total must stay at 98, the price of child 1.
        amounts.getChildAt(1).performClick();
        amounts.getChildAt(2).performClick();
        idle();
        assertEquals("￥ 98", text(phone, R.id.tv_recharge_total));
    }

    @Test
    public void phoneRechargeRefusesAWrongNumber() {
        PhoneRechargeActivity phone = phone();
        // Ten digits and an empty field each get their own toast, and neither sends an order.
        type(phone, R.id.et_recharge_phone, "1380000000");
        tap(phone, R.id.tv_recharge_next);
        assertEquals("请输入正确的手机号！", toast());
        type(phone, R.id.et_recharge_phone, "");
        tap(phone, R.id.tv_recharge_next);
        assertEquals("请输入手机号码！", toast());
        assertNull(MallServer.last("insertYakoolCoinOrder2"));
    }

    @Test
    public void phoneRechargeReportListsOrders() {
        PhoneRechargeActivity phone = phone();
        // tv_delete opens the phone order report, which asks for type 1000.
        tap(phone, R.id.tv_delete);
        PhoneRechargeReportActivity report = next(phone, PhoneRechargeReportActivity.class);
        assertEquals("1000", request("listYakoolCoinOrdersByOrdererId2JSON").params.get("type"));
        assertEquals(2, rows(report, R.id.recycler_voucher_send));
    }

    @Test
    public void electricityRefusesWithoutCityAndPaysTheChosenAmount() {
        signIn();
        ElectricityRechargeActivity ele = open(ElectricityRechargeActivity.class);
        request("listElectricityFeesJSON");
        request("listProvinceCityAreasJSON");
        assertEquals(2, rows(ele, R.id.recycleView_amount));
        assertEquals(2, rows(ele, R.id.recycleView_area));
        // The total starts at ￥ 98 before any amount is tapped.
        assertEquals("￥ 98", text(ele, R.id.tv_ele_total));
        tap(ele, R.id.tv_ele_next);
        assertEquals("请选择所在城市！", toast());
        assertNull(MallServer.last("insertYakoolCoinOrder3"));
        // 200元 with a city, an account and a name is paid at its own 195
        tap(row(ele, R.id.recycleView_amount, 1));
        assertEquals("￥ 195", text(ele, R.id.tv_ele_total));
        tap(ele, R.id.tv_ele_city);
        // The city picker opens as a dialog; its 確定 button is found in the latest dialog's window,
        // accepting the preselected city.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        type(ele, R.id.et_ele_account, "0571001");
        type(ele, R.id.et_ele_name, "张三");
        tap(ele, R.id.tv_ele_next);
        // On this screen 200元 orders voucherRechargeId 12 and pays 195.
        assertEquals("12", request("insertYakoolCoinOrder3").params.get("voucherRechargeId"));
        assertEquals("¥ 195", text(next(ele, WalletPayActivity.class), R.id.tv_wallet_pay_money));
        tap(ele, R.id.tv_delete);
        ElectricityRechargeReportActivity report = next(ele, ElectricityRechargeReportActivity.class);
        assertEquals("1001", request("listYakoolCoinOrdersByOrdererId2JSON").params.get("type"));
        assertEquals(2, rows(report, R.id.recycler_voucher_send));
    }

    /** 明细 of the video top-up (itself without an entry, see above) lists its orders; an unpaid one can be cancelled. */
    @Test
    public void videoReportCancelsAnOrder() {
        signIn();
        VideoBuyActivity buy = open(VideoBuyActivity.class);
        request("listVideoPackagesIncludeProductJSON");
        tap(buy, R.id.tv_delete);
        VideoRechargeReportActivity report = next(buy, VideoRechargeReportActivity.class);
        assertEquals("1002", request("listYakoolCoinOrdersByOrdererId2JSON").params.get("type"));
        assertEquals(2, rows(report, R.id.recycler_voucher_send));
        // EasyRecyclerView wraps the list, so the inner RecyclerView is taken out to lay it out
        // and reach its first row.
        RecyclerView list = ((EasyRecyclerView) report.findViewById(R.id.recycler_voucher_send)).getRecyclerView();
        layout(list);
        tap(list.getChildAt(0).findViewById(R.id.tv_report_cancel));
        // The cancel goes through a confirm dialog before the delete request carries order 9002.
        confirm();
        assertEquals("9002", request("deleteYakoolCoinOrderJSON").params.get("yakoolCoinOrderId"));
    }

    /** The 明细 entry of the shop payment stays hidden (OffLineShopPayActivity), so the list is opened directly. */
    @Test
    public void offShopPayReportListsPayments() {
        signIn();
        OffShopPayReportActivity report = open(OffShopPayReportActivity.class);
        assertEquals("1010", request("listYakoolCoinOrdersByOrdererId2JSON").params.get("type"));
        assertEquals(2, rows(report, R.id.recycler_voucher_send));
    }

    /** A space typed after the first digits of the number is dropped, and the screen stays. */
    @Test
    public void aSpaceTypedInTheNumberIsDropped() {
        PhoneRechargeActivity phone = phone();
        type(phone, R.id.et_recharge_phone, "13");
        ((EditText) phone.findViewById(R.id.et_recharge_phone)).getText().append(" ");
        idle();
        assertEquals("13", text(phone, R.id.et_recharge_phone));
    }
}
