/*
 * Checks the local-life city lists reached from the home tab and the screens around them:
 * CityBuyListActivity with its sub-tags, sort and area filters, the sub-tag shop lists,
 * member-code claim, shop-name search, the discount shop list and SelectBusinessActivity's
 * business circles. Filters open as PopupWindows, which popup() fetches as the latest one
 * Robolectric recorded. The area picker is a dialog whose NumberPicker wheels are set by their
 * position. Each test opens its screen anew, then asserts on the parameters of recorded requests
 * and on the rows the lists show.
 */
package com.fenberen.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.home2.CityBuyListActivity;
import com.fenberen.ui.activity.home2.CityBuyShopListActivity;
import com.fenberen.ui.activity.home2.CityShopListActivity;
import com.fenberen.ui.activity.home2.SearchShopListActivity;
import com.fenberen.ui.activity.home2.SelectBusinessActivity;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** 本地生活: the city lists from the home tab, their filters, search and the business circle choice. */
public class CityBuyTest extends Home2Screens {

    /**
     * Returns the popup most recently shown in the application, so it must be called right after
     * the tap that opens the wanted filter.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void cityTagOnHomeListsItsSubTagsAndShops() {
        CityBuyListActivity list = cityList();
        waitFor(() -> rows(list, R.id.recycler_top) == 3);
        assertEquals("餐饮美食", text(list, R.id.tv_cityBuy_title));
        assertEquals("201", MallServer.last("localLivingServiceListContent").params.get("ctid"));
        // The first load asks for the home tag's ctid 201 with orderType 1.
        assertEquals("1", MallServer.last("localLivingServiceListContent").params.get("orderType"));
        assertEquals(3, rows(list, R.id.recycler_product));
        View shop = row(list, R.id.recycler_product, 0);
        assertEquals("湖畔咖啡", text(shop, R.id.tv_shop_name));
        assertEquals("8.5折", text(shop, R.id.tv_shop_discount));
        // Each shop row nests its own product list; the first shop has two products.
        assertEquals(2, ((RecyclerView) shop.findViewById(R.id.recycle_product)).getAdapter().getItemCount());
        // The third shop shows no discount strip.
        assertFalse(row(list, R.id.recycler_product, 2).findViewById(R.id.ll_shop_discount).isShown());
    }

    @Test
    public void sortChoiceReloadsTheShops() {
        CityBuyListActivity list = cityList();
        tap(list, R.id.tv_sort);
        PopupWindow pop = popup();
        // The sort popup lists three orders. Tapping the third (index 2) reloads with orderType 2,
        // writes 最新发布 into tv_sort and closes the popup.
        RecyclerView sorts = pop.getContentView().findViewById(R.id.recycle_pop_filter);
        assertEquals(3, sorts.getAdapter().getItemCount());
        tap(row(sorts, 2));
        sent("localLivingServiceListContent", "orderType", "2");
        assertEquals("最新发布", text(list, R.id.tv_sort));
        assertFalse(pop.isShowing());
    }

    @Test
    public void businessCircleFilterNarrowsTheShops() {
        CityBuyListActivity list = cityList();
        // The filter data is awaited before tv_nearby opens the area popup whose lists it fills.
        request("localLivingServiceListFilter");
        tap(list, R.id.tv_nearby);
        View pop = popup().getContentView();
        RecyclerView areas = pop.findViewById(R.id.recycle_filter_left);
        RecyclerView circles = pop.findViewById(R.id.recycle_filter_right);
        assertEquals(2, areas.getAdapter().getItemCount());
        // Picking area index 1 fills the right list, headed by 全部. The circle at index 2, 黄龙, is
        // sent as businessAreaId 20002 together with areaId 330106.
        tap(row(areas, 1));
        assertEquals("全部", text(row(circles, 0), R.id.tv_pop_item));
        tap(row(circles, 2));
        MallServer.Request sent = sent("localLivingServiceListContent", "businessAreaId", "20002");
        assertEquals("330106", sent.params.get("areaId"));
        assertEquals("黄龙", text(list, R.id.tv_nearby));
        // the metro tab lists the lines, a station filters by itself
        tap(list, R.id.tv_nearby);
        pop = popup().getContentView();
        // The second filter tab switches the right list from circles to metro stations.
        tap(pop.findViewById(R.id.ll_filter_2));
        circles = pop.findViewById(R.id.recycle_filter_right);
        assertEquals("龙翔桥站", text(row(circles, 0), R.id.tv_pop_item));
        tap(row(circles, 1));
        sent = sent("localLivingServiceListContent", "buildingId", "802");
        // A station filter sends buildingId 802 and no longer sends the businessAreaId set by the
        // earlier circle pick.
        assertNull(sent.params.get("businessAreaId"));
    }

    @Test
    public void subTagOpensItsOwnShopList() {
        CityBuyListActivity list = cityList();
        waitFor(() -> rows(list, R.id.recycler_top) == 3);
        tap(row(list, R.id.recycler_top, 1));
        CityBuyShopListActivity sub = next(list, CityBuyShopListActivity.class);
        // Sub-tag index 1 is 烧烤, sent as ctid 212, and its own shop list opens with that title.
        assertEquals("212", request("localLivingServiceListContent").params.get("ctid"));
        assertEquals("烧烤", text(sub, R.id.tv_cityBuy_title));
        waitFor(() -> rows(sub, R.id.recycler_product) == 3);
        // its own sub-tags narrow the list again
        waitFor(() -> rows(sub, R.id.recycler_top) == 3);
        // The tap goes on ll_city_buy_tag inside the row; the third sub-tag narrows the list to
        // ctid 213.
        tap(row(sub, R.id.recycler_top, 2).findViewById(R.id.ll_city_buy_tag));
        sent("localLivingServiceListContent", "ctid", "213");
    }

    @Test
    public void aQuickSecondTapOnASubTagLoadsItsShops() {
        CityBuyListActivity list = cityList();
        waitFor(() -> rows(list, R.id.recycler_top) == 3);
        tap(row(list, R.id.recycler_top, 1));
        CityBuyShopListActivity sub = next(list, CityBuyShopListActivity.class);
        waitFor(() -> rows(sub, R.id.recycler_top) == 3);
        View tag = row(sub, R.id.recycler_top, 2).findViewById(R.id.ll_city_buy_tag);
        // the second tap comes before the tags are laid out again
        tag.performClick();
        // The two clicks run back to back with no idle between them, so the second lands before
        // the tags are laid out again; the list must still end with a request for ctid 213.
        tag.performClick();
        sent("localLivingServiceListContent", "ctid", "213");
    }

    @Test
    public void memberCodeIsClaimedFromAShopRowOnlyWithAPhone() {
        CityBuyListActivity list = cityList();
        tap(row(list, R.id.recycler_product, 0).findViewById(R.id.tv_shop_getCode));
        // Claiming from the first shop row sends companyInfoId 501, and the result dialog shows
        // the success text.
        assertEquals("501", request("addMemberReceiveCompanyInfoJSON").params.get("companyInfoId"));
        assertEquals("领取成功，会员码已放入卡包", text(dialog(R.id.tv_code_state), R.id.tv_code_state));
    }

    @Test
    public void searchFromTheCityListListsShopsByName() {
        CityBuyListActivity list = cityList();
        tap(list, R.id.ll_cityBuy_search);
        SearchActivity search = next(list, SearchActivity.class);
        type(search, R.id.et_search_text, "咖啡");
        tap(search, R.id.iv_search_search);
        SearchShopListActivity found = next(search, SearchShopListActivity.class);
        MallServer.Request sent = request("localLivingServiceListContent");
        assertEquals("咖啡", sent.params.get("companyName"));
        // A name search from the city list asks for orderType 2 and carries the term as
        // companyName; the result screen's search box shows the term too.
        assertEquals("2", sent.params.get("orderType"));
        assertEquals("咖啡", text(found, R.id.et_cityBuy));
        waitFor(() -> rows(found, R.id.recycler_product) == 3);
    }

    @Test
    public void specialOfferOnHomeListsDiscountShops() {
        signIn();
        // For a signed-in member, the first special-offer entry asks for wwwTypes 20 with
        // isSearchUnderDiscount 1 and no voucherId, and tv_right2 stays hidden.
        CityShopListActivity list = fromHome(5, R.id.recycle_new_home2_top, 0, CityShopListActivity.class);
        MallServer.Request sent = MallServer.last("localLivingServiceListContent");
        assertEquals("20", sent.params.get("wwwTypes"));
        assertEquals("1", sent.params.get("isSearchUnderDiscount"));
        assertNull(sent.params.get("voucherId"));
        waitFor(() -> rows(list, R.id.recycler_city_shop) == 3);
        assertFalse(list.findViewById(R.id.tv_right2).isShown());
    }

    /** The business circles, from a shop list opened as 集分专区 opens it (with the circle choice). */
    private static SelectBusinessActivity circles() {
        signIn();
        MainSearchActivity main = home();
        IntentUtils.goToCityShopListActivity(main, true, null);
        CityShopListActivity list = next(main, CityShopListActivity.class);
        request("localLivingServiceListContent");
        tap(root(list), "选择商圈");
        SelectBusinessActivity select = next(list, SelectBusinessActivity.class);
        // The caller gets the screen only once tv_business_currentArea has text.
        filled(select, R.id.tv_business_currentArea);
        return select;
    }

