/*
 * Reaches home-area screens by calling IntentUtils openers on the main screen, then checks what
 * each screen shows and where it leads. The campaign tests read the searchPromotionProductsJSON
 * answer, and one of them injects a section whose product list is null. The promotion test follows
 * the pay button for a guest and then for a signed-in member. The city test checks that the
 * station list is grouped by letter and that a pick updates HomeApp's city fields.
 */
package com.fenberen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.advertise.CampaignPageActivity;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.member.HomeSelectCityActivity;
import com.fenberen.ui.activity.other.PromotionActivity;
import com.fenberen.ui.activity.member.MemberCenterActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.utils.IntentUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Screens of the home area that no screen of the app opens (their IntentUtils openers have no caller): opened from
 * the main screen through those openers, with the extras they pass. The campaign page is also the first home banner's
 * (AdPagesTest); here its contents are checked.
 */
public class UnlinkedScreensTest extends HomeScreens {

    @Test
    public void campaignPageShowsThePromotedProductsBySection() {
        MainSearchActivity main = open(MainSearchActivity.class);
        // The opener is given the main screen as its context, and next(...) then picks up the
        // activity it started.
        IntentUtils.redirectToCampaignPage(main);
        CampaignPageActivity campaign = next(main, CampaignPageActivity.class);
        request("searchPromotionProductsJSON");
        List<String> shown = texts(root(campaign));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("限时秒杀", "品牌特惠", "实木茶几", "促销价", "真皮餐椅")));
        tap(root(campaign), "真皮餐椅");
        // The tapped product's id reaches ProductDetailActivity as the long extra productId; 真皮餐椅
        // is expected to carry 503.
        assertEquals(503L, started(campaign, ProductDetailActivity.class).getExtras().getLong("productId"));
    }

    @Test
    public void campaignSectionWithoutProductsShowsItsTitleAlone() throws Exception {
        // Edits the canned answer so a 新品 section with a null list sits before 品牌特惠. The replace
        // only takes effect if the data contains that exact "\"品牌特惠\": [" text; otherwise the 新品
        // check below fails.
        answer("searchPromotionProductsJSON", data("searchPromotionProductsJSON").replace("\"品牌特惠\": [", "\"新品\": null, \"品牌特惠\": ["));
        MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.redirectToCampaignPage(main);
        CampaignPageActivity campaign = next(main, CampaignPageActivity.class);
        request("searchPromotionProductsJSON");
        List<String> shown = texts(root(campaign));
        // For 新品 only the title is checked: its null list must not stop the title, or the sections
        // after it, from showing.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("限时秒杀", "新品", "品牌特惠", "真皮餐椅")));
    }

    @Test
    public void promotionAsksAGuestToSignInAndTakesAMemberToTheVipCentre() {
        MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.redirectPromotion(main);
        PromotionActivity promotion = next(main, PromotionActivity.class);
        assertTrue(texts(root(promotion)).contains("PIN会员"));
        promotion.findViewById(R.id.btn_to_pay).performClick();
        idle();
        // A guest's tap shows the sign-in toast and starts LoginActivity rather than the member
        // centre.
        assertEquals("请先登录", toast());
        started(promotion, LoginActivity.class);
        // The same PromotionActivity is reused after signIn(), so the second tap must read the
        // signed-in state at click time, not at creation.
        signIn();
        promotion.findViewById(R.id.btn_to_pay).performClick();
        idle();
        started(promotion, MemberCenterActivity.class);
    }

    @Test
    public void selectCityListsTheStationsAndAPickedCityBecomesTheHomeCity() {
        MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.toHomeSelectCity(main, "常州");
        HomeSelectCityActivity select = next(main, HomeSelectCityActivity.class);
        request("cityStationJSON");
        List<String> shown = texts(root(select));
        // Cities are grouped under their initial letter (C, N, S), and the current-city line comes
        // from the string passed to toHomeSelectCity.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("当前城市：常州", "C", "常州市", "N", "南京市", "S", "上海市")));
        tap(root(select), "南京市");
        assertTrue(select.isFinishing());
        assertEquals("南京市", HomeApp.memberCity);
        // Picking 南京市 finishes the screen and sets both HomeApp fields; that station's web id is
        // expected to be 3.
        assertEquals("3", HomeApp.cityWebId);
    }
}
