/*
 * Hosts the four bottom tabs, keeping each tab's fragment in the FragmentManager under a tag so
 * switching only shows and hides fragments. It receives MainPresenter results through the MainView
 * callbacks and app-wide requests through onEvent. Several flows share the static HomeApp fields
 * (hasLogin, city, cityWebId) and currentTab. Local-life lists run as a chain: openLocation, then
 * agreement, then the location permission, then one Tencent fix, then openLocationList. EventBus
 * registration in onCreate must be matched by the unregister in onDestroy.
 */
package com.fenberen.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.callback.HomeFragmentCallBack;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.coupon.CouponBean;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.update.UpdateBean;
import com.fenberen.event.MainEvent;
import com.fenberen.presenter.home.MainPresenter;
import com.fenberen.task.DownloadAPKTask;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.rider.RiderOrderListActivity;
import com.fenberen.ui.base.BaseActivity;
import com.fenberen.ui.fragment.home.CartFragment;
import com.fenberen.ui.fragment.home.ClassifyFragment;
import com.fenberen.ui.fragment.home.NewMineFragment;
import com.fenberen.ui.fragment.home3.NewHome3Fragment;
import com.fenberen.ui.widget.AgreeLocationPopWindow;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.PreferencesUtils;
import com.fenberen.view.MainView;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 主页: four bottom tabs, 首页 (NewHome3Fragment), 分类 (ClassifyFragment), 购物车 (CartFragment,
 * needs a login) and 我的 (NewMineFragment). A tab's fragment is made the first time it is shown
 * and kept (tag "main_tab" + index). Extras: "isPersonCenter" 1 opens on 我的; "productId" opens
 * that product once its detail has arrived. MainPresenter checks the version, the member's
 * coupons and chat token, and the city station (warehouse) of HomeApp.city. MainEvents: 0 login
 * changed, 8/999 我的, 22 首页, 1001 购物车, 10 change city, 100 unread news, 888 restart the tabs,
 * 1000 VIP offer. What its home page and pop windows ask of it: openLocation opens a local-life list once
 * the member has agreed to location (AgreeLocationPopWindow, asked once) and a fix was tried; the list opens
 * also when no fix comes. Unused coupons are shown in CouponPopWindow.
 */
