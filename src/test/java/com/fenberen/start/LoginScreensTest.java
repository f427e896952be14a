/*
 * Drives the guest's sign-in screens and then a signed-in member's password and phone screens, by
 * tapping views, typing into fields and checking both the messages shown and the requests sent.
 * Most flows start from login(), which opens the main screen and keeps it in main so a test can
 * check the 我的 tab after the sign-in screen closes. Member flows start from settings(), which
 * signs in first. A screen opened by a tap is taken with next, and each request is fetched by name
 * before its parameters are checked, so the steps follow the screens' own order. The city pickers
 * share pickCity, and the bind phone dialog runs inside the small Host activity.
 */
package com.fenberen.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.app.HomeApp;
import com.fenberen.callback.BindPhoneCallBack;
import com.fenberen.presenter.login.ForgetPwdPresenter;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.login.ForgetPwdActivity;
import com.fenberen.ui.activity.login.JointLogin2Activity;
import com.fenberen.ui.activity.login.JointLoginActivity;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.login.QuickLoginActivity;
import com.fenberen.ui.activity.login.RegisterActivity;
import com.fenberen.ui.activity.login.ThirdLoginActivity;
import com.fenberen.ui.activity.member.JointLogin2SelectCityActivity;
import com.fenberen.ui.activity.member.JointLoginSelectCityActivity;
import com.fenberen.ui.activity.member.RegisterSelectCityActivity;
import com.fenberen.ui.activity.other.AccountSecurityActivity;
import com.fenberen.ui.activity.other.SettingActivity;
import com.fenberen.ui.activity.personal.BindPhoneActivity;
import com.fenberen.ui.activity.personal.ChangePwdActivity;
import com.fenberen.ui.fragment.dialog.BindPhoneDialogFragment;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;

import java.io.ByteArrayOutputStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/**
 * The sign-in, register and password screens, opened from the main screen's 我的 tab as a guest.
 */
public class LoginScreensTest extends ScreenTest {

    /**
     * JUnit makes a new instance for each test, so this stays null in tests that never call
     * login().
     */
    private MainSearchActivity main;

    /** The 我的 tab's 登录/注册 opens the password login. */
    LoginActivity login() {
        main = open(MainSearchActivity.class);
        tap(main, R.id.ll_main_3);
        // For a guest, the account-name view is the sign-in entry, so tapping it starts
        // LoginActivity, which next then returns.
        tap(main, R.id.text_account_name);
        return next(main, LoginActivity.class);
    }

    /** Picks the first city station (常州市) in the list the screen opened. */
    static <T extends Activity> void pickCity(Activity from, Class<T> screen) {
        // The caller's tap on its city field starts the picker, so every caller taps that field
        // before calling this.
        T select = next(from, screen);
        // The station list is filled from cityStationJSON, so a row can be clicked only after that
        // request and the following second let the list load and lay out.
        request("cityStationJSON");
        pass(1000);
        RecyclerView list = (RecyclerView) select.findViewById(R.id.rv);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so a
        // list with fewer than two rows fails here with a NullPointerException. Position 1 is the
        // station that the callers then see sent as warehouse id 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // A pick closes the picker and hands the station back to the screen that opened it.
        assertTrue(select.isFinishing());
    }

    /** The company account (accountType 2): the tab reads the member status that the sign-in stored. */
    @Test
    public void signsInWithAccountAndPasswordAndTheMineTabShowsTheMember() throws Exception {
        LoginActivity login = login();
        // The space in the typed account is dropped before sending: "com pany" arrives as
        // "company", as the assert below checks.
        type(login, R.id.edit_login_account, "com pany");
        type(login, R.id.edit_login_pwd, "secret1");
        tap(login, R.id.btn_login);
        MallServer.Request sent = request("wapSqLoginJSON");
        assertEquals("company", sent.params.get("account"));
        assertEquals("secret1", sent.params.get("password"));
        // The chat token and the basic info follow the sign-in, and each is awaited in that order
        // before the stored state and the tab are checked.
        request("chatTokenJson");
        request("queryBasicInfo");
        pass(1000);
        assertTrue(HomeApp.hasLogin);
        assertEquals("token-6002", AppUtil.getToken());
        assertTrue(login.isFinishing());
        assertEquals("李明", text(main, R.id.text_account_name));
        assertTrue(shows(main, "公司信息"));
    }

