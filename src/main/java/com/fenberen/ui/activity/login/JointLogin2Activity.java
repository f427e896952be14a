/*
 * Links a WeChat authorization to an account on the second joint-login screen. The user either
 * signs in with a member name or phone plus password, or skips. initData reads the accessToken and
 * openid extras, initUI finds the views and makes this activity their click listener, and onClick
 * sends authWeChatLoginReq through the presenter. A city-station choice arrives as a MainEvent on
 * the EventBus, which is registered in onCreate and unregistered in onDestroy; it sets warehouseId
 * for later requests. getChatTokenDataSuccess saves the chat token and closes the screen.
 */
package com.fenberen.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;
import com.xw.repo.XEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联合登录2
 */
public class JointLogin2Activity extends SwipeBackMvpActivity<QuickLoginPresenter> implements LoginView, View.OnClickListener {

    private String openid;//微信授权登录
    private String accessToken;
    private TextView tv_joint2_login_next;
    private String accountName, password;
    private XEditText edit_joint2_login_account, edit_joint2_login_password;
    private TextView tv_joint2_login_submit, tv_joint2_login_forget, tv_joint2_login_cityStation;
    private RelativeLayout layout_content;
    private CityMapInfo cityMapInfo;
    /**
     * Stays null until a matching city event arrives; both login requests pass it as it stands.
     */
    private Long warehouseId;

    @Override
    protected QuickLoginPresenter createPresenter() {
        return new QuickLoginPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_jointlogin2);
        // The isRegistered check avoids registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initUI();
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
        edit_joint2_login_account = (XEditText) findViewById(R.id.edit_joint2_login_account);
        edit_joint2_login_password = (XEditText) findViewById(R.id.edit_joint2_login_password);
        tv_joint2_login_submit = (TextView) findViewById(R.id.tv_joint2_login_submit);
        tv_joint2_login_forget = (TextView) findViewById(R.id.tv_joint2_login_forget);
        tv_joint2_login_next = (TextView) findViewById(R.id.tv_joint2_login_next);
        layout_content = (RelativeLayout) findViewById(R.id.layout_content);
        tv_joint2_login_cityStation = (TextView) findViewById(R.id.tv_joint2_login_cityStation);

        initToolBar("联合登录", true);
        tv_joint2_login_submit.setOnClickListener(this);
        tv_joint2_login_forget.setOnClickListener(this);
        tv_joint2_login_next.setOnClickListener(this);
        tv_joint2_login_cityStation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns early on a fast repeat click, so one tap cannot send two login requests.
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.tv_joint2_login_cityStation:
                IntentUtils.toJoint2LoginSelectCity(this, HomeApp.city);
                break;
            case R.id.tv_joint2_login_submit: //登录
                if (validateLogin()) {
                    showProgressDialog("登录中...");
                    // Account and password go in the third and fourth slots, the next two slots
                    // stay empty, and "3" is the mode argument. Skipping sends all four empty with
                    // "1".
                    mvpPresenter.authWeChatLoginReq(accessToken, openid, accountName, password, "", "", "3", warehouseId);
                }
                break;
            case R.id.tv_joint2_login_next://跳过
                showProgressDialog("登录中...");
                mvpPresenter.authWeChatLoginReq(accessToken, openid, "", "", "", "", "1", warehouseId);
                break;
            case R.id.tv_joint2_login_forget://忘记密码
                // Forgot-password only returns to the previous screen.
                onBackPressed();
                break;
        }
    }

    /**
     * Eventbus处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // Only events whose code is 10011 are handled here; JointLoginActivity checks 10010
        // instead.
        if (event.getWhat() == 10011) {
            cityMapInfo = (CityMapInfo) event.getObj();
            if (cityMapInfo != null) {
                tv_joint2_login_cityStation.setText(cityMapInfo.getWarehouseName());
                // The id is also stored as a string in the static HomeApp.cityWebId, so it
                // outlives this screen.
                HomeApp.cityWebId = "" + cityMapInfo.getWarehouseId();
                warehouseId = cityMapInfo.getWarehouseId();
            }
        }
    }

    /**
     * 字段的验证
     */
    private boolean validateLogin() {
        accountName = edit_joint2_login_account.getText().toString().trim();
        password = edit_joint2_login_password.getText().toString().trim();
        boolean result = false;
        StringBuilder sb = new StringBuilder();
        // Only the first empty field is reported. Both values are trimmed, so input made only of
        // spaces counts as empty.
        if (TextUtils.isEmpty(accountName)) {
            sb.append("会员名/手机号不能为空\n");
        } else if (TextUtils.isEmpty(password)) {
            sb.append("密码不能为空\n");
        }
        if (!TextUtils.isEmpty(sb)) {
            MyToast.showTopToast(JointLogin2Activity.this, R.id.layout_content, sb.substring(0, sb.length() - 1));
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

    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData data) {
        // The screen closes only after the token has been saved.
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
