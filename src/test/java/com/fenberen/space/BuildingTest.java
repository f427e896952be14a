/*
 * Tests the design list and the design detail screen with its space tabs. designs() opens the list
 * as the home page does, with design id 5. design() signs in and opens the detail of row 0, and
 * most tests start from one of them. shownTab finds the product list of the tab in front, so tests
 * can count its rows and tick products for the cart. Other tests cover collecting and
 * uncollecting, narrowing the list by province and city, recreating the detail screen, and the
 * older list screen.
 */
package com.fenberen.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.building.BuildingDetailActivity;
import com.fenberen.ui.activity.building.BuildingListActivity;
import com.fenberen.ui.activity.building.NewBuildingListActivity;
import com.fenberen.ui.fragment.design.ModelDetailFragment;
import com.fenberen.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.MallServer;

/** 楼盘方案 list (opened as the home page's design window opens it) and 方案详情 with its space tabs. */
public class BuildingTest extends SpaceScreens {

    static NewBuildingListActivity designs() {
        MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.redirectToBuildList(main, 5);
        NewBuildingListActivity list = next(main, NewBuildingListActivity.class);
        assertEquals("5", request("wapEPingFangDesignListJSON").params.get("modelHomeApartmentDesignId"));
        // The province call is awaited too, so the region picker has data before pick is used.
        request("provinceFromDesignEPFJSON");
        return list;
    }

    static BuildingDetailActivity design() {
        signIn();
        NewBuildingListActivity list = designs();
        tap(row(list, R.id.recycler_building, 0));
        BuildingDetailActivity detail = next(list, BuildingDetailActivity.class);
        assertEquals("501", request("wapEPingFangDesignDetailJSON").params.get("modelHomeApartmentDesignId"));
        // The collected-state call is awaited as well, so its answer is in before a test taps the
        // star.
        request("isCollectedJSON");
        return detail;
    }

    /** The products list of the tab shown. */
    static RecyclerView shownTab(BuildingDetailActivity detail) {
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            // isMenuVisible tells the tab in front from the other ModelDetailFragment pages kept
            // alive beside it.
            if (fragment instanceof ModelDetailFragment && fragment.isMenuVisible()) {
                return (RecyclerView) fragment.getView().findViewById(R.id.recycler_total_detail);
            }
        }
        // Fails the test outright when no tab is in front, rather than returning null.
        throw new AssertionError("no tab shown");
    }

    @Test
    public void designsShowAndNarrowByRegion() {
        NewBuildingListActivity list = designs();
        assertEquals(2, rows(list, R.id.recycler_building));
        assertNotNull(find(row(list, R.id.recycler_building, 1), "新中式两居"));
        // Row 1 opens design 502 with its name as the title, and the list stays open for the
        // region picks below.
        tap(row(list, R.id.recycler_building, 1));
        BuildingDetailActivity second = next(list, BuildingDetailActivity.class);
        assertEquals("502", request("wapEPingFangDesignDetailJSON").params.get("modelHomeApartmentDesignId"));
        assertEquals("新中式两居", text(second, R.id.toolbar_title));
        // Picking a province sends its id 11 both to load its cities and to reload the list.
        // Picking a city then does the same with 112, for its areas and for the list.
        pick(list, "省份", 0, 1);
        assertEquals("11", request("companyCityDesignEPFJSON").params.get("provinceId"));
        assertEquals("11", request("wapEPingFangDesignListJSON").params.get("provinceId"));
        pick(list, "城市", 1, 2);
        assertEquals("112", request("companyAreaDesignEPFJSON").params.get("modelHomeCityId"));
        assertEquals("112", request("wapEPingFangDesignListJSON").params.get("modelHomeCityId"));
    }

    @Test
    public void aDesignShowsItsSpacesAndIsCollectedAndUncollected() {
        BuildingDetailActivity detail = design();
        assertEquals("北欧三居", text(detail, R.id.toolbar_title));
        assertNotNull(find(detail.findViewById(R.id.sliding_tab_building), "卧室"));
        assertEquals(5, shownTab(detail).getAdapter().getItemCount());
        ImageView star = (ImageView) detail.findViewById(R.id.iv_collect);
        tap(detail, R.id.btn_collect);
        MallServer.Request sent = request("addCollectionWapSearchsJSON");
        assertEquals("501", sent.params.get("collection.targetObjectId"));
        // collectType is sent as 2, and the star switches to the collected icon. A second tap
        // cancels by the same id 501 and restores the normal icon.
        assertEquals("2", sent.params.get("collectType"));
        assertEquals(R.drawable.star_collect_icon, shadowOf(star.getDrawable()).getCreatedFromResId());
        tap(detail, R.id.btn_collect);
        assertEquals("501", request("cancelCollectionAppSearchsJSON").params.get("targetObjectId"));
        assertEquals(R.drawable.star_normal_icon, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void chosenProductsGoToTheCart() {
        BuildingDetailActivity detail = design();
        tap(detail, R.id.btn_add_cart);
        // Nothing ticked gives a toast. After row 1 of the shown tab is ticked, the cart call
        // carries 811:1 and the design's name.
        assertEquals("请选择至少一件商品", toast());
        tap(row(shownTab(detail), 1).findViewById(R.id.checkbox_product));
        tap(detail, R.id.btn_add_cart);
        MallServer.Request sent = request("putSerialsPackagesInCart");
        assertEquals("811:1", sent.params.get("productAndMinutiaIdsSerials"));
        assertEquals("北欧三居", sent.params.get("modelHomeApartmentDesignName"));
    }

    @Test
    public void theSpacesShowAgainWhenTheScreenTurns() {
        BuildingDetailActivity detail = design();
        // Clears old calls so the request below is the detail call of the newly built activity.
        MallServer.clearRequests();
        // A controller of its own is built from the same intent so recreate() can be called on it.
        ActivityController<BuildingDetailActivity> turn = Robolectric.buildActivity(BuildingDetailActivity.class, detail.getIntent()).setup();
        request("wapEPingFangDesignDetailJSON");
        turn.recreate();
        idle();
        assertEquals(5, shownTab(turn.get()).getAdapter().getItemCount());
    }

    /** The older list screen has no opener in the app; opened with the same extra it shows the designs and communities. */
    @Test
    public void theOlderListShowsDesignsAndCommunities() {
        // The id goes in as a long (5L) under the same key the new list reports as
        // modelHomeApartmentDesignId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildingListActivity.class).putExtra("modelHomeApartmentDesignId", 5L);
        BuildingListActivity list = open(BuildingListActivity.class, intent);
        request("wapEPingFangDesignListJSON");
        assertEquals(2, rows(list, R.id.recycler_product_list));
        assertNotNull(find(list.findViewById(R.id.sliding_tab_building), "锦绣园"));
    }
}
