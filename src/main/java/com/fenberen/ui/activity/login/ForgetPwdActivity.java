/*
 * Drives a password reset screen: the user types an 11-digit phone number, asks for an SMS code,
 * then enters a new password twice and confirms. ButterKnife.bind fills the view fields from the
 * layout, and clicks on the two buttons reach onViewClicked through that binding. onViewClicked
 * hands the phone number to the presenter's sendCodeSms. Once validate passes, it hands the phone,
 * password and code to resetPwdReq instead. The presenter answers through the LoginView callbacks,
 * where getCodeSuccess starts the button countdown and hideLoad closes the progress dialog.
 */
package com.fenberen.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.presenter.login.ForgetPwdPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.widget.TimeButton;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;
import com.xw.repo.XEditText;

/**
 * 找回密码
 */
public class ForgetPwdActivity extends SwipeBackMvpActivity<ForgetPwdPresenter> implements LoginView {

    XEditText editTextPhone;
    XEditText editValidateCode;
    TimeButton btnGetCode;
    XEditText editTextPwd;
    XEditText editConfirmPwd;
    RoundTextView btnConfirm;

    private String telephone, password, confirmPwd, verificationCode;
    //文本变化监听
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            btnGetCode.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            if (sequence.toString().replace(" ", "").length() == 11) {
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable sequence) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Binding must come before initUI, which uses btnGetCode and editTextPhone; calling initUI
        // first would hit null fields.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter(this, this);
    }

    @Override
    protected void initUI() {
        initToolBar("更改密码", true);
        initTimeButton();
        btnGetCode.setEnabled(false);
        editTextPhone.addTextChangedListener(watcher);
    }

    /**
     * 初始化按钮的属性
     */
    private void initTimeButton() {
        btnGetCode.onCreate();
        // The button shows "获取验证码" before the countdown and "秒" after the running count, and 60 *
        // 1000 * 2 = 120000 is passed as the length.
        btnGetCode.setTextAfter("秒").setTextBefore("获取验证码").setLength(60 * 1000 * 2);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm: //确定
                if (validate()) {
                    showProgressDialog("修改中...");
                    mvpPresenter.resetPwdReq(telephone, password, verificationCode);
                }
                break;
            case R.id.btn_get_code:  //获取验证码
                // The spaceless number is stored in the telephone field, but validate reads the
                // view again on confirm, so the reset request uses whatever the field holds at
                // that moment.
                telephone = editTextPhone.getText().toString().replace(" ", "");
                showProgressDialog("发送验证码...");
                mvpPresenter.sendCodeSms(telephone);
                break;
        }
    }

    /**
     * 字段的验证
     */
    private boolean validate() {
        telephone = editTextPhone.getText().toString().replace(" ", "");
        verificationCode = editValidateCode.getText().toString().trim();
        password = editTextPwd.getText().toString().trim();
        confirmPwd = editConfirmPwd.getText().toString().trim();

        boolean result = false;
        StringBuilder sb = new StringBuilder();
        // The checks form an else-if chain, so only the first failing rule is reported. A 10-digit
        // phone yields only "请填写11位的手机号码" even if the password is empty too. Passwords are trimmed
        // before the 6-character minimum and the match test.
        if (TextUtils.isEmpty(telephone)) {
            sb.append("手机号不能为空\n");
        } else if (telephone.length() != 11) {
            sb.append("请填写11位的手机号码\n");
        } else if (TextUtils.isEmpty(verificationCode)) {
            sb.append("验证码不能为空\n");
        } else if (TextUtils.isEmpty(password)) {
            sb.append("密码不能为空\n");
        } else if (password.length() < 6) {
            sb.append("密码至少6个字符\n");
        } else if (!confirmPwd.equals(password)) {
            sb.append("两次密码输入不一致\n");
        }
        if (!TextUtils.isEmpty(sb)) {
            // Every message ends in "\n", so the substring drops that one trailing newline before
            // the toast is shown.
            MyToast.showTopToast(this, R.id.layout_content, sb.substring(0, sb.length() - 1));
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData data) {

    }

    @Override
    public void getCodeSuccess() {
        // The countdown starts only after the presenter reports that the code was sent, not when
        // the button is pressed.
        btnGetCode.start();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData data) {

    }
}
