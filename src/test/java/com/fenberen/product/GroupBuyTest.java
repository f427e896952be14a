/*
 * Exercises the group-buy screens against canned server answers. packages() scrolls the home list
 * until a row holds the group section, taps it and reads the first package-list request;
 * firstPackage() builds on it to open row 0's detail. The tests cover the list and its paging,
 * then a package's rows, product strip and cart. Through pickupAddresses() they also open the
 * pickup address list as package 91's checkout would, and cover editing, a refused edit, adding,
 * and an empty pickup-point answer. Answers set with answer(...) before a screen opens change what
 * that screen receives.
 */
package com.fenberen.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.group.GroupAddressChangeActivity;
import com.fenberen.ui.activity.group.GroupCartActivity;
import com.fenberen.ui.activity.group.GroupPackageDetailActivity;
import com.fenberen.ui.activity.group.GroupPackageListActivity;
import com.fenberen.ui.activity.personal.AddressActivity;
import com.fenberen.ui.activity.space.SpaceListActivity;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** 团购: the home's group section, the package list, a package, its cart and its pickup address. */
public class GroupBuyTest extends ProductScreens {

    private static GroupPackageListActivity packages() {
        MainSearchActivity main = open(MainSearchActivity.class);
        request("showSearchAppHome20230110JSON");
        RecyclerView home = (RecyclerView) main.findViewById(R.id.recycle_new_all);
        View group = null;
        // Each position is scrolled to before row(i), so that row is laid out when it is searched.
        // The loop stops at the first row that holds fl_new_home2_group, or after the last item;
        // if no row had it, assertNotNull fails the test.
        for (int i = 0; group == null && i < home.getAdapter().getItemCount(); i++) {
            home.scrollToPosition(i);
            group = row(home, i).findViewById(R.id.fl_new_home2_group);
        }
        assertNotNull(group);
        tap(group);
        GroupPackageListActivity list = next(main, GroupPackageListActivity.class);
        // The first page request is read before returning, so the tests' later request(...) calls
        // see only the requests that follow it.
        request("hggGroupPurchaseList");
        return list;
    }

    private static GroupPackageDetailActivity firstPackage() {
        GroupPackageListActivity list = packages();
        // Row 0 is package 91, as the detail request checked in
        // packageShowsItsProductsAndOpensItsCart confirms.
        tap(row(((EasyRecyclerView) list.findViewById(R.id.recycler_group)).getRecyclerView(), 0));
        GroupPackageDetailActivity detail = next(list, GroupPackageDetailActivity.class);
        request("hggGroupPurchaseDetail");
        return detail;
    }

