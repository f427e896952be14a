/*
 * Shows one company's group-purchase packages in a list that supports pull-to-refresh and
 * load-more. The list is filtered by a status tab, an optional shipping way and a search term,
 * taken from the launching intent or from the screen. Every list request goes through
 * GroupListPresenter.getHggGroupPurchaseList, and the answer comes back through the GroupView
 * callbacks, mainly getListProductsByLayoutTagId. A follow flag in each response drives a banner
 * that leads to login, to WeChat authorization followed by binding and a profile update, or
 * straight to a mini program. Sharing a package waits for storage permission, and the chosen
 * package is kept in a field until the permission callback shares it.
 */
package com.fenberen.ui.activity.group;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenberen.R;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.presenter.group.GroupListPresenter;
import com.fenberen.ui.adapter.group.GroupPackageListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.ShareUtil;
import com.fenberen.view.newHome.GroupView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;
import java.util.Map;

/**
 * Also receives the AndPermission results, so onSucceed and onFailed are called back on this
 * activity once storage permission is granted or denied.
 */
public class GroupPackageListActivity extends PullAndMoreActivity<GroupListPresenter> implements GroupView, View.OnClickListener,
        PermissionListener {

    private LinearLayout ll_attention, ll_group_1, ll_group_2, ll_group_3,
            ll_cityBuy_search, ll_top;
    private TextView tv_attention_focus, tv_group_1, tv_group_2, tv_group_3,
            tv_group_line1, tv_group_line2, tv_group_line3,
            tv_group_home, tv_group_whole;
    private ImageView iv_attention_cancel, iv_group_back, iv_group_toSearch;
    private EditText et_group_searchText;
    private EasyRecyclerView recycler_group;
    private GroupPackageListAdapter groupPackageListAdapter;
    private ProgressDialog dialog;
    /**
     * Holds the follow flag from the latest list response: -1 means not logged in, 0 means not
     * following and 1 means following. It starts at 0 until the first response arrives.
     */
    private int isWeChatOpen;
    /**
     * Filled from the WeChat authorization result in authInfoListener. Later, iconurl and name go
     * to the profile update after binding succeeds.
     */
    private String iconurl, name, unionid, accessToken;
    /**
     * Read from the launching intent. It is sent with every list request, so refresh, load-more
     * and the banner check all stay on one company.
     */
    private long companyInfoId;
    private Integer logisticsWay = null;//发货方式，null表示未选择

    private String packageName;//商品包名称
    /**
     * Only the values 0, 1 and 3 have a tab. A status of 2 or any other value still gets sent to
     * the server, but in initUI no tab is highlighted.
     */
    private int status = 0;//状态（0、1、3分别对应三个分类标签）

    @Override
    protected GroupListPresenter createPresenter() {
        // The presenter's results come back through the GroupView methods implemented below.
        return new GroupListPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_package);
        // initData must run before initUI, because initUI chooses the header layout from
        // logisticsWay and highlights a tab from status.
        initData();
        initUI();
        dialog = new ProgressDialog(this);
        initStateLayout();
        // Shows the full-screen loading state until the presenter reports content, empty or error
        // through the show*Layout callbacks.
        showLoadLayout();
        onRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This request uses loadNum 1 and isHis true, so the callback only updates the follow
        // banner and leaves the list alone. It refreshes the banner when the user returns, for
        // example from WeChat. The first launch has the onRefresh in onCreate only.
        mvpPresenter.getHggGroupPurchaseList(1, companyInfoId, status, packageName, logisticsWay, true);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so a missing extra and an explicit 0 both end
        // up as null, meaning no shipping way.
        if (extras.getInt("logisticsWay") == 0) {
            //0项传递过来是没有选择
            logisticsWay = null;
        } else {
            logisticsWay = extras.getInt("logisticsWay");
        }
        companyInfoId = extras.getLong("companyInfoId");
        Log.d("团购","团购列表--logisticsWay->" + logisticsWay);
        // A missing status extra also reads as 0, which selects the first tab.
        status = extras.getInt("status");
    }

    @Override
    protected void initUI() {
        super.initUI();

        ll_attention = (LinearLayout) findViewById(R.id.ll_attention);
        tv_attention_focus = (TextView) findViewById(R.id.tv_attention_focus);
        iv_attention_cancel = (ImageView) findViewById(R.id.iv_attention_cancel);
        tv_group_1 = (TextView) findViewById(R.id.tv_group_1);
        tv_group_2 = (TextView) findViewById(R.id.tv_group_2);
        tv_group_3 = (TextView) findViewById(R.id.tv_group_3);
        tv_group_line1 = (TextView) findViewById(R.id.tv_group_line1);
        tv_group_line2 = (TextView) findViewById(R.id.tv_group_line2);
        tv_group_line3 = (TextView) findViewById(R.id.tv_group_line3);
        ll_group_1 = (LinearLayout) findViewById(R.id.ll_group_1);
        ll_group_2 = (LinearLayout) findViewById(R.id.ll_group_2);
        ll_group_3 = (LinearLayout) findViewById(R.id.ll_group_3);
        recycler_group = (EasyRecyclerView) findViewById(R.id.recycler_group);
        iv_group_back = (ImageView) findViewById(R.id.iv_group_back);
        iv_group_toSearch = (ImageView) findViewById(R.id.iv_group_toSearch);
        tv_group_home = (TextView) findViewById(R.id.tv_group_home);
        tv_group_whole = (TextView) findViewById(R.id.tv_group_whole);
        et_group_searchText = (EditText) findViewById(R.id.et_group_searchText);
        ll_cityBuy_search = (LinearLayout) findViewById(R.id.ll_cityBuy_search);
        ll_top = (LinearLayout) findViewById(R.id.ll_top);

        ll_group_1.setOnClickListener(this);
        ll_group_2.setOnClickListener(this);
        ll_group_3.setOnClickListener(this);
        iv_group_back.setOnClickListener(this);
        iv_group_toSearch.setOnClickListener(this);
        tv_attention_focus.setOnClickListener(this);
        iv_attention_cancel.setOnClickListener(this);
        tv_group_home.setOnClickListener(this);

        initRecycler();

        // Without a shipping way the search bar and top bar are shown. With one, they are hidden,
        // so packageName stays null and only the tv_group_whole label appears.
        if (logisticsWay == null) {
            //未选择发货方式时显示搜索栏
            ll_cityBuy_search.setVisibility(View.VISIBLE);
            tv_group_whole.setVisibility(View.GONE);
            ll_top.setVisibility(View.VISIBLE);
        } else {
            //指定了发货方式时
            ll_cityBuy_search.setVisibility(View.GONE);
            tv_group_whole.setVisibility(View.VISIBLE);
            ll_top.setVisibility(View.GONE);
        }
        // Repeats the tab styling from onClick so the tab passed in by the caller is highlighted
        // before any click.
        switch (status) {
            case 0:
                tv_group_1.setTextColor(getColor(R.color.red700));
                tv_group_line1.setVisibility(View.VISIBLE);
                tv_group_2.setTextColor(getColor(R.color.grey700));
                tv_group_line2.setVisibility(View.INVISIBLE);
                tv_group_3.setTextColor(getColor(R.color.grey700));
                tv_group_line3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_group_1.setTextColor(getColor(R.color.grey700));
                tv_group_line1.setVisibility(View.INVISIBLE);
                tv_group_2.setTextColor(getColor(R.color.red700));
                tv_group_line2.setVisibility(View.VISIBLE);
                tv_group_3.setTextColor(getColor(R.color.grey700));
                tv_group_line3.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_group_1.setTextColor(getColor(R.color.grey700));
                tv_group_line1.setVisibility(View.INVISIBLE);
                tv_group_2.setTextColor(getColor(R.color.grey700));
                tv_group_line2.setVisibility(View.INVISIBLE);
                tv_group_3.setTextColor(getColor(R.color.red700));
                tv_group_line3.setVisibility(View.VISIBLE);
                break;
        }

        //给搜索文本框设置监听事件
        et_group_searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so the default handling for them still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //表示是搜索
                    hideKeyboard();
                    //封装输入的信息--再去网络请求
                    packageName = et_group_searchText.getText().toString().trim();
                    // The new search term replaces the list from page one. An empty box searches
                    // with "" rather than null, and status and logisticsWay are kept as they are.
                    onRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void initRecycler() {
        //设置刷新监听
        setSwipeToRefresh(recycler_group);
        // Pull-to-refresh calls back into onRefresh on this activity.
        recycler_group.setRefreshListener(this);
        //设置recycler显示
        recycler_group.setLayoutManager(new LinearLayoutManager(this));
        groupPackageListAdapter = new GroupPackageListAdapter(this);
        // Hands the adapter to the base class, which wires its load-more footer to onLoadMore.
        initRecyclerArrayAdapter(groupPackageListAdapter);
        recycler_group.setAdapter(groupPackageListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow and the home label both just close this screen.
            case R.id.iv_group_back:
            case R.id.tv_group_home:
                finish();
                break;
            // Hides the follow banner only until the next list response sets its visibility again.
            case R.id.iv_attention_cancel:
                ll_attention.setVisibility(View.GONE);
                break;
            // Each tab click restyles the three tabs, stores the new status and reloads from the
            // first page. The current search term and shipping way carry over.
            case R.id.ll_group_1:
                tv_group_1.setTextColor(getColor(R.color.red700));
                tv_group_line1.setVisibility(View.VISIBLE);
                tv_group_2.setTextColor(getColor(R.color.grey700));
                tv_group_line2.setVisibility(View.INVISIBLE);
                tv_group_3.setTextColor(getColor(R.color.grey700));
                tv_group_line3.setVisibility(View.INVISIBLE);
                //发起网络请求
                status = 0;
                onRefresh();
                break;
            case R.id.ll_group_2:
                tv_group_1.setTextColor(getColor(R.color.grey700));
                tv_group_line1.setVisibility(View.INVISIBLE);
                tv_group_2.setTextColor(getColor(R.color.red700));
                tv_group_line2.setVisibility(View.VISIBLE);
                tv_group_3.setTextColor(getColor(R.color.grey700));
                tv_group_line3.setVisibility(View.INVISIBLE);
                //发起网络请求
                status = 1;
                onRefresh();
                break;
            case R.id.ll_group_3:
                tv_group_1.setTextColor(getColor(R.color.grey700));
                tv_group_line1.setVisibility(View.INVISIBLE);
                tv_group_2.setTextColor(getColor(R.color.grey700));
                tv_group_line2.setVisibility(View.INVISIBLE);
                tv_group_3.setTextColor(getColor(R.color.red700));
                tv_group_line3.setVisibility(View.VISIBLE);
                //发起网络请求
                status = 3;
                onRefresh();
                break;
            // The action taken depends on isWeChatOpen from the last response. If no response has
            // arrived yet, it is still 0, so the not-following path runs.
            case R.id.tv_attention_focus:
                //如果关注的时候
                switch (isWeChatOpen) {
                    // Goes to third-party login; the existing comment notes that following needs a
                    // unionid.
                    case -1://未登录
                        //登录或者注册的时候（必须要有unionid才行公众号关注才行）
                        IntentUtils.redirectToThirdLogin(this, true);
                        break;
                    // A stored WeChat id skips authorization. Otherwise authorization starts a
                    // chain: authInfoListener, then bindingWechatIdJSON, then the profile update,
                    // then subscribeTheWechatOfficialAccount.
                    case 0://未关注
                        //未关注--判断是否有微信号，有的话就去关注，没有的话就去绑定
                        if (AppUtil.getAccount().getWeChatId() != null && !AppUtil.getAccount().getWeChatId().isEmpty()) {
                            //表示有微信号(微信号是通过单独登录绑定的)，可以跳转去关注公众号
                            subscribeTheWechatOfficialAccount();
                        } else {
                            //表示没有微信号，先去绑定微信号，绑定完微信号，之后可以自动跳转关注
                            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authInfoListener);
                        }
                        break;
                    // Already following, so the button does nothing.
                    case 1://关注了
                        break;
                }
                break;
        }
    }

    /**
     * Receives the result of the WeChat platform-info request started from the follow button.
     */
    UMAuthListener authInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {}

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //只打印键名，避免令牌等敏感信息写入日志
            for (Map.Entry entry : data.entrySet()) {
                // Logs only the keys. For example, with keys name, iconurl and unionid it prints
                // three lines and no values.
                KLog.i("----info", entry.getKey());
            }
            name = data.get("name");
            iconurl = data.get("iconurl");
            unionid = data.get("unionid");
            accessToken = data.get("accessToken");

            showProgressDialog("绑定中");
            // On success the presenter calls bindingWechatIdSucceed, which carries the chain on to
            // the profile update.
            mvpPresenter.bindingWechatIdJSON(unionid);
        }

        // Closes the dialog field and shows the SDK's error message at the top of layout_content.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.showTopToast(GroupPackageListActivity.this, R.id.layout_content, "授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.showTopToast(GroupPackageListActivity.this, R.id.layout_content, "您取消了授权");
        }
    };

    /**
     * 通过小程序关注公众号
     */
    public void subscribeTheWechatOfficialAccount() {
        // If WeChat is missing, isWxAppInstalled has already shown a toast and nothing is
        // launched.
        boolean b = isWxAppInstalled(this);
        if (b) {
            String path = "__biz=YOUR_BIZ_ID&mid=YOUR_MSG_ID&idx=1&sn=YOUR_SIGNATURE&chksm=YOUR_CHECKSUM#rd";
            // Only the query part is URI-encoded and placed after params=. The whole url is then
            // appended to webSrc as it is.
            String url = "https://mp.weixin.qq.com/s" + "&params=" + Uri.encode(path);
            // Builds the page path inside the mini program. It loads the article url in a webview
            // page and passes a fixed title.
            String webSrc = "/pagesZ/webview/index?webSrc=" + url + "&title=惠团团";
            launchMiniProgram(webSrc);
        }
    }

    /**
     * 检查微信是否已经安装
     */
    public static boolean isWxAppInstalled(Context context) {
        // Creates a fresh API instance on every call and keeps nothing between calls.
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        boolean installed = api.isWXAppInstalled();
        // Shows the install prompt as a side effect, so callers need not show their own message.
        if (!installed) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
        return installed;
    }

    /**
     * 启动微信小程序
     */
    private void launchMiniProgram(String webSrc) {
        // Uses a new API instance for each launch rather than the one from isWxAppInstalled.
        String appID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, appID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; //小程序原始ID
        req.path = webSrc;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // Always opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//可选打开 开发版，体验版和正式版

        // sendReq hands the request to the installed WeChat app. Its result is not checked here.
        api.sendReq(req);
    }

    /**************************************mvp----BEGIN**************************************/
    @Override
    public void onRefresh() {
        // loadNum 2 with isHis false means replace the list. The progress dialog is shown only for
        // refreshes, not for load-more.
        super.onRefresh();
        showProgressDialog();
        mvpPresenter.getHggGroupPurchaseList(2, companyInfoId, status, packageName, logisticsWay, false);
    }

    /**
     * loadNum 3 appends the next page. The same filters as the last refresh are sent, so changing
     * them always goes through onRefresh first.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getHggGroupPurchaseList(3, companyInfoId, status, packageName, logisticsWay, false);
    }

    /**
     * Handles every list response. isWeChatOpen is stored first so that the follow button always
     * acts on the latest value.
     */
    @Override
    public void getListProductsByLayoutTagId(int loadNum, List<GroupPackagesData> list, int isWeChatOpen, boolean isHis) {
        this.isWeChatOpen = isWeChatOpen;
        // isHis true comes from onRestart. It only updates the banner and leaves the list and
        // adapter untouched, even when list is non-empty.
        if (isHis) {
            if (isWeChatOpen == -1 || isWeChatOpen == 0) {
                ll_attention.setVisibility(View.VISIBLE);
            } else if (isWeChatOpen == 1) {
                ll_attention.setVisibility(View.GONE);
            }
        } else {
            // loadNum 1 or 2 clears before adding, and 3 keeps the rows. For example, 10 rows plus
            // a page of 10 gives 20 with loadNum 3, but just 10 with loadNum 2.
            switch (loadNum) {
                case 1:
                case 2:
                    groupPackageListAdapter.clear();
                    break;
                case 3:
                    break;
            }
            groupPackageListAdapter.addAll(list);
            groupPackageListAdapter.notifyDataSetChanged();
            // Any flag other than -1, 0 or 1 leaves the banner as it was.
            if (isWeChatOpen == -1 || isWeChatOpen == 0) {
                ll_attention.setVisibility(View.VISIBLE);
            } else if (isWeChatOpen == 1) {
                ll_attention.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ends the pull-to-refresh spinner once a request has finished.
     */
    @Override
    public void stopRefresh() {
        recycler_group.setRefreshing(false);
    }

    /**
     * Tells the adapter there are no more pages, so load-more stops firing.
     */
    @Override
    public void loadNoMore() {
        groupPackageListAdapter.stopMore();
    }

    /**
     * Pauses load-more after a failed page instead of marking the end of the list.
     */
    @Override
    public void loadMoreFail() {
        groupPackageListAdapter.pauseMore();
    }

    /**
     * isReminder is the item's current state as passed in by the caller. 0 asks the presenter to
     * set a reminder, and any other value cancels it.
     */
    public void hggClickGroupReminder(long id, int isReminder, int position) {
        showProgressDialog();
        //isReminder为0时设置提醒，否则取消提醒
        if (isReminder == 0) {
            mvpPresenter.hggClickGroupReminder(id, position);
        } else {
            mvpPresenter.hggCancleGroupReminder(id, position);
        }
    }

    /**
     * position comes back from the presenter but is not used. The whole list is reloaded so the
     * item shows its new reminder state.
     */
    @Override
    public void hggClickGroupReminderSucceed(String message, int position) {
        MyToast.showCustomCenterToast(this, message);
        //将对应列表中相对应的position的状态修改--这里应该重新请求一次
        onRefresh();
    }

    @Override
    public void hggCancleGroupReminderSucceed(String message, int position) {
        MyToast.showCustomCenterToast(this, message);
        onRefresh();
    }

    /**
     * Runs only after binding with the unionid taken from authInfoListener. Those same fields
     * supply the avatar and nickname.
     */
    @Override
    public void bindingWechatIdSucceed() {
        //在去绑定微信公众号的时候顺便把用户头像和用户名也传过去好吧
        mvpPresenter.hggUpdatePortraitAndNickName(iconurl,name);
    }

    /**
     * Last step of the bind chain; now opens the article through the mini program.
     */
    @Override
    public void hggUpdatePortraitAndNickNameSucceed() {
        subscribeTheWechatOfficialAccount();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    /**
     * Empty results are shown by the recycler's own empty view rather than by the base class's
     * state layout.
     */
    @Override
    public void showLayoutEmpty() {
        recycler_group.showEmpty();
    }

    /**
     * The error code is passed through unchanged to the base class's commFailResult.
     */
    @Override
    public void showLayoutError(int a) {
        commFailResult(a);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
    /**************************************mvp----END**************************************/

    /**
     * 分享
     */
    GroupPackagesData groupPackagesData;
    /**
     * Shows the library's standard explanation dialog when the storage permission needs a
     * rationale before asking again.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(GroupPackageListActivity.this, rationale).show();
        }
    };

    /**
     * Saves the package first, because the permission result arrives later in onSucceed and reads
     * it from this field.
     */
    public void shareGroupPackage(GroupPackagesData groupPackagesData) {
        this.groupPackagesData = groupPackagesData;
        requestPermission();
    }

    private void requestPermission() {
        // Request code 110 ties this request to the checks in onSucceed, onFailed and
        // onActivityResult.
        AndPermission.with(this)
                .requestCode(110)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        if (requestCode == 110) {
            // Shares only the most recently chosen package. If nothing has been chosen, a grant
            // does nothing.
            if (groupPackagesData != null) {
                ShareUtil.shareGroupProductDetailsSharing(this, 5, groupPackagesData, shareListener);
            }
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 110) {
            MyToast.showCustomCenterToast(this, "获取权限失败");
            // When the user chose never to ask again, requesting once more would fail silently.
            // Instead, a dialog leads to the app's system settings.
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(this, 112)
                        .show();
            }
        }
    }

    /**
     * Only a successful share gets feedback, a toast naming the platform; start, error and cancel
     * are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.showTopToast(GroupPackageListActivity.this, R.id.layout_content, platform + "分享成功!");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the UMeng SDK, so its authorization and share listeners in this
        // activity receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result with request code 110 asks for the storage permission again. If it is
            // granted, onSucceed shares the saved package.
            case 110://权限
                requestPermission();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMeng resources tied to this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
