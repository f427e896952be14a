/*
 * Tests of the collection screen's product and shop tabs, and of the collection fragments it does
 * not list as tabs; each test reaches the screen through openCollect and a 我的 tile. tab() finds a
 * tab's fragment in the activity's fragment manager and returns the plain RecyclerView inside its
 * EasyRecyclerView, so the row helpers work on it. Removal tests replace the list answer with
 * answer() before tapping delete. The refetch that follows the removal then returns the shortened
 * list, and the test checks both the cds sent and the rows left.
 */
package com.fenberen.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ui.activity.personal.CollectActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.activity.shop.ShopCentreActivity;
import com.fenberen.ui.fragment.collect.CollectBuildFragment;
import com.fenberen.ui.fragment.collect.CollectGroupFragment;
import com.fenberen.ui.fragment.collect.CollectProductFragment;
import com.fenberen.ui.fragment.collect.CollectShopFragment;
import com.fenberen.ui.fragment.collect.CollectSpaceFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.concurrent.Callable;

import org.junit.Test;

import server.MallServer;

/** 我的收藏 (商品 / 店铺), opened from the 我的 tab. */
public class CollectTest extends SpaceScreens {

    /**
     * The tile text chooses the opening page: 我的收藏 lands on page 0 (products) and 店铺关注 on page 1
     * (shops). Either way, the shop-list request is read here.
     */
    static CollectActivity openCollect(String tile) {
        CollectActivity collect = tile(tile, CollectActivity.class);
        request("wapshopListCollection_bdJSON");
        return collect;
    }

