/*
 * Opens the substation screens from the main screen with hand-built data and checks what each tag
 * or tab shows. substation(tag) fills the data the home page would pass, and the tag check chooses
 * the content the new substation screen loads. Each test then waits on that content's request and
 * reads the list rows. Taps on views inside nested BaseQuickAdapter rows go through a local
 * touch-event tap rather than a click. The last test opens the older substation screen from a
 * forum item instead.
 */
package com.fenberen.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenberen.R;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.newHome.SubstationData;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.brand.BrandCenterActivity;
import com.fenberen.ui.activity.combo.ComboDetailsListActivity;
import com.fenberen.ui.activity.combo.ComboDialogActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.activity.substation.MarketActivity;
import com.fenberen.ui.activity.substation.NewSubstationActivity;
import com.fenberen.ui.activity.substation.SubstationActivity;
import com.fenberen.utils.IntentUtils;

import java.util.ArrayList;

import org.junit.Test;

import server.MallServer;

/** 分站 and what its tabs show: the station's home, the market, combos, the brand centre. */
public class SubstationTest extends ProductScreens {

    /**
     * Static, so it holds the last main screen opened and is replaced each time a test opens one.
     */
    private static MainSearchActivity main;

    private static NewSubstationActivity substation(String tag) {
        main = open(MainSearchActivity.class);
        SubstationData data = new SubstationData();
        data.setTagName("同城分站");
        // The tag check decides what the station opens (同城家居, 组合套餐 or 品牌中心 below). The other
        // fields stay the same for every test, and labelId 31 comes back as the forumId of the
        // home request.
        data.setTagNameCheck(tag);
        data.setUrlType(5);
        data.setSubstationType(1);
        data.setLabelId("31");
        IntentUtils.redirectToNewSubstationById(main, data);
        return next(main, NewSubstationActivity.class);
    }

