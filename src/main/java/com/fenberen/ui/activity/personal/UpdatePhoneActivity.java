/*
 * Lets the user change the account phone number: the old number arrives as the "telephone" intent
 * extra and is shown read-only. The two countdown buttons ask the presenter to text a verification
 * code to the old number and to the typed new number. The submit button sends old number, first
 * code, new number and second code together. The presenter reports back through the
 * UpdatePhoneView methods, and hideLoad closes the progress dialog that onClick opened. initData
 * must run before initUI, because initUI displays oldTelephone.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.presenter.personal.UpdatePhonePresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.widget.TimeButton;
import com.fenberen.utils.MyToast;
import com.fenberen.view.UpdatePhoneView;
import com.xw.repo.XEditText;

/**
 * 修改手机号
 */

public class UpdatePhoneActivity extends SwipeBackMvpActivity<UpdatePhonePresenter> implements View.OnClickListener, UpdatePhoneView {
    private TextView tv_updatePhone_oldPhone;
    private XEditText et_updatePhone_code1;
    private XEditText et_updatePhone_code2;
    private XEditText et_updatePhone_newPhone;
    private TimeButton timeBtn_updatePhone_getCode1;
    private TimeButton timeBtn_updatePhone_getCode2;
    private TextView tv_updatePhone_update;
    /**
     * Read once from the intent; it is the target of the first code and is resubmitted unchanged.
     */
    private String oldTelephone;
    /**
     * code1, code2 and newTelephone are refilled from the inputs by validate() just before
     * submitting.
     */
    private String code1;
    private String code2;
    private String newTelephone;

    @Override
    protected UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone);
        // Order matters: initUI sets the text of the old-number view from oldTelephone, which
        // initData fills.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras() returns null when the activity is started without extras, and this line then
        // throws.
        oldTelephone = getIntent().getExtras().getString("telephone");
    }

    @Override
    protected void initUI() {
        initToolBar("修改手机号", true);
        tv_updatePhone_oldPhone = (TextView) findViewById(R.id.tv_updatePhone_oldPhone);
        et_updatePhone_code1 = (XEditText) findViewById(R.id.et_updatePhone_code1);
        et_updatePhone_code2 = (XEditText) findViewById(R.id.et_updatePhone_code2);
        et_updatePhone_newPhone = (XEditText) findViewById(R.id.et_updatePhone_newPhone);
        timeBtn_updatePhone_getCode1 = (TimeButton) findViewById(R.id.timeBtn_updatePhone_getCode1);
        timeBtn_updatePhone_getCode2 = (TimeButton) findViewById(R.id.timeBtn_updatePhone_getCode2);
        tv_updatePhone_update = (TextView) findViewById(R.id.tv_updatePhone_update);

        tv_updatePhone_oldPhone.setText(oldTelephone);
        initTimeButton1();
        initTimeButton2();

        timeBtn_updatePhone_getCode1.setOnClickListener(this);
        timeBtn_updatePhone_getCode2.setOnClickListener(this);
        tv_updatePhone_update.setOnClickListener(this);
    }

    private void initTimeButton1() {
        timeBtn_updatePhone_getCode1.onCreate();
        // The countdown length is in milliseconds (120 s), but a TimeButton counts down only after
        // start(), which this screen never calls (UpdatePhoneView has no code-sent callback).
        timeBtn_updatePhone_getCode1.setTextAfter("秒").setTextBefore("获取验证码").setLength(120 * 1000L);
    }

    private void initTimeButton2() {
        timeBtn_updatePhone_getCode2.onCreate();
        timeBtn_updatePhone_getCode2.setTextAfter("秒").setTextBefore("获取验证码").setLength(120 * 1000L);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any branch runs, so one tap sends at most one SMS
        // or update request.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.timeBtn_updatePhone_getCode1:
                showProgressDialog("发送验证码...");
                mvpPresenter.sendCodeSms(oldTelephone);
                break;
            case R.id.timeBtn_updatePhone_getCode2:
                // Spaces are stripped, so "138 0000 0000" is sent as "13800000000"; only emptiness
                // is checked here, not length.
                newTelephone = et_updatePhone_newPhone.getText().toString().replace(" ", "");
                if (newTelephone.isEmpty()) {
                    MyToast.showCustomCenterToast(this, "请输入新手机号码！");
                } else {
                    showProgressDialog("发送验证码...");
                    mvpPresenter.sendCodeSms(newTelephone);
                }
                break;
            case R.id.tv_updatePhone_update:
                // validate() must run first: it reads both codes and the new number into the
                // fields passed to the presenter.
                if (validate()) {
                    showProgressDialog("修改中...");
                    mvpPresenter.modidyTelePhoneVerificationJSON(oldTelephone, code1, newTelephone, code2);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported. For example, an empty
     * first code is reported even when the phone number is also wrong. A first code of "1234" with
     * a new number of "1380000000" (10 digits) yields "请填写11位的手机号码". The trailing "\n" is cut off
     * before the toast is shown.
     */
    private boolean validate() {
        boolean result = false;
        code1 = et_updatePhone_code1.getText().toString().trim();
        code2 = et_updatePhone_code2.getText().toString().trim();
        newTelephone = et_updatePhone_newPhone.getText().toString().replace(" ", "");
        StringBuilder stringBuilder = new StringBuilder();
        if (TextUtils.isEmpty(code1)) {
            stringBuilder.append("验证码不能为空\n");
        } else if (TextUtils.isEmpty(newTelephone)) {
            stringBuilder.append("手机号不能为空\n");
        } else if (newTelephone.length() != 11) {
            stringBuilder.append("请填写11位的手机号码\n");
        } else if (TextUtils.isEmpty(code2)) {
            stringBuilder.append("验证码不能为空\n");
        }
        // StringBuilder is a CharSequence, so TextUtils.isEmpty tests whether any message was
        // appended.
        if (!TextUtils.isEmpty(stringBuilder)) {
            MyToast.showTopToast(this, R.id.layout_content, stringBuilder.substring(0, stringBuilder.length() - 1));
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
}
