/*
 * Shows the detail page of one local shop, whose companyInfoId comes from the launching Intent.
 * onCreate asks the presenter for the shop. getLocalLivingServiceShopSucceed then fills the
 * header, keeps companyInfo and requests the shop's products by its memberId. The products
 * callback fills the goods list, the banner, the discount panels and the promotion link. Calling,
 * navigating and sharing read companyInfo, and sharing first asks for storage permission through
 * PermissionGen before handing off to the share SDK, whose results return through onActivityResult
 * and shareListener.
 */
package com.fenberen.ui.activity.home2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.newHome2.CityShopDetailsData;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.ShopProductsInfo;
import com.fenberen.entity.newHome2.TabInfo;
import com.fenberen.presenter.home.CityShopDetailsPresenter;
import com.fenberen.ui.adapter.newHome2.ShopProductsAdapter;
import com.fenberen.ui.adapter.recharge.ShopTagsListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.ui.widget.banner.CityShopDetailsAdvertiseBanner;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ChooseMapToThirdUtils;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.ShareUtil;
import com.fenberen.view.CityShopDetailsView;
import com.fenberen.widget.AutoLineFeedLayoutManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class CityShopDetailsActivity extends BaseLoadMvpActivity<CityShopDetailsPresenter> implements CityShopDetailsView, View.OnClickListener {
    private LinearLayout ll_shopProduct_all1, ll_shopProduct_all2, ll_shopProduct2_all2;
    private TextView tv_shopProduct_discount,tv_shopProduct_getCode, tv_shopProduct_tips1, tv_shopProduct2_tips2;
    /**
     * Null until the shop response arrives; the call and navigation clicks check it, and the share
     * poster reads it.
     */
    CompanyInfo companyInfo;
    List<TabInfo> tabList = new ArrayList<>();
    private TextView tv_shop_maxText,tv_cityBuy_title;
    /**
     * Set at the start of the products callback, which also installs the ll_shop_max listener that
     * reads it at click time.
     */
    String promotionUrl;
    public TextView tv_shop_name, tv_shop_type, tv_shop_businessArea, tv_shop_state, tv_shop_time, tv_shop_share, tv_shop_area, tv_shop_distance;
    public LinearLayout ll_shop_car, ll_shop_call,ll_recycle_tags, ll_shop_max,ll_share_visible;
    public RoundAngleImageView riv_shopProduct_pic1, riv_shopProduct2_pic2;
    private ImageView iv_back;
    /**
     * Read from the Intent extras in initData, where a missing key yields 0; it is sent with the
     * shop request, the coupon claim and the share poster, and is passed to the products adapter.
     */
    private long companyInfoId;
    public CityShopDetailsAdvertiseBanner banner_shop;
    public RecyclerView recycle_shop_tags, recycle_shop_goods;
    /**
     * Created once and reused: each shop response clears and refills it rather than building a new
     * adapter.
     */
    ShopTagsListAdapter tagsListAdapter = new ShopTagsListAdapter(CityShopDetailsActivity.this, "");

    @Override
    protected CityShopDetailsPresenter createPresenter() {
        return new CityShopDetailsPresenter(CityShopDetailsActivity.this, CityShopDetailsActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_shop_details);
        // initData must run first so companyInfoId is set before the request below; the load
        // layout stays up until showLayoutContent is called.
        initData();
        initUI();
        initStateLayout();
        showLoadLayout();
        mvpPresenter.localLivingServiceShop(companyInfoId);
    }

    @Override
    protected void initData() {
        super.initData();
        // getExtras() is used without a check, so the Activity must be started with a Bundle.
        companyInfoId = getIntent().getExtras().getLong("companyInfoId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        banner_shop = findViewById(R.id.banner_shop);
        tv_shop_name = findViewById(R.id.tv_shop_name);
        tv_shop_type = findViewById(R.id.tv_shop_type);
        tv_shop_businessArea = findViewById(R.id.tv_shop_businessArea);
        tv_shop_state = findViewById(R.id.tv_shop_state);
        tv_shop_time = findViewById(R.id.tv_shop_time);
        tv_shop_share = findViewById(R.id.tv_shop_share);
        recycle_shop_tags = findViewById(R.id.recycle_shop_tags);
        recycle_shop_goods = findViewById(R.id.recycle_shop_goods);
        tv_shop_area = findViewById(R.id.tv_shop_area);
        tv_shop_distance = findViewById(R.id.tv_shop_distance);
        ll_shop_car = findViewById(R.id.ll_shop_car);
        ll_shop_call = findViewById(R.id.ll_shop_call);
        ll_recycle_tags = findViewById(R.id.ll_recycle_tags);
        ll_shop_max = findViewById(R.id.ll_shop_max);
        tv_shop_maxText = findViewById(R.id.tv_shop_maxText);
        ll_shopProduct_all1 = findViewById(R.id.ll_shopProduct_all1);
        ll_shopProduct_all2 = findViewById(R.id.ll_shopProduct_all2);
        ll_shopProduct2_all2 = findViewById(R.id.ll_shopProduct2_all2);
        riv_shopProduct_pic1 = findViewById(R.id.riv_shopProduct_pic1);
        riv_shopProduct2_pic2 = findViewById(R.id.riv_shopProduct2_pic2);
        tv_shopProduct_discount = findViewById(R.id.tv_shopProduct_discount);
        tv_shopProduct_tips1 = findViewById(R.id.tv_shopProduct_tips1);
        tv_shopProduct2_tips2 = findViewById(R.id.tv_shopProduct2_tips2);

        iv_back = findViewById(R.id.iv_back);
        tv_cityBuy_title=findViewById(R.id.tv_cityBuy_title);
        ll_share_visible=findViewById(R.id.ll_share_visible);
        tv_shopProduct_getCode=findViewById(R.id.tv_shopProduct_getCode);

        AutoLineFeedLayoutManager tagManager = new AutoLineFeedLayoutManager();
        recycle_shop_tags.setLayoutManager(tagManager);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycle_shop_goods.setLayoutManager(manager);

        // Every clickable view shares onClick below, which dispatches on the view id.
        ll_shop_car.setOnClickListener(this);
        ll_shop_call.setOnClickListener(this);
        tv_shop_share.setOnClickListener(this);
        tv_cityBuy_title.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_shopProduct_getCode.setOnClickListener(this);

        // The share-to-earn entry is shown only when the app-wide HomeApp.isShowShare flag is set
        // at creation time; its click handler is added later by the products callback.
        if (HomeApp.isShowShare) {
            ll_shop_max.setVisibility(View.VISIBLE);
        } else {
            ll_shop_max.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cityBuy_title:
                IntentUtils.notifyRestart();
                break;
            case R.id.ll_shop_call://拨打电话
                // companyInfo stays null until the shop response arrives, so a tap before then
                // does nothing.
                if (companyInfo == null) {
                    break;
                }
                AppUtil.intentPhoneCall(CityShopDetailsActivity.this, companyInfo.getTelephone());
                break;

            case R.id.ll_shop_car://地图导航
            case R.id.tv_shop_area://地图导航
                if (companyInfo == null) {
                    break;
                }
                // The address handed to the map chooser is province + city + detail, without the
                // area that the on-screen address includes.
                ChooseMapToThirdUtils.ChooseMapTothird(CityShopDetailsActivity.this, companyInfo.getProvince() + companyInfo.getCity() + companyInfo.getAddressDetail());
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_shop_share:
                // Sharing does not start here; it begins in writePic once PermissionGen reports
                // the storage permissions granted.
                requestWritePermission();
                break;

            case R.id.tv_shopProduct_getCode:
                // hideLoad closes this progress dialog, and addMemberReceiveCompanyInfoSucceed
                // shows the claim's result message.
                showProgressDialog("正在领取中...");
                mvpPresenter.addMemberReceiveCompanyInfoJSON(companyInfoId);
                break;
        }
    }

    /**
     * Fills the shop header and chains the products request only when companyInfo is present; a
     * response without it leaves the page unchanged and makes no products request.
     */
    @Override
    public void getLocalLivingServiceShopSucceed(CityShopDetailsData data) {
        if (data.getCompanyInfo() != null) {
            companyInfo = data.getCompanyInfo();
            tv_shop_name.setText(companyInfo.getCompanyName());
            tv_shop_type.setText(companyInfo.getCategoryName() + " >");
            tv_shop_state.setText(companyInfo.getBusinessArea());
            // A null or empty business area hides the label instead of showing blank text.
            if(companyInfo.getBusinessArea()!=null&&!companyInfo.getBusinessArea().isEmpty()){
                tv_shop_businessArea.setVisibility(View.VISIBLE);
                tv_shop_businessArea.setText(companyInfo.getBusinessArea());
            }else{
                tv_shop_businessArea.setVisibility(View.GONE);
            }
            // isCloseStore equal to 1 shows the closed text; any other value shows the open text.
            if (companyInfo.getIsCloseStore() == 1) {
                tv_shop_state.setText("已打烊");
            } else {
                tv_shop_state.setText("营业中");
            }
            // The second hours range is appended after a space only when it is non-null; otherwise
            // hours1 is shown alone.
            if (companyInfo.getBusinessHours2() == null) {
                tv_shop_time.setText(companyInfo.getBusinessHours1());
            } else {
                tv_shop_time.setText(companyInfo.getBusinessHours1() + " " + companyInfo.getBusinessHours2());
            }

            tv_shop_distance.setText("距离您" + companyInfo.getDistanceStr());
            tv_shop_area.setText(companyInfo.getProvince() + companyInfo.getCity()+companyInfo.getArea() + companyInfo.getAddressDetail());
            // Tags are shown only for a non-empty list; clearing before addAll keeps a repeated
            // response from duplicating tags.
            if (companyInfo.getTagNames() != null && companyInfo.getTagNames().size() > 0) {
                ll_recycle_tags.setVisibility(View.VISIBLE);
                tagsListAdapter.clear();
                tagsListAdapter.addAll(companyInfo.getTagNames());
                recycle_shop_tags.setAdapter(tagsListAdapter);
            } else {
                ll_recycle_tags.setVisibility(View.GONE);
            }
            // Products are requested by the shop's memberId, not by companyInfoId, and the second
            // argument is passed as null.
            mvpPresenter.localLivingServiceShopProducts(data.getCompanyInfo().memberId, null);
        }
    }

    @Override
    public void getLocalLivingServiceShopProductsSucceed(ShopProductsInfo shopProductsInfo) {
        promotionUrl = shopProductsInfo.getPromotionUrl();
        if(shopProductsInfo.getProducts()!=null&&shopProductsInfo.getProducts().size()>0) {
            // A new adapter is built on each response; with no products, the previous adapter, if
            // any, stays in place.
            ShopProductsAdapter shopProductsAdapter = new ShopProductsAdapter(CityShopDetailsActivity.this, companyInfoId);
            shopProductsAdapter.clear();
            shopProductsAdapter.addAll(shopProductsInfo.getProducts());
            recycle_shop_goods.setAdapter(shopProductsAdapter);
        }
        if(shopProductsInfo.getProductBigPics()!=null&&shopProductsInfo.getProductBigPics().size()>0) {
            // A single picture turns auto-scroll off; two or more keep the banner's default
            // scrolling.
            if (shopProductsInfo.getProductBigPics().size() == 1) {
                banner_shop.setSource(shopProductsInfo.getProductBigPics()).setAutoScrollEnable(false).startScroll();
            } else {
                banner_shop.setSource(shopProductsInfo.getProductBigPics()).startScroll();
            }
        }
        //门店折扣
        if (shopProductsInfo.getCompanyInfo().getUnderDiscount() > 0 && shopProductsInfo.getCompanyInfo().getUnderDiscount() < 10) {
            ll_shopProduct_all1.setVisibility(View.VISIBLE);
            ll_shopProduct_all2.setVisibility(View.VISIBLE);
            ll_shopProduct2_all2.setVisibility(View.GONE);
            tv_shopProduct_discount.setText("门店优惠后再打" + AppUtil.subZeroAndDot("" + shopProductsInfo.getCompanyInfo().getUnderDiscount()) + "折");
            // A null description hides the tip line; otherwise the text is shown with a leading
            // asterisk.
            if (shopProductsInfo.getCompanyInfo().getUnderDiscountDes() != null) {
                tv_shopProduct_tips1.setVisibility(View.VISIBLE);
                tv_shopProduct_tips1.setText("*" + shopProductsInfo.getCompanyInfo().getUnderDiscountDes());
            } else {
                tv_shopProduct_tips1.setVisibility(View.GONE);
            }
            ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl("/html/searchs/product_zhe.jpg"), riv_shopProduct_pic1, CityShopDetailsActivity.this);
            // The anonymous listener captures shopProductsInfo, so a tap uses the uniqueKey from
            // this response.
            ll_shopProduct_all1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToOfflineShop(CityShopDetailsActivity.this,shopProductsInfo.getCompanyInfo().getUniqueKey());
                }
            });
        } else {
            ll_shopProduct_all1.setVisibility(View.GONE);
            ll_shopProduct_all2.setVisibility(View.GONE);
            ll_shopProduct2_all2.setVisibility(View.VISIBLE);
            // The second panel loads its own fixed image path but keeps the same tip and redirect
            // logic as the first.
            ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl("/html/searchs/product_zhe2.jpg"), riv_shopProduct2_pic2, CityShopDetailsActivity.this);

            if (shopProductsInfo.getCompanyInfo().getUnderDiscountDes() != null) {
                tv_shopProduct2_tips2.setVisibility(View.VISIBLE);
                tv_shopProduct2_tips2.setText("*" + shopProductsInfo.getCompanyInfo().getUnderDiscountDes());
            } else {
                tv_shopProduct2_tips2.setVisibility(View.GONE);
            }
            ll_shopProduct2_all2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToOfflineShop(CityShopDetailsActivity.this,shopProductsInfo.getCompanyInfo().getUniqueKey());
                }
            });
        }
        // The listener reads the promotionUrl field at click time, so a later products response
        // changes the link without registering it again.
        ll_shop_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.redirectWebView(CityShopDetailsActivity.this, promotionUrl, "分享赚钱", true, 3, false);
            }
        });
    }


    //领取优惠券成功回调
    @Override
    public void addMemberReceiveCompanyInfoSucceed(boolean isSuccess, String message) {
        // The dialog shows the server message whether isSuccess is true or false.
        DialogUtils.showGetCodeStatedDialog(this,message);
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
    public void showLoad() {
    }

    @Override
    public void showLayoutEmpty() {
    }

    @Override
    public void showLayoutError(int errorCode) {
        // Error handling goes to the base class along with the error code.
        commFailResult(errorCode);
    }

    @Override
    public void hideLoad() {
        // Closes the dialog opened for the coupon claim.
        dismissProgressDialog();
    }

    //动态申请读写权限
    private void requestWritePermission() {
        // Request code 10006 must match the @PermissionSuccess annotation on writePic, which
        // PermissionGen calls once the permissions are granted.
        PermissionGen.needPermission(this, 10006, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
    }

    //获取读写权限成功-回调方法
    @PermissionSuccess(requestCode = 10006)
    private void writePic() {
        // Called by PermissionGen rather than directly; passes the loaded companyInfo and
        // companyInfoId to build the poster and reports results to shareListener.
        ShareUtil.shareShopPosterSharing(this, 3, companyInfo, companyInfoId,shareListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this Activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the results of the platform screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every outcome except onStart closes the progress dialog; only success also shows a toast
     * naming the platform.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {}
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
            MyToast.showTopToast(CityShopDetailsActivity.this, R.id.layout_content, platform + "分享成功!");
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }
    };

}