public class MainSearchActivity extends BaseActivity implements MainView, HomeFragmentCallBack, View.OnClickListener,
        TencentLocationListener {

    /**
     * These indexes are positions in the id and icon arrays below and the suffix of each fragment
     * tag.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_CART = 2;
    public static final int TAB_MINE = 3;
    private static final String TAB_TAG = "main_tab";

    /**
     * The four arrays are parallel, so entry i of each belongs to tab i. A new tab needs an entry
     * in every array and a case in createTab.
     */
    private static final int[] TAB_LAYOUT_IDS = {R.id.ll_main_0, R.id.ll_main_1, R.id.ll_main_2, R.id.ll_main_3};
    private static final int[] TAB_IMAGE_IDS = {R.id.iv_main_0, R.id.iv_main_1, R.id.iv_main_2, R.id.iv_main_3};
    private static final int[] TAB_TEXT_IDS = {R.id.tv_main_0, R.id.tv_main_1, R.id.tv_main_2, R.id.tv_main_3};
    private static final int[] TAB_ICONS = {R.drawable.nav_home_grey1, R.drawable.nav_category_grey1,
            R.drawable.nav_cart_grey1, R.drawable.nav_mine_grey};
    private static final int[] TAB_ICONS_SELECTED = {R.drawable.nav_home_red1, R.drawable.nav_category_red1,
            R.drawable.nav_cart_red1, R.drawable.nav_mine_red};

    /**
     * Detached in onDestroy; views call it only while the activity is alive.
     */
    protected MainPresenter mvpPresenter;
    /**
     * Stays -1 until the first selectTab. It is saved in onSaveInstanceState so a recreated
     * activity reopens the same tab.
     */
    private int currentTab = -1;
    private TextView textCartNum;
    private View viewUnread;
    /**
     * Holds the update between requestPermission and downloadApk, because the permission callback
     * receives no arguments.
     */
    private UpdateBean updateBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, so the presenter already exists when any base-class setup
        // runs.
        mvpPresenter = new MainPresenter(this, this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        initUI();
        // After recreation the FragmentManager restores the tagged fragments, so selectTab finds
        // and shows them instead of adding duplicates.
        selectTab(savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt("currentTab", TAB_HOME));
        // Extras are handled only on first creation, so a recreation does not reopen the product
        // or switch the tab again.
        if (savedInstanceState == null) {
            readExtras(getIntent());
        }
        initData();
    }

    @Override
    protected void initUI() {
        for (int id : TAB_LAYOUT_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        textCartNum = (TextView) findViewById(R.id.text_main_cart_num);
        viewUnread = findViewById(R.id.view_main_unread);
    }

    /**
     * Requests of the start: version, city station, and for a member the coupons and chat token.
     */
    @Override
    protected void initData() {
        mvpPresenter.checkVersionReq();
        // A station is looked up only when none is set yet and a city is known; the answer arrives
        // in selectWareHouseByLocationSuccess.
        if (TextUtils.isEmpty(HomeApp.cityWebId) && !TextUtils.isEmpty(HomeApp.city)) {
            mvpPresenter.selectWareHouseByLocation(HomeApp.city);
        }
        loadMemberData();
    }

    /**
     * Guests make no member requests; restartTabs calls this again after a login change.
     */
    private void loadMemberData() {
        if (!HomeApp.hasLogin) {
            return;
        }
        mvpPresenter.getMyCouponData(0, 0L);
        // getChatTokenDataSuccess stores the token, so later calls skip this request.
        if (AppUtil.getChatToken() == null) {
            Member member = AppUtil.getAccount();
            mvpPresenter.getChatTokenJson(member.getMemberId(), member.getCustomerName(), member.getMemberId(), member.getCustomerName());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the intent that first started the
        // activity.
        setIntent(intent);
        readExtras(intent);
    }

    private void readExtras(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.getInt("isPersonCenter", 0) == 1) {
            selectTab(TAB_MINE);
        }
        // A value of 0 means the extra is absent, so only positive ids trigger the lookup. The
        // detail arrives in getProductDetailsSuccess, which opens the product.
        long productId = bundle.getLong("productId", 0);
        if (productId > 0) {
            mvpPresenter.getProductDetail(productId, -1L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, because the flag can change while other screens are on top;
        // MainEvent 100 refreshes it as well.
        viewUnread.setVisibility(AppUtil.getHasUnread() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTab", currentTab);
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view to its tab index; clicks from any other view are ignored.
        for (int i = 0; i < TAB_LAYOUT_IDS.length; i++) {
            if (v.getId() == TAB_LAYOUT_IDS[i]) {
                if (i == TAB_CART && !HomeApp.hasLogin) {
                    // The cart needs a login; the current tab stays.
                    MyToast.showCustomCenterToast(this, "请先登录");
                    ActivityUtil.startActivity(this, LoginActivity.class, null);
                } else {
                    selectTab(i);
                }
                return;
            }
        }
    }

    /**
     * Shows the tab's fragment (made on first use) and hides the others.
     */
    public void selectTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TAB_LAYOUT_IDS.length; i++) {
            // The tags run "main_tab0" to "main_tab3". A missing fragment for the chosen tab is
            // created, and existing fragments of the other tabs are hidden.
            Fragment fragment = fm.findFragmentByTag(TAB_TAG + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.id_content, createTab(i), TAB_TAG + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // Every call repaints all four tabs, so exactly one shows the selected icon and
            // colour.
            ImageView imageTab = (ImageView) findViewById(TAB_IMAGE_IDS[i]);
            imageTab.setImageResource(i == index ? TAB_ICONS_SELECTED[i] : TAB_ICONS[i]);
            ((TextView) findViewById(TAB_TEXT_IDS[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.colorAccent : R.color.home_tab_grey));
        }
        // commitNow applies the change at once, so a following findFragmentByTag sees it.
        // AllowingStateLoss lets it run even after the state was saved, for example when an event
        // arrives in the background.
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
    }

    /**
     * Any index outside the three named cases yields the home fragment.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_CATEGORY:
                return new ClassifyFragment();
            case TAB_CART:
                return new CartFragment();
            case TAB_MINE:
                return new NewMineFragment();
            default:
                return new NewHome3Fragment();
        }
    }

    /**
     * 跳转重来: drops every tab fragment and shows the current tab anew, e.g. after a login.
     */
    private void restartTabs() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TAB_LAYOUT_IDS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAB_TAG + i);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // The removals must be committed before selectTab; otherwise findFragmentByTag would still
        // find the old fragments and no new ones would be made.
        transaction.commitNowAllowingStateLoss();
        // A guest left on the cart is moved to home. For example, currentTab 2 after a logout
        // gives selectTab(0), while currentTab 3 stays 3.
        selectTab(currentTab == TAB_CART && !HomeApp.hasLogin ? TAB_HOME : currentTab);
        loadMemberData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        switch (event.getWhat()) {
            case 0: // 登录状态改变
                // A logout while the cart is showing moves the user to home, because the cart
                // requires a login.
                if (!HomeApp.hasLogin && currentTab == TAB_CART) {
                    selectTab(TAB_HOME);
                }
                break;
            case 8:
            case 999: // 个人中心
                selectTab(TAB_MINE);
                break;
            case 22: // 首页
                selectTab(TAB_HOME);
                break;
            case 1001: // 再次购买，去购物车
                // A guest is sent to home, because the cart requires a login.
                selectTab(HomeApp.hasLogin ? TAB_CART : TAB_HOME);
                break;
            case 10: // 首页选择的城市
                // Events whose object is not a CityMapInfo are ignored.
                if (event.getObj() instanceof CityMapInfo) {
                    setChangeCity((CityMapInfo) event.getObj());
                }
                break;
            case 100: // 未读消息
                viewUnread.setVisibility(AppUtil.getHasUnread() ? View.VISIBLE : View.GONE);
                break;
            case 888:
                restartTabs();
                break;
            case 1000:
                DialogUtils.showVipPopWindow(this);
                break;
        }
    }

    /**
     * 切换城市站: a member's city is changed on the server, a guest's only in this run.
     */
    public void setChangeCity(CityMapInfo cityMapInfo) {
        // For a member, the change applies only when the presenter reports updateCitySuccess.
        if (HomeApp.hasLogin) {
            mvpPresenter.updateCityData(cityMapInfo);
        } else {
            applyCity(cityMapInfo);
        }
    }

    private void applyCity(CityMapInfo cityMapInfo) {
        // The numeric station id is stored as text, so 12 becomes "12".
        HomeApp.cityWebId = cityMapInfo.getWarehouseId() + "";
        HomeApp.memberCity = cityMapInfo.getWarehouseName();
        // Lets the rest of the app know that the city station changed.
        IntentUtils.notifyUpdateCitySuccess();
    }

    @Override
    public void updateCitySuccess(Member member, CityMapInfo cityMapInfo) {
        applyCity(cityMapInfo);
        MyToast.showCustomCenterToast(this, "已切换到" + cityMapInfo.getWarehouseName());
    }

    /**
     * The station of the current location: a guest takes it, a member whose station differs is
     * asked whether to switch.
     */
    @Override
    public void selectWareHouseByLocationSuccess(final CityMapInfo cityMapInfo) {
        if (cityMapInfo == null) {
            return;
        }
        if (!HomeApp.hasLogin) {
            applyCity(cityMapInfo);
        } else if (AppUtil.getAccount().getCompanyCityId() != cityMapInfo.getWarehouseId()) {
            DialogUtils.showActionDialog(this, "切换城市", "定位到您当前在" + cityMapInfo.getWarehouseName() + "，是否切换？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The user confirmed, so a member's change goes through the server in
                            // setChangeCity.
                            setChangeCity(cityMapInfo);
                        }
                    });
        } else {
            // The station is unchanged, so only cityWebId is filled and the next initData skips
            // the lookup. No city-change notice is sent here.
            HomeApp.cityWebId = cityMapInfo.getWarehouseId() + "";
        }
    }

    @Override
    public void getChangeVoucherCheckStatusSucceed() {
        IntentUtils.notifyPersonalUpdate2();
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData chatTokenData) {
        AppUtil.saveChatToken(chatTokenData);
    }

    @Override
    public void getProductDetailsSuccess(ProductBean productBean) {
        if (productBean != null) {
            IntentUtils.redirectToProduct(this, productBean.getProductId(), -1L, true);
        }
    }

    /**
     * 版本更新: the APK is downloaded once storage may be written.
     */
    @Override
    public void requestPermission(UpdateBean updateBean) {
        this.updateBean = updateBean;
        // Request code 10005 ties this request to the @PermissionSuccess method below, which
        // PermissionGen invokes once both storage permissions are granted.
        PermissionGen.needPermission(this, 10005,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @PermissionSuccess(requestCode = 10005)
    private void downloadApk() {
        new DownloadAPKTask(this, updateBean);
    }

    @Override
    public void notificationUpdate(int num) {
        // Counts above 99 are capped, so 150 shows "99+". A count of 0 or less hides the badge.
        textCartNum.setText(num > 99 ? "99+" : String.valueOf(num));
        textCartNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void changeMode(boolean refresh) {
    }

    @Override
    public void transferMsg() {
    }

    @Override
    public void hasLogin() {
    }

    @Override
    public void notifyCollectNum() {
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching a presenter that is about to be detached.
        EventBus.getDefault().unregister(this);
        mvpPresenter.detachView();
        super.onDestroy();
    }


    /**
     * The agreement is stored in preferences, so the pop window is asked only until the user
     * agrees once.
     */
    private static final String FILE_LOCATION = "location";
    private static final String KEY_AGREE_LOCATION = "isAgreeLocation";
    /**
     * Kept apart from 10005, so the location callbacks never answer the storage request.
     */
    private static final int REQUEST_LOCATION = 10006;

    // the list that openLocation was asked for: "city" (a local category), "special", "rider"
    private long locationTagId;
    /**
     * A null locationType means no list is pending; openLocationList clears it after use.
     */
    private String locationTagName;
    private String locationType;

    /**
     * 本地生活: categoryTagId and categoryTagName are used by "city" only.
     */
    public void openLocation(long categoryTagId, String categoryTagName, String type) {
        // The arguments are stored because the agreement, permission and location steps all finish
        // asynchronously.
        locationTagId = categoryTagId;
        locationTagName = categoryTagName;
        locationType = type;
        if (PreferencesUtils.getBooleanPreferences(FILE_LOCATION, KEY_AGREE_LOCATION, false)) {
            requestLocation();
        } else {
            new AgreeLocationPopWindow(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).show();
        }
    }

    /**
     * 同意定位 (AgreeLocationPopWindow): remembered, then the pending openLocation goes on.
     */
    public void setAgreeLocation() {
        PreferencesUtils.setBooleanPreferences(FILE_LOCATION, KEY_AGREE_LOCATION, true);
        // The Tencent SDK receives the privacy consent before any location is requested.
        TencentLocationManager.setUserAgreePrivacy(true);
        // Opens the pending list only when openLocation stored one.
        if (locationType != null) {
            requestLocation();
        }
    }

    private void requestLocation() {
        PermissionGen.needPermission(this, REQUEST_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    @PermissionSuccess(requestCode = REQUEST_LOCATION)
    private void startLocation() {
        // Asks for a single fresh fix with GPS allowed. The result is delivered on the main looper
        // to onLocationChanged.
        TencentLocationRequest request = TencentLocationRequest.create().setAllowGPS(true).setRequestLevel(3);
        TencentLocationManager.getInstance(this).requestSingleFreshLocation(request, this, Looper.getMainLooper());
    }

    @PermissionFail(requestCode = REQUEST_LOCATION)
    private void locationDenied() {
        // A denied permission still opens the pending list, with the location marked as not
        // obtained.
        AppUtil.setIsOpenLocationSucceed(false);
        openLocationList();
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // Only a successful fix overwrites the HomeApp location fields; a failure keeps the
        // previous values.
        if (error == TencentLocation.ERROR_OK && location != null) {
            HomeApp.longitude = location.getLongitude();
            HomeApp.latitude = location.getLatitude();
            HomeApp.province = location.getProvince();
            HomeApp.city = location.getCity();
            HomeApp.area = location.getDistrict();
            HomeApp.address = location.getAddress();
            AppUtil.setIsOpenLocationSucceed(true);
        } else {
            Log.i("MainSearchActivity", "定位失败: " + reason);
            AppUtil.setIsOpenLocationSucceed(false);
        }
        // The list opens whether or not a fix was obtained.
        openLocationList();
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    private void openLocationList() {
        // The pending type is read and cleared first, so a repeated callback opens nothing. An
        // unknown type also opens nothing.
        String type = locationType;
        locationType = null;
        if ("city".equals(type)) {
            IntentUtils.goToCityBuy(this, locationTagId, locationTagName);
        } else if ("special".equals(type)) {
            // 本地生活特价抢购: the discounted local shops
            IntentUtils.goToCityShopListActivity(this, false, null);
        } else if ("rider".equals(type)) {
            ActivityUtil.startActivity(this, RiderOrderListActivity.class, null);
        }
    }

    /**
     * 优惠券提醒 in CouponPopWindow; closing it calls getCouponDialog_closed.
     */
    @Override
    public void getCouponListSucceed(CouponBean couponBean) {
        // No pop window appears when there are no vouchers or the activity is closing.
        if (couponBean.getVouchers() != null && !couponBean.getVouchers().isEmpty() && !isFinishing()) {
            DialogUtils.showCouponPopWindow(this, this, couponBean.getVouchers());
        }
    }

    /**
     * The coupon reminder was closed: the check is marked as seen.
     */
    public void getCouponDialog_closed() {
        // Tells the server the reminder was seen. On success, getChangeVoucherCheckStatusSucceed
        // notifies the personal page.
        mvpPresenter.getChangeVoucherCheckStatus();
    }

}
