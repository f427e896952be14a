/*
 * Shows a login hub with three third-party login icons and three buttons that open the password,
 * register and quick-login screens. ButterKnife.bind fills the six view fields and sends every tap
 * to onViewClicked. For an icon, onViewClicked records a loginType and checks whether that
 * provider's client app is available, showing a toast when it is not. LoginPresenter reports back
 * through the LoginView callbacks: hideLoad closes the progress dialog, and
 * getChatTokenDataSuccess saves the token and finishes the activity.
 */
package com.fenberen.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.AuthHelper;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.presenter.login.LoginPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;
import com.fenberen.wxapi.WXHelper;

public class ThirdLoginActivity extends SwipeBackMvpActivity<LoginPresenter> implements LoginView {
    /**
     * These fields are package-private because the binding class in the same package assigns them
     * directly.
     */
    ImageView imageWeixLogin;
    ImageView imageWeiboLogin;
    ImageView imageQqLogin;
    RoundTextView btnToLogin;
    RoundTextView btnToRegister;
    RoundTextView btnToQuicklogin;
    
    private ProgressDialog dialog;
    private int loginType;
    private String unionid;
    private String name;
    private String iconurl;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        initUI();

        dialog = new ProgressDialog(this);
    }

    @Override
    protected void initUI() {
        initToolBar("", true);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData data) {

    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData data) {
        // Stores the token through AppUtil, then closes this hub.
        AppUtil.saveChatToken(data);
        finish();
    }

    /**
     * The binding class wires this method to all six views, and view.getId() picks the branch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_weix_login:
                // loginType marks the tapped provider: 1 for this icon, 2 for the WB icon and 0
                // for the QQ icon.
                loginType = 1;
                // Installation is checked before support, so each failure shows its own toast.
                if (WXHelper.isWXAppInstalled()) {
                    if (WXHelper.checkWXAppSupport()) {

                    } else {
                        MyToast.showCustomCenterToast(
                                ThirdLoginActivity.this,
                                getResources().getString(R.string.wx_not_support));
                    }
                } else {
                    MyToast.showCustomCenterToast(
                            ThirdLoginActivity.this,
                            getResources().getString(R.string.no_install_wx));
                }
                break;
            case R.id.image_weibo_login:
                loginType = 2;
                if (AuthHelper.isWBAvailable(this)) {

                } else {
                    MyToast.showCustomCenterToast(
                            ThirdLoginActivity.this,
                            getResources().getString(R.string.no_install_wb));
                }
                break;
            case R.id.image_qq_login:
                loginType = 0;
                // The QQ client is checked through AuthHelper, and a missing client shows the
                // no_install_qq message.
                if (AuthHelper.isQQClientAvailable(this)) {

                } else {
                    MyToast.showCustomCenterToast(
                            ThirdLoginActivity.this,
                            getResources().getString(R.string.no_install_qq));
                }
                break;
            case R.id.btn_to_login:
                // These three branches only navigate, and they leave this activity open beneath
                // the new screen.
                ActivityUtil.startActivity(ThirdLoginActivity.this, LoginActivity.class, null);
                break;
            case R.id.btn_to_register:
                ActivityUtil.startActivity(ThirdLoginActivity.this, RegisterActivity.class, null);
                break;
            case R.id.btn_to_quicklogin:
                ActivityUtil.startActivity(ThirdLoginActivity.this, QuickLoginActivity.class, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
