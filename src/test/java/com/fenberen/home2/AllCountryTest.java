/*
 * Opens 全国特产 from the home tab and checks how AllCountryBuyListActivity lays out sub-categories
 * and how AllCountryNextListActivity builds its tabs and filter drawer. country() taps the first
 * entry of row 7's nested list and waits for the header request, and the tests then poll the
 * asynchronously filled views. With three sub-categories they show in recycler_top. With seven,
 * injected by one test, they move to a paged grid in viewPager_top.
 */
package com.fenberen.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.home2.AllCountryBuyListActivity;
import com.fenberen.ui.activity.home2.AllCountryNextListActivity;
import com.fenberen.ui.fragment.homeforum.JuJiaFragment;

import org.junit.Test;

import server.MallServer;

/** 全国特产 from the home tab: a category with its sub-categories, and a sub-category's product tabs. */
public class AllCountryTest extends Home2Screens {

    /**
     * Taps the first country entry on the home list and waits for its header request, so each
     * caller starts from a list screen whose sub-categories have been asked for.
     */
    private static AllCountryBuyListActivity country() {
        MainSearchActivity main = home();
        RecyclerView sections = main.findViewById(R.id.recycle_new_all);
        // Row 7 of recycle_new_all nests recycle_country; its first entry is the category sent as
        // ctid 301.
        tap(row((RecyclerView) row(sections, 7).findViewById(R.id.recycle_country), 0));
        AllCountryBuyListActivity country = next(main, AllCountryBuyListActivity.class);
        request("localLivingServiceListHeader");
        return country;
    }

    @Test
    public void countryCategoryOnHomeListsItsSubCategories() {
        AllCountryBuyListActivity country = country();
        assertEquals("门店优惠", text(country, R.id.toolbar_title));
        assertEquals("301", MallServer.last("localLivingServiceListHeader").params.get("ctid"));
        waitFor(() -> rows(country, R.id.recycler_top) == 3);
        assertEquals("烧烤", text(row(country, R.id.recycler_top, 1), R.id.textView));
        // With three sub-categories the paged top stays hidden, and the content pager holds a
        // single page.
        assertFalse(country.findViewById(R.id.viewPager_top).isShown());
        assertEquals(1, ((ViewPager) country.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void subCategoryOpensItsTabsWithAllFirst() {
        AllCountryBuyListActivity country = country();
        waitFor(() -> rows(country, R.id.recycler_top) == 3);
        // Clearing the requests makes the header request read below the sub-category's own (ctid
        // 211), not the parent list's.
        MallServer.clearRequests();
        tap(row(country, R.id.recycler_top, 0));
        AllCountryNextListActivity next = next(country, AllCountryNextListActivity.class);
        assertEquals("211", request("localLivingServiceListHeader").params.get("ctid"));
        TabLayout tabs = next.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("火锅", text(next, R.id.toolbar_title));
        // 全部 comes first, before the three category tabs, so 甜品饮品 sits at index 3.
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("甜品饮品", tabs.getTabAt(3).getText());
        assertTrue(next.findViewById(R.id.layout_content).isShown());
    }

    @Test
    public void moreThanFiveSubCategoriesArePaged() throws Exception {
        // Builds seven tag objects joined by commas; for example, i = 1 gives
        // {"categoryTagId":401,"categoryTagName":"分类1"} and i = 7 gives id 407 and 分类7.
        StringBuilder tags = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            tags.append(i > 1 ? "," : "").append("{\"categoryTagId\":40").append(i).append(",\"categoryTagName\":\"分类")
                    .append(i).append("\"}");
        }
        // The header answer is replaced before country() runs, so the list's first load already
        // sees seven tags.
        answer("localLivingServiceListHeader", "{\"error\":false,\"errorMessage\":\"\",\"errorCode\":0,\"data\":{\"categoryTags\":["
                + tags + "]}}");
        AllCountryBuyListActivity country = country();
        ViewPager pages = country.findViewById(R.id.viewPager_top);
        // The top pager's adapter is set only after the answer arrives, so it is polled for.
        waitFor(() -> pages.getAdapter() != null);
        assertTrue(pages.isShown());
        assertFalse(country.findViewById(R.id.recycler_top).isShown());
        // All seven tags fit on one page, and that page's grid holds all seven.
        assertEquals(1, pages.getAdapter().getCount());
        GridView page = (GridView) pages.getChildAt(0);
        assertEquals(7, page.getAdapter().getCount());
        // A fresh item view for position 6 is taken from the grid adapter and tapped, so the click
        // must be wired onto each view the adapter returns; it opens the list titled 分类7.
        tap(page.getAdapter().getView(6, null, page));
        AllCountryNextListActivity next = next(country, AllCountryNextListActivity.class);
        assertEquals("分类7", text(next, R.id.toolbar_title));
    }

    /** The drawer of the shown tab: a category picked there stays checked and is what 确定 filters by. */
    @Test
    public void aPickedCategoryStaysCheckedAndIsConfirmed() throws Exception {
        AllCountryBuyListActivity country = country();
        waitFor(() -> rows(country, R.id.recycler_top) == 3);
        tap(row(country, R.id.recycler_top, 0));
        AllCountryNextListActivity next = next(country, AllCountryNextListActivity.class);
        // A one-element array lets the lambda store the found view, because a local captured by a
        // lambda must be effectively final.
        View[] tab = new View[1];
        waitFor(() -> {
            for (Fragment f : next.getSupportFragmentManager().getFragments()) {
                // A fragment counts only if it is a JuJiaFragment, is the visible tab
                // (isMenuVisible), has a view, and has loaded more than three rows in
                // recycler_right.
                if (f instanceof JuJiaFragment && f.isMenuVisible() && f.getView() != null
                        && rows(f.getView(), R.id.recycler_right) > 3) {
                    tab[0] = f.getView();
                }
            }
            return tab[0] != null;
        });
        // From here on, product-list answers return 沙发 (category 111) with isChecked 2, so the
        // reload after the pick shows it as chosen.
        answer("wapProductListJSON", data("wapProductListJSON").replace(
                "{\"categoryId\": 111, \"value\": \"沙发\", \"isChecked\": 0}",
                "{\"categoryId\": 111, \"value\": \"沙发\", \"isChecked\": 2}"));
        tap(tab[0].findViewById(R.id.btn_group_filter));
        // Row 4 of the drawer's recycler_right holds the 沙发 option; picking it sends cid 111 at
        // once.
        tap(find(row(tab[0], R.id.recycler_right, 4), "沙发"));
        sent("wapProductListJSON", "cid", "111");
        assertTrue(find(row(tab[0], R.id.recycler_right, 4), "沙发").isSelected());
        tap(tab[0].findViewById(R.id.btn_confirm_filter));
        // Confirming sends the picked category, cid 111, again.
        assertEquals("111", request("wapProductListJSON").params.get("cid"));
    }
}
