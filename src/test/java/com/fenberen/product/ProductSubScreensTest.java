/*
 * Checks the screens reached from a product's detail page: the package list and adding a package
 * to the cart, the low-price report form, the parameter sheet, the store list and the shop page.
 * Most tests start from detail(), tap a control in the detail rows, follow the started activity
 * with next, and check request params and shown text. The shop tests replace the server's answer
 * before opening the screen, which lets them cover changed prices, a shop with no series and a
 * refusal.
 */
package com.fenberen.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ui.activity.product.ComplainActivity;
import com.fenberen.ui.activity.product.GroupDetailActivity;
import com.fenberen.ui.activity.product.GroupListActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.fenberen.ui.activity.shop.ShopCentreActivity;
import com.fenberen.ui.activity.store.StoreDetailActivity;
import com.fenberen.ui.activity.store.StoreListActivity;
import com.fenberen.ui.fragment.product.ProductParameterFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.MallServer;

/** The screens a product's detail opens: packages, price report, parameters, stores, the shop. */
public class ProductSubScreensTest extends ProductScreens {

    private static View detailRow(ProductDetailActivity detail, int position) {
        // The detail list is a plain RecyclerView, not an EasyRecyclerView as in the other
        // screens, so it is cast directly.
        return row((RecyclerView) detail.findViewById(R.id.recycler_product_detail), position);
    }

    @Test
    public void packagesListAndTheChosenPackageGoesIntoTheCart() {
        signIn();
        ProductDetailActivity detail = detail();
        // Waits for the packages call before row 3, the packages entry, is tapped.
        request("listPackageByProductIdForApp");
        tap(detailRow(detail, 3));
        GroupListActivity groups = next(detail, GroupListActivity.class);
        RecyclerView packages = (RecyclerView) groups.findViewById(R.id.recycler_product_group);
        // Two packages come back, and row 0 totals ¥ 2898.
        assertEquals(2, packages.getAdapter().getItemCount());
        assertEquals("¥ 2898", text(row(packages, 0), R.id.text_sum));
        tap(row(packages, 0).findViewById(R.id.text_detail));
        GroupDetailActivity group = next(groups, GroupDetailActivity.class);
        // Buying with nothing ticked is refused with a toast. Ticking all then counts two items at
        // the same ¥ 2898 the list showed.
        tap(group, R.id.btn_buy);
        assertEquals("请选择至少一件商品", toast());
        tap(group, R.id.checkbox_all);
        assertEquals("¥ 2898", text(group, R.id.text_price_sum));
        assertEquals("加入购物车(2)", text(group, R.id.btn_buy));
        tap(group, R.id.btn_buy);
        MallServer.Request put = request("putSinglePackagesInCart");
        // 73 is the id sent for the package of row 0, and success shows a confirmation on the
        // group screen.
        assertEquals("73", put.params.get("_packageId"));
        assertTrue(shows(group, "加入购物车成功"));
    }

    @Test
    public void priceReportNeedsBothPricesThenIsSent() {
        ProductDetailActivity detail = detail();
        tap(detailRow(detail, 1).findViewById(R.id.ll_product_complain));
        ComplainActivity complain = next(detail, ComplainActivity.class);
        // Submitting the empty form shows the deal-price prompt.
        tap(complain, R.id.tv_complain_submit);
        assertTrue(shows(complain, "请填写达成的成交价格"));
        type(complain, R.id.et_complain_endPrice, "1100");
        type(complain, R.id.et_complain_lowPrice, "199");
        tap(complain, R.id.tv_complain_submit);
        MallServer.Request report = request("nonLowestPriceReportJSON");
        // Only the deal price typed (1100) is checked, as productPrice; the lower price (199) is
        // not asserted. productId 501 belongs to the first search result.
        assertEquals("1100", report.params.get("productPrice"));
        assertEquals("501", report.params.get("productId"));
        assertTrue(complain.isFinishing());
    }

    @Test
    public void parametersShowInTheirSheet() {
        ProductDetailActivity detail = detail();
        tap(detailRow(detail, 1).findViewById(R.id.btn_product_attribute));
        // The sheet is a fragment found by the tag parameter on the detail's framework fragment
        // manager, not a new activity.
        ProductParameterFragment sheet = (ProductParameterFragment) detail.getFragmentManager().findFragmentByTag("parameter");
        RecyclerView rows = (RecyclerView) sheet.getView().findViewById(R.id.recycler_parameter);
        assertTrue(rows.getAdapter().getItemCount() > 2);
    }

