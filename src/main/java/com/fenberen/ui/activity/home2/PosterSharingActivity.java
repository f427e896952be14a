/*
 * Builds a shareable poster for one of six kinds chosen by the "type" extra: video membership,
 * phone top-up, a product from either of two product types, a shop, or a group package. initData
 * reads the extras first, then initUI uses the type to fill one shared layout with a background
 * image, text lines, an optional price row and a QR code. Each QR link carries the account's
 * unique key as smid. A long press on the poster container saves it through ScreenshotUtil; on API
 * 23 and up it first asks for storage and camera permissions, and saves from
 * onRequestPermissionsResult when it had to ask.
 */
package com.fenberen.ui.activity.home2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.ProductItem;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.ui.widget.ResizableImageView;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.QRCodeUtil;
import com.fenberen.utils.ScreenshotUtil;

public class PosterSharingActivity extends BaseLoadingActivity {

    /**
     * Read from its own extra rather than from companyInfo, and only put into the type 3 and type
     * 4 links; it is 0 when the extra is missing.
     */
    private long companyInfoId;
    /**
     * Values 0 to 5 pick a poster; any other value matches no case, so the toolbar, image, texts
     * and QR code are never set.
     */
    private int type;
    private String imgUrl;
    private String description;
    private ResizableImageView iv_poster_pic;
    ProductItem productItem;
    private ProductBean productBean;
    private CompanyInfo companyInfo;
    private LinearLayout ll_poster_allView,ll_poster_productPrice;
    private TextView tv_poster_title,tv_poster_text1,tv_poster_text2,tv_poster_text3,tv_poster_text4,
        tv_poster_price,tv_poster_price2;
    private ImageView iv_poster_qr;
    private GroupPackagesData groupPackagesData;
    /**
     * erCord is the link drawn into the QR code; smid is the account's unique key and stays null
     * when there is no account or key.
     */
    private String erCord,smid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_sharing);
        // initData must come first because the switch in initUI reads type and the entity fields
        // that it fills.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // With no extras at all every field keeps its default, so type is 0 and the video poster
        // is shown; getInt and getLong also return 0 for a missing key.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type", 0);
            productBean = (ProductBean) extras.getSerializable("productBean");
            companyInfo = (CompanyInfo) extras.getSerializable("companyInfo");
            productItem = (ProductItem) extras.getSerializable("productItem");
            groupPackagesData = (GroupPackagesData) extras.getSerializable("groupPackagesData");
            companyInfoId = extras.getLong("companyInfoId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_poster_pic = (ResizableImageView) findViewById(R.id.iv_poster_pic);
        tv_poster_title = (TextView) findViewById(R.id.tv_poster_title);
        tv_poster_text1 = (TextView) findViewById(R.id.tv_poster_text1);
        tv_poster_text2 = (TextView) findViewById(R.id.tv_poster_text2);
        tv_poster_text3 = (TextView) findViewById(R.id.tv_poster_text3);
        tv_poster_text4 = (TextView) findViewById(R.id.tv_poster_text4);
        iv_poster_qr = (ImageView) findViewById(R.id.iv_poster_qr);
        ll_poster_allView = (LinearLayout) findViewById(R.id.ll_poster_allView);
        ll_poster_productPrice = (LinearLayout) findViewById(R.id.ll_poster_productPrice);
        tv_poster_price = (TextView) findViewById(R.id.tv_poster_price);
        tv_poster_price2 = (TextView) findViewById(R.id.tv_poster_price2);
        // setFlags replaces the whole flag set with strike-through alone, which is why
        // anti-aliasing is switched back on in the next line.
        tv_poster_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_poster_price2.getPaint().setAntiAlias(true);
        // If smid stays null, string concatenation writes the literal text "null" into every QR
        // link below.
        if (AppUtil.getAccount() != null&& AppUtil.getAccount().getUniqueKey() != null) {
            smid = AppUtil.getAccount().getUniqueKey();
        }
        // All cases share one layout, so each case sets the visibility of the title, the second
        // text line and the price row itself.
        switch (type) {
            case 0 :      //视频海报
                initToolBar("视频海报", true);
                imgUrl = "https://images.shop.example/bdhomeimage/html/posters/video-refill.jpg";
                ImageLoader.loadOriginImage(imgUrl,iv_poster_pic,this);
                tv_poster_title.setText("视频会员低至六折");
                tv_poster_text1.setText("即时到账");
                tv_poster_text2.setText("腾讯、爱奇艺、喵喵、优酷...");
                tv_poster_text3.setText("数十家视频平台");
                tv_poster_text3.setVisibility(View.VISIBLE);
                tv_poster_text4.setText("你想要的会员都有");
                tv_poster_text4.setVisibility(View.VISIBLE);
                // For example, a smid of "k1" gives a QR link ending in "video-refill?smid=k1".
                erCord = "https://mall.shop.example/pagesC/order/video-refill?smid=" + smid;
                Bitmap bitmap = QRCodeUtil.createQRCode(erCord);
                iv_poster_qr.setImageBitmap(bitmap);

                break;

            case 1 :      //话费海报
                initToolBar("话费海报", true);
                imgUrl = "https://images.shop.example/bdhomeimage/html/posters/iphone-refill.jpg";
                ImageLoader.loadOriginImage(imgUrl,iv_poster_pic,this);
                tv_poster_title.setText("充话费95折");
                tv_poster_text1.setText("自动充话费就省钱");
                tv_poster_text2.setText("自动到账，方便可靠");
                tv_poster_text3.setText("最快半小时到账");
                tv_poster_text3.setVisibility(View.VISIBLE);
                tv_poster_text4.setText("省钱优惠一直在，多充多省");
                tv_poster_text4.setVisibility(View.VISIBLE);
                erCord = "https://mall.shop.example/pagesC/order/iphone-refill?smid=" + smid;
                bitmap = QRCodeUtil.createQRCode(erCord);
                iv_poster_qr.setImageBitmap(bitmap);
                break;

            case 2 :      //商品海报

                // When the entity is missing the case sets nothing, not even the toolbar, and only
                // the long-press listener below is attached.
                if (productBean != null) {
                    initToolBar("商品海报", true);
                    imgUrl = ImageUtil.spliceSourceImageUrl(productBean.getProductPic());
                    ImageLoader.loadOriginImage(imgUrl, iv_poster_pic, this);
                    tv_poster_title.setVisibility(View.INVISIBLE);
                    ll_poster_productPrice.setVisibility(View.VISIBLE);
                    tv_poster_text2.setVisibility(View.INVISIBLE);

                    // With promoteSales 2 the promotion price is shown only when it is above 0;
                    // otherwise tv_poster_price keeps whatever text the layout gave it.
                    if (productBean.getPromoteSales() == 2) {
                        if (productBean.getPromotionPrice() > 0) {
                            tv_poster_price.setText("" + productBean.getPromotionPrice());   //折扣价
                        }
                    } else {
                        tv_poster_price.setText("" + productBean.getVoucherDiscountPrice());   //折扣价
                    }

                    // ProductBean prices are shown exactly as returned, with no division by 100
                    // and no AppUtil.subZeroAndDot, unlike the ProductItem case.
                    tv_poster_price2.setText("￥ " + productBean.getProductPrice());
                    tv_poster_price2.setVisibility(View.VISIBLE);

                    tv_poster_text1.setText(productBean.getProductName());

                    erCord = "https://mall.shop.example/pagesA/product-detail/index?productId=" + productBean.getProductId() +"&smid=" + smid;
                    bitmap = QRCodeUtil.createQRCode(erCord);
                    iv_poster_qr.setImageBitmap(bitmap);
                }
                break;


            case 3 :      //店铺海报

                if (companyInfo != null) {
                    initToolBar("店铺海报", true);
                    imgUrl = ImageUtil.spliceSourceImageUrl(companyInfo.getCompanyPicPath());
                    ImageLoader.loadOriginImage(imgUrl, iv_poster_pic, this);
                    tv_poster_title.setVisibility(View.VISIBLE);
                    tv_poster_title.setText(companyInfo.getCompanyName());
                    ll_poster_productPrice.setVisibility(View.GONE);
                    // The address parts are joined with no separators, and a null part appears as
                    // the text "null".
                    tv_poster_text1.setText(companyInfo.getProvince() + companyInfo.getCity() + companyInfo.getArea() +
                        companyInfo.getAddressDetail());
                    tv_poster_text2.setText(companyInfo.getTelephone());
                    erCord = "https://mall.shop.example/pagesB/list-products/products-categorytag-detail?companyInfoId=" +
                        companyInfoId + "&smid=" + smid;
                    bitmap = QRCodeUtil.createQRCode(erCord);
                    iv_poster_qr.setImageBitmap(bitmap);
                }
                break;

            case 4 :      //商品海报

                if (productItem!= null) {
                    initToolBar("商品海报", true);
                    imgUrl = ImageUtil.spliceSourceImageUrl(productItem.getProductPic());
                    ImageLoader.loadOriginImage(imgUrl, iv_poster_pic, this);
                    tv_poster_title.setVisibility(View.INVISIBLE);
                    ll_poster_productPrice.setVisibility(View.VISIBLE);
                    tv_poster_text2.setVisibility(View.INVISIBLE);

                    if (productItem.getPromoteSales() == 2) {
                        if (productItem.getPromotionPrice() > 0) {
                            // getPromotionPrice already divides the stored cents by 100.
                            tv_poster_price.setText(AppUtil.subZeroAndDot("" + productItem.getPromotionPrice()));   //折扣价
                        }
                    } else {
                        // A ProductItem's prices are in cents, as its detail page shows them.
                        tv_poster_price.setText(AppUtil.subZeroAndDot(productItem.getVoucherDiscountPrice() / 100.0 + ""));   //折扣价
                    }

                    // For example, a product price of 1990 becomes 1990 / 100.0 = 19.9, so "19.9"
                    // is passed to AppUtil.subZeroAndDot.
                    tv_poster_price2.setText("￥ " + AppUtil.subZeroAndDot(productItem.getProductPrice() / 100.0 + ""));
                    tv_poster_price2.setVisibility(View.VISIBLE);

                    tv_poster_text1.setText(productItem.getProductName());

                    erCord = "https://mall.shop.example/pagesB/list-products/product-detail2?productId=" + productItem.getProductId() + "&companyInfoId="
                        + companyInfoId + "&smid=" + smid;
                    bitmap = QRCodeUtil.createQRCode(erCord);
                    iv_poster_qr.setImageBitmap(bitmap);

                }

                break;

            case 5 :      //拼团海报

                if (groupPackagesData != null) {
                    initToolBar("商品海报", true);
                    imgUrl = ImageUtil.spliceSourceImageUrl(groupPackagesData.getPackagePic());
                    ImageLoader.loadOriginImage(imgUrl, iv_poster_pic, this);
                    tv_poster_title.setVisibility(View.INVISIBLE);
                    ll_poster_productPrice.setVisibility(View.VISIBLE);
                    tv_poster_text2.setVisibility(View.INVISIBLE);

                    // A package shows only its lowest price; the struck-through original price is
                    // hidden in the next step.
                    tv_poster_price.setText("" + groupPackagesData.getPackagePriceLow());   //折扣价

                    tv_poster_price2.setVisibility(View.INVISIBLE);

                    tv_poster_text1.setText(groupPackagesData.getPackageName());

                    erCord = "https://mall.shop.example/pagesB/list-products/products-categorytag5-detail?packageId=" + groupPackagesData.getPackageId() +
                        "&smid=" + smid;
                    bitmap = QRCodeUtil.createQRCode(erCord);
                    iv_poster_qr.setImageBitmap(bitmap);
                }
                break;
        }

        // The listener is attached whatever the type, so even a poster whose case set nothing can
        // be saved.
        ll_poster_allView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //危险权限：需要动态请求权限
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA
                    };
                    // The whole array is requested once if any permission is missing. The
                    // request is asynchronous, so the screenshot is saved when the answer comes
                    // back (onRequestPermissionsResult).
                    boolean needRequest = false;
                    for (String aMPermissionList : mPermissionList) {
                        if (checkSelfPermission(aMPermissionList) != PackageManager.PERMISSION_GRANTED) {
                            needRequest = true;
                        }

                    }
                    if (needRequest) {
                        requestPermissions(mPermissionList, 101);
                        return true;
                    }
                }

                // Reached below API 23, or when both permissions are already granted, so the
                // poster is saved straight away; returning true consumes the long press.
                ScreenshotUtil.saveScreenshotFromView(ll_poster_allView,PosterSharingActivity.this);
                return true;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The long press's save, once the user has answered; a failed write shows its own toast.
        if (requestCode == 101) {
            ScreenshotUtil.saveScreenshotFromView(ll_poster_allView, PosterSharingActivity.this);
        }
    }
}
