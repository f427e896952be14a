/*
 * Tests of two history screens: the product history opened from search results, and the browsing
 * history opened from a city station's more menu. openHistory and openBrowsing sign in, walk the
 * opening path and read the list request, so each test starts on a loaded list. The price tests
 * first rewrite the stored list answer and check that a fraction of a yuan survives. Clearing goes
 * through the tool bar menu and a confirm dialog, and the delete request must carry mid2 1001.
 */
package com.fenberen.space;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenberen.R;
import com.fenberen.entity.newHome.SubstationData;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.activity.personal.BrowsingHistoryActivity;
import com.fenberen.ui.activity.personal.HistoryActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.fenberen.ui.activity.substation.NewSubstationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

/** 浏览历史, opened from the product list that a search shows. */
public class HistoryTest extends SpaceScreens {

    /**
     * Types 沙发 into the search box and submits it; the result list's product request is read
     * before returning.
     */
    static ProductListActivity searchList() {
        SearchActivity search = open(SearchActivity.class);
        type(search, R.id.et_search_text, "沙发");
        tap(search, R.id.iv_search_search);
        ProductListActivity list = next(search, ProductListActivity.class);
        request("wapProductListJSON");
        return list;
    }

    static HistoryActivity openHistory() {
        signIn();
        ProductListActivity list = searchList();
        tap(list, R.id.btn_to_history);
        HistoryActivity history = next(list, HistoryActivity.class);
        // The history list is requested with type 1.
        assertEquals("1", request("listBrowsingHistoryepfJSON").params.get("type"));
        return history;
    }

    @Test
    public void historyShowsTheProductsSeen() {
        HistoryActivity history = openHistory();
        assertEquals(3, rows(history, R.id.recycler_history_product));
        View lamp = row(history, R.id.recycler_history_product, 1);
        // Row 1 is 北欧落地灯: 12900 fen shows as ¥129, and tapping its name opens the product detail
        // with productId 812 as a long.
        assertEquals("¥129", text(lamp, R.id.text_product_price));
        tap(find(lamp, "北欧落地灯"));
        assertEquals(812L, next(history, ProductDetailActivity.class).getIntent().getExtras().get("productId"));
    }

    @Test
    public void historyPriceKeepsItsFen() throws Exception {
        // With 12900 changed to 12990, the price shows as ¥129.9, keeping the nine jiao.
        answer("listBrowsingHistoryepfJSON", data("listBrowsingHistoryepfJSON").replace("12900", "12990"));
        assertEquals("¥129.9", text(row(openHistory(), R.id.recycler_history_product, 1), R.id.text_product_price));
    }

    @Test
    public void historyIsClearedAfterConfirming() {
        HistoryActivity history = openHistory();
        menu(history, R.id.nav_clean);
        confirm();
        assertEquals("1001", request("wapDeleteHistoryForSearchsJSON").params.get("mid2"));
        assertEquals("删除成功", toast());
        // After the 删除成功 toast, the list is fetched again.
        request("listBrowsingHistoryepfJSON");
    }

    static BrowsingHistoryActivity openBrowsing() {
        signIn();
        // The station data carries the tag names that the substation screen is opened with, under
        // the substationData extra.
        SubstationData station = new SubstationData();
        station.setTagName("分站");
        station.setTagNameCheck("促销商品");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSubstationActivity.class);
        NewSubstationActivity substation = open(NewSubstationActivity.class, intent.putExtra("substationData", station));
        tap(substation, R.id.iv_substation_more);
        // The more icon shows a popup window, and nav_history is found and tapped inside the
        // latest popup's content view.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.nav_history));
        BrowsingHistoryActivity browsing = next(substation, BrowsingHistoryActivity.class);
        request("historyListForSearchsJson");
        return browsing;
    }

    @Test
    public void browsingHistoryFromACityStationIsCleared() {
        BrowsingHistoryActivity browsing = openBrowsing();
        assertEquals(2, rows(browsing, R.id.recycler_browsing));
        menu(browsing, R.id.nav_clean);
        confirm();
        assertEquals("1001", request("wapDeleteHistoryForSearchsJSON").params.get("mid2"));
        request("historyListForSearchsJson");
    }

    @Test
    public void browsingHistoryPriceKeepsItsFen() throws Exception {
        answer("historyListForSearchsJson", data("historyListForSearchsJson").replace("8000", "8050"));
        // 8050 fen shows as "¥ 80.5", with a space after the sign, unlike the product history.
        assertEquals("¥ 80.5", text(row(openBrowsing(), R.id.recycler_browsing, 1), R.id.tv_history_price));
    }

    @Test
    public void signedOutUsersAreAskedToSignIn() {
        // Without signIn, the history button only toasts 请先登录, and no history request is sent.
        ProductListActivity list = searchList();
        tap(list, R.id.btn_to_history);
        assertEquals("请先登录", toast());
        assertEquals(null, MallServer.last("listBrowsingHistoryepfJSON"));
    }
}
