/*
 * Shows the first joint-login screen after WeChat authorization. The user can link by phone number
 * and SMS code, skip, or move to the member-password screen in JointLogin2Activity. initData reads
 * the accessToken and openid extras, and initUI finds the views, sets this activity as click
 * listener and installs the phone watcher. onClick sends code or login requests through
 * QuickLoginPresenter, which answers through LoginView. getCodeSuccess starts the countdown,
 * hideLoad closes the progress dialog, and getChatTokenDataSuccess saves the chat token and
 * finishes. A city choice arrives as a MainEvent on the EventBus, registered in onCreate and
 * unregistered in onDestroy, and sets warehouseId.
 */
package com.fenberen.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.event.MainEvent;
import com.fenberen.presenter.login.QuickLoginPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.widget.TimeButton;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联合登录
 */
public class JointLoginActivity extends SwipeBackMvpActivity<QuickLoginPresenter> implements LoginView, View.OnClickListener {

    private String openid;//微信授权登录
    private String accessToken;
    private TextView tv_joint_login, tv_joint_login_next;
    /**
     * These are read from the views only when get-code or submit is pressed; they do not follow
     * typing.
     */
    private String accountName, smsCode, cityStation;
    private XEditText edit_joint_login_account, edit_joint_login_code;
    private TimeButton btn_joint_login_getCode;
    private TextView tv_joint_login_submit, tv_joint_login_cityStation;
    private RelativeLayout layout_content;
    private CityMapInfo cityMapInfo;
    /**
     * Null until a city event with code 10010 arrives, and passed to both login requests as it
     * stands.
     */
    private Long warehouseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_jointlogin);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initUI();
    }

    @Override
    protected QuickLoginPresenter createPresenter() {
        return new QuickLoginPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry extras; with none, getExtras returns null and the next
        // line throws.
        Bundle extras = getIntent().getExtras();
        accessToken = extras.getString("accessToken");//登录标识
        openid = extras.getString("openid");

    }

    @Override
    protected void initUI() {
        super.initUI();
        edit_joint_login_account = (XEditText) findViewById(R.id.edit_joint_login_account);
        edit_joint_login_code = (XEditText) findViewById(R.id.edit_joint_login_code);
        btn_joint_login_getCode = (TimeButton) findViewById(R.id.btn_joint_login_getCode);
        tv_joint_login_submit = (TextView) findViewById(R.id.tv_joint_login_submit);
        tv_joint_login_next = (TextView) findViewById(R.id.tv_joint_login_next);
        tv_joint_login = (TextView) findViewById(R.id.tv_joint_login);
        layout_content = (RelativeLayout) findViewById(R.id.layout_content);
        tv_joint_login_cityStation = (TextView) findViewById(R.id.tv_joint_login_cityStation);

        initToolBar("联合登录", true);
        initTimeButton();
        // Starts disabled because the watcher reacts only to edits, so an untouched empty field
        // never changes it.
        btn_joint_login_getCode.setEnabled(false);
        // The watcher field is initialized when the object is constructed, before onCreate runs,
        // so it exists here even though it is declared further down.
        edit_joint_login_account.addTextChangedListener(watcher);
        btn_joint_login_getCode.setOnClickListener(this);
        tv_joint_login_submit.setOnClickListener(this);
        tv_joint_login.setOnClickListener(this);
        tv_joint_login_next.setOnClickListener(this);
        tv_joint_login_cityStation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.btn_joint_login_getCode://获取验证码
                // The number is only trimmed at the ends, while the watcher removes every space
                // before counting, so inner spaces are sent as typed.
                accountName = edit_joint_login_account.getText().toString().trim();
                showProgressDialog("发送验证码...");
                // Calls sendRegisterCodeSms, unlike the reset screen's sendCodeSms. Success
                // returns through getCodeSuccess.
                mvpPresenter.sendRegisterCodeSms(accountName);
                break;
            case R.id.tv_joint_login_cityStation:
                // The picked city comes back later through onEvent rather than as a return value
                // here.
                IntentUtils.toJointLoginSelectCity(JointLoginActivity.this, HomeApp.city);
                break;
            case R.id.tv_joint_login_submit: //登录
                if (validateLogin()) {
                    showProgressDialog("登录中...");
                    // Phone and SMS code go in the fifth and sixth slots, the account and password
                    // slots stay empty, and "2" is the mode argument. Skipping sends all four
                    // empty with "1".
                    mvpPresenter.authWeChatLoginReq(accessToken, openid, "", "", accountName, smsCode, "2", warehouseId);
                }
                break;
            case R.id.tv_joint_login_next://跳过
                showProgressDialog("登录中...");
                mvpPresenter.authWeChatLoginReq(accessToken, openid, "", "", "", "", "1", warehouseId);
                break;
            case R.id.tv_joint_login: //已有会员登录
                // Forwards the same accessToken and openid so the second screen can send the same
                // authorization.
                IntentUtils.redirectToJointLogin2(this, accessToken, openid);
                break;
        }
    }

    /**
     * Eventbus处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // Only code 10010 is handled here; JointLogin2Activity checks 10011.
        if (event.getWhat() == 10010) {
            cityMapInfo = (CityMapInfo) event.getObj();
            if (cityMapInfo != null) {
                tv_joint_login_cityStation.setText(cityMapInfo.getWarehouseName());
                // Stores the id as a string in the static HomeApp.cityWebId as well as in
                // warehouseId.
                HomeApp.cityWebId = "" + cityMapInfo.getWarehouseId();
                warehouseId = cityMapInfo.getWarehouseId();
            }
        }
    }

    /**
     * 初始化按钮的属性
     */
    private void initTimeButton() {
        // Same TimeButton setup as the reset screen, with 120000 passed as the length.
        btn_joint_login_getCode.onCreate();
        btn_joint_login_getCode.setTextAfter("秒").setTextBefore("获取验证码").setLength(60 * 1000 * 2);
    }

    //文本变化监听
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            btn_joint_login_getCode.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            if (sequence.toString().replace(" ", "").length() == 11) {
                btn_joint_login_getCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable sequence) {

        }
    };
    /**
     * Every edit first disables submit. It is then enabled with the bg_red_700 background only
     * when the trimmed text is exactly 6 characters; any other length keeps it disabled with
     * bg_grey_700.
     */
    private TextWatcher submitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            tv_joint_login_submit.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            if (sequence.toString().trim().length() == 6) {
                tv_joint_login_submit.setEnabled(true);
                tv_joint_login_submit.setBackground(getResources().getDrawable(R.drawable.bg_red_700));
            } else {
                tv_joint_login_submit.setEnabled(false);
                tv_joint_login_submit.setBackground(getResources().getDrawable(R.drawable.bg_grey_700));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 字段的验证
     */
    private boolean validateLogin() {
        accountName = edit_joint_login_account.getText().toString().trim();
        smsCode = edit_joint_login_code.getText().toString().trim();
        cityStation = tv_joint_login_cityStation.getText().toString().trim();
        boolean result = false;
        StringBuilder sb = new StringBuilder();
        // Checks stop at the first empty value among phone, SMS code and the city-station text set
        // by onEvent. The trailing newline is cut before the toast.
        if (TextUtils.isEmpty(accountName)) {
            sb.append("手机号不能为空\n");
        } else if (TextUtils.isEmpty(smsCode)) {
            sb.append("验证码不能为空\n");
        } else if (TextUtils.isEmpty(cityStation)) {
            sb.append("请选择城市站\n");
        }
        if (!TextUtils.isEmpty(sb)) {
            MyToast.showTopToast(JointLoginActivity.this, R.id.layout_content, sb.substring(0, sb.length() - 1));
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
    public void getCodeSuccess() {
        // The countdown starts only after the presenter confirms that the code was sent.
        btn_joint_login_getCode.start();
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData data) {
        // The token is saved before finish, so it is stored by the time the screen closes.
        AppUtil.saveChatToken(data);
        finish();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
