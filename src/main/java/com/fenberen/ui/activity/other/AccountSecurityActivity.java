/*
 * Shows and changes the account's security settings: the bound phone, the login password and the
 * WeChat binding. onCreate registers for MessageEvent, builds the rows, and loads the member,
 * whose data sets the phone and WeChat labels and decides what a tap on each row does. Binding
 * WeChat runs as a chain of callbacks: Umeng authorization, binding the unionid, updating the
 * portrait and nickname, then reloading the member and telling the personal page to refresh.
 * UMShareAPI gets the activity results so its authorization can finish, and it is released in
 * onDestroy.
 */
package com.fenberen.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.event.MessageEvent;
import com.fenberen.presenter.personal.AccountSecurityPresenter;
import com.fenberen.ui.activity.personal.BindPhoneActivity;
import com.fenberen.ui.activity.personal.ChangePwdActivity;
import com.fenberen.ui.activity.personal.UpdatePhoneActivity;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AccountSecurityView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 账号安全: the bound phone (change it, or bind one), the login password, and the WeChat binding.
 * Binding WeChat authorizes first, binds the unionid, then takes WeChat's portrait and nickname.
 */
public class AccountSecurityActivity extends BaseLoadMvpActivity<AccountSecurityPresenter>
        implements AccountSecurityView, View.OnClickListener {

    private LinearLayout ll_security_phone, ll_security_password, ll_security_wechat;
    private TextView tv_security_phone, tv_security_wechat;

    /**
     * Null until the first member load returns; the phone and WeChat clicks both read it.
     */
    private Member member;
    // WeChat's nickname and portrait from the authorization, sent once the unionid is bound.
    private String name, iconurl;

    @Override
    protected AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // Registered before the member loads, so a change posted by another screen reloads it
        // here.
        EventBus.getDefault().register(this);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("账号安全", true);
        ll_security_phone = (LinearLayout) findViewById(R.id.ll_security_phone);
        ll_security_password = (LinearLayout) findViewById(R.id.ll_security_password);
        ll_security_wechat = (LinearLayout) findViewById(R.id.ll_security_wechat);
        tv_security_phone = (TextView) findViewById(R.id.tv_security_phone);
        tv_security_wechat = (TextView) findViewById(R.id.tv_security_wechat);
        initStateLayout();
        ll_security_phone.setOnClickListener(this);
        ll_security_password.setOnClickListener(this);
        ll_security_wechat.setOnClickListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getMemberData();
    }

    @Override
    public void onClick(View v) {
        // Each row click is dropped when it comes too soon after the last, so a double tap cannot
        // open two screens or start two authorizations.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_security_phone:
                // A member without a phone binds one; otherwise the bound number is changed.
                if (member == null || TextUtils.isEmpty(member.getTelephone())) {
                    ActivityUtil.startActivity(this, BindPhoneActivity.class, null);
                } else {
                    Bundle bundle = new Bundle();
                    // Passes the raw telephone, not the masked one that the label may show.
                    bundle.putString("telephone", member.getTelephone());
                    ActivityUtil.startActivity(this, UpdatePhoneActivity.class, bundle);
                }
                break;
            case R.id.ll_security_password:
                ActivityUtil.startActivity(this, ChangePwdActivity.class, null);
                break;
            case R.id.ll_security_wechat:
                // Does nothing when WeChat is already bound, or when the member has not loaded yet
                // (member is null).
                if (member != null && TextUtils.isEmpty(member.getWeChatId())) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authInfoListener);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 微信授权: on completion the unionid is bound.
     */
    private UMAuthListener authInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Kept in fields because they are only sent after the bind succeeds, in a later
            // callback.
            name = data.get("name");
            iconurl = data.get("iconurl");
            showProgressDialog("绑定中");
            // The unionid from the authorization is what gets bound; the portrait and nickname
            // wait for bindingWechatIdSucceed.
            mvpPresenter.bindingWechatIdJSON(data.get("unionid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Failures and cancels only show a toast, and nothing is bound.
            MyToast.showTopToast(AccountSecurityActivity.this, R.id.layout_content, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            MyToast.showTopToast(AccountSecurityActivity.this, R.id.layout_content, "您取消了授权");
        }
    };

    @Override
    public void getMemberDataSuccess(MemberData md) {
        // A null member leaves the labels as they were, and a later phone tap opens the bind
        // screen.
        member = md.getMember();
        if (member == null) {
            return;
        }
        // The masked number is preferred, e.g. a masked value of "" with a telephone set shows the
        // telephone; with both empty the label reads 未绑定.
        String phone = TextUtils.isEmpty(member.getTelephoneShow()) ? member.getTelephone() : member.getTelephoneShow();
        tv_security_phone.setText(TextUtils.isEmpty(phone) ? "未绑定" : phone);
        tv_security_wechat.setText(TextUtils.isEmpty(member.getWeChatId()) ? "未绑定" : "已绑定");
    }

    @Override
    public void bindingWechatIdSucceed() {
        // Shown again for the second step of binding: updating the portrait and nickname.
        showProgressDialog("绑定中");
        mvpPresenter.hggUpdatePortraitAndNickName(iconurl, name);
    }

    @Override
    public void hggUpdatePortraitAndNickNameSucceed() {
        // Reloading turns the WeChat label to 已绑定, and notifyPersonalUpdate makes the personal
        // page show the new portrait and nickname.
        mvpPresenter.getMemberData();
        IntentUtils.notifyPersonalUpdate();
    }

    /**
     * MessageEvent 0 (the member changed, e.g. a new phone) reloads the member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getWhat() == 0) {
            mvpPresenter.getMemberData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's WeChat authorization reaches authInfoListener only when the activity result is
        // forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the Umeng resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        // Shows the progress dialog with its default text.
        showProgressDialog();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
