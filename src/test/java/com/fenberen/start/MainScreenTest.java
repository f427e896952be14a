/*
 * Covers the screens before and on the main screen: the splash's privacy dialog and delay, the
 * guide's install report and last page, tab switching for guests and members, the update offer,
 * the coupon reminder and its layout, the city station choice and the MainEvent codes. The static
 * tab helper reads which of the main screen's four tagged fragments is visible, and it is compared
 * with MainSearchActivity's tab constants here and in StartAppTest. Replies are set with answer
 * before a screen opens, because the screens send their requests while starting.
 */
package com.fenberen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.event.MainEvent;
import com.fenberen.ui.activity.GuideActivity;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.SplashActivity;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.utils.AppUtil;

import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The splash, the guide and the main screen with its tabs, start requests and events. */
public class MainScreenTest extends ScreenTest {

    /** The tab whose fragment shows, -1 for none. */
    static int tab(MainSearchActivity main) {
        // Fragments are tagged main_tab0 to main_tab3. The first one that is present and not
        // hidden is returned, so the result is -1 before any tab has been added.
        for (int i = 0; i < 4; i++) {
            Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("main_tab" + i);
            if (fragment != null && !fragment.isHidden()) return i;
        }
        return -1;
    }

    @Test
    public void refusingThePrivacyTermsClosesTheApp() {
        // With agreement cleared, the splash shows the privacy dialog. Refusing must finish the
        // splash, leave agreement false and start no activity.
        AppUtil.setIsAgree(false);
        SplashActivity splash = open(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_refuse).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(AppUtil.getIsAgree());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anAgreedStartGoesToTheMainScreenAfterASecond() {
        SplashActivity splash = open(SplashActivity.class);
        // Nothing starts at once; only after pass(1000) is the main screen started and the splash
        // finished.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        pass(1000);
        next(splash, MainSearchActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void guideReportsTheInstallationAndEntersFromItsLastPage() {
        GuideActivity guide = open(GuideActivity.class);
        request("insertInstalledHistory");
        // The guide keeps the address it reported in a static field, and in this environment that
        // address is 127.0.0.1.
        assertEquals("127.0.0.1", GuideActivity.ipAddress);
        View enter = guide.findViewById(R.id.btn_guide_enter);
        // The enter button stays invisible until the pager reaches index 2, its third page.
        assertEquals(View.INVISIBLE, enter.getVisibility());
        ((ViewPager) guide.findViewById(R.id.viewpager_guide)).setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        tap(guide, R.id.btn_guide_enter);
        next(guide, MainSearchActivity.class);
    }

    @Test
    public void theCartTabAsksAGuestToSignIn() {
        MainSearchActivity main = open(MainSearchActivity.class);
        tap(main, R.id.ll_main_2);
        // A guest's cart tap shows the toast and opens LoginActivity, but the home tab stays in
        // front. The category tab still switches normally.
        assertEquals("请先登录", toast());
        next(main, LoginActivity.class);
        assertEquals(MainSearchActivity.TAB_HOME, tab(main));
        tap(main, R.id.ll_main_1);
        assertEquals(MainSearchActivity.TAB_CATEGORY, tab(main));
    }

    @Test
    public void aNewerVersionOffersTheUpdate() throws Exception {
        // The reply's versionCode 2 is what makes the screen offer the update dialog showing its
        // updateLog text.
        answer("flav", "{\"error\":false,\"result\":{\"versionCode\":\"2\",\"versionName\":\"2.0\",\"updateLog\":\"修复问题\"}}");
        MainSearchActivity main = open(MainSearchActivity.class);
        request("flav");
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertTrue(shows(update.getWindow().getDecorView(), "修复问题"));
        // 立即更新 downloads the package and asks for the installer on it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(update.findViewById(R.id.tv_update_toUpdate));
        // The download finishes asynchronously, so the test polls until a started activity is
        // recorded instead of asserting at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        InputStream apk = main.getContentResolver().openInputStream(install.getData());
        // An APK is a ZIP archive, so its first two bytes are the ZIP signature "PK". This proves
        // the content URI serves the downloaded file.
        assertEquals("PK", "" + (char) apk.read() + (char) apk.read());
    }

    /**
     * The qualifier fixes a 360x720dp screen at hdpi, which is 540x1080 pixels, so the dialog's
     * geometry is checked against a known height.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-hdpi")
    public void aMemberGetsTheCouponReminderAndTheChatToken() {
        signIn();
        MainSearchActivity main = open(MainSearchActivity.class);
        assertEquals("1001", request("myVouchersJSON").params.get("mid2"));
        request("chatTokenJson");
        assertEquals("chat-token-1001", AppUtil.getChatToken().getToken());
        Dialog coupons = ShadowDialog.getLatestDialog();
        assertTrue(coupons.isShowing());
        // its three rows, then 查看优惠券 whole inside the window, and the tap opens 我的
        ViewGroup list = coupons.findViewById(R.id.recycler_main_coupon);
        View details = coupons.findViewById(R.id.tv_main_details);
        int[] last = new int[2], at = new int[2];
        assertEquals(3, list.getChildCount());
        list.getChildAt(2).getLocationOnScreen(last);
        details.getLocationOnScreen(at);
        Rect shown = new Rect();
        assertTrue(details.getGlobalVisibleRect(shown));
        assertEquals(details.getHeight(), shown.height());
        // Compared in screen pixels: the third row's top plus its height must not pass the
        // button's top, and the button's top plus its height must not pass 1080.
        assertTrue(last[1] + list.getChildAt(2).getHeight() <= at[1]);
        assertTrue(at[1] + details.getHeight() <= main.getResources().getDisplayMetrics().heightPixels);
        assertEquals(MainSearchActivity.TAB_HOME, tab(main));
        tap(details);
        assertEquals(MainSearchActivity.TAB_MINE, tab(main));
        coupons.findViewById(R.id.iv_main_coupon_cancel).performClick();
        assertFalse(coupons.isShowing());
        // Closing the reminder sends changeVoucherCheckStatus.
        assertNotNull(request("changeVoucherCheckStatus"));
    }

    @Test
    public void aGuestTakesTheStationOfTheCityAndAMemberSwitchesOnTheServer() {
        // An empty cityWebId makes the guest screen look up the station for its location (常州市
        // here) and store the returned id 1.
        HomeApp.cityWebId = "";
        MainSearchActivity main = open(MainSearchActivity.class);
        assertEquals("常州市", request("selectWareHouseByLocation").params.get("location"));
        assertEquals("1", HomeApp.cityWebId);

        signIn();
        CityMapInfo nanjing = new CityMapInfo("南京市");
        nanjing.setWarehouseId(3);
        // MainEvent code 10 carries the chosen city. For a member, the switch goes to the server
        // as companyCityId 3, cityWebId becomes 3, and a toast names the city.
        EventBus.getDefault().post(new MainEvent(10, nanjing));
        assertEquals("3", request("selectCityJSON").params.get("member.companyCityId"));
        assertEquals("3", HomeApp.cityWebId);
        assertEquals("已切换到南京市", toast());
    }

    /**
     * Event codes as shown here: 999 selects 我的, and 1001 selects the cart for a member but home
     * for a guest. 888 replaces the cart fragment with a new instance and asks for vouchers again,
     * and 0 returns to home.
     */
    @Test
    public void mainEventsSwitchAndRestartTheTabs() {
        MainSearchActivity main = open(MainSearchActivity.class);
        EventBus.getDefault().post(new MainEvent(999, null));
        assertEquals(MainSearchActivity.TAB_MINE, tab(main));
        EventBus.getDefault().post(new MainEvent(1001, null));
        assertEquals(MainSearchActivity.TAB_HOME, tab(main));
        signIn();
        EventBus.getDefault().post(new MainEvent(1001, null));
        assertEquals(MainSearchActivity.TAB_CART, tab(main));
        Object cart = main.getSupportFragmentManager().findFragmentByTag("main_tab2");
        EventBus.getDefault().post(new MainEvent(888, null));
        assertTrue(cart != main.getSupportFragmentManager().findFragmentByTag("main_tab2"));
        assertNotNull(request("myVouchersJSON"));
        // removeAccount signs out first, so code 0 is checked for a guest.
        AppUtil.removeAccount();
        EventBus.getDefault().post(new MainEvent(0, null));
        assertEquals(MainSearchActivity.TAB_HOME, tab(main));
    }
}
