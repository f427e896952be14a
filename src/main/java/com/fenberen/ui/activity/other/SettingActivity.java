/*
 * Settings screen that shows the current state of account bindings, cache size, version, push
 * recommendation and system permissions, and turns each row tap into an action. onCreate binds
 * views, measures the cache and fills the QQ and Weibo rows from the stored account. Each onResume
 * asks the SettingPresenter for member settings, whose answer arrives in
 * getMemberSettingJSONSucceed, and re-reads the notification switch. Taps go through
 * onViewClicked. Permission-gated actions finish in callbacks keyed by request code: 110 for the
 * AndPermission share request, 10004 for camera before QR scanning, and 10005 for storage before
 * an update download.
 */
package com.fenberen.ui.activity.other;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.AuthHelper;
import com.bdhome.bdsdk.utils.DataCleanManager;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.personal.SettingData;
import com.fenberen.entity.update.UpdateBean;
import com.fenberen.presenter.other.SettingPresenter;
import com.fenberen.task.DownloadAPKTask;
import com.fenberen.ui.activity.personal.ChangePwdActivity;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.OpenAutoStartUtil;
import com.fenberen.utils.PermissionPageManagement;
import com.fenberen.utils.SPUtils;
import com.fenberen.view.SettingView;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * describe:设置的业务处理
 */
public class SettingActivity extends BaseLoadMvpActivity<SettingPresenter> implements SettingView, PermissionListener {

    @BindView(R.id.super_text_cache)
    SuperTextView superTextCache;
    @BindView(R.id.super_text_update)
    SuperTextView superTextUpdate;
    @BindView(R.id.super_text_version)
    SuperTextView superTextVersion;
    @BindView(R.id.super_text_privacy)
    SuperTextView super_text_privacy;
    @BindView(R.id.super_text_share)
    SuperTextView superTextShare;
    @BindView(R.id.super_text_bindqq)
    SuperTextView superTextBindqq;
    @BindView(R.id.super_text_bindweibo)
    SuperTextView superTextBindweibo;

    @BindView(R.id.super_text_companyTypeCode)
    SuperTextView super_text_companyTypeCode;

    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;
    @BindView(R.id.super_text_password)
    SuperTextView superTextPassword;
    @BindView(R.id.super_text_ad)
    SuperTextView super_text_ad;
    @BindView(R.id.super_text_permissionIllustrate)
    SuperTextView super_text_permissionIllustrate;
    @BindView(R.id.super_text_personInfoCollect)
    SuperTextView super_text_personInfoCollect;
    @BindView(R.id.super_text_personInfoShare)
    SuperTextView super_text_personInfoShare;
    @BindView(R.id.super_text_user)
    SuperTextView super_text_user;

    @BindView(R.id.super_text_push)
    SuperTextView super_text_push;
    @BindView(R.id.super_text_location)
    SuperTextView super_text_location;
    @BindView(R.id.super_text_autoStart)
    SuperTextView super_text_autoStart;
    @BindView(R.id.super_text_accountSecurity)
    SuperTextView super_text_accountSecurity;

    /**
     * Display text produced by DataCleanManager; falls back to "0KB" whenever measuring throws,
     * both at start and after clearing.
     */
    private String cacheSize;

    private int bindType;
    private ProgressDialog dialog;
    private String nickName, iconurl;
    /**
     * Held between requestPermission(UpdateBean) and writeFile, because the storage grant arrives
     * in a later callback and the download needs the bean.
     */
    private UpdateBean updateBean;

    /**
     * Set from the member settings response; null or empty means no merchant binding, and only
     * then does tapping the merchant row start the camera permission and QR scan flow.
     */
    private String companyTypeCode;

    /**
     * Holds the value to send on the next tap of the recommendation row, always the opposite of
     * the state last reported (0 means on). Example: the server reports 0, so this becomes 1 and
     * the next tap sends 1. The default of 1 is what a tap sends before any answer arrives.
     */
    private int isCancelPush = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // initData must run before initUI because initUI writes cacheSize into the cache row.
        initData();
        initUI();
        initStateLayout();
        dialog = new ProgressDialog(this);
        showLoadLayout();
        // The binding rows are read from the locally stored account, so they are filled only when
        // a login exists.
        if (AppUtil.hasLogin()) {//如果登陆
            GetAccountInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so returning from QR scanning or system settings
        // refreshes the merchant, recommendation and notification rows.
        mvpPresenter.memberSettingJSON();
        initSystemSetting();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    protected void initData() {
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
            cacheSize = "0KB";
        }
    }

