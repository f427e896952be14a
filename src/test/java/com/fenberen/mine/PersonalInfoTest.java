/*
 * Reaches the profile screens from the 我的 tab and checks each change a member can make. These are
 * the nickname through its edit dialog, the phone number through a form with two codes, the
 * company type and name, and the avatar's camera choice. Each form is first given empty or short
 * input, which must produce a message and send no request. It is then given valid input, and the
 * exact parameters sent are checked. Where a save reloads the screen, the reply to that reload is
 * set beforehand with answer, so the new value shows.
 */
package com.fenberen.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.other.AccountSecurityActivity;
import com.fenberen.ui.activity.other.SettingActivity;
import com.fenberen.ui.activity.personal.BasicInfoActivtiy;
import com.fenberen.ui.activity.personal.BasicTypeActivity;
import com.fenberen.ui.activity.personal.PersonalInfoActivity;
import com.fenberen.ui.activity.personal.UpdatePhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** 个人信息, 修改手机号, 账号安全 and 公司信息: the member's own data and its changes. */
public class PersonalInfoTest extends MineScreens {

    /**
     * Opens the profile from the avatar and waits for its basic-info request, so the fields are
     * filled when it returns.
     */
    static PersonalInfoActivity personalInfo() {
        PersonalInfoActivity info = open(mine(), R.id.item_mine_avatar, PersonalInfoActivity.class);
        request("queryBasicInfo");
        return info;
    }