    /** The password goes in the sign-in's body: the address, which the client's log keeps, does not hold it. */
    @Test
    public void theSignInKeepsThePasswordOutOfTheAddress() {
        // Collects what java.util.logging records under the OkHttpClient logger name, which is how
        // the client's log is inspected here.
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        StreamHandler log = new StreamHandler(logged, new SimpleFormatter());
        Logger client = Logger.getLogger(OkHttpClient.class.getName());
        // Loggers are process-wide, so the handler is removed in finally to keep it from catching
        // records from later tests.
        client.addHandler(log);
        try {
            LoginActivity login = login();
            type(login, R.id.edit_login_account, "13800000000");
            type(login, R.id.edit_login_pwd, "secret1");
            tap(login, R.id.btn_login);
            assertEquals("secret1", request("wapSqLoginJSON").params.get("password"));
            // StreamHandler buffers its output, so it must be flushed before the bytes are read.
            log.flush();
            // The address must appear in the log, or the absence of the password checked next
            // would prove nothing.
            assertTrue(logged.toString().contains("wapSqLoginJSON"));
            assertFalse(logged.toString().contains("secret1"));
        } finally {
            client.removeHandler(log);
        }
    }

    /**
     * The supplier (accountType 3) signs in on the guest's 我的 tab, whose reset hid his section: it shows again, with
     * 调价申请 (his record's isShowChangePrice 1), which a guest does not have.
     */
    @Test
    public void aSupplierWhoSignsInSeesHisSectionInTheMineTab() {
        LoginActivity login = login();
        // Checked before signing in, so the later asserts show that it was the sign-in that
        // brought back both the supplier section and 调价申请.
        assertFalse(shows(main, "供货进度"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_new_mine_adjust).getVisibility());
        type(login, R.id.edit_login_account, "supplier");
        type(login, R.id.edit_login_pwd, "secret1");
        tap(login, R.id.btn_login);
        request("wapSqLoginJSON");
        request("chatTokenJson");
        request("queryBasicInfo");
        pass(1000);
        assertTrue(login.isFinishing());
        assertTrue(shows(main, "供货进度"));
        // isShown also requires every ancestor to be visible, so this checks the whole section is
        // on screen, not only the row.
        assertTrue(main.findViewById(R.id.ll_new_mine_adjust).isShown());
    }

    /** A sign-in whose chat account cannot be fetched does not leave 登录中 spinning. */
    @Test
    public void aFailedChatAccountEndsTheSigningInDialog() throws Exception {
        // The reply is set before the flow starts, so the chat token fetch receives JSON that
        // cannot be parsed.
        answer("chatTokenJson", "{");
        LoginActivity login = login();
        type(login, R.id.edit_login_account, "com pany");
        type(login, R.id.edit_login_pwd, "secret1");
        tap(login, R.id.btn_login);
        request("wapSqLoginJSON");
        request("chatTokenJson");
        // 我的 asks for no return, so the main screen restarts its tabs and may show its own dialog.
        Dialog signingIn = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
        // getShownDialogs keeps dialogs that have since closed, and get() throws when none of them
        // is a ProgressDialog. This line therefore proves the 登录中 dialog both appeared and was
        // closed.
        assertFalse(signingIn.isShowing());
    }

    /**
     * The account is checked before the password, and neither failure sends anything: last finds
     * no wapSqLoginJSON.
     */
    @Test
    public void loginRefusesAnEmptyAccountThenAnEmptyPassword() {
        LoginActivity login = login();
        tap(login, R.id.btn_login);
        assertTrue(shows(login, "账号不能为空"));
        type(login, R.id.edit_login_account, "13800000000");
        tap(login, R.id.btn_login);
        assertTrue(shows(login, "密码不能为空"));
        assertNull(MallServer.last("wapSqLoginJSON"));
    }