    @Test
    public void homeGroupSectionOpensThePackageListAndEachPackage() {
        GroupPackageListActivity list = packages();
        // The home entry asks for the list with status 0, and the price column shows a low-high
        // range joined by a hyphen.
        assertEquals("0", MallServer.last("hggGroupPurchaseList").params.get("status"));
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.recycler_group)).getRecyclerView();
        assertEquals(2, ((RecyclerArrayAdapter) rows.getAdapter()).getCount());
        assertEquals("北欧餐厅套餐", text(row(rows, 0), R.id.tv_item_group_name));
        assertEquals("2599-3299", text(row(rows, 0), R.id.tv_item_group_price));
        // the second package opens as itself, as does the second 搭配组合 of the space list
        tap(row(rows, 1));
        GroupPackageDetailActivity second = next(list, GroupPackageDetailActivity.class);
        // Row 1 opens package 92, and the detail's row 1 shows that package's name, so the detail
        // does not reuse the first package.
        assertEquals("92", request("hggGroupPurchaseDetail").params.get("packageId"));
        assertEquals("客厅沙发组合", text(row(second, R.id.recycler_groupDetail_detail, 1), R.id.tv_group_detail_name));
        MainSearchActivity main = open(MainSearchActivity.class);
        // The space list is opened through IntentUtils with 5 as its argument. Its second row
        // opens package 702 in the same detail screen.
        IntentUtils.redirectToSpaceList(main, 5);
        SpaceListActivity spaces = next(main, SpaceListActivity.class);
        request("wapEPingFangSpaceListJSON");
        tap(row(spaces, R.id.recycler_space_list, 1));
        GroupPackageDetailActivity combo = next(spaces, GroupPackageDetailActivity.class);
        assertEquals("702", request("hggGroupPurchaseDetail").params.get("packageId"));
        assertEquals("新中式卧室套餐", text(row(combo, R.id.recycler_groupDetail_detail, 1), R.id.tv_group_detail_name));
    }

    /** The list asks for page 1 once; back on it (its banner asked again), a failed third page is retried as the third. */
    @Test
    public void listAsksPageOneOnceAndRetriesTheSamePage() throws Exception {
        // Pages 2 and 3 get separate answers. Page 2 reuses the page-1 data, while page 3 is a
        // lone brace that cannot be parsed, so loading page 3 fails.
        answer("hggGroupPurchaseList.2", data("hggGroupPurchaseList"));
        answer("hggGroupPurchaseList.3", "{");
        GroupPackageListActivity list = packages();
        // Counts how often the request name followed by a brace appears in the recorded requests'
        // text. Splitting gives one more piece than there are matches: one match gives 2 pieces,
        // and 2 - 1 = 1.
        assertEquals(1, MallServer.requests().toString().split("hggGroupPurchaseList\\{").length - 1);
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.recycler_group)).getRecyclerView();
        // Laying out row 1 reaches the first page's more footer, which asks for page 2. Row 4 then
        // does the same for page 3.
        row(rows, 1);
        request("hggGroupPurchaseList");
        row(rows, 4);
        assertEquals("3", request("hggGroupPurchaseList").params.get("currentPage"));
        // Restarting the activity makes its banner ask for the list again (read on the next line).
        // The retry tapped at the error footer must still ask for page 3, not a page shifted by
        // that extra request.
        new android.app.Instrumentation().callActivityOnRestart(list);
        request("hggGroupPurchaseList");
        tap(find(row(rows, 4), list.getString(R.string.base_more_error)));
        assertEquals("3", request("hggGroupPurchaseList").params.get("currentPage"));
    }

    @Test
    public void failedLoadMoreKeepsThePackagesShown() throws Exception {
        GroupPackageListActivity list = packages();
        // The unparsable answer is set only after the first page has loaded, so only the later
        // pages receive it.
        answer("hggGroupPurchaseList", "{");
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.recycler_group)).getRecyclerView();
        // laid out down to its "more" footer, the list asks for the next page
        row(rows, 1);
        // The check is only that the page asked for is not page 1. The rows already shown must
        // survive the failed page, with no full-screen error and the first package still in row 0.
        assertFalse("1".equals(request("hggGroupPurchaseList").params.get("currentPage")));
        assertFalse(shows(list, list.getString(R.string.error_data_hint)));
        assertEquals("北欧餐厅套餐", text(row(rows, 0), R.id.tv_item_group_name));
    }

    @Test
    public void packageShowsItsProductsAndOpensItsCart() {
        // Signed in, so the cart tap opens the group cart instead of sign-in.
        signIn();
        GroupPackageDetailActivity detail = firstPackage();
        assertEquals("91", MallServer.last("hggGroupPurchaseDetail").params.get("packageId"));
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.recycler_groupDetail_detail);
        assertEquals("北欧餐厅套餐", text(row(rows, 1), R.id.tv_group_detail_name));
        // 距结束 3天: the countdown reads the end time in seconds
        assertTrue(text(row(rows, 1), R.id.tv_group_detail_endTime).startsWith("2天23"));
        // Detail row 3 holds a nested product list with the package's two products.
        RecyclerView products = (RecyclerView) row(rows, 3).findViewById(R.id.recycler_group_web);
        assertEquals(2, ((RecyclerArrayAdapter) products.getAdapter()).getCount());
        // a tap on a product of the strip marks it; the page waits for the product pictures before moving to them
        RecyclerView strip = (RecyclerView) row(rows, 1).findViewById(R.id.recycle_middle_product);
        // The marked state is read from ll_group_detail's background: null means unmarked. After
        // the tap only item 1 has a background.
        assertNull(row(strip, 1).findViewById(R.id.ll_group_detail).getBackground());
        tap(row(strip, 1), "实木餐椅");
        assertNotNull(row(strip, 1).findViewById(R.id.ll_group_detail).getBackground());
        assertNull(row(strip, 0).findViewById(R.id.ll_group_detail).getBackground());
        // The product pictures are not loaded yet, so the tap shows this loading toast instead of
        // moving the page.
        assertEquals("商品加载中，请稍后", toast());
        assertEquals("跟团购买", text(detail, R.id.tv_groupDetail_toBegin));
        tap(detail, R.id.ll_groupDetail_cart);
        GroupCartActivity cart = next(detail, GroupCartActivity.class);
        // The cart asks by the same packageId, 91. Only more than one adapter item is required,
        // not an exact count.
        assertEquals("91", request("shopCartForBlocJOSN").params.get("packageId"));
        assertTrue(((RecyclerView) cart.findViewById(R.id.recycler_cart)).getAdapter().getItemCount() > 1);
    }

    @Test
    public void signedOutCartLeadsToSignIn() {
        GroupPackageDetailActivity detail = firstPackage();
        tap(detail, R.id.ll_groupDetail_cart);
        // Without signIn(), the screen started by the cart tap must be LoginActivity.
        next(detail, com.fenberen.ui.activity.login.LoginActivity.class);
    }

    /** The pickup addresses of package 91, as its checkout opens them. */
    private static AddressActivity pickupAddresses() {
        signIn();
        GroupPackageDetailActivity detail = firstPackage();
        // Opens the address manager with package id 91 among its arguments, the way the package
        // checkout would. The address-list request is read before returning.
        IntentUtils.redirectAddressManager(detail, 1, 1, 0, 0, 91L, 1L, null);
        AddressActivity addresses = next(detail, AddressActivity.class);
        request("listReceiveAddressEPFJSON");
        return addresses;
    }

    @Test
    public void pickupAddressIsEditedAndChecked() {
        AddressActivity addresses = pickupAddresses();
        RecyclerView rows = ((EasyRecyclerView) addresses.findViewById(R.id.recycler_address)).getRecyclerView();
        tap(row(rows, 0).findViewById(R.id.ll_edit_address));
        GroupAddressChangeActivity change = next(addresses, GroupAddressChangeActivity.class);
        View screen = change.getWindow().getDecorView();
        assertEquals("张三", text(screen, R.id.text_user_name));
        assertEquals("顺德自提点", text(screen, R.id.text_address_shop));
        // A 7-digit number is refused on confirm with the inline 11-digit message. An 11-digit
        // number is then accepted and sent as receiveAddress.mobilePhone.
        type(change, R.id.text_phone_number, "1380000");
        tap(change, R.id.btn_confirm);
        assertTrue(shows(screen, "请填写11位的手机号"));
        type(change, R.id.text_phone_number, "13800000001");
        tap(change, R.id.btn_confirm);
        MallServer.Request modify = request("modifyReceiveAddressJSON");
        assertEquals("13800000001", modify.params.get("receiveAddress.mobilePhone"));
        assertEquals("修改成功", toast());
    }

    @Test
    public void refusedPickupAddressEditIsNotTakenAsSaved() throws Exception {
        // The modify answer is an error, so confirming the unchanged fields gives the failure
        // toast and the edit screen stays open.
        answer("modifyReceiveAddressJSON", "{\"error\":true,\"errorMessage\":\"自提点已停用\",\"errorCode\":1,\"data\":null}");
        AddressActivity addresses = pickupAddresses();
        tap(row(((EasyRecyclerView) addresses.findViewById(R.id.recycler_address)).getRecyclerView(), 0).findViewById(R.id.ll_edit_address));
        GroupAddressChangeActivity change = next(addresses, GroupAddressChangeActivity.class);
        tap(change, R.id.btn_confirm);
        request("modifyReceiveAddressJSON");
        assertEquals("修改失败，请稍后再试", toast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void newPickupAddressTakesThePickupPointPicked() {
        AddressActivity addresses = pickupAddresses();
        tap(addresses, R.id.btn_add_address);
        GroupAddressChangeActivity change = next(addresses, GroupAddressChangeActivity.class);
        // A new pickup address asks for the package's pickup points by packageId 91 as soon as it
        // opens.
        assertEquals("91", request("listPackageCompanyInfoesJSON").params.get("packageId"));
        tap(change, R.id.text_address_shop);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker's wheels are reached from its 确定 button: that button's parent's parent holds
        // the wheel columns. Setting the first NumberPicker in the second column to 1 picks the
        // point whose companyInfoId 62 and area are checked below.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) find(picker, "确定").getParent()).getParent();
        ((NumberPicker) ((ViewGroup) wheels.getChildAt(1)).getChildAt(0)).setValue(1);
        tap(find(picker, "确定"));
        assertEquals("天宁自提点", text(change, R.id.text_address_shop));
        type(change, R.id.text_user_name, "王五");
        type(change, R.id.text_phone_number, "13700000000");
        tap(change, R.id.btn_confirm);
        MallServer.Request saved = request("addReceiveAddressJSON");
        assertEquals("62", saved.params.get("companyInfoId"));
        assertEquals("天宁区", saved.params.get("receiveAddress.area"));
        assertEquals("新增成功", toast());
    }

    @Test
    public void pickupPointsAnsweredWithoutDataShowNoError() throws Exception {
        // An answer with no error but null data must not raise a toast; toast() returning null
        // shows that none appeared.
        answer("listPackageCompanyInfoesJSON", "{\"error\":false,\"errorMessage\":\"\",\"errorCode\":0,\"data\":null}");
        AddressActivity addresses = pickupAddresses();
        tap(addresses, R.id.btn_add_address);
        next(addresses, GroupAddressChangeActivity.class);
        request("listPackageCompanyInfoesJSON");
        assertNull(toast());
    }
}
