/*
 * Reaches SearchActivity through the search menu item of a JuJiaActivity opened on category 100,
 * waits for the history and hot-word answer, then searches by button, keyboard action or tag.
 * search types a word, clears the recorded requests and taps the search icon, so the product
 * request checked afterwards belongs to that search. names reads product names from the list's
 * adapter. Other tests cover paging, brand filtering in the drawer, the shop tab, an empty word
 * and an empty history.
 */
package com.fenberen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenberen.R;
import com.fenberen.ui.activity.other.JuJiaActivity;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.activity.home2.SearchShopListActivity;
import com.fenberen.ui.activity.product.ProductListActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

/** 搜索 (SearchActivity), opened from the search button of 居家: history and hot words, and the search itself. */
public class SearchTest extends HomeScreens {

    private SearchActivity openSearch() {
        Bundle extras = new Bundle();
        extras.putLong("categoryTagId", 100);
        extras.putLong("selectId", 111);
        JuJiaActivity jujia = open(JuJiaActivity.class, new Intent(RuntimeEnvironment.getApplication(), JuJiaActivity.class).putExtras(extras));
        // Without first passing the double-click guard, the menu click could be dropped, and no
        // SearchActivity would be started.
        allowClick();
        shadowOf(jujia).clickMenuItem(R.id.nav_search);
        SearchActivity search = next(jujia, SearchActivity.class);
        request("listHistoryKeyword");
        return search;
    }

    private ProductListActivity search(SearchActivity search, String word) {
        type(search, R.id.et_search_text, word);
        // Cleared just before the tap so the next wapProductListJSON request awaited is the one
        // this search sent.
        MallServer.clearRequests();
        search.findViewById(R.id.iv_search_search).performClick();
        return next(search, ProductListActivity.class);
    }

