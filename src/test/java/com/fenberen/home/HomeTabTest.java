/*
 * Checks the home tab of MainSearchActivity. openHome awaits the home answer and the first tag's
 * product list before any texts, tabs or cards are read. Tests follow the top cards to the
 * new-arrivals screen and, once location is granted, through a consent dialog to the local shop
 * screens. The last test signs in, answers the home call with an expired sign-in error and checks
 * that the member is signed out.
 */
package com.fenberen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.other.NewArrivalActivity;
import com.fenberen.ui.activity.home2.CityBuyListActivity;
import com.fenberen.ui.activity.home2.CityShopListActivity;
import com.fenberen.ui.activity.login.LoginActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** 首页 (NewHome3Fragment): its sections, one product page (HomeProductFragment) per tag, and the cards it opens. */
public class HomeTabTest extends HomeScreens {

    /**
     * Awaiting the product list of the first tag as well means product texts and
     * HomeApp.homekeyword are in place before a test reads them.
     */
    private MainSearchActivity openHome() {
        MainSearchActivity main = open(MainSearchActivity.class);
        request("showSearchAppHome20230110JSON");
        request("listProductsByLayoutTagId20220318JSON");
        return main;
    }

    @Test
    public void homeTabShowsTheSectionsAndTheProductsOfEachTag() {
        MainSearchActivity main = openHome();
        List<String> shown = texts(root(main));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("餐饮美食", "亲子乐园", "门店优惠", "超值特卖")));
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_layout_product);
        assertEquals(2, tabs.getTabCount());
        assertEquals("家具", tabs.getTabAt(1).getText().toString());
        // The home answer also leaves 沙发 in the static HomeApp.homekeyword.
        assertEquals("沙发", HomeApp.homekeyword);
        assertTrue(shown.toString(), shown.contains("包邮 北欧布艺沙发") && shown.contains("¥1999.0") && shown.contains("券后价"));
        // The recorded request shows the first tag's products are asked for at page 1 with
        // layoutTagId 12.
        assertTrue(MallServer.requests().toString().contains("listProductsByLayoutTagId20220318JSON{currentPage=1, layoutTagId=12}"));
    }

    @Test
    public void weeklyNewCardOpensTheNewArrivalsThatSortByPrice() {
        MainSearchActivity main = openHome();
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.recycle_new_home2_top);
        assertEquals(2, cards.getAdapter().getItemCount());
        // Card 1 opens NewArrivalActivity, whose product request sends np 3; its price button then
        // sends ot 1 on the first press.
        cards.getChildAt(1).performClick();
        NewArrivalActivity arrival = next(main, NewArrivalActivity.class);
        assertEquals("3", request("wapProductListJSON").params.get("np"));
        assertEquals(6, rows(arrival, R.id.recycler_order));
        assertTrue(texts(root(arrival)).contains("本周上新"));
        MallServer.clearRequests();
        arrival.findViewById(R.id.btn_price_filter).performClick();
        assertEquals("1", request("wapProductListJSON").params.get("ot"));
    }

    @Test
    public void localLifeCardAsksForLocationConsentThenOpensTheLocalShops() {
        // Both location permissions are granted before the screen opens, and the first card then
        // brings up the consent dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainSearchActivity main = openHome();
        ((RecyclerView) main.findViewById(R.id.recycle_new_home2_top)).getChildAt(0).performClick();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_agree_ok).performClick();
        // Once 2000 ms have passed after agreeing, the dialog is closed and CityShopListActivity
        // has been started; 餐饮美食 likewise needs time before CityBuyListActivity shows up.
        pass(2000);
        assertFalse(consent.isShowing());
        started(main, CityShopListActivity.class);
        tap(root(main), "餐饮美食");
        pass(2000);
        assertEquals(201L, started(main, CityBuyListActivity.class).getExtras().getLong("categoryTagId"));
    }

    @Test
    public void aHomeAnswerThatTheSignInExpiredSignsTheMemberOut() throws Exception {
        signIn();
        // errorCode 101 with 请重新登录 is registered before the screen opens. The screen then starts
        // LoginActivity, clears HomeApp.hasLogin and adds no product tabs.
        answer("showSearchAppHome20230110JSON", "{\"error\":true,\"errorMessage\":\"请重新登录\",\"errorCode\":101,\"data\":null}");
        MainSearchActivity main = open(MainSearchActivity.class);
        request("showSearchAppHome20230110JSON");
        started(main, LoginActivity.class);
        assertFalse(HomeApp.hasLogin);
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tab_layout_product)).getTabCount());
    }
}