    /** A finger tap on the middle of target, a view inside list's rows (BaseQuickAdapter hears touches). */
    private static void tap(RecyclerView list, View target) {
        int[] at = new int[2];
        // Screen positions of both the target and the list are taken so the touch point can be
        // moved into the list's own coordinates.
        target.getLocationOnScreen(at);
        int[] origin = new int[2];
        list.getLocationOnScreen(origin);
        // Aims at the target's centre: a view at screen x 100 that is 60 wide gives x 130.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP share one timestamp and one point, so the pair reads as a tap rather
            // than a drag or a long press.
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            // Subtracts the list's origin: with the list at 0,200 and the centre at 130,350, the
            // list receives 130,150.
            event.offsetLocation(-origin[0], -origin[1]);
            list.dispatchTouchEvent(event);
        }
        idle();
    }

    @Test
    public void stationHomeShowsCategoriesAndProductsAndOpensTheMarket() {
        NewSubstationActivity station = substation("同城家居");
        assertEquals("31", request("showSearchAppsubstation20220414JSON").params.get("forumId"));
        request("listProductsByLayoutTagId20220318JSON");
        assertEquals("同城分站", text(station, R.id.tv_substation_title));
        RecyclerView products = list(station, R.id.recycler_building);
        // Of the three rows, row 0 holds a nested category list, and its row 1 opens the market.
        assertEquals(3, rows(products));
        RecyclerView categories = (RecyclerView) row(products, 0).findViewById(R.id.recycler_substation_category);
        assertEquals(2, categories.getAdapter().getItemCount());
        tap(row(categories, 1));
        MarketActivity market = next(station, MarketActivity.class);
        request("listCategoryTagJSON");
        assertEquals(2, list(market, R.id.recycler_top).getAdapter().getItemCount());
    }

    @Test
    public void classifyTabShowsTheStationsCategories() {
        NewSubstationActivity station = substation("同城家居");
        tap(station, R.id.ll_substation_1);
        // The classify tab asks for its categories only when tapped, so the request is awaited
        // after the tap.
        request("wap_lcnew2JSON");
        assertTrue(list(station, R.id.recycler_menu_category).getAdapter().getItemCount() > 1);
    }

    @Test
    public void comboTagListsCombosWhoseChoiceIsBought() {
        signIn();
        NewSubstationActivity station = substation("组合套餐");
        request("platterListJSON");
        RecyclerView combos = list(station, R.id.recycler_combo);
        assertEquals(2, rows(combos));
        tap(row(combos, 0));
        ComboDetailsListActivity combo = next(station, ComboDetailsListActivity.class);
        // Each combo row opens its details by design id: row 0 sends 8801 and row 1 sends 8802.
        assertEquals("8801", request("platterCotainProductJSON").params.get("modelHomeApartmentDesignId"));
        View screen = combo.getWindow().getDecorView();
        assertEquals("套餐价：￥26800", text(screen, R.id.tv_combo_price));
        RecyclerView packages = (RecyclerView) screen.findViewById(R.id.recycle_combo_details);
        assertEquals(2, packages.getAdapter().getItemCount());
        RecyclerView living = (RecyclerView) row(packages, 0).findViewById(R.id.rcv1);
        assertEquals("真皮沙发", text(row(living, 1), R.id.tv_combo_child_name));
        // The nested product list uses BaseQuickAdapter, so the local touch tap is aimed at the
        // name inside row 1.
        tap(living, row(living, 1).findViewById(R.id.tv_combo_child_name));
        ComboDialogActivity dialog = next(combo, ComboDialogActivity.class);
        assertEquals("棕色 三人位", text(dialog, R.id.iv_combo_dialog_detail));
        tap(combo, R.id.tv_combo_buy);
        // Buying sends the chosen products' ids joined by a comma, here 3101 and 3201. A confirm
        // call follows, and then CartSubmitActivity is started.
        assertEquals("3101,3201", request("buyPackageProductsJSON").params.get("packageProductIdsStr"));
        request("confirmOrderSearchsForApp20220128");
        assertEquals(CartSubmitActivity.class.getName(), shadowOf(combo).getNextStartedActivity().getComponent().getClassName());
        // The station screen is still open, so its second combo row can be tapped to open a second
        // detail screen.
        tap(row(combos, 1));
        ComboDetailsListActivity second = next(station, ComboDetailsListActivity.class);
        assertEquals("8802", request("platterCotainProductJSON").params.get("modelHomeApartmentDesignId"));
        assertEquals("现代两居室", text(second, R.id.toolbar_title));
        assertEquals("套餐价：￥19800", text(second, R.id.tv_combo_price));
    }

    @Test
    public void brandTagListsBrandsByLetterAndOpensTheirProducts() {
        NewSubstationActivity station = substation("品牌中心");
        request("sqnewBrandListJSON");
        // Runs queued work after the brand response so the rows are in place before they are
        // counted.
        idle();
        RecyclerView brands = list(station, R.id.recycler_brand);
        // The five rows mix letter headers and brands. Row 0 is the header M, and row 1 is a brand
        // whose id 401 reaches the product list as brandId.
        assertEquals(5, brands.getAdapter().getItemCount());
        assertEquals("M", ((android.widget.TextView) row(brands, 0)).getText().toString());
        tap(row(brands, 1));
        ProductListActivity products = next(station, ProductListActivity.class);
        assertEquals("401", products.getIntent().getStringExtra("brandId"));
    }

    @Test
    public void brandCentreShowsItsTabsAndBrands() {
        BrandCenterActivity centre = open(BrandCenterActivity.class);
        request("sqnewBrandListJSON");
        idle();
        // The same brand data fills five tabs here, and row 1 of the list shows 木作坊.
        assertEquals(5, ((android.support.design.widget.TabLayout) centre.findViewById(R.id.layout_brand_center)).getTabCount());
        RecyclerView brands = list(centre, R.id.recycler_brand);
        assertEquals("木作坊", text(row(brands, 1), R.id.text_brand_name));
    }

    @Test
    public void forumStationListsItsProducts() {
        main = open(MainSearchActivity.class);
        // the home tab asks for the products of its own tag first
        request("listProductsByLayoutTagId20220318JSON");
        // Drops that home-tab call so the next request to the same endpoint is the station's own,
        // which carries layoutTagId 21.
        MallServer.clearRequests();
        ForumItemData forum = new ForumItemData();
        forum.setTagName("家居分站");
        forum.setLayoutTagId(21);
        IntentUtils.redirectToSubstationById(main, forum, new ArrayList<HomeForumItem>());
        SubstationActivity station = next(main, SubstationActivity.class);
        assertEquals("21", request("listProductsByLayoutTagId20220318JSON").params.get("layoutTagId"));
        RecyclerView products = list(station, R.id.recycler_case);
        assertTrue(rows(products) > 2);
    }
}