    @Test
    public void parametersSheetStaysWhenTheScreenTurns() {
        ProductListActivity list = searchList();
        tap(row(((EasyRecyclerView) list.findViewById(R.id.recycler_product_list)).getRecyclerView(), 0));
        // The detail is built with a controller of its own from the intent the list started,
        // because recreate() is called on that controller.
        ActivityController<ProductDetailActivity> turn = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        request("searchsAppListProductMinutiasJSON");
        request("searchsAppProductDetailJSON");
        tap(detailRow(turn.get(), 1).findViewById(R.id.btn_product_attribute));
        // recreate() stands for a screen turn. After idle the sheet must still be found by its tag
        // and be visible.
        turn.recreate();
        idle();
        assertTrue(turn.get().getFragmentManager().findFragmentByTag("parameter").isVisible());
    }

    @Test
    public void storesListAndOneStoreDetail() {
        ProductDetailActivity detail = detail();
        tap(detailRow(detail, 1).findViewById(R.id.btn_to_store));
        StoreListActivity stores = next(detail, StoreListActivity.class);
        request("searchWearhouseForEPFJSON");
        RecyclerView list = ((EasyRecyclerView) stores.findViewById(R.id.recyclerView_warehouse)).getRecyclerView();
        // The store adapter is a RecyclerArrayAdapter, whose getCount gives the two stores. Row 1
        // opens the store whose name and address are checked.
        assertEquals(2, ((RecyclerArrayAdapter) list.getAdapter()).getCount());
        tap(row(list, 1));
        StoreDetailActivity store = next(stores, StoreDetailActivity.class);
        assertEquals("徐汇体验店", text(store, R.id.text_warehouse_name));
        assertEquals("上海徐汇区漕溪北路200号", text(store, R.id.text_warehouse_address));
    }

    @Test
    public void shopShowsItsBrandSeriesAndProducts() {
        ProductDetailActivity detail = detail();
        tap(detail, R.id.btn_to_shop);
        ShopCentreActivity shop = next(detail, ShopCentreActivity.class);
        // The shop is requested with supplierId 301, the supplier of the first product.
        assertEquals("301", request("dealarIndexPageJSON").params.get("supplierId"));
        request("dealarSearchProductsJSON");
        assertEquals("木作坊", text(shop, R.id.text_shop_brand));
        // With the usual answer the shop has 3 tabs; the test below shows a shop without series
        // keeps only 1.
        assertEquals(3, ((android.support.design.widget.TabLayout) shop.findViewById(R.id.tab_shop_series)).getTabCount());
        RecyclerView products = ((EasyRecyclerView) shop.findViewById(R.id.recycler_shop_products)).getRecyclerView();
        assertEquals("实木餐椅", text(row(products, 1), R.id.text_product_name));
    }

    @Test
    public void shopProductPriceKeepsItsFen() throws Exception {
        // Swaps the price 29900 for 29950 in the shop's product data before anything opens.
        // Showing ¥299.5 checks that the price is divided by 100 without losing its last fen.
        answer("dealarSearchProductsJSON", data("dealarSearchProductsJSON").replace("29900", "29950"));
        ProductDetailActivity detail = detail();
        tap(detail, R.id.btn_to_shop);
        ShopCentreActivity shop = next(detail, ShopCentreActivity.class);
        request("dealarSearchProductsJSON");
        RecyclerView products = ((EasyRecyclerView) shop.findViewById(R.id.recycler_shop_products)).getRecyclerView();
        assertEquals("¥299.5", text(row(products, 1), R.id.text_product_price));
    }

    /** A shop without series shows its brand and 所有产品 alone; a shop the server refuses says why. */
    @Test
    public void shopWithoutSeriesShowsItsBrandAndARefusalItsReason() throws Exception {
        // The lazy pattern \[.*?\] matches the first bracketed run only, so replaceFirst empties
        // the first JSON array in the index data and leaves later arrays as they are.
        answer("dealarIndexPageJSON", data("dealarIndexPageJSON").replaceFirst("\\[.*?\\]", "[]"));
        ProductDetailActivity detail = detail();
        tap(detail, R.id.btn_to_shop);
        ShopCentreActivity shop = next(detail, ShopCentreActivity.class);
        request("dealarIndexPageJSON");
        assertEquals("木作坊", text(shop, R.id.text_shop_brand));
        assertEquals(1, ((android.support.design.widget.TabLayout) shop.findViewById(R.id.tab_shop_series)).getTabCount());
        // The second answer, set after the first shop is open, is an error body, and the second
        // visit must show its errorMessage.
        answer("dealarIndexPageJSON", "{\"error\":true,\"errorMessage\":\"店铺已关闭\",\"errorCode\":1,\"data\":null}");
        tap(detail, R.id.btn_to_shop);
        shop = next(detail, ShopCentreActivity.class);
        request("dealarIndexPageJSON");
        assertTrue(shows(shop, "店铺已关闭"));
    }
}
