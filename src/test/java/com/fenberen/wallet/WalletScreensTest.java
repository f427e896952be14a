/*
 * Covers the wallet-side screens. Wallet, cash back, points, earnings and recommendations are
 * opened from the personal tab through fromMine. Wallet recharge, donation and VIP payment are
 * opened directly after signIn. Each screen's load requests are taken with request before its
 * texts and row counts are read, and the more buttons lead to full lists that repeat the same
 * request. Sending screens are checked by the parameters they send, their toast and whether they
 * finish; refusals are checked by their message and by MallServer.last staying null.
 */
package com.fenberen.wallet;

import static org.junit.Assert.*;

import android.content.Intent;

import com.fenberen.R;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.entity.wallet.YakoolCoinOrderInfo;
import com.fenberen.ui.activity.wallet.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

public class WalletScreensTest extends WalletScreenBase {

    /**
     * Opens the wallet and takes both its income and its spending request, so callers start with
     * both lists loaded.
     */
    private static WalletActivity wallet() {
        WalletActivity wallet = fromMine(R.id.ll_new_mine_wallet, WalletActivity.class);
        request("mySearchsWalletInJSON");
        request("mySearchsWalletOutJSON");
        return wallet;
    }

    @Test
    public void walletShowsBalanceIncomeAndSpending() {
        WalletActivity wallet = wallet();
        // The balance keeps two decimals, while the two 元 figures are written without padding to
        // two.
        assertEquals("1288.50", text(wallet, R.id.tv_wallet_balance));
        assertEquals("12.5元", text(wallet, R.id.tv_wallet_today));
        assertEquals("1580.6元", text(wallet, R.id.tv_wallet_total));
        assertEquals(3, rows(wallet, R.id.recycle_wallet_benefit));
        assertEquals(2, rows(wallet, R.id.recycle_wallet_expend));

        // Both more buttons are tapped on the wallet itself; each full list repeats the wallet's
        // request and shows the same counts, 3 and 2.
        tap(wallet, R.id.tv_wallet_more1);
        MoreIncomeListActivity income = next(wallet, MoreIncomeListActivity.class);
        request("mySearchsWalletInJSON");
        assertEquals(3, rows(income, R.id.recycler_wallet_income));
        tap(wallet, R.id.tv_wallet_more2);
        MoreOutListActivity out = next(wallet, MoreOutListActivity.class);
        request("mySearchsWalletOutJSON");
        assertEquals(2, rows(out, R.id.recycler_wallet_out));
    }

