/*
 * Drives the ally screens against the test server. Each test opens a screen from an ally grid
 * tile, or by intent where no tile opens it. It then fills the phone, amount or count fields, taps
 * confirm, and checks three things: the request the screen sent, the toast it showed, and whether
 * it closed. Refusal tests walk the validation steps one at a time, and MallServer.last returning
 * null proves no send request was made. Most tests end by tapping tv_delete to open the matching
 * report screen and counting its rows.
 */
package com.fenberen.ally;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.ally.*;
import com.fenberen.ui.activity.wallet.WalletRechargeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

/**
 * 送亲友红包 opens from the 我的 grid. The ally grid (发亲友红包, 发现金券, 发现金券包, 盟友钱包) is built but
 * NewMineFragment always hides its block: the tests tap its tiles as they are.
 */
public class AllyTest extends ScreenTest {

    /**
     * Shared opening for the three 送亲友红包 tests. It opens the voucher list, checks that it asked
     * with voucherType 5 and shows three vouchers, and checks that the first has 20 left. It then
     * taps that row's send button and returns the screen this starts. So every caller works on the
     * first voucher, whose id later reaches the server as 7001.
     */
    private static SendRedToFriendActivity sendRed() {
        SendRedToFriendListActivity list = tile("送亲友红包", SendRedToFriendListActivity.class);
        assertEquals("5", request("myVouchersJSON").params.get("voucherType"));
        assertEquals(3, rows(list, R.id.recycler_coupon));
        assertEquals("剩余 20 个", text(row(list, R.id.recycler_coupon, 0), R.id.tv_red_left));
        tap(row(list, R.id.recycler_coupon, 0).findViewById(R.id.tv_red_send));
        return next(list, SendRedToFriendActivity.class);
    }

    @Test
    public void redPacketGoesToAFriend() {
        SendRedToFriendActivity send = sendRed();
        // The balance on the send screen is the 20 left on the row tapped in sendRed, carried over
        // to this screen.
        assertEquals("20", text(send, R.id.tv_toFriend_balance));
        type(send, R.id.et_toFriend_phone, "13912345678");
        // While typing, the field groups an eleven-digit number as 3, 4 and 4 digits with spaces.
        // The request checked below still carries the bare digits, so the spaces are display only.
        assertEquals("139 1234 5678", text(send, R.id.et_toFriend_phone));
        tap(send, R.id.tv_toFriend_ok);
        MallServer.Request sent = request("activeSuperManByFriendVoucherJSON");
        assertEquals("7001", sent.params.get("voucherId"));
        assertEquals("13912345678", sent.params.get("telephone"));
        assertEquals("红包已送出", toast());
        // The screen closes itself once the success toast is shown.
        assertTrue(send.isFinishing());
    }

    @Test
    public void redPacketRefusesAMissingOrShortPhone() {
        // An empty phone is checked before a short one, and each gets its own toast. The
        // seven-digit number is refused before any request is sent.
        SendRedToFriendActivity send = sendRed();
        tap(send, R.id.tv_toFriend_ok);
        assertEquals("请输入手机号码", toast());
        type(send, R.id.et_toFriend_phone, "1391234");
        tap(send, R.id.tv_toFriend_ok);
        assertEquals("请输入完整的手机号", toast());
        assertNull(MallServer.last("activeSuperManByFriendVoucherJSON"));
    }

    /** A space typed after two digits is dropped; the screen stays. */
    @Test
    public void redPacketPhoneDropsATypedSpace() {
        // Two digits are typed first, so the space lands in the middle of the number rather than
        // at its start.
        SendRedToFriendActivity send = sendRed();
        type(send, R.id.et_toFriend_phone, "13");
        ((EditText) send.findViewById(R.id.et_toFriend_phone)).append(" ");
        idle();
        assertEquals("13", text(send, R.id.et_toFriend_phone));
    }

    /**
     * Opens the 发亲友红包 tile from the ally grid. On opening, the screen asks for the wallet balance
     * with type 2, which is what the later balance checks rest on.
     */
    private static GiveRedToMembersActivity redToMembers() {
        GiveRedToMembersActivity give = tile(R.id.rv_new_mine_function_ally, "发亲友红包", 0, GiveRedToMembersActivity.class);
        assertEquals("2", request("walletbalanceForMainJSON").params.get("type"));
        return give;
    }

