/*
 * Tests the address screens: picking another address at checkout, adding and editing addresses
 * from the management list, and the province, city and area pickers. Each test reaches its screen
 * through settle from CheckoutScreens, or by an intent carrying the extras its opener passes. It
 * then checks the request sent and the screen reached next. Picker results are read from the
 * activity a picker starts, or from the picker finishing. Refusals are checked through the toast
 * and through MallServer.last returning null for the save call.
 */
package com.fenberen.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenberen.R;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.ui.activity.group.GroupAddressChangeActivity;
import com.fenberen.ui.activity.group.GroupCartActivity;
import com.fenberen.ui.activity.order.AddressChooseActivity;
import com.fenberen.ui.activity.personal.AddressActivity;
import com.fenberen.ui.activity.personal.AddressAreaActivity;
import com.fenberen.ui.activity.personal.AddressChangeActivity;
import com.fenberen.ui.activity.personal.AddressCity2Activity;
import com.fenberen.ui.activity.personal.AddressCityActivity;
import com.fenberen.ui.activity.personal.AddressProvince2Activity;
import com.fenberen.ui.activity.personal.AddressProvinceActivity;
import com.fenberen.ui.activity.personal.BasicInfoActivtiy;
import com.fenberen.ui.activity.submit.CartSubmitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

public class AddressTest extends CheckoutScreens {

    @Test
    public void orderTakesAnotherAddress() {
        // Picking the second address updates the address text and recomputes the delivery fee for
        // address id 1202. The same id is then sent as receiveAddr when the order is submitted.
        CartSubmitActivity submit = settle();
        tap(submit, R.id.default_address);
        AddressChooseActivity choose = next(submit, AddressChooseActivity.class);
        assertEquals(2, waitForList(choose, R.id.recycler_address_choose).getAdapter().getItemCount());
        tapRow(choose, R.id.recycler_address_choose, 1);
        assertEquals("江苏省常州市天宁区延陵西路8号", text(submit, R.id.text_address));
        assertEquals("1202", request("queryDepponFeeSyncForApp201118").params.get("receiveAddressId"));
        tap(submit, R.id.btn_submit_order);
        assertEquals("1202", request("submitOrderForSerachsApp20220128").params.get("receiveAddr"));
    }

    /** On a group package's checkout (logisticsWay 1) the chooser's 新增 opens the pickup-point form for that package. */
    @Test
    public void groupCheckoutAddsAPickupPoint() {
        signIn();
        // packageId 91 and logisticsWay 1 make this a group package's checkout. The 91 reaches the
        // pickup-point form, which asks for that package's companies.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupCartActivity.class)
                .putExtra("packageId", 91L).putExtra("logisticsWay", 1L);
        GroupCartActivity cart = open(GroupCartActivity.class, intent);
        waitForList(cart, R.id.recycler_cart);
        tap(cart, R.id.btn_to_pay);
        CartSubmitActivity submit = started(cart, CartSubmitActivity.class);
        request("fetchUsualReceiveAddressJSON");
        tap(submit, R.id.default_address);
        AddressChooseActivity choose = next(submit, AddressChooseActivity.class);
        tap(choose, R.id.btn_add_address_choose);
        next(choose, GroupAddressChangeActivity.class);
        assertEquals("91", request("listPackageCompanyInfoesJSON").params.get("packageId"));
    }

    /** 收货地址管理 as the 我的 page opens it (fromType 2, switchAddr 0). */
    private static AddressActivity openAddresses() {
        signIn();
        Bundle extras = new Bundle();
        extras.putInt("fromType", 2);
        return open(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtras(extras));
    }

    @Test
    public void newAddressIsSavedWithTheAreaPicked() {
        AddressActivity addresses = openAddresses();
        assertEquals(2, waitForList(addresses, R.id.recycler_address).getAdapter().getItemCount());
        tap(addresses, R.id.btn_add_address);
        AddressChangeActivity change = next(addresses, AddressChangeActivity.class);
        type(change, R.id.text_user_name, "王五");
        type(change, R.id.text_phone_number, "13700000000");
        type(change, R.id.text_address_detail, "通江中路2号");
        // Name, phone and detail are filled, but no area is chosen, so the save is refused. The
        // toast is read with topToast on the form.
        tap(change, R.id.btn_confirm);
        assertEquals("请选择所在地区", topToast(change));
        tap(change, R.id.text_address_name);
        AddressAreaActivity area = next(change, AddressAreaActivity.class);
        // The area picker asks for areas with cityId 1.
        assertEquals("1", request("togetAreaListEPFJSON").params.get("cityId"));
        // Tapping the second area returns to the form, which shows province, city and area
        // separated by spaces. The save then sends area 新北区 with areaId 320411.
        tapRow(area, R.id.recycler_address_area, 1, R.id.text_address_city);
        // the area screen returns to the address being edited (launched singleTask)
        assertEquals(AddressChangeActivity.class.getName(), shadowOf(area).getNextStartedActivity().getComponent().getClassName());
        assertEquals("江苏省 常州市 新北区", text(change, R.id.text_address_name));
        tap(change, R.id.btn_confirm);
        MallServer.Request saved = request("addReceiveAddressJSON");
        assertEquals("新北区", saved.params.get("receiveAddress.area"));
        assertEquals("320411", saved.params.get("receiveAddress.areaId"));
        assertEquals("13700000000", saved.params.get("receiveAddress.mobilePhone"));
    }

