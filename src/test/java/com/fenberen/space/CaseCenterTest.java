/*
 * Robolectric tests that walk the design-case screens from a home advertisement through the case
 * list, a case's details and each screen a detail button opens. Each test checks the server
 * requests those screens send and the text they show. The helpers cases() and details() build the
 * shared starting points: cases() reaches the list and reads back its two load requests, and
 * details() opens the first case on top of it. Each test then taps through with the base class's
 * tap, next and request steps, reading each request right after the tap that sends it.
 */
package com.fenberen.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.fenberen.R;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.center.CaseCenterActivity;
import com.fenberen.ui.activity.center.CaseCenterDetailsActivity;
import com.fenberen.ui.activity.center.CasePicsListActivity;
import com.fenberen.ui.activity.center.CaseSpaceDetailsActivity;
import com.fenberen.ui.activity.center.DesignerDetailsActivity;
import com.fenberen.ui.activity.center.DesignerMoreCaseActivity;
import com.fenberen.ui.activity.center.HouseMoreCaseActivity;
import com.fenberen.ui.activity.combo.ComboDetailsListActivity;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.fenberen.ui.activity.other.PicturePreviewActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.fragment.center.SpaceDetailsFragment;
import com.fenberen.utils.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.MallServer;

/** 案例中心 (opened by a home advertisement of type 12), a case's details, pictures, spaces and designer. */
public class CaseCenterTest extends SpaceScreens {

    /**
     * Reaches the case list the way a tapped home advertisement does, then reads the province and
     * case-list requests the list sends when it starts.
     */
    static CaseCenterActivity cases() {
        MainSearchActivity main = open(MainSearchActivity.class);
        AdvertisingItem ad = new AdvertisingItem();
        ad.setAdvertisingDataType(12);
        IntentUtils.redirectByAdvertisingItem(main, ad);
        CaseCenterActivity cases = next(main, CaseCenterActivity.class);
        request("togetProvinceForSearchsAppJSON");
        request("wapSearchsappDesignListJSON");
        return cases;
    }

    /**
     * Opens row 0 of the list, whose details are fetched with id 501; row 1 is fetched with 502
     * (see aCaseShowsItsDetails).
     */
    static CaseCenterDetailsActivity details() {
        CaseCenterActivity cases = cases();
        tap(row(cases, R.id.recycler_building, 0));
        CaseCenterDetailsActivity details = next(cases, CaseCenterDetailsActivity.class);
        assertEquals("501", request("wapSearchsappDesignDetailJSON").params.get("modelHomeApartmentDesignId"));
        return details;
    }

    @Test
    public void casesShowAndNarrowByRegion() {
        CaseCenterActivity cases = cases();
        assertEquals(2, rows(cases, R.id.recycler_building));
        assertNotNull(find(row(cases, R.id.recycler_building, 1), "新中式两居"));
        // Opens the 省份 tab and picks row 2 of the first drop-down ListView (index 0); both the
        // city fetch and the case list then carry provinceId 12.
        pick(cases, "省份", 0, 2);
        assertEquals("12", request("togetCompanyCityForSearchsAppJSON").params.get("provinceId"));
        assertEquals("12", request("wapSearchsappDesignListJSON").params.get("provinceId"));
        // The city drop-down is the second ListView (index 1). Its row 1 narrows the case list to
        // city 121, while the area fetch still carries the chosen province, 12.
        pick(cases, "城市", 1, 1);
        MallServer.Request sent = request("togetCompanyAreaForSearchsAppJSON");
        assertEquals("12", sent.params.get("provinceId"));
        assertEquals("121", request("wapSearchsappDesignListJSON").params.get("modelHomeCityId"));
        // The areas drop-down is the third ListView under the content view (index 2, counted depth
        // first by nth). It holds 3 areas, with 西湖区 at position 1.
        ListView areas = nth(cases.findViewById(android.R.id.content), ListView.class, new int[]{2});
        assertEquals(3, areas.getCount());
        assertEquals("西湖区", areas.getItemAtPosition(1));
    }

