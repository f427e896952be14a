/*
 * Drives the less common product lists and the freight-destination flow against MallServer,
 * checking the parameters each screen sends and the rows its answer fills. Each test opens a
 * screen, waits on the request that screen sends, then reads the list it built. The two freight
 * tests go from a product's detail to the saved addresses. One adds a new place through the
 * province and city screens, and the other picks a saved address. Both check the freight query
 * that goes out and that every screen opened on the way closes.
 */
package com.fenberen.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenberen.R;
import com.fenberen.ui.activity.product.HomeProductListActivity;
import com.fenberen.ui.activity.product.NewProductListActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.fenberen.ui.activity.product.ShippingAddressActivity;
import com.fenberen.ui.activity.product.ShippingCityActivity;
import com.fenberen.ui.activity.product.ShippingProvinceActivity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

/** The other product lists, and choosing where a product's freight is counted to. */
public class ProductListsTest extends ProductScreens {

    @Test
    public void homeListShowsTheProductsOfItsTypes() {
        // The list reads its types from the wwwTypes extra, and the assertion below sees the same
        // value leave as wwwTypeStr, so renaming either key breaks this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeProductListActivity.class).putExtra("wwwTypes", "20");
        HomeProductListActivity list = open(HomeProductListActivity.class, intent);
        assertEquals("20", request("wapProductListJSON").params.get("wwwTypeStr"));
        RecyclerView products = ((EasyRecyclerView) list.findViewById(R.id.recycler_product_list_home)).getRecyclerView();
        // Asks only for more than one row, so any answer with two or more products passes.
        assertTrue(rows(products) > 1);
    }

    @Test
    public void newListShowsNewProducts() {
        ProductListActivity search = searchList();
        // Drops the search list's own wapProductListJSON call so the next request for that
        // endpoint can only be the one the new list sends.
        MallServer.clearRequests();
        IntentUtils.redirectNewProductList(search);
        NewProductListActivity list = next(search, NewProductListActivity.class);
        // The new list is told apart from the search list here only by its np parameter, which
        // must read 4.
        assertEquals("4", request("wapProductListJSON").params.get("np"));
        RecyclerView products = ((EasyRecyclerView) list.findViewById(R.id.recycler_product_list)).getRecyclerView();
        assertTrue(rows(products) > 1);
    }

    @Test
    public void freightIsCountedToTheCityChosen() {
        signIn();
        ProductDetailActivity detail = detail();
        // Row 1 of the detail list holds the freight text, and tapping it opens the address
        // picker.
        tap(row(detail, R.id.recycler_product_detail, 1).findViewById(R.id.text_freight));
        ShippingAddressActivity addresses = next(detail, ShippingAddressActivity.class);
        request("listReceiveAddressEPFJSON");
        // Two saved addresses come back, but the add button is used instead, which starts the
        // province then city path.
        assertEquals(2, rows(((EasyRecyclerView) addresses.findViewById(R.id.recycler_address)).getRecyclerView()));
        tap(addresses, R.id.btn_add_address);
        ShippingProvinceActivity provinces = next(addresses, ShippingProvinceActivity.class);
        request("togetProcinceListEPFJSON");
        // Province row 1 is tapped, and the city request that follows shows it carries province id
        // 31.
        tap(row(((EasyRecyclerView) provinces.findViewById(R.id.recycler_shipping_region)).getRecyclerView(), 1).findViewById(R.id.text_address_city));
        ShippingCityActivity cities = next(provinces, ShippingCityActivity.class);
        assertEquals("31", request("togetCityListEPFJSON").params.get("provinceId"));
        RecyclerView cityList = ((EasyRecyclerView) cities.findViewById(R.id.recycler_shipping_region)).getRecyclerView();
        // That province has a single city, so row 0 is the only choice.
        assertEquals(1, rows(cityList));
        // Clears earlier calls so the request below is the freight query sent by the city tap and
        // not an older one.
        MallServer.clearRequests();
        tap(row(cityList, 0).findViewById(R.id.text_address_city));
        MallServer.Request freight = request("depponRuleJSON");
        // The query carries both levels by name and id: 上海市 for province and city, 31 for the
        // province, 3101 for the city, plus the district 黄浦区.
        assertEquals("上海市", freight.params.get("queryPrice.destProvince"));
        assertEquals("上海市", freight.params.get("queryPrice.destCity"));
        assertEquals("31", freight.params.get("queryPrice.destProvinceId"));
        assertEquals("3101", freight.params.get("queryPrice.destCityId"));
        assertEquals("黄浦区", freight.params.get("queryPrice.destDistrict"));
        // One city tap closes the city, province and address screens together, which leaves the
        // user back on the detail.
        assertTrue(cities.isFinishing() && provinces.isFinishing() && addresses.isFinishing());
    }

    @Test
    public void aSavedAddressIsTakenAsItIs() {
        signIn();
        ProductDetailActivity detail = detail();
        tap(row(detail, R.id.recycler_product_detail, 1).findViewById(R.id.text_freight));
        ShippingAddressActivity addresses = next(detail, ShippingAddressActivity.class);
        request("listReceiveAddressEPFJSON");
        MallServer.clearRequests();
        // Tapping saved address row 1 skips the province and city screens, and its city, city id
        // and district go into the freight query as they are.
        tap(row(((EasyRecyclerView) addresses.findViewById(R.id.recycler_address)).getRecyclerView(), 1));
        MallServer.Request freight = request("depponRuleJSON");
        assertEquals("常州市", freight.params.get("queryPrice.destCity"));
        assertEquals("3204", freight.params.get("queryPrice.destCityId"));
        assertEquals("天宁区", freight.params.get("queryPrice.destDistrict"));
        assertTrue(addresses.isFinishing());
    }
}
