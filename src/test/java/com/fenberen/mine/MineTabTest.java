/*
 * Opens the main screen on the 我的 tab, for a member or a guest, and checks the values the tab
 * shows from MallServer and the screens its views open. The settings flows cover signing out, the
 * push switch, the agreement page and the update offer. After sign-out the tab must keep showing
 * guest values through a resume and the profile request that follows it. The update dialog's close
 * icon must be visible and must dismiss the dialog.
 */
package com.fenberen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.other.SettingActivity;
import com.fenberen.ui.activity.other.WebViewActivity;
import com.fenberen.utils.AppUtil;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 我的 (NewMineFragment) and 设置 (SettingActivity): the member's figures, signing out, the agreement pages. */
public class MineTabTest extends MineScreens {

    @Test
    public void aMemberSeesTheFiguresTheFunctionsAndTheRecommendations() {
        MainSearchActivity main = mine();
        // The tab requests basic info a second time and then the recommendations; waiting for both
        // makes the figures below final.
        request("queryBasicInfo");
        request("appRecommendProductsJSON");
        assertEquals("张三", text(main, R.id.text_account_name));
        assertEquals("注册期：2023-01-01", text(main, R.id.text_account_time));
        assertEquals("1288.50", text(main, R.id.tv_new_mine_wallet));
        assertEquals("66.00", text(main, R.id.tv_new_mine_red));
        assertEquals("1", text(main, R.id.tv_dfk));
        assertEquals(View.GONE, main.findViewById(R.id.ll_new_mine_B).getVisibility());
        assertTrue(((RecyclerView) main.findViewById(R.id.rv_new_mine_function)).getAdapter().getItemCount() > 1);
        assertTrue(shows(main, "我的抵用券") && shows(main, "帮助中心"));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_new_mine_recommend)).getAdapter().getItemCount());
        assertTrue(shows(main, "北欧落地灯"));
    }

    @Test
    public void aGuestSeesNoFiguresAndIsSentToSignIn() {
        MainSearchActivity main = mine(false).get();
        assertEquals("登录/注册", text(main, R.id.text_account_name));
        assertEquals("0", text(main, R.id.tv_new_mine_wallet));
        // The tv_dfk count, which shows 1 for the member, is hidden for a guest.
        assertEquals(View.GONE, main.findViewById(R.id.tv_dfk).getVisibility());
        open(main, R.id.item_mine_avatar, LoginActivity.class);
        // A guest can still open settings, but without the sign-out button or the password row.
        SettingActivity setting = open(main, R.id.iv_new_mine_setting, SettingActivity.class);
        assertEquals(View.GONE, setting.findViewById(R.id.btn_exit_login).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.super_text_password).getVisibility());
    }

    @Test
    public void signingOutInTheSettingsLeavesTheTabSignedOut() {
        ActivityController<MainSearchActivity> controller = mine(true);
        MainSearchActivity main = controller.get();
        SettingActivity setting = open(main, R.id.iv_new_mine_setting, SettingActivity.class);
        request("memberSettingJSON");
        assertTrue(shows(setting, "退出登录"));
        tap(setting, R.id.btn_exit_login);
        // Signing out finishes settings, clears the login flag and the stored token, and leaves
        // the 我的 tab as the one shown.
        assertTrue(setting.isFinishing());
        assertFalse(HomeApp.hasLogin);
        assertNull(AppUtil.getToken());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("main_tab3").isHidden());
        // A pause and resume makes the tab show guest values at once. The profile request that
        // follows carries no token, and after its reply the guest values must still be there.
        controller.pause().resume();
        assertEquals("登录/注册", text(main, R.id.text_account_name));
        assertEquals("0", text(main, R.id.tv_new_mine_wallet));
        assertNull(request("personalCenterJSON").params.get("token"));
        assertEquals("登录/注册", text(main, R.id.text_account_name));
        assertEquals("0", text(main, R.id.tv_new_mine_wallet));
    }

    @Test
    public void settingsShowTheAgreementsAndThePushSwitch() {
        SettingActivity setting = open(mine(), R.id.iv_new_mine_setting, SettingActivity.class);
        request("memberSettingJSON");
        tap(setting, R.id.super_text_ad);
        // Tapping the push row sends isCanclePush as 1 for this member.
        assertEquals("1", request("updateIsCanclePushJSON").params.get("isCanclePush"));
        WebViewActivity web = open(setting, R.id.super_text_user, WebViewActivity.class);
        assertEquals("用户协议", text(web, R.id.toolbar_title));
        // The agreement page opens with the web page's bottom bar hidden.
        assertEquals(View.GONE, web.findViewById(R.id.layout_web_bottom).getVisibility());
    }

    @Test
    public void checkingForUpdatesOffersTheNewVersionAndItsCrossClosesTheOffer() throws Exception {
        SettingActivity setting = open(mine(), R.id.iv_new_mine_setting, SettingActivity.class);
        // The version check is answered with version code 2, and the test expects the app to offer
        // this as an update.
        answer("flav", "{\"error\":false,\"result\":{\"versionCode\":\"2\",\"versionName\":\"2.0\",\"updateLog\":\"修复问题\"}}");
        tap(setting, R.id.super_text_update);
        request("flav");
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(shows(update.getWindow().getDecorView(), "立即更新"));
        ImageView cross = (ImageView) update.findViewById(R.id.iv_update_cancel);
        // isShown and the drawable check show that the close icon is really visible and has an
        // image, not merely that it exists in the layout.
        assertTrue(cross.isShown());
        assertNotNull(cross.getDrawable());
        tap(cross);
        assertFalse(update.isShowing());
    }
}