    /**
     * The code button stays disabled while the phone is empty. A successful quick sign-in finishes
     * both the quick screen and the password screen beneath it.
     */
    @Test
    public void quickLoginSendsTheCodeAndSignsIn() {
        LoginActivity login = login();
        tap(login, R.id.btn_to_quicklogin);
        QuickLoginActivity quick = next(login, QuickLoginActivity.class);
        tap(quick, R.id.btn_login);
        assertTrue(shows(quick, "手机号不能为空"));
        assertFalse(quick.findViewById(R.id.btn_get_code).isEnabled());
        type(quick, R.id.edit_register_phone, "13800000000");
        tap(quick, R.id.btn_get_code);
        assertEquals("13800000000", request("wapSendRegisterVerifyCodeJSON").params.get("telephone"));
        type(quick, R.id.edit_validate_code, "123456");
        tap(quick, R.id.btn_login);
        assertEquals("123456", request("wapSqQuickLoginJSON").params.get("verificationCode"));
        request("chatTokenJson");
        assertTrue(HomeApp.hasLogin);
        assertTrue(quick.isFinishing());
        assertTrue(login.isFinishing());
    }

    /**
     * The register checks appear one at a time as earlier fields are filled: first the phone, then
     * the city station, then the agreement box. The station picked by pickCity reaches the request
     * as member.warehouseId 1.
     */
    @Test
    public void registerNeedsAPhoneAndACityStationThenSignsIn() {
        LoginActivity login = login();
        tap(login, R.id.btn_to_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        // The screen loads its province and city list when it opens, and that load is awaited
        // before the first tap.
        request("listProvinceCityAreasJSON");
        tap(register, R.id.btn_register);
        assertTrue(shows(register, "手机号不能为空"));
        type(register, R.id.edit_register_phone, "13800000000");
        type(register, R.id.edit_validate_code, "123456");
        type(register, R.id.edit_register_pwd, "secret1");
        tap(register, R.id.btn_register);
        assertTrue(shows(register, "请选择城市站"));
        tap(register, R.id.tv_register_cityStation);
        pickCity(register, RegisterSelectCityActivity.class);
        assertEquals("常州市", text(register, R.id.tv_register_cityStation));
        tap(register, R.id.btn_register);
        assertTrue(shows(register, "请同意用户协议"));
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        tap(register, R.id.btn_register);
        MallServer.Request sent = request("verificationCodeRegisterPhoneNew");
        assertEquals("13800000000", sent.params.get("telephone"));
        assertEquals("1", sent.params.get("member.warehouseId"));
        request("chatTokenJson");
        assertTrue(HomeApp.hasLogin);
        assertTrue(register.isFinishing());
    }

    /**
     * A new password that does not match its confirmation (secret2 against secret3) is refused on
     * the screen. Only the matching pair sends the reset together with the SMS code.
     */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = login();
        tap(login, R.id.text_forget_pwd);
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        tap(forget, R.id.btn_confirm);
        assertTrue(shows(forget, "手机号不能为空"));
        type(forget, R.id.edit_text_phone, "13800000000");
        tap(forget, R.id.btn_get_code);
        request("wapSendRegisterVerifyCodeJSON");
        type(forget, R.id.edit_validate_code, "123456");
        type(forget, R.id.edit_text_pwd, "secret2");
        type(forget, R.id.edit_confirm_pwd, "secret3");
        tap(forget, R.id.btn_confirm);
        assertTrue(shows(forget, "两次密码输入不一致"));
        type(forget, R.id.edit_confirm_pwd, "secret2");
        tap(forget, R.id.btn_confirm);
        MallServer.Request sent = request("wapVerificationCodeForSearchs");
        assertEquals("secret2", sent.params.get("password"));
        assertEquals("123456", sent.params.get("verificationCode"));
        assertTrue(shows(forget, "修改成功"));
    }

    /** The code check of the password screen sends the phone and the code typed. */
    @Test
    public void theCodeCheckSendsTheCode() {
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        // The presenter is built directly on the activity, which serves as both constructor
        // arguments, so the code check runs without the screen's button flow. Only the phone and
        // the code are checked in the request.
        new ForgetPwdPresenter(forget, forget).verificationCodeForSearchs("1001", "13800000000", "123456");
        MallServer.Request sent = request("wapVerificationCodeForSearchs");
        assertEquals("13800000000", sent.params.get("telephone"));
        assertEquals("123456", sent.params.get("verificationCode"));
    }

