/*
 * Shows a group-purchase package detail screen. onCreate reads the package id, builds a two-column
 * list and requests the detail; that callback fills the adapter, the cart badge and the buy
 * button. Buying goes through getProductDetail and then getProductDataSuccess, which either sends
 * the cart request directly or fetches specifications and opens a picker. The picker's choice
 * returns as a MinutiaEvent that sends the cart request, and addCartSuccess then submits the order
 * or refreshes the detail. Fields such as productId, productMinutiaId, addOrderNum, directBuy and
 * logisticsWay carry state between these asynchronous callbacks.
 */
package com.fenberen.ui.activity.group;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.group.GroupDetailData;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.entity.newHome2.ProductItem;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaResult;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.event.GroupDetailEvent;
import com.fenberen.event.MinutiaEvent;
import com.fenberen.presenter.group.GroupDetailPresenter;
import com.fenberen.ui.adapter.group.GroupDetailAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.ShareUtil;
import com.fenberen.view.GroupDetailView;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:拼团详情
 */
public class GroupPackageDetailActivity extends BaseLoadMvpActivity<GroupDetailPresenter> implements GroupDetailView, View.OnClickListener, PermissionListener {

    private TextView tv_group_cartNum, tv_group_detail_home, tv_groupDetail_toBegin;
    private ImageView iv_group_detail_back, btn_to_top;
    private LinearLayout ll_groupDetail_share, ll_groupDetail_link, ll_groupDetail_cart;
    /**
     * Null when the extras hold 0; otherwise the package every presenter call in this screen acts
     * on.
     */
    private Long packageId;
    private int choseGoodType;
    /**
     * Copied from every detail response; 1 makes addCartSuccess submit the order at once, and the
     * value also goes into the cart request and the specification picker.
     */
    private int directBuy;
    /**
     * Taken from the package on every detail load; 2 labels the active-group button "下单", and the
     * value is passed to the cart screen, the picker and order submission.
     */
    private long logisticsWay;
    private RecyclerView recycler_groupDetail_detail;
    private GroupDetailAdapter groupDetailAdapter;
    private GridLayoutManager mGridLayoutManager;
    private GroupPackagesData packagesData;
    /**
     * Replaced only on a full (non-refresh) detail load; its size decides how the buy button
     * behaves.
     */
    private List<ProductItem> packageProducts = new ArrayList<>();
    private ProductDetail productDetail;

    /**
     * The product the current add-to-cart flow acts on: the first package product after a full
     * load, or the item passed to addToCart.
     */
    private long productId;
    /**
     * -1 means no specification is chosen; it is reset for products without one and set from the
     * picker's choice.
     */
    private long productMinutiaId = -1;
    private int addOrderNum = 1;
    private MinutiaCombinate selectMinutiaCombinate;
    /**
     * Changed only through setIsLoadingSucceed; until it is true, setMoveToProduct shows a wait
     * toast instead of scrolling.
     */
    private boolean isLoadingSucceed = false;
    private ProductBean product;
    private List<MinutiaTitle> minutiaTitles = new ArrayList<>();
    private List<MinutiaCombinate> minutiaCombinateList = new ArrayList<>();
    /**
     * Read from the fetched product and handed to the specification picker; it keeps its old value
     * when the product is null.
     */
    private int beginOrderNum;
    /**
     * Created in onCreate and closed by the WeChat authorization error and cancel callbacks.
     */
    private ProgressDialog dialog;
    /**
     * name, iconurl, unionid and accessToken are filled by a completed WeChat authorization; name
     * and iconurl are later sent as the profile update.
     */
    private String name;
    private String iconurl;
    private String unionid;
    private String accessToken;

