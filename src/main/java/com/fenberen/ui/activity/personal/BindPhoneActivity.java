/*
 * Binds a phone number to the account. The user types an 11-digit number, requests an SMS code,
 * enters the code and confirms. ButterKnife.bind fills the view fields and sends both button
 * clicks to onViewClicked, which passes requests to BindPhonePresenter. The presenter answers
 * through the LoginView callbacks, and hideLoad closes the progress dialog opened for each
 * request. bind must run before initUI, because initUI uses btnGetCode and editTextPhone.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.presenter.personal.BindPhonePresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.widget.TimeButton;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;
import com.xw.repo.XEditText;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends SwipeBackMvpActivity<BindPhonePresenter> implements LoginView {

    /**
     * Not private, so the generated binding class can assign these views.
     */
    XEditText editTextPhone;
    XEditText editValidateCode;
    TimeButton btnGetCode;
    Button btnConfirmChange;

    private String telephone;
    private String verificationCode;

    /**
     * Every edit first disables the code button, then enables it again only when the text has
     * exactly 11 characters after spaces are removed. For example, "123 4567 8901" enables it, and
     * deleting one digit leaves it disabled.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            btnGetCode.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().replace(" ", "").length() == 11){
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this, this);
    }

    @Override
    protected void initUI() {
        initToolBar("绑定手机", true);
        initTimeButton();

        // Starts disabled because the phone field is empty at first.
        btnGetCode.setEnabled(false);
        editTextPhone.addTextChangedListener(watcher);
    }

    /**
     * 获取验证码倒计时
     */
    private void initTimeButton() {
        btnGetCode.onCreate();
        // 2 * 60 * 1000 = 120000 ms, so the countdown lasts two minutes, with "秒" shown after the
        // remaining count.
        btnGetCode.setTextAfter("秒").setTextBefore("获取验证码").setLength(2 * 60 * 1000L);
    }


    public void onViewClicked(View view) {
        // A second tap in quick succession is dropped, so requests are not sent twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_get_code: // 获取验证码
                // No validate() call here; this path relies on the watcher enabling the button
                // only for 11 characters.
                telephone = editTextPhone.getText().toString().replace(" ", "");
                showProgressDialog("发送验证码...");
                mvpPresenter.sendCodeSms(telephone);
                break;
            case R.id.btn_confirm_change: // 确认绑定
                // validate() also refreshes telephone and verificationCode, which are then sent to
                // the presenter.
                if (validate()) {
                    showProgressDialog("绑定中...");
                    mvpPresenter.bindTelePhoneVerificationJSON(telephone, verificationCode);
                }
                break;
        }
    }

    /**
     * Because of the else-if chain, at most one message is collected, so only the first failing
     * rule is shown: empty number, wrong length, then empty code.
     */
    private boolean validate() {
        telephone = editTextPhone.getText().toString().replace(" ", "");
        verificationCode = editValidateCode.getText().toString().trim();
        boolean bln = false;

        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(telephone)) {
            sb.append("手机号不能为空\n");
        } else if (telephone.length() != 11) {
            sb.append("请填写11位的手机号码\n");
        } else if (TextUtils.isEmpty(verificationCode)) {
            sb.append("验证码不能为空\n");
        }

        if (!TextUtils.isEmpty(sb)) {
            // The substring drops the trailing newline of that message.
            MyToast.showTopToast(this, R.id.layout_content, sb.substring(0, sb.length() - 1));
        } else {
            bln = true;
        }
        return bln;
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
    public void getAddressAllSuccess(AddressAllData data) {

    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData data) {

    }
}