    /**
     * Robolectric's package manager has neither the WeChat nor the QQ app installed, so each icon
     * only shows its no_install toast. The quick login link still opens QuickLoginActivity.
     */
    @Test
    public void otherWaysOfSigningInSayWhatIsMissing() {
        LoginActivity login = login();
        tap(login, R.id.text_third_login);
        ThirdLoginActivity third = next(login, ThirdLoginActivity.class);
        tap(third, R.id.image_weix_login);
        assertEquals(third.getString(R.string.no_install_wx), toast());
        tap(third, R.id.image_qq_login);
        assertEquals(third.getString(R.string.no_install_qq), toast());
        tap(third, R.id.btn_to_quicklogin);
        next(third, QuickLoginActivity.class);
    }

    /**
     * Both joint sign-in paths post to appOfWeChatLoginJSON. registerType 2 sends a new member's
     * phone, and registerType 3 sends an existing account with its password. Only the second path
     * is carried through the chat token until its screen finishes.
     */
    @Test
    public void jointLoginBindsANewOrAnExistingMember() {
        // This flow does not go through login(), so a local main shadows the field.
        MainSearchActivity main = open(MainSearchActivity.class);
        IntentUtils.redirectToJointLogin(main, "access-1", "open-1");
        JointLoginActivity joint = next(main, JointLoginActivity.class);
        tap(joint, R.id.tv_joint_login_submit);
        assertTrue(shows(joint, "手机号不能为空"));
        type(joint, R.id.edit_joint_login_account, "13800000000");
        type(joint, R.id.edit_joint_login_code, "123456");
        tap(joint, R.id.tv_joint_login_cityStation);
        pickCity(joint, JointLoginSelectCityActivity.class);
        tap(joint, R.id.tv_joint_login_submit);
        MallServer.Request sent = request("appOfWeChatLoginJSON");
        assertEquals("2", sent.params.get("registerType"));
        assertEquals("13800000000", sent.params.get("member.telephone"));
        assertEquals("1", sent.params.get("warehouseId"));

        // tv_joint_login leaves the new-member form for the existing-member screen.
        tap(joint, R.id.tv_joint_login);
        JointLogin2Activity joint2 = next(joint, JointLogin2Activity.class);
        tap(joint2, R.id.tv_joint2_login_submit);
        assertTrue(shows(joint2, "会员名/手机号不能为空"));
        type(joint2, R.id.edit_joint2_login_account, "user1001");
        type(joint2, R.id.edit_joint2_login_password, "secret1");
        tap(joint2, R.id.tv_joint2_login_cityStation);
        pickCity(joint2, JointLogin2SelectCityActivity.class);
        tap(joint2, R.id.tv_joint2_login_submit);
        sent = request("appOfWeChatLoginJSON");
        assertEquals("3", sent.params.get("registerType"));
        assertEquals("user1001", sent.params.get("member.account"));
        request("chatTokenJson");
        assertTrue(joint2.isFinishing());
    }

    /** Settings of the 我的 tab of a signed-in member. */
    static SettingActivity settings() {
        // signIn runs before the main screen opens, so the 我的 tab is built for a member and offers
        // its settings icon.
        signIn();
        MainSearchActivity main = open(MainSearchActivity.class);
        tap(main, R.id.ll_main_3);
        tap(main, R.id.iv_new_mine_setting);
        return next(main, SettingActivity.class);
    }