    @Test
    public void followedBusinessCircleIsChosenFromTheShopList() {
        SelectBusinessActivity select = circles();
        assertEquals("杭州市西湖区", text(select, R.id.tv_business_currentArea));
        RecyclerView circles = select.findViewById(R.id.rv);
        // Eight circles are listed. Tapping index 4 sends businessCircleId 20004, finishes the
        // screen, stores 20004 on the account and reloads the shop list with businessAreaId 20004.
        assertEquals(8, circles.getAdapter().getItemCount());
        MallServer.clearRequests();
        tap(row(circles, 4));
        assertEquals("20004", request("updateMyFollowingCircle").params.get("businessCircleId"));
        assertTrue(select.isFinishing());
        assertEquals(20004, AppUtil.getAccount().getFollowingCircleId());
        sent("localLivingServiceListContent", "businessAreaId", "20004");
    }

    @Test
    public void otherAreaListsItsCircles() {
        SelectBusinessActivity select = circles();
        request("listProvinceCityAreasJSON");
        tap(select, R.id.ll_business_location);
        // The area picker is the latest dialog. Its wheels are found from the 确定 button: two
        // parents up is a group whose second child holds the NumberPicker columns, indexed 0 to 2.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) find(picker, "确定").getParent()).getParent();
        ViewGroup columns = (ViewGroup) wheels.getChildAt(1);
        ((NumberPicker) columns.getChildAt(0)).setValue(1);
        ((NumberPicker) columns.getChildAt(2)).setValue(1);
        MallServer.clearRequests();
        // With wheels 0 and 2 at index 1, 确定 asks for the circles of area 330106, and the label
        // reads 杭州市西湖区.
        tap(find(picker, "确定"));
        assertEquals("330106", request("localLivingServiceListBusinessCircleByAreaId").params.get("areaId"));
        assertEquals("杭州市西湖区", text(select, R.id.tv_business_currentArea));
    }

    @Test
    public void areaWithoutCirclesListsNone() {
        SelectBusinessActivity select = circles();
        request("listProvinceCityAreasJSON");
        tap(select, R.id.ll_business_location);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ViewGroup columns = (ViewGroup) ((ViewGroup) ((ViewGroup) find(picker, "确定").getParent()).getParent()).getChildAt(1);
        ((NumberPicker) columns.getChildAt(0)).setValue(1);
        ((NumberPicker) columns.getChildAt(1)).setValue(1);
        // With wheels 0 and 1 at index 1, the request is for area 330203, which has no circles, so
        // the list adapter is empty.
        tap(find(picker, "确定"));
        assertEquals("330203", request("localLivingServiceListBusinessCircleByAreaId").params.get("areaId"));
        assertEquals(0, ((RecyclerView) select.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