    @Test
    public void aCaseShowsItsDetails() {
        signIn();
        CaseCenterDetailsActivity details = details();
        assertEquals("北欧三居", text(details, R.id.text_case_name));
        assertEquals("林舟", text(details, R.id.text_designer_name));
        assertEquals("以浅木色与白色为主，采光通透。", text(details, R.id.text_case_description));
        // the second case, its pictures, spaces, combo and designer
        CaseCenterActivity cases = cases();
        tap(row(cases, R.id.recycler_building, 1));
        CaseCenterDetailsActivity second = next(cases, CaseCenterDetailsActivity.class);
        assertEquals("502", request("wapSearchsappDesignDetailJSON").params.get("modelHomeApartmentDesignId"));
        assertEquals("新中式两居", text(second, R.id.text_case_name));
        assertEquals("陈禾", text(second, R.id.text_designer_name));
        // Case 502 has 2 pictures; case 501 has 3 in theCasePicturesArePreviewed.
        tap(second, R.id.btn_case_pics);
        assertEquals(2, rows(next(second, CasePicsListActivity.class), R.id.recycler_case));
        tap(second, R.id.btn_case_space);
        assertNotNull(find(next(second, CaseSpaceDetailsActivity.class).findViewById(R.id.tab_case_space), "茶室"));
        tap(second, R.id.btn_case_combo);
        // The combo screen opened from case 502 asks for that case's products and takes the case
        // name as its title.
        ComboDetailsListActivity combo = next(second, ComboDetailsListActivity.class);
        assertEquals("502", request("platterCotainProductJSON").params.get("modelHomeApartmentDesignId"));
        assertEquals("新中式两居", text(combo, R.id.toolbar_title));
        assertEquals("套餐价：￥3798", text(combo, R.id.tv_combo_price));
        // 立即购买 confirms the combo's first picks, 橡木茶几 and 实木床, at their total; the order made asks it and the fare of 30
        tap(combo, R.id.tv_combo_buy);
        assertEquals("3501,3601", request("confirmOrderSearchsForApp20220128").params.get("oipIds"));
        CartSubmitActivity submit = next(combo, CartSubmitActivity.class);
        // The submit total is the combo price of 3798, written with two decimals.
        assertEquals("¥ 3798.00", text(submit, R.id.tv_cart_js_totalPrice));
        assertEquals(3, rows(submit, R.id.recycler_submit_goods));
        assertEquals("橡木茶几", text(row(submit, R.id.recycler_submit_goods, 1), R.id.text_product_name));
        assertEquals("实木床", text(row(submit, R.id.recycler_submit_goods, 2), R.id.text_product_name));
        // Reads the address and fare requests that the submit screen sends when it opens, before
        // the order is submitted with the same oipIds.
        request("fetchUsualReceiveAddressJSON");
        request("queryDepponFeeSyncForApp201118");
        tap(submit, R.id.btn_submit_order);
        assertEquals("3501,3601", request("submitOrderForSerachsApp20220128").params.get("oipIds"));
        OrderPayActivity pay = next(submit, OrderPayActivity.class);
        request("appSQPayment");
        tap(pay, R.id.ll_pay_aliPay);
        // The Alipay button shows 3828, which is the 3798 goods total plus the fare of 30.
        assertEquals("支付宝支付： ¥3828", text(pay, R.id.btn_pay));
        // The second detail screen is tapped again after the payment flow. Its designer is 302
        // (陈禾), while the first case's designer is 301.
        tap(second, R.id.layout_designer);
        DesignerDetailsActivity designer = next(second, DesignerDetailsActivity.class);
        assertEquals("302", request("designerInformationForSearchsJSON").params.get("designerId"));
        assertEquals("陈禾", text(designer, R.id.text_designer_name));
    }

