/*
 * Checks both paths through AddBankCardActivity, opened from the bank card message window. A
 * member whose basic info already holds a card changes the number, and the screen simply closes. A
 * member with no card must fill in each field, and then lands on the success screen. For the
 * second path the test swaps the queryBasicInfo answer and clears the recorded calls before
 * running the same steps again.
 */
package com.fenberen.coupon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.entity.coupon.MessageData;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.coupon.AddBankCardActivity;
import com.fenberen.ui.activity.coupon.AddCardSucceedActivity;
import com.fenberen.utils.DialogUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/**
 * The bank card screens open from the bank card message window (DialogUtils.showBankPopWindow), which no
 * message shows yet: the test shows it on the main screen as a push message would.
 */
public class BankCardTest extends ScreenTest {

    @Test
    public void cardIsChangedThenAdded() throws Exception {
        MainSearchActivity main = mine();
        request("queryBasicInfo");
        // The message needs only its content for the window to show.
        MessageData message = new Gson().fromJson("{\"messageContent\":\"请核对银行卡\"}", MessageData.class);
        // The window is shown after queryBasicInfo has been read on the main screen, and the card
        // screen below shows that answer's card number.
        DialogUtils.showBankPopWindow(main, message);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_ok));
        AddBankCardActivity change = next(main, AddBankCardActivity.class);
        assertEquals("6222000000000000", text(change, R.id.et_recruit_cardNo));
        type(change, R.id.et_recruit_cardNo, "6222000000001234");
        tap(change, R.id.tv_recruit_submit);
        MallServer.Request sent = request("modifyBankMessageJSON");
        // Holder name and bank come unchanged from the basic info answer; only the typed card
        // number is new.
        assertEquals("示例装饰公司", sent.params.get("member.bankAccountName"));
        assertEquals("示例银行", sent.params.get("member.BankAddress"));
        assertEquals("6222000000001234", sent.params.get("member.bankAccount"));
        assertEquals("银行卡信息已保存", toast());
        assertTrue(change.isFinishing());
        // Changing a card ends with a toast and starts no further screen.
        assertNull(shadowOf(change).getNextStartedActivity());

        // a member whose basic info holds no card
        answer("queryBasicInfo", data("queryBasicInfo").replace("\"bankAccount\":\"6222000000000000\"", "\"bankAccount\":\"\""));
        // Clears the recorded calls so that the second run's reads, and the null check below,
        // cannot find the first run's modifyBankMessageJSON.
        MallServer.clearRequests();
        main = mine();
        request("queryBasicInfo");
        DialogUtils.showBankPopWindow(main, message);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_ok));
        AddBankCardActivity add = next(main, AddBankCardActivity.class);
        // Each empty field is reported in turn (name, then bank, then card number), and nothing is
        // sent until all three are filled.
        tap(add, R.id.tv_recruit_submit);
        assertTrue(shows(add, "请填写持卡人姓名"));
        type(add, R.id.et_recruit_name, "张三");
        tap(add, R.id.tv_recruit_submit);
        assertTrue(shows(add, "请填写开户行"));
        type(add, R.id.et_recruit_bank, "工商银行常州分行");
        tap(add, R.id.tv_recruit_submit);
        assertTrue(shows(add, "请填写银行卡账号"));
        assertNull(MallServer.last("modifyBankMessageJSON"));
        type(add, R.id.et_recruit_cardNo, "6222000000005678");
        tap(add, R.id.tv_recruit_submit);
        assertEquals("6222000000005678", request("modifyBankMessageJSON").params.get("member.bankAccount"));
        assertTrue(add.isFinishing());
        // Adding a card, unlike changing one, opens the success screen, and that screen's button
        // closes it.
        AddCardSucceedActivity done = next(add, AddCardSucceedActivity.class);
        tap(done, R.id.tv_add_card_succeed);
        assertTrue(done.isFinishing());
    }
}