    @Override
    protected GroupDetailPresenter createPresenter() {
        return new GroupDetailPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_package_detail);
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // initData must run before the request so packageId is set; initUI must run before it so
        // the adapter exists when the callback arrives.
        initData();
        initUI();
        dialog = new ProgressDialog(this);
        showLoadLayout();
        // isRe false asks for a full load, which fills the adapter, the product list and the buy
        // button.
        mvpPresenter.getHggGroupPurchaseDetail(packageId, 1, false);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // getLong returns 0 for a missing key, so a missing id and an explicit 0 both become null.
        if (extras.getLong("packageId") == 0) {
            packageId = null;
        } else {
            packageId = extras.getLong("packageId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initStateLayout();
        tv_group_cartNum = findViewById(R.id.tv_group_cartNum);
        tv_group_detail_home = findViewById(R.id.tv_group_detail_home);
        iv_group_detail_back = findViewById(R.id.iv_group_detail_back);
        ll_groupDetail_share = findViewById(R.id.ll_groupDetail_share);
        recycler_groupDetail_detail = findViewById(R.id.recycler_groupDetail_detail);
        ll_groupDetail_link = findViewById(R.id.ll_groupDetail_link);
        ll_groupDetail_cart = findViewById(R.id.ll_groupDetail_cart);
        tv_groupDetail_toBegin = findViewById(R.id.tv_groupDetail_toBegin);
        btn_to_top = findViewById(R.id.btn_to_top);
        btn_to_top.setOnClickListener(this);
        tv_group_detail_home.setOnClickListener(this);
        iv_group_detail_back.setOnClickListener(this);
        ll_groupDetail_share.setOnClickListener(this);
        ll_groupDetail_cart.setOnClickListener(this);
        ll_groupDetail_link.setOnClickListener(this);
        tv_groupDetail_toBegin.setOnClickListener(this);
        setRecyclerProductDetail();
    }
    /**
     * 设置商品详情列表。
     */
    private void setRecyclerProductDetail() {
        mGridLayoutManager = new GridLayoutManager(this, 2);
        recycler_groupDetail_detail.setLayoutManager(mGridLayoutManager);
        groupDetailAdapter = new GroupDetailAdapter(this);
        recycler_groupDetail_detail.setAdapter(groupDetailAdapter);
    }

    public void setMoveToProduct(){
        if (isLoadingSucceed) {
            // Shows adapter position 3; the buy button calls this when the package holds more than
            // one product.
            recycler_groupDetail_detail.scrollToPosition(3);
        } else {
            MyToast.showCustomCenterToast(this,"商品加载中，请稍后");
        }
    }

    public void setHggClickGroupReminder(long isGroupReminder) {
        showProgressDialog();
        // 0 means no reminder is set yet; the success callbacks then set the adapter's reminder
        // flag to 1 or 0.
        if (isGroupReminder == 0) {
            mvpPresenter.hggClickGroupReminder(packageId);
        } else {
            mvpPresenter.hggCancleGroupReminder(packageId);
        }
    }

    public void setIsLoadingSucceed(boolean isLoadingSucceed) {
        this.isLoadingSucceed = isLoadingSucceed;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_top: //返回顶部
                recycler_groupDetail_detail.scrollToPosition(0);
                break;
            case R.id.tv_group_detail_home: //返回首页
                IntentUtils.notifyRestart();
                break;
            case R.id.iv_group_detail_back: //返回
                finish();
                break;
            case R.id.ll_groupDetail_share: //分享
                requestPermission();
                break;
            case R.id.ll_groupDetail_link: //联系我们,拨打电话
                AppUtil.intentPhoneCall(this, "400 000 0000");
                break;
            case R.id.ll_groupDetail_cart: //购物车
                // The cart needs a login; otherwise the third-party login screen opens.
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToGroupCartActivity(this, packageId, logisticsWay);
                } else {
                    IntentUtils.redirectToThirdLogin(this, true);
                }
                break;
            case R.id.tv_groupDetail_toBegin: //立即购买
                // Rapid repeat taps are dropped so that one tap starts only one purchase flow.
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (packagesData != null) {
                    // Status 0 is not started, 1 is in progress, 3 is ended; 4 and any other value
                    // do nothing here.
                    int status = packagesData.getStatus();
                    switch (status) {
                        case 0://未开始
                            MyToast.showCustomCenterToast(this, "团即将开启");
                            break;
                        case 1://团购买
                            if (packageProducts != null) {
                                // For example, with 3 products the list scrolls to them; with
                                // exactly 1, its detail is fetched using the productId set from
                                // the first item at load time; an empty list does nothing.
                                if (packageProducts.size() > 1) {
                                    setMoveToProduct();
                                } else if (packageProducts.size() == 1) {
                                    mvpPresenter.getProductDetail(productId, -1);
                                }
                            }
                            break;
                        case 3://已结束
                            MyToast.showCustomCenterToast(this, "团已结束");
                            break;
                        case 4:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 先获取商品详情，再加入购物车
     */
    public void addToCart(ProductItem item) {
        // Overwriting productId makes the later cart request, whether direct or from the picker,
        // target this item.
        showProgressDialog();
        productId = item.getProductId();
        mvpPresenter.getProductDetail(productId, -1);
    }

    /**
     * 获取团详情成功
     *
     * @param data
     * @param isRe 是否是刷新的
     */
    @Override
    public void getGroupDetailsDataSuccess(GroupDetailData data, boolean isRe) {
        // Full loads and refreshes both update packagesData, directBuy and logisticsWay; only full
        // loads replace the adapter data, the product list and the button.
        packagesData = data.getPackages();
        directBuy = data.getDirectBuy();
        logisticsWay = packagesData.getLogisticsWay();
        // A refresh, as sent after a cart add or a GroupDetailEvent, updates only the badge and
        // the adapter's WeChat flag.
        if (isRe) {
            // A count of 0 or less hides the badge with INVISIBLE, so it keeps its place in the
            // layout.
            if (data.getHttNumInCart() > 0) {
                tv_group_cartNum.setVisibility(View.VISIBLE);
                tv_group_cartNum.setText(data.getHttNumInCart() + "");
            } else {
                tv_group_cartNum.setVisibility(View.INVISIBLE);
            }
            groupDetailAdapter.setIsWeChatOpen(data.getIsWeChatOpen());
        } else {
            groupDetailAdapter.setGroupDetailData(data);
            if (data.getHttNumInCart() > 0) {
                tv_group_cartNum.setVisibility(View.VISIBLE);
                tv_group_cartNum.setText(data.getHttNumInCart() + "");
            } else {
                tv_group_cartNum.setVisibility(View.INVISIBLE);
            }
            packageProducts = data.getPackageProducts();
            if (packageProducts != null && packageProducts.size() > 0) {
                // This first product is the one bought directly when the package holds a single
                // product.
                productId = packageProducts.get(0).getProductId();
            }
            //  当前团状态  0未开始，1团中，3已结束
            switch (data.getPackages().getStatus()) {
                case 0:
                    tv_groupDetail_toBegin.setText(data.getPackages().getTimeStr());
                    tv_groupDetail_toBegin.setBackgroundColor(getColor(R.color.blue9));
                    tv_groupDetail_toBegin.setTextColor(getColor(R.color.white));
                    break;
                case 1:
                    if (data.getPackages().getLogisticsWay() == 2) {//邮寄快递
                        tv_groupDetail_toBegin.setText("下单");
                    } else {
                        tv_groupDetail_toBegin.setText("跟团购买");
                    }
                    tv_groupDetail_toBegin.setBackgroundColor(getColor(R.color.colorAccent));
                    tv_groupDetail_toBegin.setTextColor(getColor(R.color.white));
                    break;
                case 2:
                    break;
                case 3:
                    tv_groupDetail_toBegin.setText(data.getPackages().getTimeStr());
                    tv_groupDetail_toBegin.setBackgroundColor(getColor(R.color.blue9));
                    tv_groupDetail_toBegin.setTextColor(getColor(R.color.white));
                    break;
            }

        }
    }

    /*获取 全部商品 的详情 再获取sku*/
    @Override
    public void getProductDataSuccess(ProductDetail data) {
        // Both fields are kept for getSkuDataSuccess, which passes the product and its
        // specification to the picker.
        productDetail = data;
        product = productDetail.getProduct();
        if (product != null) {
            beginOrderNum = product.getBeginOrderNum();
        }
        // With no specification, or a specification id of 0 or less, the item goes straight to the
        // cart with productMinutiaId -1 and quantity 1.
        // Otherwise the specification data is fetched and the picker is shown.
        if (data.getProductMinutia() == null || data.getProductMinutia().getProductMinutiaId() <= 0) {
            productMinutiaId = -1;
            addOrderNum = 1;
            showProgressDialog();
            mvpPresenter.productAddCartReq(productId, productMinutiaId, addOrderNum, directBuy, packageId);
        } else {
            // This loading dialog stays up until getSkuDataSuccess calls hideLoad.
            showLoad();
            mvpPresenter.getMinutiaData(productId);
        }
    }

    /**
     * POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MinutiaEvent event) {
        // A null choice means the product is added without a specification, as id -1.
        selectMinutiaCombinate = (MinutiaCombinate) event.getObj();
        if (selectMinutiaCombinate != null) {
            productMinutiaId = selectMinutiaCombinate.getProductMinutiaId();
        } else {
            productMinutiaId = -1;
        }
        choseGoodType = event.getGoodType();
        addOrderNum = event.getAddOrderNum();
        // What 0 and 1 send the same cart request and differ only in the dialog text; any other
        // value does nothing. Whether this ends in an order depends on directBuy in
        // addCartSuccess.
        if (event.getWhat() == 0) {  //购买
            showProgressDialog("购买中...");
            mvpPresenter.productAddCartReq(productId, productMinutiaId, addOrderNum, directBuy, packageId);
        } else if (event.getWhat() == 1) {  //加入购物车
            showProgressDialog("加入购物车中...");
            mvpPresenter.productAddCartReq(productId, productMinutiaId, addOrderNum, directBuy, packageId);
        }
    }


    /*event.getWhat() == 0 时刷新团详情*/
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(GroupDetailEvent event) {
        // Refreshes with isRe true, so only the badge and the WeChat flag change.
        if (event.getWhat() == 0) {
            mvpPresenter.getHggGroupPurchaseDetail(packageId, 1, true);
        }
    }


    /**
     * 获取规格成功
     *
     * @param result
     */
    @Override
    public void getSkuDataSuccess(MinutiaResult result) {
        // Closes the dialog opened by showLoad in getProductDataSuccess.
        hideLoad();
        minutiaTitles = result.getMinutiaTitles();
        minutiaCombinateList = result.getMinutiaCombinates();
        // productDetail is always set here, because getMinutiaData is sent only from
        // getProductDataSuccess after it is assigned.
        DialogUtils.showSkuPopWindow(this, minutiaTitles, minutiaCombinateList, product, productDetail.getProductMinutia(), directBuy, beginOrderNum, logisticsWay);
    }

    /**
     * 添加到购物车成功
     *
     * @param cartId
     */
    @Override
    public void addCartSuccess(Long cartId) {
        Log.d("详情", "-----directBuy=====>" + directBuy);
        // With directBuy 1 the new cart entry is submitted as an order at once; otherwise the
        // detail is refreshed so the cart badge shows the new count.
        if (directBuy == 1) {//=1           立即购买直接下单
            mvpPresenter.cartSubmitReq(cartId + "", null, packageId, logisticsWay);
        } else {
            mvpPresenter.getHggGroupPurchaseDetail(packageId, 1, true);
        }
    }

    @Override
    public void hggClickGroupReminderSucceed(String successString) {
        MyToast.showCustomCenterToast(this, successString);
        // 1 marks the reminder as set, matching the 0 check in setHggClickGroupReminder.
        groupDetailAdapter.setAdapterGroupReminder(1);
    }

    @Override
    public void hggCancleGroupReminderSucceed(String successString) {
        MyToast.showCustomCenterToast(this, successString);
        groupDetailAdapter.setAdapterGroupReminder(0);
    }

    @Override
    public void bindingWechatIdSucceed() {
        // Second step after authorization: the WeChat avatar and nickname from authInfoListener
        // are sent as the profile update.
        mvpPresenter.hggUpdatePortraitAndNickName(iconurl, name);
    }

    @Override
    public void hggUpdatePortraitAndNickNameSucceed() {
        // Last step of the subscribe chain: the same mini-program page that
        // subscribeTheWechatOfficialAccount opens when a WeChat id is already bound.
        if (isWxAppInstalled(this)) {
            String url = "https://mp.weixin.qq.com/s" ;
            String param = "__biz=EXAMPLE_BIZ&mid=0&idx=1&sn=EXAMPLE_SN&chksm=EXAMPLE_CHKSM#rd";
            // The parameter string is URL-encoded so its & and # stay inside the params value
            // instead of splitting the mini-program path's query.
            launchMiniProgram("/pagesZ/webview/index?webSrc=" + url + "&params=" + Uri.encode(param) + "&title=好物精选");
        }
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
    public void showLayoutError(int message) {
        commFailResult(message);
    }


    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    private void requestPermission() {
        // Request code 110 links this request to the case 110 branches in onSucceed, onFailed and
        // onActivityResult.
        AndPermission.with(this)
                .requestCode(110)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        switch (requestCode) {
            case 110: {
                // Sharing needs the loaded package; if the permission is granted before the detail
                // arrives, nothing is shared.
                if (packagesData != null)
                    ShareUtil.shareGroupProductDetailsSharing(this, 5, packagesData, shareListener);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 110: {
                MyToast.showCustomCenterToast(this, "获取权限失败");
                // For a permission the user has permanently denied, the library's default dialog
                // leading to the system settings is shown with request code 112.
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    // 用默认的提示语。
                    AndPermission.defaultSettingDialog(this, 112).show();
                }
                break;
            }
        }
    }

    //权限不足时采用的提示方式
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shows the library's rationale dialog, from which the user can resume or cancel the
            // request.
            AndPermission.rationaleDialog(GroupPackageDetailActivity.this, rationale).show();
        }
    };

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a successful share gives feedback; start, error and cancel are ignored.
            MyToast.showTopToast(GroupPackageDetailActivity.this, R.id.layout_content, platform + "分享成功!");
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
        // Umeng needs the results of its authorization and share screens forwarded here to
        // complete its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A result with code 110 starts the storage permission request again.
        if (requestCode == 110) {
            requestPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is unregistered from EventBus so it gets no more events after destruction.
        UMShareAPI.get(this).release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 关注公众号
     */
    public void subscribeTheWechatOfficialAccount() {
        // With no WeChat id bound, authorization comes first, and its onComplete starts the chain
        // of bind, profile update and launch; with an id bound, the mini program opens at once.
        if (AppUtil.getAccount().getWeChatId() == null || AppUtil.getAccount().getWeChatId().isEmpty()) {
            //微信授权
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authInfoListener);
        } else {
            if (isWxAppInstalled(this)) {
                String url = "https://mp.weixin.qq.com/s" ;
                String param = "__biz=EXAMPLE_BIZ&mid=0&idx=1&sn=EXAMPLE_SN&chksm=EXAMPLE_CHKSM#rd";
                launchMiniProgram("/pagesZ/webview/index?webSrc=" + url + "&params=" + Uri.encode(param) + "&title=好物精选");
            }
        }
    }

    /**
     * 友盟 微信授权
     */
    UMAuthListener authInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Every field returned by authorization is logged.
            for (Map.Entry<String,String> entry : data.entrySet()) {
                KLog.i("----info",entry.getKey() + " " + entry.getValue());
            }
            name = data.get("name");
            iconurl = data.get("iconurl");
            unionid = data.get("unionid");
            accessToken = data.get("accessToken");
            //授权完成绑定unionid接口
            showProgressDialog("绑定中");
            // The result arrives in bindingWechatIdSucceed, which continues the chain.
            mvpPresenter.bindingWechatIdJSON(unionid);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Closes the ProgressDialog created in onCreate before showing the failure message.
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.showTopToast(GroupPackageDetailActivity.this,R.id.layout_content,"授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            MyToast.showTopToast(GroupPackageDetailActivity.this,R.id.layout_content,"您取消了授权");
        }
    };

    /**
     * 拉起小程序
     * @param path 小程序页面路径
     */
    private void launchMiniProgram(String path) {
        // A new WeChat API instance is created on every launch; the request targets the configured
        // mini program with the given page path.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // In the WeChat SDK, 0 selects the release version of the mini program.
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 判断微信是否安装
     *
     * @param context 上下文
     * @return true 安装
     */
    public static boolean isWxAppInstalled(Context context) {
        // Static so any context can check; when WeChat is missing it also shows a toast, so
        // callers need no message of their own.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        boolean isInstall = api.isWXAppInstalled();
        if (!isInstall)
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        return isInstall;
    }
}
