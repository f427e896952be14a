/*
 * Drives the category tab of MainSearchActivity and the JuJiaActivity it opens, checking what is
 * drawn and which parameters reach MallServer. openClassify clicks the tab and awaits the
 * wap_lcnew2JSON call before any test reads the menu. Later steps tap texts, follow the screen
 * started next and read params from the recorded requests. The sort test clears recorded requests
 * before each click, so the request it checks is the one that click caused.
 */
package com.fenberen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.other.JuJiaActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.fenberen.ui.adapter.home.FragmentAdapter;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

/** 分类 (ClassifyFragment): top categories beside their subcategories; a subcategory opens 居家 (JuJiaActivity). */
public class ClassifyTest extends HomeScreens {

    /**
     * Every test but the empty-view one starts here; awaiting wap_lcnew2JSON means the menu rows
     * are read after that answer, not before it.
     */
    private MainSearchActivity openClassify() {
        MainSearchActivity main = open(MainSearchActivity.class);
        main.findViewById(R.id.ll_main_1).performClick();
        request("wap_lcnew2JSON");
        return main;
    }

    @Test
    public void classifyTabListsTheMenuWithoutTheHiddenNamesAndItsSubcategories() {
        MainSearchActivity main = openClassify();
        // texts only collects views that are shown, so 儿童玩具 missing from it means the name is not
        // on screen at all, while the two menu rows are there.
        assertEquals(2, rows(main, R.id.recycler_menu_category));
        List<String> shown = texts(root(main));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("居家", "厨卫", "客厅", "沙发", "茶几", "卧室")));
        assertFalse(shown.contains("儿童玩具"));
        // Tapping 厨卫 swaps the subcategories: 橱柜 and the brand 九牧 appear, and 沙发, shown under 居家,
        // is gone.
        tap(root(main), "厨卫");
        shown = texts(root(main));
        assertTrue(shown.toString(), shown.contains("橱柜") && shown.contains("九牧") && !shown.contains("沙发"));
    }

    @Test
    public void subcategoryOpensJuJiaOnItsTabWithItsProducts() {
        MainSearchActivity main = openClassify();
        tap(root(main), "厨卫");
        tap(root(main), "餐桌");
        JuJiaActivity jujia = next(main, JuJiaActivity.class);
        // The opened screen asks for the tags of category 200 and takes 厨卫, the category tapped
        // first, as its title.
        assertEquals("200", request("searchsListCategoryTags20220318JSON").params.get("categoryTagId"));
        assertEquals("厨卫", text(jujia, R.id.toolbar_title));
        TabLayout tabs = (TabLayout) jujia.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Item 1 being current means the screen opens on the tab of the tapped 餐桌 rather than on
        // the first tab; its product request carries ctid=212.
        assertEquals(1, ((ViewPager) jujia.findViewById(R.id.viewpager_jujia)).getCurrentItem());
        request("wapProductListJSON");
        assertTrue(MallServer.requests().toString().contains("ctid=212"));
        // The page fragment is taken from the pager's adapter by index 1 so its own view can be
        // searched for the six product rows.
        Fragment page = ((FragmentAdapter) ((ViewPager) jujia.findViewById(R.id.viewpager_jujia)).getAdapter()).getItem(1);
        assertEquals(6, rows(page.getView(), R.id.recycler_order));
        assertTrue(texts(page.getView()).toString(), texts(page.getView()).toString().contains("北欧布艺沙发"));
    }

    @Test
    public void juJiaSortsByPriceUpThenDown() {
        MainSearchActivity main = openClassify();
        tap(root(main), "沙发");
        JuJiaActivity jujia = next(main, JuJiaActivity.class);
        request("wapProductListJSON");
        View page = ((FragmentAdapter) ((ViewPager) jujia.findViewById(R.id.viewpager_jujia)).getAdapter()).getItem(0).getView();
        // Requests are cleared before each press so the ot value read belongs to that press: the
        // first press sends 1, the second sends 2.
        MallServer.clearRequests();
        page.findViewById(R.id.btn_price_filter).performClick();
        assertEquals("1", request("wapProductListJSON").params.get("ot"));
        MallServer.clearRequests();
        page.findViewById(R.id.btn_price_filter).performClick();
        assertEquals("2", request("wapProductListJSON").params.get("ot"));
    }

    @Test
    public void brandCellOpensTheBrandsProductList() {
        MainSearchActivity main = openClassify();
        tap(root(main), "厨卫");
        tap(root(main), "九牧");
        assertEquals("221", started(main, ProductListActivity.class).getExtras().getString("brandId"));
    }

    @Test
    public void aCategoryWithoutSubcategoriesShowsTheEmptyView() {
        // Opened directly with category 300 and selection 301; once the tag answer has come in, no
        // tab is added and 暂无数据 is shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JuJiaActivity.class).putExtra("categoryTagId", 300L).putExtra("selectId", 301L);
        JuJiaActivity jujia = open(JuJiaActivity.class, intent);
        request("searchsListCategoryTags20220318JSON");
        assertTrue(texts(root(jujia)).toString(), texts(root(jujia)).contains("暂无数据"));
        assertEquals(0, ((TabLayout) jujia.findViewById(R.id.tab_layout)).getTabCount());
    }
}
