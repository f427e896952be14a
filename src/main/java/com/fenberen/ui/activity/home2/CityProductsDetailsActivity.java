/*
 * Shows the detail page of a local-service product and lets the user buy, collect or share it.
 * onCreate reads companyInfoId and productId from the intent and binds the views. It then asks the
 * presenter for the product details, using the app's stored longitude and latitude, and for the
 * collect status. getLocalLivingServiceShopProductSucceed fills the productItem and companyInfo
 * fields, builds the banner and picks which package section to show. Until it has run, the buy
 * button does nothing, and the map, phone, shop, share and shop-list actions skip their work
 * because the fields they read are still null. Collect state lives in isProductCollect and is kept
 * in step with the collect icon by the judge, add and cancel callbacks. Sharing first asks for
 * storage permission with request code 110.
 */
package com.fenberen.ui.activity.home2;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.advertise.ProductBigPicsInfo;
import com.fenberen.entity.collection.CollectResult;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.ProductItem;
import com.fenberen.entity.newHome2.ProductOfGroupsData;
import com.fenberen.entity.newHome2.ShopProductsDetailsInfo;
import com.fenberen.presenter.home.CityProductsDetailsPresenter;
import com.fenberen.ui.adapter.newHome2.PackageGroupsAdapter;
import com.fenberen.ui.adapter.newHome2.PackageItem2Adapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.banner.CityShopDetailsAdvertiseBanner;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ChooseMapToThirdUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.ShareUtil;
import com.fenberen.view.CityProductsDetailsView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

public class CityProductsDetailsActivity extends BaseLoadMvpActivity<CityProductsDetailsPresenter> implements CityProductsDetailsView, View.OnClickListener, PermissionListener {

    /**
     * Held as a Long so it can be null; initData maps an extra of 0 to null, and submitting an
     * order after adding to the cart passes this value on.
     */
    private Long companyInfoId;
    /**
     * A missing extra leaves this at 0, because Bundle.getLong returns 0 for an absent key.
     */
    private long productId;
    public TextView tv_shopProduct_name2, tv_shopProduct_num, tv_shopProduct_goodName, tv_shopProduct_price, tv_shopProduct_price2, tv_shopProduct_price3, tv_shopProduct_jfky, tv_shopProduct_jfky2, tv_shopProduct_jfPrice, tv_shopProduct_jfPrice2, tv_shopProduct_info1, tv_shopProduct_info2, tv_shopProduct_info3, tv_shopProduct_info4, tv_shopProduct_info5, tv_shopProduct_toPAy, tv_shopProduct_shopName2;
    public TextView tv_shopProduct_appropriateNum, tv_shopProduct_address, tv_shopProduct_distance, tv_shopProduct_package, tv_package_right, tv_package_left;
    public CityShopDetailsAdvertiseBanner banner_shop;
    public LinearLayout ll_shopProduct_jf, ll_shopProduct_car, ll_shopProduct_call, ll_shopProduct_appropriate, ll_shopProduct_package, ll_package_bottom;
    private ImageView iv_back,iv_goods_collect;
    private TextView tv_home,tv_goods_share;
    ProductItem productItem;
    CompanyInfo companyInfo;
    public RecyclerView recycle_package,recycle_package2;
    PackageGroupsAdapter packageGroupsAdapter;
    PackageItem2Adapter packageItem2Adapter;
    private String longitude;
    private String latitude;
    /**
     * Decides whether tapping the collect icon cancels or adds a collection, so every callback
     * that swaps the icon must also update this flag.
     */
    private boolean isProductCollect = false;
    /**
     * Reused on each detail callback and cleared before it is refilled, so repeated callbacks do
     * not stack duplicate images in the banner.
     */
    List<ProductBigPicsInfo> newList = new ArrayList<>();
    /**
     * Stays false until the detail callback arrives, which keeps the buy button inert while the
     * data is still loading.
     */
    boolean isCantoPay = false;

