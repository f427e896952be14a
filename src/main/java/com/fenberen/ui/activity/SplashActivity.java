package com.fenberen.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.data.Constant;
import com.fenberen.ui.base.BaseActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;

/**
 * 启动页 (the launcher). Until the user has accepted the user agreement and privacy policy
 * (AppUtil.getIsAgree) it asks for them; each agreement page opens in WebViewActivity. Agreeing
 * records the answer, runs the initialisation that HomeApp.onCreate keeps for agreed users and
 * shows the guide (GuideActivity) once; refusing closes the app. An agreed start goes on to the
 * main screen (MainSearchActivity, that the home page's pop windows and
 * adapters ask for) after a short pause.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {

    private static final long SPLASH_DELAY = 1000;

    private Dialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (AppUtil.getIsAgree()) {
            HomeApp.getHandler().postDelayed(toMain, SPLASH_DELAY);
        } else {
            showPrivacyDialog();
        }
    }

    private final Runnable toMain = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                ActivityUtil.startActivityWithFinish(SplashActivity.this, MainSearchActivity.class, null);
            }
        }
    };

    private void showPrivacyDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy, null);
        int[] ids = {R.id.text_privacy_user, R.id.text_privacy_policy, R.id.text_privacy_collect,
                R.id.text_privacy_share, R.id.text_privacy_permission, R.id.btn_privacy_agree, R.id.btn_privacy_refuse};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        privacyDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        privacyDialog.setContentView(view);
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
        privacyDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_privacy_user:
                IntentUtils.redirectWebView(this, Constant.REGISTER_PROTOCOL_URL, "用户协议", true, 3, false);
                break;
            case R.id.text_privacy_policy:
                IntentUtils.redirectWebView(this, Constant.PRIVACY_PROTOCOL_URL, "隐私协议", true, 3, false);
                break;
            case R.id.text_privacy_collect:
                IntentUtils.redirectWebView(this, Constant.ABOUT_COLLECT_PERSONINFORMATION_URL, "个人信息收集清单", true, 3, false);
                break;
            case R.id.text_privacy_share:
                IntentUtils.redirectWebView(this, Constant.ABOUT_SHARE_PERSONAL_INFORMATION_URL, "个人信息共享清单", true, 3, false);
                break;
            case R.id.text_privacy_permission:
                IntentUtils.redirectWebView(this, Constant.ABOUT_APPLICATION_PERMISSON_URL, "应用权限说明", true, 3, false);
                break;
            case R.id.btn_privacy_agree:
                privacyDialog.dismiss();
                AppUtil.setIsAgree(true);
                // HomeApp.onCreate skipped the SDKs, device data and push registration before the
                // agreement; running it again now does them.
                HomeApp.getINSTANCE().onCreate();
                ActivityUtil.startActivityWithFinish(this, GuideActivity.class, null);
                break;
            case R.id.btn_privacy_refuse:
                privacyDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        HomeApp.getHandler().removeCallbacks(toMain);
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        super.onDestroy();
    }
}
