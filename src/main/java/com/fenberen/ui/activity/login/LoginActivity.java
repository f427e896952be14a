/*
 * Logs a user in with account name and password and links to the quick login, registration,
 * forgotten password and third-party login screens. The login button validates the fields, opens a
 * progress dialog and hands account, password and isNeedBack to LoginPresenter. The presenter
 * answers through the LoginView callbacks: hideLoad closes the dialog, and getChatTokenDataSuccess
 * ends the screen. The last saved account name is filled in when the screen opens.
 */
package com.fenberen.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.presenter.login.LoginPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;
import com.xw.repo.XEditText;

/**
 * 账号密码登录. LoginPresenter stores the member, token and sign; "isNeedBack" (opened from a
 * screen that wants the user back) closes this screen after the login, otherwise the main screen
 * restarts. The chat token is saved before the screen closes.
 */
public class LoginActivity extends SwipeBackMvpActivity<LoginPresenter> implements LoginView, View.OnClickListener {

    private XEditText editLoginAccount;
    private XEditText editLoginPwd;

    /**
     * Stays false unless the extra is present, and is sent with every login request.
     */
    private boolean isNeedBack;
    /**
     * Set by validateLogin and read by the login call right after it, so these two hold the
     * current input only after a validation.
     */
    private String accountName;
    private String password;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        // getExtras is null when the screen was started without extras, and isNeedBack then keeps
        // its default of false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isNeedBack = bundle.getBoolean("isNeedBack", false);
        }
    }

    @Override
    protected void initUI() {
        initToolBar("登录", true);
        editLoginAccount = (XEditText) findViewById(R.id.edit_login_account);
        editLoginPwd = (XEditText) findViewById(R.id.edit_login_pwd);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_to_quicklogin).setOnClickListener(this);
        findViewById(R.id.btn_to_register).setOnClickListener(this);
        findViewById(R.id.text_forget_pwd).setOnClickListener(this);
        findViewById(R.id.text_third_login).setOnClickListener(this);
        // Fills in the account from the previous login so that only the password has to be typed.
        if (!TextUtils.isEmpty(AppUtil.getAccountName())) {
            editLoginAccount.setText(AppUtil.getAccountName());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // validateLogin must run first: besides checking, it fills accountName and
                // password for the call below.
                if (validateLogin()) {
                    showProgressDialog("登录中...");
                    mvpPresenter.loginReq(accountName, password, isNeedBack);
                }
                break;
            case R.id.btn_to_quicklogin:
                ActivityUtil.startActivity(this, QuickLoginActivity.class, null);
                break;
            case R.id.btn_to_register:
                ActivityUtil.startActivity(this, RegisterActivity.class, null);
                break;
            case R.id.text_forget_pwd:
                ActivityUtil.startActivity(this, ForgetPwdActivity.class, null);
                break;
            case R.id.text_third_login:
                ActivityUtil.startActivity(this, ThirdLoginActivity.class, null);
                break;
        }
    }

    /**
     * Only the first missing or wrong field is reported.
     */
    private boolean validateLogin() {
        // Every space is removed from the account, inner ones too ("a b" becomes "ab"). The
        // password below is only trimmed at its ends, so inner spaces stay part of it.
        accountName = editLoginAccount.getText().toString().replace(" ", "");
        password = editLoginPwd.getText().toString().trim();
        String error = null;
        if (TextUtils.isEmpty(accountName)) {
            error = "账号不能为空";
        } else if (TextUtils.isEmpty(password)) {
            error = "密码不能为空";
        }
        if (error != null) {
            MyToast.showTopToast(this, R.id.layout_content, error);
            return false;
        }
        return true;
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getCodeSuccess() {
    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData chatTokenData) {
        // This is the only place the screen calls finish, so a login that ends before a chat token
        // arrives leaves the screen open.
        AppUtil.saveChatToken(chatTokenData);
        finish();
    }
}