    @Override
    protected CityProductsDetailsPresenter createPresenter() {
        return new CityProductsDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_product_details);
        // initData must run before the two presenter requests below, because both read productId.
        initData();
        // Views are bound before any presenter request is sent, so the callbacks that write to
        // them find them already set.
        initUI();
        initStateLayout();
        // String concatenation turns the stored coordinates into the String form that the
        // presenter call expects.
        longitude = HomeApp.longitude + "";
        latitude = HomeApp.latitude + "";
        mvpPresenter.localLivingServiceProductDetail(companyInfoId, productId, longitude, latitude);
        mvpPresenter.judgeCollectStatusReq(productId);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Zero means "no company", and an absent key also reads as 0, so both cases leave
        // companyInfoId null rather than 0.
        if (bundle.getLong("companyInfoId") == 0) {
            companyInfoId = null;
        } else {
            companyInfoId = bundle.getLong("companyInfoId");
        }
        productId = bundle.getLong("productId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        banner_shop = (CityShopDetailsAdvertiseBanner) findViewById(R.id.banner_shop);
        tv_shopProduct_name2 = (TextView) findViewById(R.id.tv_shopProduct_name2);
        tv_shopProduct_num = (TextView) findViewById(R.id.tv_shopProduct_num);
        tv_shopProduct_goodName = (TextView) findViewById(R.id.tv_shopProduct_goodName);
        tv_shopProduct_price = (TextView) findViewById(R.id.tv_shopProduct_price);
        tv_shopProduct_price2 = (TextView) findViewById(R.id.tv_shopProduct_price2);
        tv_shopProduct_price3 = (TextView) findViewById(R.id.tv_shopProduct_price3);
        tv_shopProduct_jfky = (TextView) findViewById(R.id.tv_shopProduct_jfky);
        tv_shopProduct_jfky2 = (TextView) findViewById(R.id.tv_shopProduct_jfky2);
        tv_shopProduct_jfPrice = (TextView) findViewById(R.id.tv_shopProduct_jfPrice);
        tv_shopProduct_jfPrice2 = (TextView) findViewById(R.id.tv_shopProduct_jfPrice2);
        ll_shopProduct_jf = (LinearLayout) findViewById(R.id.ll_shopProduct_jf);
        tv_shopProduct_info1 = (TextView) findViewById(R.id.tv_shopProduct_info1);
        tv_shopProduct_info2 = (TextView) findViewById(R.id.tv_shopProduct_info2);
        tv_shopProduct_info3 = (TextView) findViewById(R.id.tv_shopProduct_info3);
        tv_shopProduct_info4 = (TextView) findViewById(R.id.tv_shopProduct_info4);
        tv_shopProduct_info5 = (TextView) findViewById(R.id.tv_shopProduct_info5);
        tv_shopProduct_toPAy = (TextView) findViewById(R.id.tv_shopProduct_toPAy);
        tv_shopProduct_shopName2 = (TextView) findViewById(R.id.tv_shopProduct_shopName2);
        tv_shopProduct_appropriateNum = (TextView) findViewById(R.id.tv_shopProduct_appropriateNum);
        tv_shopProduct_address = (TextView) findViewById(R.id.tv_shopProduct_address);
        tv_shopProduct_distance = (TextView) findViewById(R.id.tv_shopProduct_distance);
        ll_shopProduct_car = (LinearLayout) findViewById(R.id.ll_shopProduct_car);
        ll_shopProduct_call = (LinearLayout) findViewById(R.id.ll_shopProduct_call);
        ll_shopProduct_appropriate = (LinearLayout) findViewById(R.id.ll_shopProduct_appropriate);
        // setFlags replaces every paint flag, so anti-aliasing is passed in again next to the
        // strike-through; both views show a crossed-out price.
        tv_shopProduct_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//商品内购加删除线
        tv_shopProduct_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_home = (TextView) findViewById(R.id.tv_home);
        tv_goods_share = (TextView) findViewById(R.id.tv_goods_share);
        iv_goods_collect = (ImageView) findViewById(R.id.iv_goods_collect);

        ll_shopProduct_package = (LinearLayout) findViewById(R.id.ll_shopProduct_package);
        tv_shopProduct_package = (TextView) findViewById(R.id.tv_shopProduct_package);
        recycle_package = (RecyclerView) findViewById(R.id.recycle_package);
        ll_package_bottom = (LinearLayout) findViewById(R.id.ll_package_bottom);
        tv_package_right = (TextView) findViewById(R.id.tv_package_right);
        tv_package_left = (TextView) findViewById(R.id.tv_package_left);
        recycle_package2 = (RecyclerView) findViewById(R.id.recycle_package2);

        tv_shopProduct_toPAy.setOnClickListener(this);
        ll_shopProduct_car.setOnClickListener(this);
        ll_shopProduct_call.setOnClickListener(this);
        ll_shopProduct_appropriate.setOnClickListener(this);
        tv_shopProduct_appropriateNum.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_home.setOnClickListener(this);
        tv_goods_share.setOnClickListener(this);
        iv_goods_collect.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only the views that initUI registers with this
        // listener reach this switch.
        switch (view.getId()) {
            case R.id.tv_shopProduct_toPAy:
                //确认是否可以点
                if (isCantoPay) {
                    showProgressDialog("购买中...");
                    // addCartSuccess then either refreshes the cart or submits an order, depending
                    // on the cartType it receives.
                    mvpPresenter.productAddCartReq(productId, -1L, 1, 1);
                }
                break;
            case R.id.ll_shopProduct_car:
                if (companyInfo != null) {
                    // Province, city and detail address are joined with no separator to form the
                    // single address string passed to the map chooser.
                    ChooseMapToThirdUtils.ChooseMapTothird(CityProductsDetailsActivity.this, companyInfo.getProvince() + companyInfo.getCity() + companyInfo.getAddressDetail());
                }
                break;
            case R.id.ll_shopProduct_call:
                // 拨打电话
                if (companyInfo != null) {
                    AppUtil.intentPhoneCall(CityProductsDetailsActivity.this, companyInfo.getTelephone());
                }
                break;
            case R.id.ll_shopProduct_appropriate:
                // 进入商铺
                if (productItem != null) {
                    IntentUtils.goToCityShopDetailsActivity(CityProductsDetailsActivity.this, productItem.getMemberId());
                }
                break;
            case R.id.tv_shopProduct_appropriateNum:
                // Only latitude is checked for null, but longitude is passed along with it.
                if (companyInfo != null && companyInfo.getLatitude() != null) {
                    IntentUtils.toPublicShopListActivity(CityProductsDetailsActivity.this, productId, companyInfo.getLatitude(), companyInfo.getLongitude());
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_home:
                IntentUtils.notifyRestart();
                break;
            case R.id.tv_goods_share:
                //分享
                requestPermission();
                break;
            case R.id.iv_goods_collect:
                // A user who is not logged in gets a toast and the login redirect; the collect
                // state is not touched.
                if (HomeApp.hasLogin) {
                    if (isProductCollect) {
                        showProgressDialog("正在取消...");
                        mvpPresenter.cancelCollectReq(productId);
                    } else {
                        showProgressDialog("收藏中...");
                        mvpPresenter.addCollectReq(productId, -1L);
                    }
                } else {
                    MyToast.showCustomCenterToast(this, "请先登录");
                    IntentUtils.redirectToThirdLogin(this, true);
                }
                break;
        }
    }

    //获取同城商店商品详情成功
    @Override
    public void getLocalLivingServiceShopProductSucceed(ShopProductsDetailsInfo info) {
        // 能否点击 购买
        isCantoPay = true;

        // With no product in the response, the banner, price and info texts keep whatever they
        // showed before.
        if (info.getProduct() != null) {
            productItem = info.getProduct();
            // 轮播图
            newList.clear(); // 先清空
            // The main picture goes first, then the other pictures in their given order; for
            // example, a main picture plus two others gives a three-entry banner that scrolls on
            // its own.
            ProductBigPicsInfo productBigPicsInfo = new ProductBigPicsInfo();
            if (info.getProduct().getProductPic() != null && !info.getProduct().getProductPic().isEmpty()) {
                productBigPicsInfo.setPicPath(info.getProduct().getProductPic());
                newList.add(productBigPicsInfo);
            }
            if (info.getProductOtherPics() != null && info.getProductOtherPics().size() > 0) {
                for (int i = 0; i < info.getProductOtherPics().size(); i++) {
                    newList.add(info.getProductOtherPics().get(i));
                }
            }
            if (newList != null && newList.size() > 0) {
                // A single image turns auto-scroll off, so the banner does not cycle through one
                // picture.
                if (newList.size() == 1) {
                    banner_shop.setSource(newList).setAutoScrollEnable(false).startScroll();
                } else {
                    banner_shop.setSource(newList).startScroll();
                }
            }

            tv_shopProduct_goodName.setText(productItem.getProductName());//商品标题
            // Prices are divided by 100.0 before display; for example, 5000 becomes the string
            // 50.0, which goes through AppUtil.subZeroAndDot before 元 is appended.
            tv_shopProduct_price.setText(AppUtil.subZeroAndDot(productItem.getProductPrice() / 100.0 + "") + "元");//现价
            tv_shopProduct_price3.setText(AppUtil.subZeroAndDot(productItem.getProductPrice() / 100.0 + "") + "元");//原价
            // The voucher amount is the product price minus voucherDiscountPrice. For example,
            // 5000 and 3000 give 2000, shown after 券可抵 as 20.0 run through subZeroAndDot.
            tv_shopProduct_jfky2.setText("券可抵" + AppUtil.subZeroAndDot((productItem.getProductPrice() - productItem.getVoucherDiscountPrice()) / 100.0 + "") + "元");
            tv_shopProduct_jfPrice2.setText(AppUtil.subZeroAndDot(productItem.getVoucherDiscountPrice() / 100.0 + "") + "元");//积分活动抵扣金额

            // The points row is shown only for a positive voucherDiscountPrice.
            // tv_shopProduct_jfky2 and tv_shopProduct_jfPrice2 above are filled in every case.
            if (productItem.getVoucherDiscountPrice() > 0) {
                ll_shopProduct_jf.setVisibility(View.VISIBLE);
                tv_shopProduct_price2.setText(AppUtil.subZeroAndDot(productItem.getProductPrice() / 100.0 + "") + "元");
                tv_shopProduct_jfky.setText("券可抵" + AppUtil.subZeroAndDot((productItem.getProductPrice() - productItem.getVoucherDiscountPrice()) / 100.0 + "") + "元");
                tv_shopProduct_jfPrice.setText(AppUtil.subZeroAndDot(productItem.getVoucherDiscountPrice() / 100.0 + "") + "元");
            } else {
                ll_shopProduct_jf.setVisibility(View.GONE);
            }

            // Each info line is prefixed with a bullet; a null string from the product would show
            // after the bullet as the text null.
            tv_shopProduct_info1.setText("· " + productItem.getRemindString());
            tv_shopProduct_info2.setText("· " + productItem.getValidDayString());
            tv_shopProduct_info3.setText("· " + productItem.getForwardOrderTimeString());
            tv_shopProduct_info4.setText("· " + productItem.getApplicableNumString());
            tv_shopProduct_info5.setText("· " + productItem.getRuleReminderString());
        }
        // The category label needs both the company info and a product; when the product is
        // missing, the label keeps its old text.
        if (info.getCompanyInfo() != null) {
            companyInfo = info.getCompanyInfo();
            if (productItem != null) {
                tv_shopProduct_name2.setText("【" + productItem.getCategoryName() + "】");
            }
            tv_shopProduct_shopName2.setText(companyInfo.getCompanyName());
            tv_shopProduct_distance.setText("距离您" + companyInfo.getDistanceStr());
            tv_shopProduct_address.setText(companyInfo.getArea() + companyInfo.getAddressDetail());
        }
        // Set whether or not company info came back, so the shop count always reflects this
        // response.
        tv_shopProduct_appropriateNum.setText(info.getCompanyInfoNum() + "家店铺适用");

        //套餐相关
        switch (info.getProductOfGroupShowType()) {
            case 0:// 0.普通商品不展示以下内容,
                ll_shopProduct_package.setVisibility(View.GONE);
                break;
            case 1://1.显示第一套餐内容
                ll_shopProduct_package.setVisibility(View.VISIBLE);
                ll_package_bottom.setVisibility(View.GONE);
                if (productItem != null) {
                    tv_shopProduct_package.setVisibility(View.VISIBLE);
                    tv_shopProduct_package.setText(productItem.getRemark());
                }
                // When the group list is empty, recycle_package keeps its earlier visibility and
                // adapter.
                if (info.getProductOfGroups().size() > 0) {
                    recycle_package.setVisibility(View.VISIBLE);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                    recycle_package.setLayoutManager(linearLayoutManager);
                    packageGroupsAdapter = new PackageGroupsAdapter(info.getProductOfGroups(), this);
                    recycle_package.setAdapter(packageGroupsAdapter);
                }
                break;
            case 2://2.商品属于子套餐，需要展示底部套餐
                ll_shopProduct_package.setVisibility(View.VISIBLE);
                tv_shopProduct_package.setVisibility(View.GONE);
                ll_package_bottom.setVisibility(View.VISIBLE);
                recycle_package.setVisibility(View.GONE);
                if (info.getProductOfGroups().size() > 0) {
                    // Only the first group is shown. Its price is displayed as it is, without the
                    // division by 100 used for product prices.
                    ProductOfGroupsData productOfGroupsData = info.getProductOfGroups().get(0);
                    tv_package_right.setText(AppUtil.subZeroAndDot(productOfGroupsData.getGroupPrice() + "") + "元");
                    tv_package_left.setText(productOfGroupsData.getGroupName());
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
                    recycle_package2.setLayoutManager(linearLayoutManager2);
                    packageItem2Adapter = new PackageItem2Adapter(this);
                    packageItem2Adapter.addAll(productOfGroupsData.getProductOfItems());
                    recycle_package2.setAdapter(packageItem2Adapter);
                }
                break;
            // Same text as case 1, but the group list is hidden whether it has entries or not.
            case 3://3.显示单品使用说明内容
                ll_shopProduct_package.setVisibility(View.VISIBLE);
                ll_package_bottom.setVisibility(View.GONE);
                recycle_package.setVisibility(View.GONE);
                if (productItem != null) {
                    tv_shopProduct_package.setVisibility(View.VISIBLE);
                    tv_shopProduct_package.setText(productItem.getRemark());
                }
                break;
        }
    }

    @Override
    public void addCartSuccess(Integer cartType, Long productOfGroupId) {
        // A null cartType only broadcasts a cart refresh. Any other value submits the order at
        // once, with the group id as a string and companyInfoId, which may be null.
        if (cartType == null) {
            IntentUtils.notifyUpdateCart();
        } else {
            mvpPresenter.cartSubmitReq(productOfGroupId + "", companyInfoId, null, null);
        }
    }

    //判断是否收藏成功
    @Override
    public void judgeCollectSuccess(CollectResult collectResult) {
        // Any positive count from getAllCN marks the product as collected; zero or less marks it
        // as not collected.
        if (collectResult.getAllCN() > 0) {
            isProductCollect = true;
            iv_goods_collect.setBackgroundResource(R.drawable.shop_collect2_true);
        } else {
            isProductCollect = false;
            iv_goods_collect.setBackgroundResource(R.drawable.shop_collect2_false);
        }
    }

    //收藏成功
    @Override
    public void addCollectSuccess(CollectResult collectResult) {
        MyToast.showCustomCenterToast(this, "收藏成功");
        // A null or error result puts the icon and flag back to the not-collected state, so the
        // next tap tries to add again.
        if (collectResult != null && !collectResult.isError()) {
            iv_goods_collect.setBackgroundResource(R.drawable.shop_collect2_true);
            isProductCollect = true;
            IntentUtils.notifyPersonalUpdate();
            IntentUtils.notifyUpdateCollect(1);
        } else {
            iv_goods_collect.setBackgroundResource(R.drawable.shop_collect2_false);
            isProductCollect = false;
        }

    }

    //取消收藏返回
    @Override
    public void cancelCollectSuccess(CollectResult collectResult) {
        MyToast.showCustomCenterToast(this, "取消收藏成功");
        // A null or error result puts the icon and flag back to collected, so the next tap tries
        // to cancel again.
        if (collectResult != null && !collectResult.isError()) {
            iv_goods_collect.setBackgroundResource(R.drawable.shop_collect2_false);
            isProductCollect = false;
            IntentUtils.notifyPersonalUpdate();
            IntentUtils.notifyUpdateCollect(1);
        } else {
            iv_goods_collect.setBackgroundResource(R.drawable.shop_collect2_true);
            isProductCollect = true;
        }
        // Runs on both branches, so a successful cancel sends this notification twice.
        IntentUtils.notifyPersonalUpdate();
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    /**
     * The error code is passed on to the base class's commFailResult.
     */
    @Override
    public void showLayoutError(int errCode) {
        commFailResult(errCode);
    }

    /**
     * Dismisses the progress dialog opened by the buy and collect actions.
     */
    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Request code 110 is what onSucceed and onFailed match, and this activity is the callback
     * that receives them.
     */
    private void requestPermission() {
        AndPermission.with(this)
                .requestCode(110)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * Rationale.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        // When the system asks for a rationale, the library's own dialog is shown with the given
        // Rationale, so the user can continue or cancel the request.
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(CityProductsDetailsActivity.this, rationale).show();
        }
    };

    /**
     * Only code 110 is handled. With the permission granted, the share starts, but only once the
     * product details have arrived.
     */
    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        switch (requestCode) {
            case 110:
                if (productItem != null) {
                    ShareUtil.shareShopProductDetailsSharing(this, 4, productItem, companyInfoId, shareListener);
                }

                break;
        }
    }

    /**
     * A failure for any request code other than 110 is ignored.
     */
    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 110:
                MyToast.showCustomCenterToast(this, "获取权限失败");
                // If the user has permanently denied the permission, the settings dialog opens
                // with code 112. onActivityResult catches the return from it and asks for the
                // permission again.
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 112).show();
                }
                break;
        }
    }

    /**
     * Only onResult gives feedback, a top toast naming the platform; start, error and cancel are
     * silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.showTopToast(CityProductsDetailsActivity.this, R.id.layout_content, platform + "分享成功!");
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
        // Results from the share platforms have to be passed to UMShareAPI, or the share callbacks
        // in shareListener would not fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result carrying 110 or 112 starts the storage permission request again, and
            // therefore the share flow.
            case 110:
            case 112:
                requestPermission();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share API's resources held for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