    static void nickname(PersonalInfoActivity info, String name) {
        tap(info, R.id.ll_personal_nickname);
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "小张")).setText(name);
        confirm();
    }

    @Test
    public void aMemberChangesTheNickname() throws Exception {
        PersonalInfoActivity info = personalInfo();
        assertEquals("user1001", text(info, R.id.tv_personal_account));
        assertEquals("小张", text(info, R.id.tv_personal_nickname));
        assertEquals("男", text(info, R.id.tv_personal_sex));
        assertEquals("138****0000", text(info, R.id.tv_personal_phone));
        // The reply to the reload that follows the save is set first with the new nickname, so the
        // reload shows the new name.
        answer("queryBasicInfo", data("queryBasicInfo").replace("小张", "新昵称"));
        nickname(info, "新昵称");
        assertEquals("新昵称", request("updateBasicInfo").params.get("member.nickname"));
        assertEquals("修改成功", toast());
        request("queryBasicInfo");
        assertEquals("新昵称", text(info, R.id.tv_personal_nickname));
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        PersonalInfoActivity info = personalInfo();
        nickname(info, "  ");
        assertEquals("昵称不能为空", toast());
        // Time passes so that any delayed request would have been sent; none may be recorded, and
        // the shown nickname must not change.
        pass(1000);
        assertNull(MallServer.last("updateBasicInfo"));
        assertEquals("小张", text(info, R.id.tv_personal_nickname));
    }

    @Test
    public void aMemberChangesThePhoneWithBothCodes() {
        UpdatePhoneActivity phone = open(personalInfo(), R.id.ll_personal_phone, UpdatePhoneActivity.class);
        assertEquals("13800000000", text(phone, R.id.tv_updatePhone_oldPhone));
        tap(phone, R.id.timeBtn_updatePhone_getCode1);
        assertEquals("13800000000", request("wapSendRegisterVerifyCodeJSON").params.get("telephone"));
        assertEquals("验证码已发送", toast());
        type(phone, R.id.et_updatePhone_code1, "1111");
        // The new number is typed with spaces, and both the code request and the change request
        // must carry it with the spaces removed.
        type(phone, R.id.et_updatePhone_newPhone, "139 0000 0000");
        tap(phone, R.id.timeBtn_updatePhone_getCode2);
        assertEquals("13900000000", request("wapSendRegisterVerifyCodeJSON").params.get("telephone"));
        type(phone, R.id.et_updatePhone_code2, "2222");
        tap(phone, R.id.tv_updatePhone_update);
        // The change sends both pairs: the old number with the first code, and the new number with
        // the second code.
        MallServer.Request sent = request("modidyTelePhoneVerificationJSON");
        assertEquals("13800000000", sent.params.get("originalTelephone"));
        assertEquals("1111", sent.params.get("originalVerificationCode"));
        assertEquals("13900000000", sent.params.get("telephone"));
        assertEquals("2222", sent.params.get("verificationCode"));
        assertEquals("手机号修改成功", toast());
        // About two seconds after the success toast, the screen must close on its own.
        pass(2000);
        assertTrue(phone.isFinishing());
    }

    @Test
    public void aPhoneChangeWithAnEmptyOrShortFieldIsRefused() {
        UpdatePhoneActivity phone = open(personalInfo(), R.id.ll_personal_phone, UpdatePhoneActivity.class);
        tap(phone, R.id.timeBtn_updatePhone_getCode2);
        // Asking for the second code with no new number only shows a toast. The checks on update
        // then run in order: the code, then the number, then its 11-digit length, each with its
        // own message.
        assertEquals("请输入新手机号码！", toast());
        tap(phone, R.id.tv_updatePhone_update);
        assertTrue(shows(phone, "验证码不能为空"));
        type(phone, R.id.et_updatePhone_code1, "1111");
        tap(phone, R.id.tv_updatePhone_update);
        assertTrue(shows(phone, "手机号不能为空"));
        type(phone, R.id.et_updatePhone_newPhone, "1390000");
        tap(phone, R.id.tv_updatePhone_update);
        assertTrue(shows(phone, "请填写11位的手机号码"));
        pass(1000);
        assertNull(MallServer.last("modidyTelePhoneVerificationJSON"));
        // None of the refused steps may have sent a code or a change.
        assertNull(MallServer.last("wapSendRegisterVerifyCodeJSON"));
    }

    @Test
    public void accountSecurityShowsTheBindingsAndChangesThePhone() {
        SettingActivity setting = open(mine(), R.id.iv_new_mine_setting, SettingActivity.class);
        AccountSecurityActivity security = open(setting, R.id.super_text_accountSecurity, AccountSecurityActivity.class);
        request("queryBasicInfo");
        // Account security masks the phone the same way the profile does, while the change form
        // receives the full number.
        assertEquals("138****0000", text(security, R.id.tv_security_phone));
        assertEquals("未绑定", text(security, R.id.tv_security_wechat));
        UpdatePhoneActivity phone = open(security, R.id.ll_security_phone, UpdatePhoneActivity.class);
        assertEquals("13800000000", text(phone, R.id.tv_updatePhone_oldPhone));
    }

    @Test
    public void aCompanyMemberPicksTheCompanyTypeAndSavesTheCompany() throws Exception {
        // The company variant of the tab is needed so that the 公司信息 entry exists to tap.
        MainSearchActivity main = mine("company");
        tap(root(main), "公司信息");
        BasicInfoActivtiy company = next(main, BasicInfoActivtiy.class);
        request("queryBasicInfo");
        assertEquals("示例装饰公司", text(company, R.id.et_basic_companyName));
        assertEquals("装修公司", text(company, R.id.tv_basic_companyType));
        assertEquals("江苏省 常州市", text(company, R.id.tv_basic_city));
        BasicTypeActivity types = open(company, R.id.ll_basic_companyType, BasicTypeActivity.class);
        assertEquals("选择公司类别", text(types, R.id.toolbar_title));
        assertTrue(shows(types, "设计公司") && shows(types, "其他类别"));
        tap(root(types), "软装公司");
        assertTrue(types.isFinishing());
        assertEquals("软装公司", text(company, R.id.tv_basic_companyType));
        // An emptied company name must block the save with a prompt before a valid name is tried.
        type(company, R.id.et_basic_companyName, "");
        tap(company, R.id.tv_basic_save);
        assertEquals("请输入公司名称", toast());
        type(company, R.id.et_basic_companyName, "新装饰公司");
        tap(company, R.id.tv_basic_save);
        MallServer.Request saved = request("saveOrUpdateMemberinfo");
        assertEquals("新装饰公司", saved.params.get("member.companyName"));
        // The chosen type is sent as its id, which is 3 for the entry picked above.
        assertEquals("3", saved.params.get("member.memberShip"));
        assertEquals("保存成功", toast());
    }

    @Test
    public void aRefusedCameraLeadsToTheAppsPermissionSettings() {
        PersonalInfoActivity info = personalInfo();
        tap(info, R.id.ll_personal_avatar);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        info.onRequestPermissionsResult(10001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // Confirming the dialog shown after the denial must open this app's details page in the
        // system settings.
        confirm();
        Intent settings = shadowOf(info).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + info.getPackageName(), settings.getDataString());
    }
}