    @Test
    public void redPacketToAMemberGoesWithItsAmount() {
        GiveRedToMembersActivity give = redToMembers();
        // The balance is 5000 元. The refusal test below types 5001, one more than this, to reach
        // the balance check.
        assertEquals("5000 元", text(give, R.id.tv_redToMembers_balance));
        assertEquals("备注：盟友账户专用", text(give, R.id.tv_redToMembers_tips));
        assertEquals(2, rows(give, R.id.recycleView_type));
        assertEquals(3, rows(give, R.id.rv_redToMembers));
        // Tapping the second amount row fills the price field with 100. No count is typed in this
        // test, yet num is sent as 1.
        tap(row(give, R.id.rv_redToMembers, 1));
        assertEquals("100", text(give, R.id.et_redToMembers_price));
        type(give, R.id.et_redToMembers_phone, "13912345678");
        tap(give, R.id.tv_redToMembers_ok);
        MallServer.Request sent = request("transferToExperienceMemberForFriendsJSON");
        assertEquals("100", sent.params.get("amount"));
        assertEquals("1", sent.params.get("num"));
        assertEquals("1", sent.params.get("type"));
        assertEquals("13912345678", sent.params.get("telephone"));
        assertEquals("亲友红包已发送", toast());
        // After a successful send, the phone field is cleared and the balance is fetched once
        // more.
        assertEquals("", text(give, R.id.et_redToMembers_phone));
        request("walletbalanceForMainJSON");

        tap(give, R.id.tv_delete);
        RedToMembersReportActivity report = next(give, RedToMembersReportActivity.class);
        request("listYakoolCoinOrdersByActivatorId3JSON");
        assertEquals(2, rows(report, R.id.recycler_voucher_send));
    }

    @Test
    public void redPacketToAMemberRefusesBadInput() {
        GiveRedToMembersActivity give = redToMembers();
        // The checks run in a fixed order: phone missing, phone short, amount missing, count zero,
        // amount over balance. Each step corrects one field, so the next check is the one that
        // fires.
        tap(give, R.id.tv_redToMembers_ok);
        assertEquals("请输入手机号码！", toast());
        type(give, R.id.et_redToMembers_phone, "139123");
        tap(give, R.id.tv_redToMembers_ok);
        assertEquals("请输入完整的手机号！", toast());
        type(give, R.id.et_redToMembers_phone, "13912345678");
        tap(give, R.id.tv_redToMembers_ok);
        assertEquals("请填写红包金额！", toast());
        // A count of 0 gets the same toast as a missing count.
        type(give, R.id.et_redToMembers_num, "0");
        tap(give, R.id.tv_redToMembers_ok);
        assertEquals("请填写红包个数！", toast());
        type(give, R.id.et_redToMembers_num, "1");
        // With count 1, an amount of 5001 exceeds the 5000 balance.
        type(give, R.id.et_redToMembers_price, "5001");
        tap(give, R.id.tv_redToMembers_ok);
        assertEquals("盟友账户余额不够！", toast());
        assertNull(MallServer.last("transferToExperienceMemberForFriendsJSON"));
        // A type with a fixed price and count fills both and locks them.
        tap(row(give, R.id.recycleView_type, 1));
        assertEquals("100", text(give, R.id.et_redToMembers_price));
        assertEquals("2", text(give, R.id.et_redToMembers_num));
        assertFalse(give.findViewById(R.id.et_redToMembers_price).isEnabled());
    }

    @Test
    public void redPacketToAMemberRefusesAZeroAmount() {
        GiveRedToMembersActivity give = redToMembers();
        type(give, R.id.et_redToMembers_phone, "13912345678");
        // A zero amount gets the same toast as an empty amount.
        type(give, R.id.et_redToMembers_price, "0");
        tap(give, R.id.tv_redToMembers_ok);
        assertEquals("请填写红包金额！", toast());
        assertNull(MallServer.last("transferToExperienceMemberForFriendsJSON"));
    }

    @Test
    public void allyWalletShowsBalanceAndHistory() {
        // On opening, the wallet asks for the balance with type 1 and for history with decide 1.
        // Tapping ll_wallet_before asks for history again with decide 2.
        AllyWalletActivity wallet = tile(R.id.rv_new_mine_function_ally, "盟友钱包", 0, AllyWalletActivity.class);
        assertEquals("1", request("walletbalanceForMainJSON").params.get("type"));
        assertEquals("1", request("walletHistoryListForMainJSON").params.get("decide"));
        assertEquals("5000", text(wallet, R.id.tv_wallet_balance));
        assertEquals(2, rows(wallet, R.id.recycle_record));
        tap(wallet, R.id.ll_wallet_before);
        assertEquals("2", request("walletHistoryListForMainJSON").params.get("decide"));
        tap(wallet, R.id.ll_wallet_recharge);
        next(wallet, WalletRechargeActivity.class);
    }