    @Test
    public void theCasePicturesArePreviewed() {
        CaseCenterDetailsActivity details = details();
        tap(details, R.id.btn_case_pics);
        CasePicsListActivity pics = next(details, CasePicsListActivity.class);
        assertEquals("501", request("schemePictureForSearchsJSON").params.get("modelHomeApartmentDesignId"));
        // Case 501 has three pictures. Tapping row 1 (zero-based) previews it as "2/3", that is
        // position plus one over the count.
        assertEquals(3, rows(pics, R.id.recycler_case));
        tap(row(pics, R.id.recycler_case, 1));
        PicturePreviewActivity preview = next(pics, PicturePreviewActivity.class);
        assertEquals("2/3", text(preview, R.id.picture_title));
    }

    @Test
    public void theCaseSpacesShowTheirProducts() {
        CaseCenterDetailsActivity details = details();
        tap(details, R.id.btn_case_space);
        CaseSpaceDetailsActivity spaces = next(details, CaseSpaceDetailsActivity.class);
        assertEquals("501", request("showSpaceDetailsJSON").params.get("modelHomeApartmentDesignId"));
        assertNotNull(find(spaces.findViewById(R.id.tab_case_space), "卧室"));
        // The spaces screen holds SpaceDetailsFragments, and the menu-visible one is taken as the
        // page on screen; its product list must hold 2 items. The AssertionError is thrown when no
        // such fragment is found.
        for (Fragment fragment : spaces.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SpaceDetailsFragment && fragment.isMenuVisible()) {
                RecyclerView products = (RecyclerView) fragment.getView().findViewById(R.id.recycler_space_detail);
                assertEquals(2, products.getAdapter().getItemCount());
                return;
            }
        }
        throw new AssertionError("no space shown");
    }

    @Test
    public void theCaseSpacesShowAgainWhenTheScreenTurns() {
        CaseCenterDetailsActivity details = details();
        tap(details, R.id.btn_case_space);
        // Builds the screen with its own ActivityController from the intent the details screen
        // started, instead of using next(). This lets the test call recreate() on it, as a screen
        // turn would.
        ActivityController<CaseSpaceDetailsActivity> turn = Robolectric.buildActivity(CaseSpaceDetailsActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        request("showSpaceDetailsJSON");
        turn.recreate();
        idle();
        // After recreation and idling, the new activity's first fragment must again show the 2
        // products of case 501.
        Fragment first = turn.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, ((RecyclerView) first.getView().findViewById(R.id.recycler_space_detail)).getAdapter().getItemCount());
    }

    @Test
    public void theDesignerAndMoreCasesShow() {
        CaseCenterDetailsActivity details = details();
        tap(details, R.id.layout_designer);
        DesignerDetailsActivity designer = next(details, DesignerDetailsActivity.class);
        assertEquals("301", request("designerInformationForSearchsJSON").params.get("designerId"));
        // The title keeps two spaces between the rank and the years of practice.
        assertEquals("主任设计师  从业8年", text(designer, R.id.text_designer_title));
        tap(designer, R.id.btn_designer_cases);
        DesignerMoreCaseActivity more = next(designer, DesignerMoreCaseActivity.class);
        // The designer's more-cases list reuses the case-list request, filtered by designerId 301.
        assertEquals("301", request("wapSearchsappDesignListJSON").params.get("designerId"));
        assertEquals(2, rows(more, R.id.recycler_case));
    }

    @Test
    public void moreCasesOfTheHouseShow() {
        CaseCenterDetailsActivity details = details();
        tap(details, R.id.btn_house_more);
        HouseMoreCaseActivity more = next(details, HouseMoreCaseActivity.class);
        // The house's more-cases list uses the same case-list request, filtered instead by the
        // house id 601.
        assertEquals("601", request("wapSearchsappDesignListJSON").params.get("modelHomeApartmentId"));
        assertEquals(2, rows(more, R.id.recycler_case));
    }
}