    @Test
    public void withdrawSendsTheAmount() {
        WalletActivity wallet = wallet();
        tap(wallet, R.id.tv_wallet_cash);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        // Opening the withdraw screen sends the same call with withdrawalEvent 0 to load balance
        // and bank account. The real withdrawal then puts the typed amount in that same parameter.
        assertEquals("0", request("withdrawYourMoneyJSON").params.get("withdrawalEvent"));
        assertEquals("¥ 500.00", text(withdraw, R.id.tv_withdraw_balance));
        // The bank account is shown in groups of four digits.
        assertEquals("6222 0000 0000 1234", text(withdraw, R.id.tv_withdraw_bankAccount));
        type(withdraw, R.id.et_withdraw_money, "120");
        tap(withdraw, R.id.tv_withdraw_ok);
        MallServer.Request sent = request("withdrawYourMoneyJSON");
        assertEquals("120", sent.params.get("withdrawalEvent"));
        // Alongside the amount, spand carries 1001.
        assertEquals("1001", sent.params.get("spand"));
        assertEquals("提现申请已提交", toast());
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void withdrawRefusesEmptyZeroAndTooMuch() {
        WalletActivity wallet = wallet();
        tap(wallet, R.id.tv_wallet_cash);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        // The loading call is taken here; the null check at the end expects no further call, so
        // every refusal must stop before sending.
        request("withdrawYourMoneyJSON");
        tap(withdraw, R.id.tv_withdraw_ok);
        // The refusals come in order, each with its own toast: empty, zero, then 501 against a
        // balance of 500.00.
        assertEquals("请填写提现金额！", toast());
        type(withdraw, R.id.et_withdraw_money, "0");
        tap(withdraw, R.id.tv_withdraw_ok);
        assertEquals("请输入正确的提现金额！", toast());
        type(withdraw, R.id.et_withdraw_money, "501");
        tap(withdraw, R.id.tv_withdraw_ok);
        assertEquals("可提现余额不足！", toast());
        tap(withdraw, R.id.tv_withdraw_all);
        // The all button fills in the whole balance as 500, without the two decimals the balance
        // label shows.
        assertEquals("500", text(withdraw, R.id.et_withdraw_money));
        assertNull(MallServer.last("withdrawYourMoneyJSON"));
    }

    @Test
    public void cashBackShowsFiguresAndDetails() {
        CashBackActivity cashBack = fromMine(R.id.ll_new_mine_returnMoney, CashBackActivity.class);
        // Cash back reuses the income call, with type 2.
        assertEquals("2", request("mySearchsWalletInJSON").params.get("type"));
        assertEquals("320.8元", text(cashBack, R.id.tv_cash_month));
        assertEquals(3, rows(cashBack, R.id.recycle_cash_benefit));
        tap(cashBack, R.id.tv_cash_more1);
        CashBackListActivity list = next(cashBack, CashBackListActivity.class);
        request("mySearchsWalletInJSON");
        assertEquals(3, rows(list, R.id.recycler_wallet_income));
    }

    @Test
    public void integralShowsScoreAndBothLists() {
        IntegralActivity integral = fromMine(R.id.ll_new_mine_point, IntegralActivity.class);
        request("myIntegerateInJSON");
        request("myIntegerateOutJSON");
        // The score and both lists need the two requests taken above; counts 3 and 2 match those
        // of the full lists opened next.
        assertEquals("860", text(integral, R.id.tv_integral_balance));
        assertEquals(3, rows(integral, R.id.recycle_integral_benefit));
        assertEquals(2, rows(integral, R.id.recycle_integral_expend));
        tap(integral, R.id.tv_integral_more1);
        IntegralMoreIncomeListActivity in = next(integral, IntegralMoreIncomeListActivity.class);
        request("myIntegerateInJSON");
        assertEquals(3, rows(in, R.id.recycler_integral_income));
        tap(integral, R.id.tv_integral_more2);
        IntegralMoreOutListActivity out = next(integral, IntegralMoreOutListActivity.class);
        request("myIntegerateOutJSON");
        assertEquals(2, rows(out, R.id.recycler_integral_out));
    }

    @Test
    public void earningsShowFiguresAndIncome() {
        MyEarningsActivity earnings = fromMine(R.id.ll_new_mine_income, MyEarningsActivity.class);
        request("mySearchsWalletInJSON");
        assertEquals("86.3元", text(earnings, R.id.tv_wallet_week));
        assertEquals(3, rows(earnings, R.id.recycle_wallet_benefit));
        tap(earnings, R.id.tv_wallet_more1);
        // Earnings opens the same full income list as the wallet does.
        next(earnings, MoreIncomeListActivity.class);
    }

    @Test
    public void recommendShowsCountsAndMembers() {
        MyRecommendActivity recommend = fromMine(R.id.ll_new_mine_recommend, MyRecommendActivity.class);
        request("myRecommendJSON");
        // Week and total counts carry the unit 人.
        assertEquals("2人", text(recommend, R.id.tv_recommend_week));
        assertEquals("18人", text(recommend, R.id.tv_recommend_total));
        assertEquals(3, rows(recommend, R.id.recycle_recommend));
        tap(recommend, R.id.tv_recommend_more);
        RecommendMoreListActivity more = next(recommend, RecommendMoreListActivity.class);
        request("myRecommendJSON");
        assertEquals(3, rows(more, R.id.recycler_list_recommend));
    }

    /** 钱包充值 has no entry on the screens shown (盟友钱包, which opens it, is hidden), so it is opened directly. */
    private static WalletRechargeActivity recharge() {
        signIn();
        WalletRechargeActivity recharge = open(WalletRechargeActivity.class);
        // The proportion request is taken before returning, so callers find its two rows loaded.
        request("rechargeProportion");
        return recharge;
    }

    @Test
    public void walletRechargeSendsTheAmountToPayment() {
        WalletRechargeActivity recharge = recharge();
        assertEquals(2, rows(recharge, R.id.recycler_recharge_proportion));
        type(recharge, R.id.et_recharge_money, "50.5");
        // Typing alone sends achieveTotalMoney with the amount, and the credited line then reads
        // 50.5.
        assertEquals("50.5", request("achieveTotalMoney").params.get("amount"));
        assertEquals("到账金额：¥ 50.5", text(recharge, R.id.tv_recharge_achieve));
        tap(recharge, R.id.tv_recharge_next);
        MallServer.Request sent = request("createYakoolCoinOrder");
        assertEquals("50.5", sent.params.get("amount"));
        // Recharging for oneself sends no targetTelephone at all.
        assertNull(sent.params.get("targetTelephone"));
        WalletPayActivity pay = next(recharge, WalletPayActivity.class);
        assertEquals("¥ 50.5", text(pay, R.id.tv_wallet_pay_money));
        assertEquals("钱包充值", text(pay, R.id.tv_wallet_pay_name));
    }

    @Test
    public void walletRechargeRefusesEmptyAmountAndWrongPhone() {
        WalletRechargeActivity recharge = recharge();
        tap(recharge, R.id.tv_recharge_next);
        assertEquals("请填写充值金额！", toast());
        // tv_delete opens the screen for recharging someone else.
        tap(recharge, R.id.tv_delete);
        WalletRechargeForOthersActivity others = next(recharge, WalletRechargeForOthersActivity.class);
        type(others, R.id.et_recharge_money, "50");
        // A ten-digit number is refused and no order call goes out.
        type(others, R.id.et_recharge_phone, "2390000000");
        tap(others, R.id.tv_recharge_next);
        assertEquals("请输入正确的手机号！", toast());
        assertNull(MallServer.last("createYakoolCoinOrder"));
        // A number typed with spaces is accepted and sent as 11 bare digits.
        type(others, R.id.et_recharge_phone, "139 0000 0000");
        tap(others, R.id.tv_recharge_next);
        MallServer.Request sent = request("createYakoolCoinOrder");
        assertEquals("50", sent.params.get("amount"));
        assertEquals("13900000000", sent.params.get("targetTelephone"));
    }

    /** 钱包转赠 is opened by no screen of the app, so it is opened directly. */
    @Test
    public void donationSendsAmountAndPhone() {
        signIn();
        WalletDonationActivity donation = open(WalletDonationActivity.class);
        request("walletbalanceJSON");
        assertEquals("¥ 1288.50", text(donation, R.id.tv_donation_balance));
        type(donation, R.id.et_donation_account, "1390000");
        tap(donation, R.id.tv_donation_pay);
        // Donation errors appear as text inside the view tree, found under root, not as toasts.
        assertNotNull(find(root(donation), "请输入11位的手机号码"));
        type(donation, R.id.et_donation_account, "13900000000");
        tap(donation, R.id.tv_donation_pay);
        assertNotNull(find(root(donation), "请填写金额"));
        type(donation, R.id.et_donation_money, "20");
        tap(donation, R.id.tv_donation_pay);
        MallServer.Request sent = request("transferGiveOperate");
        assertEquals("20", sent.params.get("amount"));
        assertEquals("13900000000", sent.params.get("telephone"));
        // On success the amount and number are sent, a 转赠成功 toast shows and the screen closes.
        assertEquals("转赠成功", toast());
        assertTrue(donation.isFinishing());
    }

    /** The VIP order as VipActivity hands it over once the order is made. */
    @Test
    public void vipPaymentEndsUnpaid() {
        signIn();
        // The order is built the way VipActivity hands it over: an order bean wrapping info with
        // id 9101 and total 99.00, passed under the extra yakoolCoinOrderBean.
        YakoolCoinOrderInfo info = new YakoolCoinOrderInfo();
        info.setYakoolCoinOrderId(9101);
        info.setTotalAmountString("99.00");
        info.setOrderDescription("VIP会员");
        YakoolCoinOrderBean order = new YakoolCoinOrderBean();
        order.setYakoolCoinOrder(info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipPayActivity.class);
        intent.putExtra("yakoolCoinOrderBean", order);
        VipPayActivity pay = open(VipPayActivity.class, intent);
        // Unlike WalletPayActivity, this screen shows the total without a ¥ prefix.
        assertEquals("99.00", text(pay, R.id.tv_wallet_pay_money));
        tap(pay, R.id.tv_wallet_payNow);
        // Paying sends the order id 9101; after idle the payment fails with 充值失败 and the screen
        // closes.
        assertEquals("9101", request("superMemberAppAlipay").params.get("yakoolCoinOrderId"));
        idle();
        assertEquals("充值失败", toast());
        assertTrue(pay.isFinishing());
    }
}