    @Test
    public void cashVoucherToAMember() {
        // 发现金券 opens with the price already set to 100. Clearing that price gives the refusal
        // toast, and a typed 200 is sent as the amount with type 1.
        DiscoveryMoneyForMembersActivity cash = tile(R.id.rv_new_mine_function_ally, "发现金券", 0, DiscoveryMoneyForMembersActivity.class);
        request("walletbalanceForMainJSON");
        assertEquals("100", text(cash, R.id.et_cashForMembers_price));
        type(cash, R.id.et_cashForMembers_phone, "13912345678");
        type(cash, R.id.et_cashForMembers_price, "");
        tap(cash, R.id.tv_cashForMembers_ok);
        assertEquals("请填写发放金额！", toast());
        type(cash, R.id.et_cashForMembers_price, "200");
        tap(cash, R.id.tv_cashForMembers_ok);
        MallServer.Request sent = request("transferToExperienceMemberForMainJSON");
        assertEquals("200", sent.params.get("amount"));
        assertEquals("1", sent.params.get("type"));
        assertEquals("现金券已发放", toast());

        tap(cash, R.id.tv_delete);
        CashForMembersReportActivity report = next(cash, CashForMembersReportActivity.class);
        request("listYakoolCoinOrdersByActivatorId2JSON");
        assertEquals(2, rows(report, R.id.recycler_voucher_send));
    }

    @Test
    public void cashBagToAMember() {
        DiscoveryMoneyBagForMembersActivity bag = tile(R.id.rv_new_mine_function_ally, "发现金券包", 0, DiscoveryMoneyBagForMembersActivity.class);
        // 发现金券包 reads the balance with type 10. Picking the second package row fetches the balance
        // again. The package id 32 that is sent comes from the row tapped.
        assertEquals("10", request("walletbalanceForMainJSON").params.get("type"));
        assertEquals(2, rows(bag, R.id.recycleView_type));
        tap(row(bag, R.id.recycleView_type, 1));
        request("walletbalanceForMainJSON");
        type(bag, R.id.et_cashBagForMembers_phone, "13912345678");
        tap(bag, R.id.tv_cashBagForMembers_ok);
        MallServer.Request sent = request("transferToExperienceMemberForVoucherPackageJSON");
        assertEquals("32", sent.params.get("voucherPackageId"));
        assertEquals("13912345678", sent.params.get("telephone"));

        tap(bag, R.id.tv_delete);
        CashBagForMembersReportActivity report = next(bag, CashBagForMembersReportActivity.class);
        request("listYakoolCoinOrdersByActivatorId5JSON");
        assertEquals(2, rows(report, R.id.recycler_voucher_send));
    }

    /** 发现抵用券 (tile 5 of the ally adapter) is never added to the grid: opened as that tile opens it. */
    @Test
    public void cashToAMember() {
        // Opened by an intent with no extras. The balance is requested with type 3, and 6000
        // exceeds the 5000 shown, so the first attempt is refused; 50 then goes through.
        signIn();
        DiscoveryCashVoucherForMembersActivity cash = open(DiscoveryCashVoucherForMembersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscoveryCashVoucherForMembersActivity.class));
        assertEquals("3", request("walletbalanceForMainJSON").params.get("type"));
        assertEquals("5000 元", text(cash, R.id.tv_cashForMembers_balance));
        type(cash, R.id.et_cashForMembers_phone, "13912345678");
        type(cash, R.id.et_cashForMembers_price, "6000");
        tap(cash, R.id.tv_cashForMembers_ok);
        assertEquals("盟友账户余额不够！", toast());
        type(cash, R.id.et_cashForMembers_price, "50");
        tap(cash, R.id.tv_cashForMembers_ok);
        // The server call's name is used exactly as the screen sends it.
        assertEquals("50", request("transferToExperienceMemberFoVoucherMainJSON").params.get("amount"));

        tap(cash, R.id.tv_delete);
        CashVoucherForMembersReportActivity report = next(cash, CashVoucherForMembersReportActivity.class);
        request("listYakoolCoinOrdersByActivatorId4JSON");
        assertEquals(2, rows(report, R.id.recycler_voucher_send));
    }
}