    @Test
    public void searchShowsTheHistoryAndHotWords() {
        List<String> shown = texts(root(openSearch()));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("沙发", "餐桌", "实木床", "布艺沙发", "茶几")));
    }

    @Test
    public void aWordIsSentAndWhatMatchesIsListed() {
        ProductListActivity list = search(openSearch(), "沙发");
        assertEquals("沙发", request("wapProductListJSON").params.get("k"));
        assertTrue(rows(list, R.id.recycler_product_list) >= 3);
        assertTrue(texts(root(list)).toString(), texts(root(list)).toString().contains("北欧布艺沙发"));
        assertEquals("沙发", text(list, R.id.text_content));
    }

    /**
     * Reads the adapter's data rather than the screen, so items whose rows are not drawn still
     * count.
     */
    private static List<String> names(ProductListActivity list) {
        List<String> names = new java.util.ArrayList<String>();
        for (com.fenberen.entity.good.GoodItem item : list.productAdapter.getAllData()) {
            names.add(item.getProductName());
        }
        return names;
    }

    @Test
    public void loadingMoreEndsWithEachProductOnce() {
        ProductListActivity list = search(openSearch(), "沙发");
        // First waits until page 2, cpn 2, has been asked for; only then is the last row brought
        // into view.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return MallServer.last("wapProductListJSON") != null && "2".equals(MallServer.last("wapProductListJSON").params.get("cpn"));
            }
        });
        RecyclerView found = list(list, R.id.recycler_product_list);
        row(found, found.getAdapter().getItemCount() - 1);
        // Reaching the last row asks for page 2 once more, yet the adapter must hold exactly the
        // three names of page 1, each one once.
        assertEquals("2", request("wapProductListJSON").params.get("cpn"));
        assertEquals(java.util.Arrays.asList("北欧布艺沙发", "真皮转角沙发", "布艺单人沙发"), names(list));
    }

    @Test
    public void eachWordListsTheProductsThatHoldIt() {
        // 衣柜 matches one product; 书桌 matches none, so that list's data is empty.
        ProductListActivity wardrobes = search(openSearch(), "衣柜");
        request("wapProductListJSON");
        assertEquals(java.util.Arrays.asList("三门实木衣柜"), names(wardrobes));
        ProductListActivity desks = search(openSearch(), "书桌");
        request("wapProductListJSON");
        assertEquals(0, names(desks).size());
    }

    @Test
    public void anEmptySearchAsksForAWord() {
        ProductListActivity list = search(openSearch(), "   ");
        // A word of spaces is sent as an empty k, and the title asks for a word instead of showing
        // one.
        assertEquals("", request("wapProductListJSON").params.get("k"));
        assertEquals("请输入搜索内容", text(list, R.id.text_content));
    }

    @Test
    public void theKeyboardSearchAndTheTagsSearchToo() {
        SearchActivity search = openSearch();
        EditText field = (EditText) search.findViewById(R.id.et_search_text);
        // The field is given focus before the search action. After the action the field is empty,
        // and the word has gone on as searchContent; a tapped tag goes the same way.
        shadowOf(search).setCurrentFocus(field);
        field.setText("茶几");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("茶几", started(search, ProductListActivity.class).getExtras().getString("searchContent"));
        assertEquals("", field.getText().toString());
        tap(root(search), "实木床");
        assertEquals("实木床", started(search, ProductListActivity.class).getExtras().getString("searchContent"));
    }

    @Test
    public void theShopTabSearchesShopsAndCloses() {
        SearchActivity search = openSearch();
        // After switching to the shop tab, the same search button starts SearchShopListActivity
        // with shopName and finishes the search screen.
        search.findViewById(R.id.tv_search_shopTab).performClick();
        idle();
        type(search, R.id.et_search_text, "家具店");
        search.findViewById(R.id.iv_search_search).performClick();
        assertEquals("家具店", started(search, SearchShopListActivity.class).getExtras().getString("shopName"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void theFoundProductsFilterByABrand() {
        ProductListActivity list = search(openSearch(), "沙发");
        request("wapProductListJSON");
        list.findViewById(R.id.btn_group_filter).performClick();
        DrawerLayout drawers = (DrawerLayout) list.findViewById(R.id.drawer_layout);
        drawers.openDrawer(GravityCompat.END, false); // the slide needs frames that are never drawn here
        idle();
        View drawer = list.findViewById(R.id.drawer_content);
        assertTrue(texts(drawer).toString(), texts(drawer).containsAll(java.util.Arrays.asList("价格区间", "品牌", "顾家", "全友")));
        // Requests are cleared after choosing 全友 and before confirming, so the request checked is
        // the filtered one, and its brandIds holds 72.
        tap(drawer, "全友");
        MallServer.clearRequests();
        drawer.findViewById(R.id.btn_confirm_filter).performClick();
        assertTrue(request("wapProductListJSON").params.toString(), MallServer.last("wapProductListJSON").params.get("brandIds").contains("72"));
    }

    @Test
    public void withoutHistoryOnlyTheHotWordsShow() throws Exception {
        // An answer with no history keywords hides layout_history, while the hot word 床垫 is still
        // shown.
        answer("listHistoryKeyword", "{\"error\":false,\"data\":{\"historyKeywords\":[],\"hotKeywords\":[\"床垫\"]}}");
        SearchActivity search = openSearch();
        assertEquals(View.GONE, search.findViewById(R.id.layout_history).getVisibility());
        assertTrue(texts(root(search)).contains("床垫"));
    }

    @Test
    public void theGridKeepsEveryLoadedPage() throws Exception {
        // Page 2 is the first page's data with product and target id 50 replaced by 60, so the two
        // pages share no ids and the adapter can reach six items.
        answer("wapProductListJSON.2", data("wapProductListJSON").replace("\"productId\": 50", "\"productId\": 60")
                .replace("\"targetId\": 50", "\"targetId\": 60"));
        final ProductListActivity list = search(openSearch(), "沙发");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.productAdapter.getCount() == 6;
            }
        });
        // After switching to the grid all six items remain; index 3, the first item of page 2,
        // carries the same name 北欧布艺沙发 as the first item of page 1.
        tap(list, R.id.layout_grid);
        assertEquals(6, names(list).size());
        assertEquals("北欧布艺沙发", names(list).get(3));
    }
}