    @Override
    protected void initUI() {

        initToolBar("设置", true);
        setBtnExitLogin();

        superTextCache.setRightString(cacheSize);
        superTextVersion.setRightString("v" + AppUtil.getVersionName(this));
    }

    /**
     * Logged-out users get neither the exit button nor the change-password row; the logged-in
     * branch leaves the password row's visibility untouched.
     */
    private void setBtnExitLogin() {

        if (HomeApp.hasLogin) {
            btnExitLogin.setVisibility(View.VISIBLE);
        } else {
            btnExitLogin.setVisibility(View.GONE);
            superTextPassword.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.super_text_update, R.id.super_text_privacy, R.id.super_text_bindqq, R.id.super_text_bindweibo,
            R.id.super_text_cache, R.id.btn_exit_login, R.id.super_text_share, R.id.super_text_password,R.id.super_text_companyTypeCode, R.id.super_text_push,
            R.id.super_text_ad,R.id.super_text_autoStart,R.id.super_text_permissionIllustrate,R.id.super_text_personInfoCollect,R.id.super_text_personInfoShare,
            R.id.super_text_user, R.id.super_text_location,R.id.super_text_accountSecurity})
    public void onViewClicked(View view) {


        // Drops a second tap that comes too fast, so one gesture cannot start two requests or open
        // a screen twice.
        if(DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // 检查更新
            case R.id.super_text_update:
                // The progress dialog stays up until hideLoad or onPause; if the presenter finds
                // an update it calls requestPermission(UpdateBean), which leads to the storage
                // grant and the download.
                showLoad();
                mvpPresenter.checkVersionReq();
                break;
            //跳转H5--隐私协议
            case R.id.super_text_privacy:
                IntentUtils.redirectWebView(this, "https://m.shop.example/privacy/privacy.html", "隐私协议", true, 3, false);
                break;
            //第三方登录--QQ
            case R.id.super_text_bindqq:
                // Acts only when an account exists and has no QQ id yet; with the client installed
                // it records bindType 0, otherwise it shows a toast.
                if (AppUtil.getAccount() != null && TextUtils.isEmpty(AppUtil.getAccount().getQqOpenId())) {
                    boolean isSupportQQ = AuthHelper.isQQClientAvailable(this);
                    if (isSupportQQ) {
                        bindType = 0;
                    } else {
                        MyToast.showCustomCenterToast(this, getResources().getString(R.string.no_install_qq));
                    }
                }
                break;
            //第三方登录--微博
            case R.id.super_text_bindweibo:
                // Same rule as QQ, using the Weibo id and bindType 2.
                if (AppUtil.getAccount() != null && TextUtils.isEmpty(AppUtil.getAccount().getSinaMicroblogId())) {

                    boolean isSupportWB = AuthHelper.isWBAvailable(this);
                    if (isSupportWB) {
                        bindType = 2;
                    } else {
                        MyToast.showCustomCenterToast(this, getResources().getString(R.string.no_install_wb));
                    }

                }
                break;
            //退出登录
            case R.id.btn_exit_login:


                //umeng解绑推送，避免其他人收到消息
                deleteUmAlias(getApplicationContext());

                //移除用户信息
                AppUtil.removeAccount();
                // Logout order: the push alias is removed first, then the stored account, the chat
                // account and its connection, and the unread-activity date key.
                IntentUtils.notifyToPersonalCenter();

                //清空聊天室对象
                AppUtil.removeChatAccount();
                ChatUtil.getInstance().close();

                //清空获取活动未读消息数标识
                SPUtils.put(SettingActivity.this, "date", "0000-00-00");

                // Broadcast after all local state is cleared, then the screen closes.
                IntentUtils.notifyHasLogin();
                finish();
                break;
            //清除缓存
            case R.id.super_text_cache:
                // 清除图片，以及本地缓存
                DataCleanManager.clearAllCache(this);
                MyToast.showCustomCenterToast(this, "清理完成！");
                // 获取缓存大小
                try {
                    // Measured again instead of assumed zero, so the row shows whatever
                    // clearAllCache left behind.
                    cacheSize = DataCleanManager.getTotalCacheSize(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    cacheSize = "0KB";
                }
                superTextCache.setRightString(cacheSize);
                break;
            //分享
            case R.id.super_text_share:
                // Storage permission request with code 110; denial is handled in onFailed and the
                // return from the settings dialog in onActivityResult.
                requestPermission();
                break;
            //修改密码
            case R.id.super_text_password:
                ActivityUtil.startActivity(this, ChangePwdActivity.class, null);
                break;
            //商户申请
            case R.id.super_text_companyTypeCode:
                // Once a merchant binding exists the tap does nothing.
                if (companyTypeCode == null || companyTypeCode.isEmpty()) {
                    requestCameraPermission();
                }
                break;

            case R.id.super_text_accountSecurity://账号安全
                // Logged-out users are sent to the third-party login screen instead of account
                // security.
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity(SettingActivity.this, AccountSecurityActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(this, false);
                }

                break;

            //系统权限

            case R.id.super_text_push:
                // The label is not updated here; onResume re-reads the switch after the user comes
                // back from system settings.
                openNotificationSetting();
                break;

            case R.id.super_text_location://跳权限设置界面
                PermissionPageManagement.goToSetting(this);
                break;
            case R.id.super_text_autoStart://自启动
                OpenAutoStartUtil.jumpStartInterface(this);

                break;

            //推荐开关

            case R.id.super_text_ad:
                // Sends the precomputed opposite value; the icon changes only when getIsCancelPush
                // or getMemberSettingJSONSucceed reports the new state.
                mvpPresenter.updateIsCanclePushJSON(isCancelPush);
                break;
            //应用权限说明
            case R.id.super_text_permissionIllustrate:
                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-appApplicationPermissionDescription.html", "应用权限说明", true, 3, false);
                break;
            //个人信息收集清单
            case R.id.super_text_personInfoCollect:
                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-appCollectPersonInformation.html", "个人信息收集清单", true, 3, false);
                break;
            //个人信息共享清单
            case R.id.super_text_personInfoShare:

                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-appSharePersonInformation.html","个人信息共享清单",true,3,false);
                break;
            //用户协议
            case R.id.super_text_user:

                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-sqzcxy.html","用户协议",true,3,false);
                break;
            default:
                break;
        }
    }


    //获取推送开关是否开启
    //0 开启，1 关闭
    @Override
    public void getIsCancelPush(int isCancel) {

        // Uses the same mapping as the settings response: 0 shows the open icon and stores 1 for
        // the next tap, any other value shows the off icon and stores 0.
        Log.d("设置","--isCancel-->"+isCancel);
        if(isCancel == 0){//开
            isCancelPush =1;
            super_text_ad.setRightIcon(R.mipmap.iv_ad_open);
        }else {
            isCancelPush =0;
            super_text_ad.setRightIcon(R.mipmap.iv_ad_off);
        }


    }


    boolean isOpened;
    /**
     * areNotificationsEnabled reports the app-wide notification switch, shown as "已开启" when on and
     * "去设置" when off.
     */
    private void initSystemSetting(){
        // 判断通知开关是否开启
        isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();

        Log.d("66","----推送权限设置---->"+isOpened);

        if(isOpened){
            super_text_push.setRightString("已开启");
        }else {
            super_text_push.setRightString("去设置");
        }
    }


    /**
     * 进入app设置系统设置界面
     */
    public void openNotificationSetting() {
        // Builds the app notification settings intent with the extras each Android range reads.
        // API 26 and up gets the package-name extra key, 21 to 25 gets app_package and app_uid,
        // and below 21 no extras are added. If starting it throws, the app details page is opened
        // instead, and a second failure is swallowed.
        try {
            //通知设置界面，API 26 及以上和 API 21——25 传参不同
            Intent intent = new Intent();
            // Sets NEW_TASK on the settings intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent();
            try {
                //失败时改为打开应用详情设置界面
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }



    /**
     * A null id leaves that row's text as it is, an empty id shows "未绑定", and any other id shows
     * "已绑定".
     */
    private void GetAccountInfo() {
        Member account = AppUtil.getAccount();
        if (account.getQqOpenId() != null) {
            if (account.getQqOpenId().isEmpty()) {
                superTextBindqq.setRightString("未绑定");
            } else {
                superTextBindqq.setRightString("已绑定");
            }
        }
        if (account.getSinaMicroblogId() != null) {
            if (account.getSinaMicroblogId().isEmpty()) {
                superTextBindweibo.setRightString("未绑定");
            } else {
                superTextBindweibo.setRightString("已绑定");
            }
        }

    }

    /**
     * Applies the same null, empty and bound rules as GetAccountInfo, but to the Member passed in
     * instead of the stored account.
     */
    @Override
    public void getAppTPRelationSuccess(Member member) {

            if (member.getQqOpenId() != null) {
                if (member.getQqOpenId().isEmpty()) {
                    superTextBindqq.setRightString("未绑定");
                } else {
                    superTextBindqq.setRightString("已绑定");
                }
            }
            if (member.getSinaMicroblogId() != null) {
                if (member.getSinaMicroblogId().isEmpty()) {
                    superTextBindweibo.setRightString("未绑定");
                } else {
                    superTextBindweibo.setRightString("已绑定");
                }
            }

    }

    /**
     * showLoad and hideLoad map the view's loading calls onto the base class progress dialog.
     */
    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }


    /**
     * Request code 110 ties this request to onFailed and onActivityResult; after a refusal, the
     * rationale listener lets the next request explain itself before asking again.
     */
    private void requestPermission() {
        AndPermission.with(this)
                .requestCode(110)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(this)
                // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框，这样避免用户勾选不再提示，导致以后无法申请权限。
                .rationale(rationaleListener)
                .start();
    }

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shows the library's rationale dialog, which lets the user continue to the system
            // prompt or cancel.
            AndPermission.rationaleDialog(SettingActivity.this, rationale).show();
        }
    };


    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
    }

    /**
     * Every denial with code 110 shows a toast; if the user also chose never to ask again, a
     * dialog offers the settings page, opened with the same code 110.
     */
    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 110) {
            MyToast.showCustomCenterToast(this, "获取权限失败");
            // 用户勾选了不再提示时，弹出去设置的对话框
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(this, 110).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 110) {
            requestPermission();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog from showLoad so it does not stay up while the activity is
        // not in the foreground.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void requestPermission(UpdateBean updateBean) {
        this.updateBean = updateBean;
        requestWritingPermission();
    }

    @Override
    public void getMemberSettingJSONSucceed(SettingData settingData) {

        companyTypeCode = settingData.getCompanyTypeCode();

        if (companyTypeCode == null || companyTypeCode.isEmpty()) {
            super_text_companyTypeCode.setRightString("");
            super_text_companyTypeCode.setRightIcon(R.drawable.sacn_pic);
        } else {
            super_text_companyTypeCode.setRightString("已绑");
            super_text_companyTypeCode.setRightIcon(null);
        }


        if(settingData.getIsCanclePush() == 0){//开
            isCancelPush = 1;
            super_text_ad.setRightIcon(R.mipmap.iv_ad_open);
        }else {
            isCancelPush =0;
            super_text_ad.setRightIcon(R.mipmap.iv_ad_off);
        }
    }


    // 请求写文件权限
    private void requestWritingPermission() {
        // Asks for read and write storage under code 10005, whose results come back in writeFile
        // or showWriteTip.
        PermissionGen.needPermission(this, 10005,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    // 请求写文件权限成功
    @PermissionSuccess(requestCode = 10005)
    private void writeFile() {
        // Passes the this activity as context together with the bean stored by
        // requestPermission(UpdateBean).
        new DownloadAPKTask(this, updateBean);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (DoubleClickUtil.isDoubleClick()) {
            super.onBackPressed();
        }
    }

    /**
     * 退出登录时解绑alias
     *
     * @param context
     */
    protected void deleteUmAlias(Context context) {

        // The alias is "HGG_" plus HomeApp.memberId with type "HGG_APP"; the callback only logs
        // the result, so logout does not wait for it.
        PushAgent.getInstance(context).deleteAlias("HGG_" + HomeApp.memberId, "HGG_APP", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.d("UMLog", "------deleteAlias---->" + message);
            }
        });
    }

    // 请求相机权限
    private void requestCameraPermission() {
        // Code 10004 covers camera plus read and write storage; all three must be granted before
        // the scan screen opens.
        PermissionGen.with(this)
                .addRequestCode(10004)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();
    }

    // 请求相机权限成功
    @PermissionSuccess(requestCode = 10004)
    private void redirectQRScan() {
        // Opens the QR scanner with mode 2 once the 10004 grant succeeds.
        IntentUtils.redirectQRScan(this, 2);
    }

    // 请求权限失败
    @PermissionFail(requestCode = 10004)
    private void showTip() {
        // Any refusal of the 10004 set shows the dialog that points the user to system settings.
        DialogUtils.showSettingDialog(this);
    }

    // 请求写文件权限失败
    @PermissionFail(requestCode = 10005)
    private void showWriteTip() {
        // Refusal of storage for the update download shows the same settings dialog as the camera
        // case.
        DialogUtils.showSettingDialog(this);
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

}
