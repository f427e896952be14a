/*
 * Shows each home and forum fragment by itself inside MainSearchActivity's content frame, then
 * checks the texts, row counts and started screens that follow from the recorded requests. show
 * opens the main screen, awaits its own home request, clears the recorded requests, adds the page
 * and then awaits the page's own action. As a result, later request and last calls see only the
 * page's traffic. Two tests register an answer before showing a page, to reach the empty views.
 * Two others rebuild the activity with recreate to check that a page loads again after the screen
 * turns.
 */
package com.fenberen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.fenberen.R;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.other.JuJiaActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.fenberen.ui.activity.space.SpaceListActivity;
import com.fenberen.ui.activity.substation.NewSubstationActivity;
import com.fenberen.ui.fragment.home.CategoryFragment;
import com.fenberen.ui.fragment.home.HomeFragment;
import com.fenberen.ui.fragment.home.MainFragment;
import com.fenberen.ui.fragment.home.NewHome1Fragment;
import com.fenberen.ui.fragment.home2.CityBuyShopFragment;
import com.fenberen.ui.fragment.home2.NewHome2Fragment;
import com.fenberen.ui.fragment.homeforum.CaseCenterFragment;
import com.fenberen.ui.fragment.homeforum.ForumFragment;
import com.fenberen.ui.fragment.homeforum.MitoCenterFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.MallServer;

/**
 * The earlier home pages and forum pages that no screen of the app shows any more: each is shown in the main
 * screen's content frame, where the home page sits, and shows what the server stand-in sends.
 */
public class HomePagesTest extends HomeScreens {

    /**
     * Set by show so that tests can check which screen a tap on the page started from the main
     * screen.
     */
    private MainSearchActivity main;

    /**
     * The order matters: the main screen's own home request is awaited and cleared first, so the
     * action awaited last can only come from the page. commitNow adds the page at once, so its
     * view exists before that action is awaited.
     */
    private <T extends Fragment> T show(T page, String action) {
        main = open(MainSearchActivity.class);
        request("showSearchAppHome20230110JSON");
        MallServer.clearRequests();
        host(main, page);
        request(action);
        return page;
    }

