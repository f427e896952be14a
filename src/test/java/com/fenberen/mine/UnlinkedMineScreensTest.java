/*
 * Starts screens of the 我的 area, either through IntentUtils or directly, and checks what each
 * shows and does. The screens are the service line with its dial intent, the share code image, the
 * plain web page with and without its toolbar, the voucher code that follows the selected tab, and
 * the guide whose picture steps through a manual and then closes it.
 */
package com.fenberen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.other.ContactUsActivity;
import com.fenberen.ui.activity.other.MyErCodeActivity;
import com.fenberen.ui.activity.other.WebView2Activity;
import com.fenberen.ui.activity.personal.InstructionsActivity;
import com.fenberen.ui.activity.personal.InstructionsDetailsActivity;
import com.fenberen.ui.activity.personal.MyQRCodeActivity;
import com.fenberen.utils.IntentUtils;

import org.junit.Test;

/**
 * Screens of the 我的 area that no screen opens: 联系客服, 二维码 and the plain web page through their IntentUtils
 * openers (no caller), 购券二维码 and 操作指南 (no opener) directly.
 */
public class UnlinkedMineScreensTest extends MineScreens {

    @Test
    public void contactUsDialsTheServiceLine() {
        MainSearchActivity main = mine(false).get();
        // This screen is started from a guest's main screen, so it works without a sign-in.
        IntentUtils.redirectToContactUs(main, 1);
        ContactUsActivity contact = next(main, ContactUsActivity.class);
        assertEquals("400 000 0000", text(contact, R.id.tv_contact_phone));
        tap(contact, R.id.ll_contact_phone);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is passed to the dialler exactly as shown, spaces included, inside a tel:
        // URI.
        assertEquals("tel:400 000 0000", dial.getData().toString());
    }

    @Test
    public void theShareCodeAndThePlainWebPageShowWhatTheyAreGiven() {
        MainSearchActivity main = mine(false).get();
        IntentUtils.toErCodeActivity(main, "https://m.app-portal.example/html/wap-appDownload.html");
        MyErCodeActivity code = next(main, MyErCodeActivity.class);
        assertNotNull(((ImageView) code.findViewById(R.id.iv_er_code)).getDrawable());
        // Only the fourth argument changes between the two calls, and it decides whether the
        // toolbar with its title is shown.
        IntentUtils.redirectWebView2(main, "https://m.mall.example/about.html", "关于优选网", true, 3, false);
        assertEquals("关于优选网", text(next(main, WebView2Activity.class), R.id.toolbar_title));
        IntentUtils.redirectWebView2(main, "https://m.mall.example/about.html", "关于优选网", false, 3, false);
        assertEquals(View.GONE, next(main, WebView2Activity.class).findViewById(R.id.toolbar_comm).getVisibility());
    }

    @Test
    public void theVoucherCodeFollowsItsTab() {
        signIn();
        MyQRCodeActivity code = open(MyQRCodeActivity.class);
        // On opening, the screen requests the first tab's code as voucher type 2; switching to the
        // second tab and refreshing both request type 3.
        assertEquals("2", request("obtainMemberTwoBarCodeJSON").params.get("voucherType"));
        // Time passes for the reply to arrive, so the code image is drawn.
        pass(100);
        assertNotNull(((ImageView) code.findViewById(R.id.iv_code_qr)).getDrawable());
        tap(code, R.id.ll_er_tab2);
        assertEquals("3", request("obtainMemberTwoBarCodeJSON").params.get("voucherType"));
        tap(code, R.id.iv_code_refresh);
        assertEquals("3", request("obtainMemberTwoBarCodeJSON").params.get("voucherType"));
    }

    @Test
    public void theGuideListsTheManualsAndPagesThroughOne() {
        signIn();
        InstructionsActivity guide = open(InstructionsActivity.class);
        request("listUserManualsJSON");
        assertTrue(shows(guide, "下单说明") && shows(guide, "退货说明"));
        tap(root(guide), "下单说明");
        InstructionsDetailsActivity manual = next(guide, InstructionsDetailsActivity.class);
        tap(manual, R.id.iv_instructions_pic);
        assertFalse(manual.isFinishing());
        // The first tap on the picture must leave the manual open, and the second tap closes it,
        // so each tap advances until the end.
        tap(manual, R.id.iv_instructions_pic);
        assertTrue(manual.isFinishing());
    }
}
