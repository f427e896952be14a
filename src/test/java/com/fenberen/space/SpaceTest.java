/*
 * Tests of the space list and space detail screens, opened through the same IntentUtils redirects
 * the home page uses. spaces() opens the list for design 5 and reads its first load. space() signs
 * in, switches to the VR全景 tab and opens row 0, space 801, reading its detail and collection-state
 * requests. The tests then check the list filters, the star's collect and uncollect toggle, adding
 * checked products to the cart, and a package opened without sign-in.
 */
package com.fenberen.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.space.SpaceDetailActivity;
import com.fenberen.ui.activity.space.SpaceListActivity;
import com.fenberen.utils.IntentUtils;

import org.junit.Test;

import server.MallServer;

/** 空间列表 (opened as the home page's space window opens it) and 空间详情. */
public class SpaceTest extends SpaceScreens {

    static SpaceListActivity spaces() {
        MainSearchActivity main = open(MainSearchActivity.class);
        // The 5 passed here comes back in the VR tab's request as modelHomeApartmentSpaceId.
        IntentUtils.redirectToSpaceList(main, 5);
        SpaceListActivity list = next(main, SpaceListActivity.class);
        request("wapEPingFangSpaceListJSON");
        return list;
    }

    static SpaceDetailActivity space() {
        signIn();
        SpaceListActivity list = spaces();
        tap(find(list.findViewById(R.id.common_tab_title), "VR全景"));
        // The tab switch reloads the list before a row is opened.
        request("wapEPingFangSpaceListJSON");
        tap(row(list, R.id.recycler_space_list, 0));
        SpaceDetailActivity space = next(list, SpaceDetailActivity.class);
        assertEquals("801", request("wapEPingFangSpaceDetailJSON").params.get("modelHomeApartmentSpaceId"));
        request("isCollectedJSON");
        return space;
    }

    @Test
    public void packagesShowWithTheRoomTags() {
        SpaceListActivity list = spaces();
        // The first load asks with isShowInEPingFang 1.
        assertEquals("1", MallServer.last("wapEPingFangSpaceListJSON").params.get("isShowInEPingFang"));
        assertEquals(2, rows(list, R.id.recycler_space_list));
        assertNotNull(find(row(list, R.id.recycler_space_list, 0), "北欧客厅套餐"));
        ViewGroup tags = (ViewGroup) list.findViewById(R.id.flow_tag_item);
        // There are three room tags, and tapping 卧室 sends space 2.
        assertEquals(3, tags.getChildCount());
        tap(find(tags, "卧室"));
        assertEquals("2", request("wapEPingFangSpaceListJSON").params.get("space"));
    }

    @Test
    public void theVrTabShowsSpacesOfTheDesign() {
        SpaceListActivity list = spaces();
        tap(find(list.findViewById(R.id.common_tab_title), "VR全景"));
        MallServer.Request sent = request("wapEPingFangSpaceListJSON");
        // The VR tab's list request sends vrBtnValue 1 with design 5; its row 1, 原木卧室, is space
        // 802.
        assertEquals("1", sent.params.get("vrBtnValue"));
        assertEquals("5", sent.params.get("modelHomeApartmentSpaceId"));
        assertEquals(2, rows(list, R.id.recycler_space_list));
        assertNotNull(find(row(list, R.id.recycler_space_list, 1), "原木卧室"));
        tap(row(list, R.id.recycler_space_list, 1));
        SpaceDetailActivity space = next(list, SpaceDetailActivity.class);
        assertEquals("802", request("wapEPingFangSpaceDetailJSON").params.get("modelHomeApartmentSpaceId"));
        assertEquals("原木卧室", text(space, R.id.text_space_name));
    }

    @Test
    public void aSpaceShowsItsProductsAndIsCollectedAndUncollected() {
        SpaceDetailActivity space = space();
        assertEquals("北欧客厅", text(space, R.id.text_space_name));
        // Space 801 shows 5 products. Its star starts at 收藏; one tap sends the add request for 801
        // and the next sends the cancel request, and the label flips each time.
        assertEquals(5, rows(space, R.id.recycler_space_detail));
        assertEquals("收藏", text(space, R.id.text_star));
        tap(space, R.id.star_collect);
        assertEquals("801", request("wapEPingFangSpaceAddCollectionJSON").params.get("targetObjectId"));
        assertEquals("取消收藏", text(space, R.id.text_star));
        tap(space, R.id.star_collect);
        assertEquals("801", request("cancelCollectionAppSearchsJSON").params.get("targetObjectId"));
        assertEquals("收藏", text(space, R.id.text_star));
    }

    @Test
    public void chosenProductsGoToTheCart() {
        SpaceDetailActivity space = space();
        tap(space, R.id.btn_add_cart);
        // With nothing checked, adding to the cart only toasts, and no cart request is sent.
        assertEquals("请选择至少一件商品", toast());
        assertNull(MallServer.last("putSinglePackagesInCart"));
        // Checking only row 1 sends productAndMinutiaIds 811:1 for package 701.
        tap(row(space, R.id.recycler_space_detail, 1).findViewById(R.id.checkbox_product));
        tap(space, R.id.btn_add_cart);
        MallServer.Request sent = request("putSinglePackagesInCart");
        assertEquals("701", sent.params.get("_packageId"));
        assertEquals("811:1", sent.params.get("productAndMinutiaIds"));
    }

    @Test
    public void aPackageShowsItsProducts() {
        MainSearchActivity main = open(MainSearchActivity.class);
        // Opened as package 701 without signing in: the package detail request carries _packageId
        // 701, 3 products show, and tapping the star asks for sign-in.
        IntentUtils.redirectToSpace(main, 701, 2);
        SpaceDetailActivity space = next(main, SpaceDetailActivity.class);
        assertEquals("701", request("wapEPingFangSpacePackageDetailJSON").params.get("_packageId"));
        assertEquals("北欧客厅套餐", text(space, R.id.text_space_name));
        assertEquals(3, rows(space, R.id.recycler_space_detail));
        tap(space, R.id.star_collect);
        assertEquals("请先登录", toast());
    }

    @Test
    public void aSpaceAlreadyCollectedShowsSoAndIsUncollected() throws Exception {
        // With isCollected answered true, the star opens at 取消收藏. The check asks collectType 3,
        // and one tap cancels the collection.
        answer("isCollectedJSON", "{\"error\":false,\"data\":true}");
        SpaceDetailActivity space = space();
        assertEquals("3", MallServer.last("isCollectedJSON").params.get("collectType"));
        assertEquals("取消收藏", text(space, R.id.text_star));
        tap(space, R.id.star_collect);
        request("cancelCollectionAppSearchsJSON");
        assertEquals("收藏", text(space, R.id.text_star));
    }
}