    /**
     * With both fields empty, one message joins the two complaints with a newline. "abc 12" is
     * refused as an invalid new password, and then the confirmation must match. Only then are the
     * old and new passwords sent.
     */
    @Test
    public void changePasswordChecksTheOldAndNewPasswords() {
        SettingActivity settings = settings();
        tap(settings, R.id.super_text_password);
        ChangePwdActivity change = next(settings, ChangePwdActivity.class);
        tap(change, R.id.btn_confirm_change);
        assertTrue(shows(change, "请填写旧密码\n请填写新密码"));
        type(change, R.id.text_old_psw, "secret1");
        type(change, R.id.text_new_psw, "abc 12");
        tap(change, R.id.btn_confirm_change);
        assertTrue(shows(change, "请填写有效的新密码"));
        type(change, R.id.text_new_psw, "secret2");
        type(change, R.id.text_confirm_psw, "secret3");
        tap(change, R.id.btn_confirm_change);
        assertTrue(shows(change, "两次密码输入不一致"));
        type(change, R.id.text_confirm_psw, "secret2");
        tap(change, R.id.btn_confirm_change);
        MallServer.Request sent = request("modifyPasswordEPFJSON");
        assertEquals("secret1", sent.params.get("oldPassword"));
        assertEquals("secret2", sent.params.get("password"));
        assertTrue(shows(change, "修改成功"));
    }

    @Test
    public void aMemberWithoutPhoneBindsOne() throws Exception {
        // Answered before settings() signs in, so the basic info replies describe a member without
        // a telephone, and the phone row leads to BindPhoneActivity.
        answer("queryBasicInfo", "{\"error\":false,\"data\":{\"member\":{\"memberId\":1001,\"customerName\":\"张三\"}}}");
        SettingActivity settings = settings();
        tap(settings, R.id.super_text_accountSecurity);
        AccountSecurityActivity security = next(settings, AccountSecurityActivity.class);
        request("queryBasicInfo");
        tap(security, R.id.ll_security_phone);
        BindPhoneActivity bind = next(security, BindPhoneActivity.class);
        tap(bind, R.id.btn_confirm_change);
        assertTrue(shows(bind, "手机号不能为空"));
        type(bind, R.id.edit_text_phone, "13900000000");
        tap(bind, R.id.btn_get_code);
        assertEquals("13900000000", request("wapSendRegisterVerifyCodeJSON").params.get("telephone"));
        type(bind, R.id.edit_validate_code, "123456");
        tap(bind, R.id.btn_confirm_change);
        MallServer.Request sent = request("bindTelePhoneVerificationJSON");
        assertEquals("13900000000", sent.params.get("telephone"));
        assertEquals("绑定成功", toast());
        // The screen closes a moment after the 绑定成功 toast, so a second must pass before it is
        // finishing.
        pass(1000);
        assertTrue(bind.isFinishing());
    }

    /** A host of the bind phone dialog, as the order confirmations are (no screen shows the dialog yet). */
    public static class Host extends AppCompatActivity implements BindPhoneCallBack {
        /**
         * Holds the last callback: getCode stores the phone alone, and bindPhone stores phone and
         * code joined by a slash.
         */
        String asked;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is applied before super.onCreate, where AppCompatActivity sets up its
            // window from the current theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void bindPhone(String phone, String code) {
            asked = phone + "/" + code;
        }

        @Override
        public void getCode(String phone) {
            asked = phone;
        }
    }

    /**
     * The dialog is shown through the framework fragment manager. idle lets the show transaction
     * run, so that getDialog returns the created dialog.
     */
    @Test
    public void bindPhoneDialogAsksItsHostForTheCodeAndTheBinding() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BindPhoneDialogFragment dialog = new BindPhoneDialogFragment();
        dialog.show(host.getFragmentManager(), "dialogFrgment");
        idle();
        View view = dialog.getDialog().getWindow().getDecorView();
        view.findViewById(R.id.text_confirm).performClick();
        idle();
        assertEquals("手机号不能为空", toast());
        type(view, R.id.edit_text_phone, "13900000000");
        // btnGetCode is read straight from the fragment and becomes enabled once a phone has been
        // typed.
        assertTrue(dialog.btnGetCode.isEnabled());
        dialog.btnGetCode.performClick();
        idle();
        // The dialog sends no request itself: it hands the phone to the host's getCode, then the
        // phone and code to bindPhone, as asked records.
        assertEquals("13900000000", host.asked);
        type(view, R.id.edit_validate_code, "123456");
        view.findViewById(R.id.text_confirm).performClick();
        assertEquals("13900000000/123456", host.asked);
    }
}