    /** The list of the tab's fragment (both tabs use the same layout). */
    static RecyclerView tab(CollectActivity collect, Class<? extends Fragment> type) {
        // Takes the first attached fragment of the given type. When none is attached, it throws an
        // AssertionError naming the type instead of returning null.
        for (Fragment fragment : collect.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return ((EasyRecyclerView) fragment.getView().findViewById(R.id.recycler_collect_product)).getRecyclerView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void collectedProductsShowAndOpen() {
        CollectActivity collect = openCollect("我的收藏");
        RecyclerView products = tab(collect, CollectProductFragment.class);
        assertEquals(0, ((ViewPager) collect.findViewById(R.id.viewpager_collect)).getCurrentItem());
        assertEquals(2, rows(products));
        View first = row(products, 0);
        // The stored price of 19900 fen shows as ¥199.
        assertNotNull(find(first, "¥199"));
        tap(find(first, "橡木茶几"));
        assertEquals("811", String.valueOf(next(collect, ProductDetailActivity.class).getIntent().getExtras().get("productId")));
    }

    @Test
    public void collectedProductPriceKeepsItsFen() throws Exception {
        // Changes 19900 to 19950 in the stored answer; 19950 / 100 = 199.5, shown as ¥199.5 with
        // the half yuan kept.
        answer("searchsApplistCollection", data("searchsApplistCollection").replace("19900", "19950"));
        assertEquals("¥199.5", text(row(tab(openCollect("我的收藏"), CollectProductFragment.class), 0), R.id.text_product_price));
    }

    @Test
    public void aCollectedProductIsRemoved() throws Exception {
        CollectActivity collect = openCollect("我的收藏");
        RecyclerView products = tab(collect, CollectProductFragment.class);
        // Set before the delete tap, so the refetch after removal returns only collection 901. Row
        // 1 sends cds 902, and 橡木茶几 remains as row 0.
        answer("searchsApplistCollection", "{\"error\":false,\"collections\":{\"data\":[{\"collectionId\":901,"
                + "\"targetObjectId\":811,\"productName\":\"橡木茶几\",\"productPic\":\"a.jpg\",\"productPrice\":19900}]}}");
        tap(row(products, 1).findViewById(R.id.btn_delete));
        assertEquals("902", request("remove_collectionJSON").params.get("cds"));
        request("searchsApplistCollection");
        assertEquals(1, rows(products));
        assertNotNull(find(row(products, 0), "橡木茶几"));
    }

    @Test
    public void followedShopsShowAndOneIsRemoved() throws Exception {
        CollectActivity collect = openCollect("店铺关注");
        assertEquals(1, ((ViewPager) collect.findViewById(R.id.viewpager_collect)).getCurrentItem());
        RecyclerView shops = tab(collect, CollectShopFragment.class);
        assertEquals(2, rows(shops));
        // Row 1 is shop 32, whose shop centre shows the brand 光影灯饰.
        tap(row(shops, 1));
        ShopCentreActivity shop = next(collect, ShopCentreActivity.class);
        assertEquals("32", request("dealarIndexPageJSON").params.get("supplierId"));
        assertEquals("光影灯饰", text(shop, R.id.text_shop_brand));
        answer("wapshopListCollection_bdJSON", "{\"error\":false,\"data\":{\"collection\":{\"data\":[{\"collectionId\":952,"
                + "\"productName\":\"光影灯饰\",\"productPic\":\"b.jpg\",\"supplierId\":32,\"brandId\":42}]}}}");
        // Removing row 0 sends cds 951. The answered list keeps only 952, so one row remains:
        // 光影灯饰.
        tap(row(shops, 0).findViewById(R.id.btn_delete));
        assertEquals("951", request("wapremoveShopCollectionJSON").params.get("cds"));
        request("wapshopListCollection_bdJSON");
        assertEquals(1, rows(shops));
        assertNotNull(find(row(shops, 0), "光影灯饰"));
    }

    @Test
    public void aShopOfTheSecondPageIsRemoved() throws Exception {
        // The answer under the .2 key adds shop 953 (北欧床品) as the list's second load.
        answer("wapshopListCollection_bdJSON.2", "{\"error\":false,\"data\":{\"collection\":{\"data\":[{\"collectionId\":953,"
                + "\"productName\":\"北欧床品\",\"productPic\":\"c.jpg\",\"supplierId\":33,\"brandId\":43}]}}}");
        CollectActivity collect = openCollect("店铺关注");
        final RecyclerView shops = tab(collect, CollectShopFragment.class);
        // Polls until the list shows three rows, the two first-load shops plus 北欧床品. Row 0 is read
        // on each poll before counting.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                row(shops, 0);
                return rows(shops) == 3;
            }
        });
        // The .2 answer is emptied before removal, so the refetch gives back only the two
        // first-load shops and 光影灯饰 stays at row 1.
        answer("wapshopListCollection_bdJSON.2", "{\"error\":false,\"data\":{\"collection\":{\"data\":[]}}}");
        tap(row(shops, 2).findViewById(R.id.btn_delete));
        assertEquals("953", request("wapremoveShopCollectionJSON").params.get("cds"));
        request("wapshopListCollection_bdJSON");
        assertEquals(2, rows(shops));
        assertNotNull(find(row(shops, 1), "光影灯饰"));
    }

    @Test
    public void aRefusedRemovalKeepsTheRow() throws Exception {
        // A removal answered with error true leaves both rows in place and shows the failure
        // message in the window.
        answer("remove_collectionJSON", "{\"error\":true,\"errorMessage\":\"no\",\"errorCode\":1}");
        CollectActivity collect = openCollect("我的收藏");
        RecyclerView products = tab(collect, CollectProductFragment.class);
        tap(row(products, 0).findViewById(R.id.btn_delete));
        request("remove_collectionJSON");
        assertEquals(2, rows(products));
        assertNotNull(find(collect.getWindow().getDecorView(), "取消失败，请稍后再试"));
    }

    /** The building, package and space collection tabs are not in the screen's tab list; hosted, they show too. */
    @Test
    public void theUnlistedCollectionKindsShowWhenHosted() {
        CollectActivity collect = openCollect("我的收藏");
        Fragment[] kinds = {CollectBuildFragment.getInstance(), CollectGroupFragment.getInstance(), CollectSpaceFragment.getInstance()};
        // The group and space fragments share the recycler_collect_space list id, which is why the
        // array repeats it.
        int[] lists = {R.id.recycler_collect_build, R.id.recycler_collect_space, R.id.recycler_collect_space};
        for (int i = 0; i < kinds.length; i++) {
            // Cleared before each fragment is added, so the reads below belong to that fragment.
            // Each fragment loads recommendations and the collection list and must show two rows.
            MallServer.clearRequests();
            collect.getSupportFragmentManager().beginTransaction().add(android.R.id.content, kinds[i]).commitNow();
            request("appRecommendProductsJSON");
            request("searchsApplistCollection");
            EasyRecyclerView list = (EasyRecyclerView) kinds[i].getView().findViewById(lists[i]);
            assertEquals(2, rows(list.getRecyclerView()));
        }
    }
}