    /**
     * Passes when every given text is among the page's shown texts, in any order; on failure the
     * message lists everything shown.
     */
    private static void assertShows(Fragment page, String... texts) {
        List<String> shown = texts(page.getView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }

    @Test
    public void firstHomePageListsQuickEntriesBannerAndForums() {
        HomeFragment page = show(new HomeFragment(), "wapEPingFangJSON");
        // The first page draws six rows in recycler_home; tapping 优惠券 then starts LoginActivity.
        assertEquals(6, rows(page.getView(), R.id.recycler_home));
        assertShows(page, "团购", "店铺", "优惠券", "收藏");
        tap(page.getView(), "优惠券");
        started(main, LoginActivity.class);
    }

    @Test
    public void forumHomePageShowsDesignsSpacesAndProducts() {
        MainFragment page = show(new MainFragment(), "wapEPingFangJSON");
        assertShows(page, "设计方案", "现代三居室", "空间", "客厅", "暖色客厅", "软装单品", "灯具", "水晶吊灯", "硬装主材");
        tap(page.getView(), "暖色客厅");
        // A space design hands over its id as a long extra, while a product hands over its id as a
        // string extra.
        assertEquals(711L, started(main, SpaceListActivity.class).getExtras().getLong("modelHomeApartmentDesignId"));
        tap(page.getView(), "水晶吊灯");
        assertEquals("721", started(main, ProductListActivity.class).getExtras().getString("productId"));
    }

    @Test
    public void localHomePageOpensASubstationWithItsPromotedProducts() {
        NewHome1Fragment page = show(new NewHome1Fragment(), "showSearchAppHome20220318JSON");
        assertShows(page, "促销商品", "拼购专区", "餐饮美食");
        tap(page.getView(), "促销商品");
        NewSubstationActivity substation = next(main, NewSubstationActivity.class);
        // The promotion entry asks for products with promoteSales 2; the group-buy entry in the
        // next test uses isGroupBuyProduct 0 instead.
        assertEquals("2", request("wapProductListJSON").params.get("promoteSales"));
        assertTrue(texts(root(substation)).toString(), texts(root(substation)).containsAll(Arrays.asList("促销商品", "实木茶几", "促销价")));
        // Cleared so that the category request awaited next comes from the ll_substation_1 click,
        // not from opening the substation.
        MallServer.clearRequests();
        substation.findViewById(R.id.ll_substation_1).performClick();
        request("wap_lcnew2JSON");
        assertTrue(texts(root(substation)).containsAll(Arrays.asList("居家", "客厅", "沙发")));
    }

    @Test
    public void groupBuyingSubstationListsItsProducts() {
        NewHome1Fragment page = show(new NewHome1Fragment(), "showSearchAppHome20220318JSON");
        tap(page.getView(), "拼购专区");
        NewSubstationActivity substation = next(main, NewSubstationActivity.class);
        assertEquals("0", request("wapProductListJSON").params.get("isGroupBuyProduct"));
        assertTrue(texts(root(substation)).toString(), texts(root(substation)).containsAll(Arrays.asList("拼购专区", "真皮餐椅")));
    }

    @Test
    public void secondHomePageShowsTheSpecialZoneAndLocalSections() {
        assertShows(show(new NewHome2Fragment(), "showSearchAppHome20230110JSON"), "30元", "餐饮美食", "全国特产");
    }

    @Test
    public void categoryPageListsTheSubcategories() {
        assertShows(show(new CategoryFragment(), "wap_lcnew2JSON"), "客厅", "沙发", "厨房", "九牧");
    }

    @Test
    public void localShopsPageListsTheShopsOfItsCategory() {
        // getInstance takes the category id, which is then sent as ctid 201 with the shop list
        // request.
        CityBuyShopFragment page = show(CityBuyShopFragment.getInstance(201), "localLivingServiceListContent");
        assertEquals("201", MallServer.last("localLivingServiceListContent").params.get("ctid"));
        assertShows(page, "湖畔咖啡");
    }

    @Test
    public void pictureCentreListsThePictures() {
        MitoCenterFragment page = show(new MitoCenterFragment(), "wapShowTumallPicJSON");
        assertEquals(3, rows(page.getView(), R.id.recycler_mito));
    }

    @Test
    public void caseCentreShowsItsForumsCategoriesThatOpenJuJia() {
        CaseCenterFragment page = show(new CaseCenterFragment(), "showSearchsForums1022JSON");
        // After its forum answer the case centre asks for the adverts of forum 6, then for its
        // category tags. Those tags become the cells, and tapping 床 opens JuJiaActivity with
        // categoryTagId 100.
        assertEquals("6", request("listAdvertisingInForumJSON").params.get("forumId"));
        request("searchsListCategoryTags20220318JSON");
        assertShows(page, "沙发", "茶几", "床", "衣柜");
        tap(page.getView(), "床");
        assertEquals(100L, started(main, JuJiaActivity.class).getExtras().getLong("categoryTagId"));
    }

    @Test
    public void caseCentreShowsNoDataWhenItsForumHasNoCategories() throws Exception {
        // An answer with an empty categoryTags list is registered before the page exists, so the
        // page's first tag request already receives it.
        answer("searchsListCategoryTags20220318JSON", "{\"error\": false, \"errorMessage\": \"\", \"errorCode\": 0, \"data\": {\"categoryTags\": []}}");
        CaseCenterFragment page = show(new CaseCenterFragment(), "showSearchsForums1022JSON");
        request("searchsListCategoryTags20220318JSON");
        assertShows(page, "暂无数据");
    }

    @Test
    public void forumPageListsTheProductsOfItsCategory() {
        HomeForumItem forum = new HomeForumItem();
        forum.setForumId(6);
        forum.setForumName("方案中心");
        // Only the category id 100 is needed here: the tag answer for it leads to a product
        // request with categoryIds 111.
        forum.setCategoryTagId(100);
        forum.setLayoutTagInForums(new ArrayList<ForumItemData>());
        ForumFragment page = show(ForumFragment.getInstance(0, forum), "searchsListCategoryTags20220318JSON");
        assertEquals("111", request("wapProductListJSON").params.get("categoryIds"));
        // the forum's banner, the category strip, then the category name over its six products
        assertEquals(9, rows(page.getView(), R.id.recycler_home));
    }

    @Test
    public void forumPageWithoutCategoriesShowsNoData() throws Exception {
        answer("searchsListCategoryTags20220318JSON", "{\"error\": false, \"errorMessage\": \"\", \"errorCode\": 0, \"data\": {\"categoryTags\": []}}");
        HomeForumItem forum = new HomeForumItem();
        forum.setCategoryTagId(100);
        forum.setLayoutTagInForums(new ArrayList<ForumItemData>());
        // With an empty category list this page shows 暂无订单, unlike the 暂无数据 of the case centre.
        assertShows(show(ForumFragment.getInstance(0, forum), "searchsListCategoryTags20220318JSON"), "暂无订单");
    }

    @Test
    public void forumPageShowsItsProductsAgainWhenTheScreenTurns() {
        HomeForumItem forum = new HomeForumItem();
        forum.setCategoryTagId(100);
        forum.setLayoutTagInForums(new ArrayList<ForumItemData>());
        // The activity is built through a controller rather than through show, because recreate
        // needs that controller.
        ActivityController<MainSearchActivity> turn = Robolectric.buildActivity(MainSearchActivity.class).setup();
        host(turn.get(), ForumFragment.getInstance(0, forum));
        // Cleared so that the product request checked after recreate comes from the rebuilt page.
        MallServer.clearRequests();
        turn.recreate();
        assertEquals("111", request("wapProductListJSON").params.get("categoryIds"));
    }

    @Test
    public void designWindowShowsAgainWhenTheScreenTurns() {
        ActivityController<MainSearchActivity> turn = Robolectric.buildActivity(MainSearchActivity.class).setup();
        request("showSearchAppHome20230110JSON");
        host(turn.get(), new MainFragment());
        request("wapEPingFangJSON");
        MallServer.clearRequests();
        turn.recreate();
        request("wapEPingFangJSON");
        // The page is looked up again by frame id, because after recreate the fragment lives in
        // the new activity and the MainFragment object passed to host belonged to the old one.
        assertShows(turn.get().getSupportFragmentManager().findFragmentById(R.id.id_content), "现代三居室");
    }
}
