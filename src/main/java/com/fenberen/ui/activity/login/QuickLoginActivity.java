/*
 * Lets a user sign in with a phone number and an SMS code instead of a password. ButterKnife binds
 * the layout views in onCreate. A text watcher keeps the get-code button disabled until the number
 * field holds 11 non-space characters and no earlier countdown is still running. Clicks go through
 * onViewClicked to the presenter, which answers through the LoginView callbacks: getCodeSuccess
 * records when the 120-second countdown ends, and getChatTokenDataSuccess stores the chat token
 * and closes the screen. Two other buttons only open the password login and registration screens.
 */
package com.fenberen.ui.activity.login;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.presenter.login.QuickLoginPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.widget.TimeButton;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;
import com.xw.repo.XEditText;

public class QuickLoginActivity extends SwipeBackMvpActivity<QuickLoginPresenter> implements LoginView {

    @BindView(R.id.edit_register_phone)
    XEditText editRegisterPhone;
    @BindView(R.id.edit_validate_code)
    XEditText editValidateCode;
    @BindView(R.id.btn_get_code)
    TimeButton btnGetCode;
    @BindView(R.id.btn_login)
    RoundTextView btnLogin;
    @BindView(R.id.btn_to_login)
    RoundTextView btnToLogin;
    @BindView(R.id.btn_to_register)
    RoundTextView btnToRegister;
    @BindView(R.id.layout_login)
    LinearLayout layoutLogin;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Phone number with spaces removed; it is rewritten on every get-code click and every login
     * attempt, so each request uses the current field text.
     */
    private String accountName;
    private String smsCode;
    /**
     * Elapsed-realtime timestamp (milliseconds since boot, unaffected by wall-clock changes) at
     * which the code countdown ends; it is 0 until a code is sent, so the watcher's time check
     * passes from the start.
     */
    private long codeCountdownEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        // Binding must happen before initUI, which uses btnGetCode and editRegisterPhone; binding
        // any later would leave those fields null there.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected QuickLoginPresenter createPresenter() {
        return new QuickLoginPresenter(this, this);
    }

    @Override
    protected void initUI() {
        initToolBar("", true);
        initTimeButton();
        // Starts disabled because an empty number field cannot pass the watcher's 11-character
        // test.
        btnGetCode.setEnabled(false);
        editRegisterPhone.addTextChangedListener(watcher);
    }

    private void initTimeButton() {
        btnGetCode.onCreate();
        // The 120 000 ms length must match the offset used in getCodeSuccess, or the watcher would
        // re-enable the button at a different moment than the countdown ends.
        btnGetCode.setTextAfter("秒").setTextBefore("获取验证码").setLength(120 * 1000);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Closes the dialog that onViewClicked opens with showProgressDialog; showLoad does
        // nothing because the click handler already shows it.
        dismissProgressDialog();
    }

    @Override
    public void getCodeSuccess() {
        // Example: a code confirmed at elapsedRealtime 50 000 gives an end of 170 000, so edits to
        // the number before then cannot re-enable the button.
        codeCountdownEnd = SystemClock.elapsedRealtime() + 120 * 1000;
        btnGetCode.start();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData getTokenData) {
        AppUtil.saveChatToken(getTokenData);
        finish();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_login, R.id.btn_to_login, R.id.btn_to_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The number is sent as typed, minus spaces; the 11-character rule is applied only
                // by the watcher when it enables this button.
                accountName = editRegisterPhone.getText().toString().replace(" ", "");
                showProgressDialog("发送验证码...");
                mvpPresenter.sendRegisterCodeSms(accountName);
                break;
            case R.id.btn_login:
                // Validation also refreshes accountName and smsCode, which the request below
                // reads.
                if (validateLogin()) {
                    showProgressDialog("登录中...");
                    mvpPresenter.quickLoginReq(accountName,smsCode);
                }
                break;
            case R.id.btn_to_login:
                ActivityUtil.startActivity(this, LoginActivity.class,null);
                break;
            case R.id.btn_to_register:
                ActivityUtil.startActivity(this, RegisterActivity.class,null);
                break;
        }
    }

    private boolean validateLogin() {
        accountName = editRegisterPhone.getText().toString().replace(" ", "");
        smsCode = editValidateCode.getText().toString().trim();
        StringBuilder stringBuilder = new StringBuilder();
        // Checks stop at the first failure, so at most one message is built; for example "138 0013
        // 8000" becomes 13800138000 (11 characters) and moves on to the code check.
        if (TextUtils.isEmpty(accountName)) {
            stringBuilder.append("手机号不能为空\n");
        } else if (accountName.length() != 11) {
            stringBuilder.append("请输入11位的手机号\n");
        } else if (TextUtils.isEmpty(smsCode)) {
            stringBuilder.append("验证码不能为空\n");
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            // The substring drops the trailing newline; the builder is non-empty here, so length -
            // 1 is never negative.
            MyToast.showTopToast(QuickLoginActivity.this, R.id.layout_content, stringBuilder.substring(0, stringBuilder.length() - 1));
            return false;
        } else {
            return true;
        }
    }

    // The code button is enabled only once the phone number has 11 digits.
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Disabling before every edit, and re-enabling only in onTextChanged, leaves the
            // button off after any edit that breaks the rules.
            btnGetCode.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts characters after removing spaces, not digits; the button also stays off while
            // the countdown from getCodeSuccess is running, e.g. 30 seconds after a code was sent.
            if (s.toString().replace(" ","").length() == 11
                    && SystemClock.elapsedRealtime() >= codeCountdownEnd) {
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
