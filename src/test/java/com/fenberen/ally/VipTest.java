/*
 * Tests the member activation and membership purchase screens against the test server.
 * ActiveVipActivity holds three tabbed fragment pages, and page finds one by class so a test can
 * work inside that page's view. vip() rewrites the saved confirm-order answer so the cart order
 * shows a non-member saving. It then walks checkout up to the dialog that offers membership and
 * opens VipActivity from it. answer swaps a server reply before the screen opens; this is how the
 * error case and the no-card case are set up.
 */
package com.fenberen.ally;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.personal.*;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.activity.wallet.VipPayActivity;
import com.fenberen.ui.fragment.vip.*;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/**
 * 会员激活 is a tile of the ally grid, which NewMineFragment keeps hidden. VipActivity opens from the
 * confirmation of a cart order that has a non-member saving (开通会员 in its dialog); VipBuyActivity and
 * WelfareIntroduceActivity have no opener that runs and are opened with the extras their openers pass.
 */
public class VipTest extends ScreenTest {

    /**
     * Idles after opening so the tab pages are attached before a test looks them up through page.
     */
    private static ActiveVipActivity activeVip() {
        ActiveVipActivity active = tile(R.id.rv_new_mine_function_ally, "会员激活", 0, ActiveVipActivity.class);
        idle();
        return active;
    }

