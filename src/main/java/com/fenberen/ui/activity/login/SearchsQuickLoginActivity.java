/*
 * Runs a login screen that uses a phone number and an SMS code, built on QuickLoginPresenter. A
 * text watcher lets the get-code button be enabled only while the phone field holds a number that
 * ValidateUtil accepts. Tapping that button asks the presenter to send a code, and its
 * getCodeSuccess callback starts the button's countdown. The login button checks both fields,
 * stores them, and passes them to the presenter; getChatTokenDataSuccess then saves the token and
 * closes the screen, while hideLoad dismisses the progress dialog each request opens.
 */
package com.fenberen.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bdhome.bdsdk.utils.ValidateUtil;
import com.fenberen.R;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.presenter.login.QuickLoginPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.widget.TimeButton;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;

public class SearchsQuickLoginActivity extends SwipeBackMvpActivity<QuickLoginPresenter> implements LoginView, View.OnClickListener {
    private EditText et_quick_phone;
    private EditText et_quick_yzm;
    private TimeButton btn_quick_get_code;
    private Button btn_to_quicklogin;
    /**
     * Phone and code are re-read from the text boxes just before each presenter call that uses
     * them.
     */
    private String accountName;
    private String smsCode;

    @Override
    protected QuickLoginPresenter createPresenter() {
        return new QuickLoginPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchs_quick_login);
        initView();
    }
    private void initView() {
        et_quick_phone = findViewById(R.id.et_quick_phone);
        et_quick_yzm = findViewById(R.id.et_quick_yzm);
        btn_quick_get_code = findViewById(R.id.btn_quick_get_code);
        btn_to_quicklogin = findViewById(R.id.btn_to_quicklogin);

        initToolBar("",true);

        initTimeButton();
        // Starts disabled, so no code can be requested until the watcher sees a valid phone
        // number.
        btn_quick_get_code.setEnabled(false);

        // The watcher field is initialised when the activity object is constructed, before
        // onCreate, so it is non-null here even though it is declared below.
        et_quick_phone.addTextChangedListener(watcher);

        btn_quick_get_code.setOnClickListener(this);
        btn_to_quicklogin.setOnClickListener(this);

    }

    /**
     * Each edit first disables the get-code button in beforeTextChanged, and onTextChanged
     * re-enables it only if the trimmed new text passes validatePhone, so any edit that leaves an
     * invalid number leaves the button off.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            btn_quick_get_code.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = s.toString().trim();
            if (ValidateUtil.validatePhone(phone)){
                btn_quick_get_code.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void initTimeButton() {
        btn_quick_get_code.onCreate();
        // The length is 2 * 60 * 1000 = 120000, two minutes expressed in milliseconds.
        btn_quick_get_code.setTextAfter("秒").setTextBefore("获取验证码").setLength(2 * 60 * 1000L);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quick_get_code: //获取验证码
                // The phone is not checked again here, because the button is only enabled after
                // the watcher has accepted the number.
                accountName = et_quick_phone.getText().toString().trim();
                showProgressDialog("发送验证码...");
                mvpPresenter.sendRegisterCodeSms(accountName);
                break;
            case R.id.btn_to_quicklogin: //登录
                // validateLogin also refreshes accountName and smsCode, so it must run before
                // quickLoginReq reads them.
                if (validateLogin()) {
                    showProgressDialog("登录中...");
                    mvpPresenter.quickLoginReq(accountName, smsCode);
                }
                break;
        }
    }

    private boolean validateLogin() {
        accountName = et_quick_phone.getText().toString().trim();
        smsCode = et_quick_yzm.getText().toString().trim();

        StringBuilder sb = new StringBuilder();
        // Because of else-if, only the first problem is reported: with both fields empty, only the
        // phone message is shown.
        if (TextUtils.isEmpty(accountName)) {
            sb.append("手机号不能为空\n");
        } else if (TextUtils.isEmpty(smsCode)) {
            sb.append("验证码不能为空\n");
        }

        if (!TextUtils.isEmpty(sb)) {
            // Each message ends in a newline, and substring drops that last character, so the
            // toast shows the text without a trailing line break.
            MyToast.showTopToast(this, R.id.layout_content, sb.substring(0, sb.length()-1));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void getAddressAllSuccess(AddressAllData data) {

    }

    @Override
    public void getCodeSuccess() {
        // The countdown starts only once the presenter confirms the code was sent, not on the tap
        // itself.
        btn_quick_get_code.start();
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData data) {
        AppUtil.saveChatToken(data);
        finish();
    }
}