    /** A copied link (no text) is not taken for an address: the new address form stays empty. */
    @Test
    public void aCopiedLinkIsNotReadAsAnAddress() {
        AddressActivity addresses = openAddresses();
        ClipboardManager clip = (ClipboardManager) addresses.getSystemService(Context.CLIPBOARD_SERVICE);
        // newRawUri puts a URI with no text on the clipboard. pass(1000) gives the new form time
        // to read the clipboard before the checks run.
        clip.setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://media/external/images/1")));
        waitForList(addresses, R.id.recycler_address);
        tap(addresses, R.id.btn_add_address);
        AddressChangeActivity change = next(addresses, AddressChangeActivity.class);
        pass(1000);
        assertNull(MallServer.last("addressResolutionJSON"));
        assertEquals("", text(change, R.id.text_user_name));
    }

    @Test
    public void addressNeedsAnElevenDigitPhone() {
        AddressActivity addresses = openAddresses();
        waitForList(addresses, R.id.recycler_address);
        tapRow(addresses, R.id.recycler_address, 0, R.id.ll_edit_address);
        AddressChangeActivity change = next(addresses, AddressChangeActivity.class);
        assertEquals("广东省 佛山市 顺德区", text(change, R.id.text_address_name));
        // A seven-digit phone is refused before any modify request. Eleven digits go through,
        // carrying the first row's id, 1201.
        type(change, R.id.text_phone_number, "1380000");
        tap(change, R.id.btn_confirm);
        assertEquals("请填写11位的手机号", topToast(change));
        assertNull(MallServer.last("modifyReceiveAddressJSON"));
        type(change, R.id.text_phone_number, "13800000001");
        tap(change, R.id.btn_confirm);
        assertEquals("1201", request("modifyReceiveAddressJSON").params.get("receiveAddressId"));
    }

    /** A change the server refuses is not reported as made: the form stays open. */
    @Test
    public void aRefusedChangeKeepsTheForm() throws Exception {
        // The modify request is answered with error true. The form shows the failure toast and
        // does not close.
        answer("modifyReceiveAddressJSON", "{\"error\":true,\"errorMessage\":\"地址不存在\",\"errorCode\":1,\"data\":null}");
        AddressActivity addresses = openAddresses();
        waitForList(addresses, R.id.recycler_address);
        tapRow(addresses, R.id.recycler_address, 0, R.id.ll_edit_address);
        AddressChangeActivity change = next(addresses, AddressChangeActivity.class);
        tap(change, R.id.btn_confirm);
        request("modifyReceiveAddressJSON");
        assertEquals("修改失败，请稍后再试", toast());
        assertFalse(change.isFinishing());
    }

    @Test
    public void provinceThenCityGoBackToBasicInfo() {
        signIn();
        Bundle extras = new Bundle();
        // Opened with type 1 and an empty AddressEntity. Picking the first province asks for
        // cities with provinceId 32, and picking the first city starts BasicInfoActivtiy.
        extras.putSerializable("addressEntity", new AddressEntity());
        extras.putInt("type", 1);
        AddressProvinceActivity province = open(AddressProvinceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressProvinceActivity.class).putExtras(extras));
        tapRow(province, R.id.recycler_address_province, 0, R.id.text_address_city);
        AddressCityActivity city = next(province, AddressCityActivity.class);
        assertEquals("32", request("togetCityListEPFJSON").params.get("provinceId"));
        tapRow(city, R.id.recycler_address_city, 0, R.id.text_address_city);
        assertEquals(BasicInfoActivtiy.class.getName(), shadowOf(city).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void standalonePickersCloseWithTheChoice() {
        signIn();
        // The entity is given a province before the city picker opens, as a choice in the province
        // picker would set it.
        AddressEntity entity = new AddressEntity();
        Bundle extras = new Bundle();
        extras.putSerializable("addressEntity", entity);
        AddressProvince2Activity province = open(AddressProvince2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressProvince2Activity.class).putExtras(extras));
        tapRow(province, R.id.recycler_address_province, 1, R.id.text_address_city);
        // These pickers close themselves with the choice rather than starting another screen.
        assertEquals(true, province.isFinishing());
        entity.setProvince("江苏省");
        entity.setProvinceId(32);
        AddressCity2Activity city = open(AddressCity2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressCity2Activity.class).putExtras(extras));
        tapRow(city, R.id.recycler_address_city, 1, R.id.text_address_city);
        assertEquals(true, city.isFinishing());
    }
}