    /**
     * Returns the first fragment that is an instance of the given class. If none is found, the
     * AssertionError names the missing page, so a failure points at that tab rather than at a null
     * view.
     */
    private static <T extends Fragment> T page(ActiveVipActivity active, Class<T> type) {
        for (Fragment f : active.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void activationShowsCardsAndRecords() {
        ActiveVipActivity active = activeVip();
        assertEquals(3, ((TabLayout) active.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals("3", request("myVouchersJSON").params.get("voucherType"));
        // Rows are counted in each page's own view, because the lists sit inside the fragments.
        assertEquals(3, rows(page(active, VipListFragment.class).getView(), R.id.recycler_system));
        assertEquals(2, rows(page(active, OfflineActiveFragment.class).getView(), R.id.recycleView_type));
        tap(active, R.id.tv_delete);
        VipCardReportActivity report = next(active, VipCardReportActivity.class);
        request("listYakoolCoinOrdersByActivatorIdJSON");
        assertEquals(2, rows(report, R.id.recycler_vip_active));
    }

    @Test
    public void refusedRecordsShowTheError() throws Exception {
        // The records request is answered with error true before the screen opens. The report then
        // shows error_data_hint in its error item.
        answer("listYakoolCoinOrdersByActivatorIdJSON", "{\"error\":true,\"errorMessage\":\"请稍后再试\",\"errorCode\":1,\"data\":null}");
        ActiveVipActivity active = activeVip();
        tap(active, R.id.tv_delete);
        VipCardReportActivity report = next(active, VipCardReportActivity.class);
        request("listYakoolCoinOrdersByActivatorIdJSON");
        assertEquals(report.getString(R.string.error_data_hint), text(report, R.id.text_error_item));
    }

    @Test
    public void offlineActivationSendsTheKindPicked() {
        ActiveVipActivity active = activeVip();
        View offline = page(active, OfflineActiveFragment.class).getView();
        // The offline page checks an empty phone first, then one that is not eleven digits.
        // Picking the second kind row sends kind 200.
        tap(offline.findViewById(R.id.tv_active_ok));
        assertEquals("请先输入手机号", toast());
        type(offline, R.id.et_active_phone, "1391234");
        tap(offline.findViewById(R.id.tv_active_ok));
        assertEquals("请输入11位的手机号", toast());
        type(offline, R.id.et_active_phone, "13912345678");
        tap(row(offline, R.id.recycleView_type, 1));
        tap(offline.findViewById(R.id.tv_active_ok));
        MallServer.Request sent = request("activeSuperManByOfflineJSON");
        assertEquals("200", sent.params.get("kind"));
        assertEquals("13912345678", sent.params.get("telephone"));
        assertEquals("激活成功", toast());
    }

    @Test
    public void offlineKindsShowAgainWhenTheScreenTurns() {
        // A second copy is built from the same intent through an ActivityController so it can be
        // recreated, as on rotation. After recreate, the offline page must still list both kinds.
        ActivityController<ActiveVipActivity> turn = Robolectric.buildActivity(ActiveVipActivity.class, activeVip().getIntent()).setup();
        idle();
        turn.recreate();
        idle();
        assertEquals(2, rows(page(turn.get(), OfflineActiveFragment.class).getView(), R.id.recycleView_type));
    }

    @Test
    public void walletRechargeSendsTheAmount() {
        ActiveVipActivity active = activeVip();
        View cash = page(active, CashRechargeFragment.class).getView();
        // The recharge page reads walletbalanceJSON rather than the walletbalanceForMainJSON used
        // by the ally screens, and shows 1288.50.
        request("walletbalanceJSON");
        assertEquals("1288.50", text(cash, R.id.tv_cash_balance));
        type(cash, R.id.et_cash_phone, "13912345678");
        tap(cash.findViewById(R.id.tv_cash_ok));
        assertEquals("请填写充值金额!", toast());
        type(cash, R.id.et_cash_price, "300");
        tap(cash.findViewById(R.id.tv_cash_ok));
        MallServer.Request sent = request("transferToExperienceMemberJSON");
        assertEquals("300", sent.params.get("amount"));
        assertEquals("13912345678", sent.params.get("telephone"));
        assertEquals("充值成功", toast());
        // After a successful recharge the phone field is cleared.
        assertEquals("", text(cash, R.id.et_cash_phone));
    }

    /** Cart tab, 去结算, 提交订单 on an order with a non-member saving, 开通会员 in its dialog. */
    private static VipActivity vip() throws Exception {
        // replaceFirst adds the nonMemberFreeMoneyStr key right after the opening brace of the
        // data object in the saved answer. The escaped brace in the pattern matches that literal
        // brace.
        answer("confirmOrderSearchsForApp20220128", data("confirmOrderSearchsForApp20220128")
                .replaceFirst("\"data\":\\{", "\"data\":{\"nonMemberFreeMoneyStr\":\"开通会员本单再省30元\","));
        signIn();
        MainSearchActivity main = open(MainSearchActivity.class);
        tap(main, R.id.ll_main_2);
        // A final copy is taken so the anonymous Callable can read it.
        final MainSearchActivity shown = main;
        // The cart list fills in after the tab switch, so the test waits for at least one row
        // before tapping 去结算.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(shown, R.id.recycler_cart) > 0;
            }
        });
        tap(main, R.id.btn_to_pay);
        request("confirmOrderSearchsForApp20220128");
        CartSubmitActivity submit = next(main, CartSubmitActivity.class);
        tap(submit, R.id.btn_submit_order);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开通会员本单再省30元", text(dialog.getWindow().getDecorView(), R.id.tv_order_content));
        tap(dialog.findViewById(R.id.tv_order_buyVip));
        // Tapping 开通会员 closes the dialog, then starts VipActivity.
        assertFalse(dialog.isShowing());
        VipActivity vip = next(submit, VipActivity.class);
        request("superMemberInfo");
        // VipActivity loads member info and then the card offers, asking for the offers with
        // voucherType 50.
        assertEquals("50", request("voucherRecharge").params.get("voucherType"));
        return vip;
    }

    @Test
    public void vipPurchaseEndsUnpaid() throws Exception {
        VipActivity vip = vip();
        assertEquals("张三", text(vip, R.id.tv_vip_vipAccount));
        assertEquals(2, rows(vip, R.id.rv_vip_buy));
        assertEquals("支付85元开通", text(vip, R.id.tv_vip_toBuy));
        assertEquals("月卡权益", text(vip, R.id.tv_vip_rechargeTitle));
        tap(vip, R.id.ll_vip_tips);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertEquals(2, rows(tips.getWindow().getDecorView(), R.id.recycler_vip_tips));
        tips.dismiss();
        // Buying before iv_choose is ticked is refused with a toast, and no order is created.
        tap(vip, R.id.tv_vip_toBuy);
        assertEquals("请先阅读示例商城购买服务协议并同意", toast());
        assertNull(MallServer.last("insertYakoolCoinOrder"));
        // Picking the second card changes the label from 85 to 180. The order then carries that
        // card's id, 62, with num 1.
        tap(row(vip, R.id.rv_vip_buy, 1).findViewById(R.id.cardView_vip));
        assertEquals("支付180元开通", text(vip, R.id.tv_vip_toBuy));
        tap(vip, R.id.iv_choose);
        tap(vip, R.id.tv_vip_toBuy);
        MallServer.Request order = request("insertYakoolCoinOrder");
        assertEquals("62", order.params.get("voucherRechargeId"));
        assertEquals("1", order.params.get("num"));
        VipPayActivity pay = next(vip, VipPayActivity.class);
        assertEquals("180.00", text(pay, R.id.tv_wallet_pay_money));
        tap(pay, R.id.tv_wallet_payNow);
        // Payment starts with order id 9007. After idling, the payment reports 充值失败, the pay
        // screen closes and VipActivity stays open.
        assertEquals("9007", request("superMemberAppAlipay").params.get("yakoolCoinOrderId"));
        idle();
        assertEquals("充值失败", toast());
        assertTrue(pay.isFinishing());
        assertFalse(vip.isFinishing());
    }

    @Test
    public void vipRecordListsThePurchases() throws Exception {
        VipActivity vip = vip();
        tap(vip, R.id.tv_vip_record);
        VipRecordActivity record = next(vip, VipRecordActivity.class);
        assertEquals(2, rows(record, R.id.rv_vip_record));
        assertEquals("月卡", text(row(record, R.id.rv_vip_record, 0), R.id.tv_vip_record_type));
    }

    @Test
    public void vipBuyOrdersTheFirstCardOnceAgreed() {
        signIn();
        // Opened by an intent with no extras. The refusal toast here names a different shop than
        // VipActivity's toast does. Once agreed, the first card, 61, is ordered.
        VipBuyActivity buy = open(VipBuyActivity.class, new Intent(RuntimeEnvironment.getApplication(), VipBuyActivity.class));
        request("voucherRecharge");
        tap(buy, R.id.tv_vipBuy_toBuy);
        assertEquals("请先阅读惠呱呱购买服务协议并同意", toast());
        tap(buy, R.id.checkbox_vip);
        tap(buy, R.id.tv_vipBuy_toBuy);
        assertEquals("61", request("insertYakoolCoinOrder").params.get("voucherRechargeId"));
        next(buy, VipPayActivity.class);
    }

    @Test
    public void welfareAcceptsTheInvitation() {
        signIn();
        // messageId is passed as a long, 88, and the request carries it as "88" together with
        // accept 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelfareIntroduceActivity.class).putExtra("messageId", 88L);
        WelfareIntroduceActivity welfare = open(WelfareIntroduceActivity.class, intent);
        tap(welfare, R.id.tv_introduce_next);
        MallServer.Request sent = request("acceptTobePartnerJSON");
        assertEquals("88", sent.params.get("messageId"));
        assertEquals("1", sent.params.get("accept"));
        assertTrue(welfare.isFinishing());
    }

    /** With no card offered, agreeing and buying orders nothing and the screen stays. */
    @Test
    public void noCardOfferedOrdersNothing() throws Exception {
        // The card offers are answered with an empty daily list, so there is no card to pick even
        // after agreeing.
        answer("voucherRecharge", "{\"error\":false,\"errorMessage\":\"\",\"errorCode\":0,\"data\":{\"dailyUseRange\":\"全场自营商品可用\",\"daily\":[]}}");
        VipActivity vip = vip();
        tap(vip, R.id.iv_choose);
        tap(vip, R.id.tv_vip_toBuy);
        assertNull(MallServer.last("insertYakoolCoinOrder"));
        assertFalse(vip.isFinishing());
    }
}
