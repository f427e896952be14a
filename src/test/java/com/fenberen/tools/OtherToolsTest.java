/*
 * Tests screens reached from a push, from a member card, or opened bare, with no extras, by
 * Robolectric. push() sends a notification body to MfrMessageActivity and returns the screen it
 * starts; pushType "3004" leads to ActivityDetailsActivity and "3500" to
 * TakeAwayOrderListActivity. activation() walks 我的 → 会员激活 → a card to OfflineActiveActivity.
 * Outgoing intents are read with started(), and permission requests are read from the activity's
 * shadow.
 */
package com.fenberen.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.personal.*;
import com.fenberen.ui.fragment.vip.VipListFragment;
import com.fenberen.ui.um.MfrMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.MallServer;

/**
 * Tools opened by a push (活动, 外卖订单), by a member card to activate (会员激活 of the ally grid), and the
 * screens that nothing the app shows opens, opened as their openers would (no extras): 线下体验店 (the 线下体验
 * tile of NewHome1Fragment, a page no screen shows, and 我的 tile 13, which NewMineFragment never adds), the
 * single store page (no opener), 推广 (我的 tile 9, never added).
 */
public class OtherToolsTest extends ScreenTest {

    /**
     * Signs in, then builds the body MfrMessageActivity reads: a JSON object whose extra part is
     * the given text, carrying pushType and, for an activity, pushObjectId. It returns the screen
     * that MfrMessageActivity starts next, cast to the expected class.
     */
    private static <T extends android.app.Activity> T push(String extra, Class<T> screen) {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class)
                .putExtra("body", "{\"display_type\":\"notification\",\"body\":{\"title\":\"新消息\"},\"extra\":" + extra + "}");
        return next(open(MfrMessageActivity.class, intent), screen);
    }

    /**
     * Robolectric's getNextStartedActivity takes the intent off its queue, so each call returns a
     * later start than the previous call.
     */
    private static Intent started(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void activityPushShowsTheActivity() {
        ActivityDetailsActivity details = push("{\"pushType\":\"3004\",\"pushObjectId\":\"71\"}", ActivityDetailsActivity.class);
        // The pushObjectId "71" from the extra is sent as messageId.
        assertEquals("71", request("findMessageByIdJSON").params.get("messageId"));
        assertEquals("活动", text(details, R.id.toolbar_title));
        assertEquals("满300减50，全场家具参加", text(details, R.id.tv_activity_description));
        assertTrue(details.findViewById(R.id.iv_activity_pic).isShown());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndItsRetryAsksAgain() throws Exception {
        // A lone brace cannot be parsed as JSON, so the first load fails even though the server
        // answered.
        answer("findMessageByIdJSON", "{");
        ActivityDetailsActivity details = push("{\"pushType\":\"3004\",\"pushObjectId\":\"71\"}", ActivityDetailsActivity.class);
        request("findMessageByIdJSON");
        assertEquals(details.getString(R.string.error_data_hint), text(details, R.id.text_error_item));
        // The real answer is restored and the recorded requests are cleared, so the request read
        // after the retry tap is the retry's own.
        answer("findMessageByIdJSON", data("findMessageByIdJSON"));
        MallServer.clearRequests();
        tap(details, R.id.button_retry);
        assertEquals("71", request("findMessageByIdJSON").params.get("messageId"));
        assertEquals("满300减50，全场家具参加", text(details, R.id.tv_activity_description));
    }

    @Test
    public void aRefusedActivityShowsTheError() throws Exception {
        answer("findMessageByIdJSON", "{\"error\":true,\"errorMessage\":\"活动已结束\",\"errorCode\":1,\"data\":null}");
        ActivityDetailsActivity details = push("{\"pushType\":\"3004\",\"pushObjectId\":\"71\"}", ActivityDetailsActivity.class);
        request("findMessageByIdJSON");
        assertEquals(details.getString(R.string.error_data_hint), text(details, R.id.text_error_item));
    }

    @Test
    public void takeAwayPushOpensTheOrders() {
        TakeAwayOrderListActivity orders = push("{\"pushType\":\"3500\"}", TakeAwayOrderListActivity.class);
        request("orderSupplierListJSON");
        // 10 rows are two orders of five rows each, matching ORDER_ROWS in TakeAwayTest.
        assertEquals(10, rows(orders, R.id.recycler_away_order));
    }

    @Test
    public void storesListAndCall() {
        signIn();
        OfflineShopListActivity stores = open(OfflineShopListActivity.class);
        request("showExperienceStoreJSON");
        assertEquals(2, rows(stores, R.id.recycler_voucher_send));
        View second = row(stores, R.id.recycler_voucher_send, 1);
        assertEquals("无锡体验店", text(second, R.id.tv_offline_shop_name));
        tap(second.findViewById(R.id.tv_offline_shop_phone));
        Intent call = started(stores);
        // ACTION_DIAL only fills the dialer with the number and needs no call permission; the
        // second store's number is expected.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }

    @Test
    public void storePageCallsAndNavigatesWithAMapApp() {
        // Opened without signIn or extras, so the phone and place come from the page itself.
        OfflineStoreActivity store = open(OfflineStoreActivity.class);
        tap(store, R.id.tv_offline_phone);
        assertEquals("tel:13800000000", started(store).getDataString());
        tap(store, R.id.iv_offline_location2);
        // With no map app installed, the first location tap only shows a toast. After
        // com.autonavi.minimap is added to the shadow package manager, the other location icon
        // starts an intent addressed to that package, with the store name in its keyword query.
        assertEquals("请先安装地图应用！", toast());
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        shadowOf(store.getPackageManager()).installPackage(map);
        tap(store, R.id.iv_offline_location1);
        Intent navigate = started(store);
        assertEquals("com.autonavi.minimap", navigate.getPackage());
        assertTrue(navigate.getData().getQueryParameter("keyword").contains("乐居家超级家居MALL"));
    }

    @Test
    public void promotionAsksForStorage() {
        AdvertisingActivity ad = open(AdvertisingActivity.class);
        assertEquals("推广", text(ad, R.id.toolbar_title));
        tap(ad, R.id.iv_advertisement_pic);
        ShadowActivity.PermissionsRequest asked = shadowOf(ad).getLastRequestedPermission();
        // 10006 is the request code the screen uses. The test checks only that the storage write
        // permission is among those requested, not the result.
        assertEquals(10006, asked.requestCode);
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /** 我的 → 会员激活 (ally grid) → a card to activate (去激活) → its activation page. */
    private static OfflineActiveActivity activation() throws Exception {
        // The first voucher's status is changed from 0 to 2 so its card offers 去激活; the regex
        // allows spaces after the colon.
        answer("myVouchersJSON", data("myVouchersJSON").replaceFirst("\"status\": *0", "\"status\":2"));
        MainSearchActivity main = mine();
        View grid = main.findViewById(R.id.rv_new_mine_function_ally);
        // The ally grid is laid out before find() looks for the 会员激活 tile in it.
        layout(grid);
        tap(find(grid, "会员激活"));
        ActiveVipActivity active = next(main, ActiveVipActivity.class);
        request("myVouchersJSON");
        RecyclerView list = null;
        // The card list lives in a VipListFragment, so it is found through the fragment manager.
        // If there are several, the last one listed wins.
        for (Fragment f : active.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipListFragment) {
                list = (RecyclerView) f.getView().findViewById(R.id.recycler_system);
            }
        }
        layout(list);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("去激活", text(card, R.id.tv_coupon_detail));
        tap(card.findViewById(R.id.tv_coupon_detail));
        OfflineActiveActivity activation = next(active, OfflineActiveActivity.class);
        // Voucher 501 is the first card, and its id travels as a long extra.
        assertEquals(501L, activation.getIntent().getExtras().getLong("voucherId"));
        return activation;
    }

    @Test
    public void cardActivationNeedsAWholePhone() throws Exception {
        OfflineActiveActivity activation = activation();
        tap(activation, R.id.tv_active_ok);
        // An empty phone and the seven-digit "1391234" are each rejected by toast, and
        // activeSuperManByVoucherJSON is never sent.
        assertEquals("请先输入手机号", toast());
        type(activation, R.id.et_active_phone, "1391234");
        tap(activation, R.id.tv_active_ok);
        assertEquals("请输入11位的手机号", toast());
        assertNull(MallServer.last("activeSuperManByVoucherJSON"));
    }

    @Test
    public void cardActivationSendsCardAndPhone() throws Exception {
        OfflineActiveActivity activation = activation();
        type(activation, R.id.et_active_phone, "13912345678");
        tap(activation, R.id.tv_active_ok);
        MallServer.Request sent = request("activeSuperManByVoucherJSON");
        assertEquals("501", sent.params.get("voucherId"));
        assertEquals("13912345678", sent.params.get("telephone"));
        assertEquals("激活成功", toast());
        // After success the phone field is emptied.
        assertEquals("", text(activation, R.id.et_active_phone));
    }
}
