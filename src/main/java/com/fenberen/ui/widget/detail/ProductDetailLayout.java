/*
 * Builds and fills the header of a product detail screen. The XML constructor inflates
 * product_detail_layout and caches its child views. setProduct then fills the title, prices, one
 * of two discount layouts and the store labels from a ProductBean, and other setters fill freight,
 * addresses, warehouses and banners. The product stored by setProduct is read later by setFreight,
 * setOfflineWarehouse and most click cases, so setProduct must run first with a non-null product.
 * Brand vouchers must be handed over before setProduct, which reads them. Taps go through onClick,
 * which posts EventBus events, navigates through IntentUtils or opens a coupon popup.
 */
package com.fenberen.ui.widget.detail;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.SuperTextView;
import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.utils.StringUtils;
import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.product.BrandVouchersData;
import com.fenberen.entity.product.Frieght;
import com.fenberen.entity.product.OfflineWarehouseData;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.product.ProductInMembersData;
import com.fenberen.entity.product.Promotion;
import com.fenberen.event.ProductDetailEvent;
import com.fenberen.ui.activity.personal.VipActivity;
import com.fenberen.ui.adapter.product.BrandVoucherAdapter;
import com.fenberen.ui.widget.TagTextView;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ChooseMapToThirdUtils;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 商品详情头部
public class ProductDetailLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Child views below are looked up once in initView and reused on every setProduct call. Each
     * setter therefore sets visibility both ways instead of relying on a fresh layout.
     */
    private TagTextView productNameText;
    private TextView newPriceText;
    private TextView originalPriceText;
    private TextView textSoldNum;
    private LinearLayout itemPromotionInfo;
    private TextView textLeftNum;
    private LinearLayout itemPromotionTime;
    private CountdownView countdownView;
    private LinearLayout itemNeedInstall;
    private TextView textInstallPrice;
    private SmoothCheckBox checkboxNeedInstall;
    private RoundTextView textArrival;


    private SuperTextView btnPictureInfo;
    private SuperTextView btnSupplyOthers;
    private SuperTextView btnToStore;

    private TextView textFrieght;

    private TextView textUnMemberPrice;
    private TextView textVip;

    private LinearLayout ll_product_storeBrand;
    private TextView tv_product_storeBrand;
    private TextView ll_product_share;
    private TextView tv_product_collectGoods;


    private LinearLayout ll_factory;
    private TextView tv_factory_name;

    /**
     * Used for resources, toasts and navigation. Several click paths cast it to Activity, so it
     * must be an Activity whenever those views are tapped.
     */
    private Context context;


    /**
     * Last product passed to setProduct and may be null. setFreight, setOfflineWarehouse and most
     * onClick cases dereference it without a check.
     */
    private ProductBean product;
    /**
     * Receives install-checkbox toggles. It must be set before the checkbox can be toggled,
     * because the forwarding listener in setProduct calls it without a null check.
     */
    private InstallCheckListener installCheckListener;
    private SuperTextView superTextArrival;
    /**
     * Holds the popup returned by DialogUtils for the coupon tap; each tap replaces the reference.
     */
    private VoucherPopVindow voucherPopVindow;
    /**
     * Starts as an empty list, so a coupon tap before setVoucherListData opens the popup with no
     * entries instead of receiving null.
     */
    private List<CouponData> voucherList = new ArrayList<>();
    /**
     * Starts empty so setProduct can call size() even if setBrandVoucherListData never ran.
     * Passing null to that setter would make setProduct throw.
     */
    private List<BrandVouchersData> brandVoucherList = new ArrayList<>();


    LinearLayout ll_shop_no_voucher; // 无优惠券布局
    LinearLayout ll_shop_voucher; // 有优惠券布局
    LinearLayout ll_shop_voucher_after; // 优惠后布局
    TextView tv_shop_voucher_price; // 有优惠券布局 默认价格
    TextView tv_shop_voucher_afterPrice; // 优惠后价格
    TextView tv_shop_voucher_afterPriceName; // 优惠后名字
    /**
     * Captured once in initView so the coupon branch of setProduct can restore the label after the
     * promotion branch overwrote it with fixed text on an earlier call.
     */
    private CharSequence voucherAfterPriceName; // 优惠后名字 布局默认文字
    TextView tv_shop_voucher_usePrice; //优惠券限制使用金额
    LinearLayout ll_shop_voucher_usePrice; //优惠券限制使用textView的父布局
    TextView tv_shop_voucher_listPrice; //有优惠券布局 挂牌价格
    TextView tv_product_listPrice; //无优惠券布局 挂牌价格

    TextView tv_product_deliveryTime; // 送货方式
    LinearLayout ll_product_deliveryTime;
    LinearLayout ll_product_sendAddress; // 发货地址父布局
    TextView tv_product_sendAddress; // 发货地址

    private LinearLayout ll_product_location; // 门店提货地址
    private TextView tv_product_location; // 门店提货地址
    private TextView tv_product_youhui; // 优惠信息

    private LinearLayout ll_product_hotLine; // 使用说明热线
    private LinearLayout ll_product_complain; // 投诉跳转
    private LinearLayout ll_product_tips; // 全购提醒
    private TextView tv_product_tips; // 全购提醒

    private LinearLayout ll_product_locationOthers; // 其他提货地址

    LinearLayout ll_product_max; // 最多能赚
    TextView tv_product_maxText; // 最多能赚

    LinearLayout ll_brandVoucher; // 品牌店优惠券
    RecyclerView recyclerView_product_brandVoucher; // 品牌店优惠券
    TextView tv_product_brandVoucher_buy; // 去购买品牌店优惠券

    LinearLayout ll_noMemberFreeMoneyStr; // 非会员额外可优惠用语
    TextView tv_nonMemberFreeMoneyStr; // 非会员额外可优惠用语
    TextView tv_product_noMember_buyVip; // 非会员购买会员

    private LinearLayout ll_product_brandShop; //查看该品牌下所有线下门店
    private LinearLayout ll_shop_promotion; //返现
    private TextView tv_rebateAmount; //返现金额

    /**
     * Read when the location row is tapped, not when its listener is built, so the tap uses the
     * latest address stored by setOfflineWarehouse.
     */
    private String address; //门店提货地址
    /**
     * Set by setActivityName and passed on by the factory-row tap; it stays null until that setter
     * runs.
     */
    private String activityIds; //制造商活动id

    /**
     * Does not inflate the layout, so every view field stays null and the setters would throw.
     * Only the AttributeSet constructor below builds the children.
     */
    public ProductDetailLayout(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Replaces the context used afterwards for resources, Activity casts and navigation. Already
     * inflated views keep the context they were created with.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Constructor used for XML declaration: it inflates product_detail_layout with this view as
     * parent, then calls initView, which must come after inflation because findViewById finds
     * nothing before it.
     */
    public ProductDetailLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.product_detail_layout, this);
        initView();
    }

    public void setInstallCheckListener(InstallCheckListener installCheckListener) {
        this.installCheckListener = installCheckListener;
    }

    /**
     * Looks up every child by id, keeps the default after-price label, sets the brand-voucher list
     * to scroll horizontally and registers this view as click handler for the tappable rows. A row
     * given its own listener later, such as the location row, loses this registration.
     */
    private void initView() {
        productNameText = (TagTextView) findViewById(R.id.text_product_name);
        newPriceText = (TextView) findViewById(R.id.text_new_price);
        originalPriceText = (TextView) findViewById(R.id.text_original_price);
        textSoldNum = (TextView) findViewById(R.id.text_sold_num);
        itemPromotionInfo = (LinearLayout) findViewById(R.id.item_promotion_info);
        textLeftNum = (TextView) findViewById(R.id.text_left_num);
        itemPromotionTime = (LinearLayout) findViewById(R.id.item_promotion_time);
        countdownView = (CountdownView) findViewById(R.id.countdownView);
        itemNeedInstall = (LinearLayout) findViewById(R.id.item_need_install);
        textInstallPrice = (TextView) findViewById(R.id.text_install_price);
        checkboxNeedInstall = (SmoothCheckBox) findViewById(R.id.checkbox_need_install);
        textArrival = (RoundTextView) findViewById(R.id.text_arrival);
        btnPictureInfo = (SuperTextView) findViewById(R.id.btn_chose_attribute);
        btnSupplyOthers = (SuperTextView) findViewById(R.id.btn_product_attribute);
        btnToStore = (SuperTextView) findViewById(R.id.btn_to_store);
        textFrieght = (TextView) findViewById(R.id.text_freight);
        textUnMemberPrice = (TextView) findViewById(R.id.text_product_unmemberprice);
        textVip = (TextView) findViewById(R.id.text_vip);
        ll_product_storeBrand = findViewById(R.id.ll_product_storeBrand);
        tv_product_storeBrand = findViewById(R.id.tv_product_storeBrand);
        ll_product_share = findViewById(R.id.ll_product_share);
        tv_product_collectGoods = findViewById(R.id.tv_product_collectGoods);
        ll_factory = findViewById(R.id.ll_factory);
        tv_factory_name = findViewById(R.id.tv_factory_name);

        // 优惠券
        ll_shop_no_voucher = findViewById(R.id.ll_shop_no_voucher); // 无优惠券布局
        ll_shop_voucher = findViewById(R.id.ll_shop_voucher); // 有优惠券布局
        ll_shop_voucher_after = findViewById(R.id.ll_shop_voucher_after); //优惠后布局
        tv_shop_voucher_price = findViewById(R.id.tv_shop_voucher_price); //有优惠券布局 默认价格
        tv_shop_voucher_afterPrice = findViewById(R.id.tv_shop_voucher_afterPrice);
        tv_shop_voucher_afterPriceName = findViewById(R.id.tv_shop_voucher_afterPriceName);
        // Must run before any setProduct call changes this label, or the layout's default text
        // would be lost for later products.
        voucherAfterPriceName = tv_shop_voucher_afterPriceName.getText();
        tv_shop_voucher_usePrice = findViewById(R.id.tv_shop_voucher_usePrice); //优惠券限制使用金额
        ll_shop_voucher_usePrice = findViewById(R.id.ll_shop_voucher_usePrice); //优惠券限制使用textView的父布局
        tv_shop_voucher_listPrice = findViewById(R.id.tv_shop_voucher_listPrice); //有优惠券布局 挂牌价格
        tv_product_listPrice = findViewById(R.id.tv_product_listPrice); //无优惠券布局 挂牌价格

        // 送货方式
        tv_product_deliveryTime = findViewById(R.id.tv_product_deliveryTime);
        ll_product_deliveryTime = findViewById(R.id.ll_product_deliveryTime);

        // 发货地址
        ll_product_sendAddress = findViewById(R.id.ll_product_sendAddress);
        tv_product_sendAddress = findViewById(R.id.tv_product_sendAddress);

        ll_product_location = findViewById(R.id.ll_product_location);
        tv_product_location = findViewById(R.id.tv_product_location);
        tv_product_youhui = findViewById(R.id.tv_product_youhui);
        ll_product_hotLine = findViewById(R.id.ll_product_hotLine);
        ll_product_complain = findViewById(R.id.ll_product_complain);
        ll_product_tips = findViewById(R.id.ll_product_tips);
        tv_product_tips = findViewById(R.id.tv_product_tips);
        ll_product_locationOthers = findViewById(R.id.ll_product_locationOthers);

        ll_product_max = (LinearLayout) findViewById(R.id.ll_product_max);
        tv_product_maxText = findViewById(R.id.tv_product_maxText);

        ll_brandVoucher = findViewById(R.id.ll_brandVoucher); // 品牌店优惠券
        recyclerView_product_brandVoucher = findViewById(R.id.recyclerView_product_brandVoucher); // 品牌店优惠券
        tv_product_brandVoucher_buy = findViewById(R.id.tv_product_brandVoucher_buy); // 去购买品牌店优惠券


        ll_noMemberFreeMoneyStr = findViewById(R.id.ll_noMemberFreeMoneyStr); // 非会员额外可优惠用语
        tv_nonMemberFreeMoneyStr = findViewById(R.id.tv_nonMemberFreeMoneyStr); // 非会员额外可优惠用语
        tv_product_noMember_buyVip = findViewById(R.id.tv_product_noMember_buyVip); // 非会员购买会员

        // 品牌店优惠券水平滚动
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        manager.setInitialPrefetchItemCount(3);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerView_product_brandVoucher.setLayoutManager(manager);


        ll_product_brandShop = findViewById(R.id.ll_product_brandShop); // 查看该品牌下所有线下门店

        ll_shop_promotion = findViewById(R.id.ll_shop_promotion); // 返现
        tv_rebateAmount = findViewById(R.id.tv_rebateAmount); // 返现金额


        // Every id registered here is dispatched by onClick. An id without a matching case, such
        // as the location row, does nothing on tap until another listener replaces this one.
        ll_product_hotLine.setOnClickListener(this);
        ll_product_complain.setOnClickListener(this);
        ll_product_tips.setOnClickListener(this);
        btnPictureInfo.setOnClickListener(this);
        btnSupplyOthers.setOnClickListener(this);
        btnToStore.setOnClickListener(this);
        textVip.setOnClickListener(this);
        ll_product_storeBrand.setOnClickListener(this);
        ll_product_share.setOnClickListener(this);
        tv_product_collectGoods.setOnClickListener(this);
        ll_shop_voucher_after.setOnClickListener(this);
        tv_shop_voucher_usePrice.setOnClickListener(this);
        ll_product_location.setOnClickListener(this);
        tv_product_brandVoucher_buy.setOnClickListener(this);
        ll_product_brandShop.setOnClickListener(this);
        tv_product_noMember_buyVip.setOnClickListener(this);
        ll_factory.setOnClickListener(this);
        ll_product_max.setOnClickListener(this);

    }

    // 该商品是否有线下仓库数据
    public void setIsHaveHouseData(boolean isHaveHouseData) {
        // Hides the store-list button when the product has no offline warehouse data. Its tap
        // opens the store list for the current product id.
        if (!isHaveHouseData) {
            btnToStore.setVisibility(GONE);
        } else {
            btnToStore.setVisibility(VISIBLE);
        }

    }

    /**
     * Stores the reference as given. It is read only when the coupon area is tapped, so it may be
     * set before or after setProduct.
     */
    public void setVoucherListData(List<CouponData> list) {
        this.voucherList = list;
    }

    /**
     * Must be called before setProduct, which copies this list into a new adapter. A later call
     * does not change the shown vouchers until setProduct runs again.
     */
    public void setBrandVoucherListData(List<BrandVouchersData> list) {
        this.brandVoucherList = list;
    }

    public void setProductIsCollect(boolean isCollect) {
        // A filled red background with white text marks a collected product; the outlined style
        // with red text marks an uncollected one.
        if (isCollect) {
            // 收藏状态
            tv_product_collectGoods.setBackgroundResource(R.drawable.bg_red1_3);
            tv_product_collectGoods.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // 没有收藏状态
            tv_product_collectGoods.setBackgroundResource(R.drawable.bg_red1_write_3);
            tv_product_collectGoods.setTextColor(context.getResources().getColor(R.color.red1));
        }
    }

    /**
     * A null product is stored but leaves every view as it was. Otherwise the method fills the
     * title tags, sales and supply text, price visibility, one discount layout, cashback, optional
     * info rows, install fee, store label and brand vouchers. Sales are soldNum plus
     * displaySoldNum added as numbers before the text is built, so 12 and 30 show 42.
     */
    public void setProduct(final ProductBean product) {
        this.product = product;
        if (product != null) {

            // Tags beside the title, in order: the free-shipping tag when freeShipping is 1, then
            // the sample tag when any display samples exist. An empty list shows the name alone.
            List<String> list = new ArrayList<>();

            if (product.getFreeShipping() == 1) {
                list.add("包邮");
            }

            if (product.getIsDisplaySampleNum() > 0) {
                list.add("出样");
            }
            productNameText.setContentAndTag(product.getProductName(), list);
            //产品名
            productNameText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String productName = product.getProductName();
                    ClipBoardUtil.copyContent((Activity) context, productName);
                    MyToast.showCustomCenterToast(context, "已复制");
                    return true;
                }
            });

            // 商品总销量 = 初始显示数 + 销量
            textSoldNum.setText("" + (product.getSoldNum() + product.getDisplaySoldNum()));
            // 供货周期
            textArrival.setText("下单后" + product.getCommonSupplyCycle() + "天内发货");

            // Chooses whether the settlement price shows and which color the regular price takes.
            // Example: logged in, settlement permission 1, isCantBuyDayUse 1 and wwwType 6 hide
            // the settlement price and color the regular price with the accent color. The same
            // account with wwwType 3 shows the settlement price and turns the regular price grey.
            if (HomeApp.hasLogin) { // 已登录

                // getAccount() is dereferenced without a null check, so a logged-in state must
                // come with a stored account.
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) { // 有权限查看平台结算价
                    if (AppUtil.getAccount().getIsCantBuyDayUse() == 1 && (product.getWwwType() == 6 || product.getWwwType() == 7)) { // 不能购买日用品类商品
                        // 平台结算价
                        newPriceText.setVisibility(GONE);
                        textUnMemberPrice.setTextColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        // 平台结算价
                        newPriceText.setVisibility(VISIBLE);
                        textUnMemberPrice.setTextColor(getResources().getColor(R.color.grey700));
                    }
                } else {

                    newPriceText.setVisibility(GONE); // 隐藏平台结算价
                    textUnMemberPrice.setTextColor(getResources().getColor(R.color.colorAccent));

                }
            } else {
                //未登录

                newPriceText.setVisibility(GONE); // 隐藏平台结算价
                textUnMemberPrice.setTextColor(getResources().getColor(R.color.colorAccent));

            }


            // 平台结算价
            newPriceText.setText("出厂价 ¥ " + product.getSettlementPrice());
            // Text and color are set in every case; only the visibility chosen above differs.
            newPriceText.setTextColor(getResources().getColor(R.color.colorAccent));

            // 商品价格
            textUnMemberPrice.setText("¥ " + product.getProductPrice());


            // Default listing-price row. The discount branches below either hide it again or set
            // it a second time.
            if (product.getListingPrice() > 0) { // 挂牌价 == 0 ，不显示


                tv_product_listPrice.setText("挂牌价 ¥ " + product.getListingPrice());

                tv_product_listPrice.setVisibility(VISIBLE);

            } else {

                tv_product_listPrice.setVisibility(GONE);

            }

            // promoteSales 2 selects the promotion rule on a red background; any other value uses
            // the coupon rule. In every path exactly one of ll_shop_voucher and ll_shop_no_voucher
            // ends up visible.
            if (product.getPromoteSales() == 2) { // 促销优惠方式

                ll_shop_voucher.setBackgroundResource(R.drawable.bg_red700); // 红色背景


                if (product.getPromotionPrice() > 0) { // 有优惠


                    // ll_shop_voucher 有优惠券布局
                    ll_shop_no_voucher.setVisibility(GONE);
                    tv_product_listPrice.setVisibility(GONE); // 隐藏 挂牌价
                    ll_shop_voucher.setVisibility(VISIBLE);
                    // INVISIBLE rather than GONE keeps the space of the threshold row while the
                    // promotion shows no threshold.
                    ll_shop_voucher_usePrice.setVisibility(INVISIBLE);
                    tv_shop_voucher_price.setText("" + product.getProductPrice()); // 商品规格价
                    // Fixed promotion label replaces the layout default; the coupon branch
                    // restores the default from voucherAfterPriceName. Example: price 199 and
                    // promotionPrice 159 put 199 in the base field and 159 after this label.
                    tv_shop_voucher_afterPriceName.setText("促销价 ¥ "); // 促销价文字
                    tv_shop_voucher_afterPrice.setText("" + product.getPromotionPrice()); // 最终价


                    // The threshold text is still filled, although its row stays invisible in this
                    // branch.
                    tv_shop_voucher_usePrice.setText("" + product.getUseVoucherPrice()); //优惠券限制使用金额

                    if (product.getListingPrice() > 0) { // 挂牌价 == 0 ，不显示

                        // This branch uses a spaced label, unlike the coupon branch below.
                        tv_shop_voucher_listPrice.setText("挂  牌  价 ¥ " + product.getListingPrice());

                        tv_shop_voucher_listPrice.setVisibility(VISIBLE);

                    } else {

                        tv_shop_voucher_listPrice.setVisibility(GONE);

                    }
                } else { // 无优惠

                    ll_shop_voucher_usePrice.setVisibility(INVISIBLE);
                    ll_shop_voucher.setVisibility(GONE); // 有优惠券布局
                    ll_shop_no_voucher.setVisibility(VISIBLE); // 一般商品布局

                    if (product.getListingPrice() > 0) { // 挂牌价 == 0 ，不显示

                        tv_product_listPrice.setText("挂牌价 ¥ " + product.getListingPrice());

                        tv_product_listPrice.setVisibility(VISIBLE);

                    } else {

                        tv_product_listPrice.setVisibility(GONE);

                    }

                }


            } else { // 原来的 优惠券规则
                // Coupon rule: a positive voucherDiscountPrice shows the discount layout with a
                // visible threshold row; zero or less shows the plain price layout.
                ll_shop_voucher.setBackgroundResource(R.drawable.bg_shop_detail_discount); // 原来的背景

                if (product.getVoucherDiscountPrice() > 0) { // 有优惠

                    // ll_shop_voucher 有优惠券布局
                    ll_shop_no_voucher.setVisibility(GONE);
                    tv_product_listPrice.setVisibility(GONE); // 隐藏 挂牌价
                    ll_shop_voucher.setVisibility(VISIBLE);
                    // Visible here so the threshold text, whose tap opens the coupon popup, can be
                    // seen.
                    ll_shop_voucher_usePrice.setVisibility(VISIBLE);

                    tv_shop_voucher_price.setText("" + product.getProductPrice()); // 商品规格价
                    // Restores the default label, undoing fixed promotion text that an earlier
                    // product left on this reused view.
                    tv_shop_voucher_afterPriceName.setText(voucherAfterPriceName); // 优惠后名字
                    tv_shop_voucher_afterPrice.setText("" + product.getVoucherDiscountPrice()); // 最终价

                    tv_shop_voucher_usePrice.setText("" + product.getUseVoucherPrice()); //优惠券限制使用金额

                    if (product.getListingPrice() > 0) { // 挂牌价 == 0 ，不显示

                        tv_shop_voucher_listPrice.setText("挂牌价 ¥ " + product.getListingPrice());

                        tv_shop_voucher_listPrice.setVisibility(VISIBLE);

                    } else {

                        tv_shop_voucher_listPrice.setVisibility(GONE);

                    }
                } else { // 无优惠

                    ll_shop_voucher.setVisibility(GONE); // 有优惠券布局
                    ll_shop_no_voucher.setVisibility(VISIBLE); // 一般商品布局

                    if (product.getListingPrice() > 0) { // 挂牌价 == 0 ，不显示

                        tv_product_listPrice.setText("挂牌价 ¥ " + product.getListingPrice());

                        tv_product_listPrice.setVisibility(VISIBLE);

                    } else {

                        tv_product_listPrice.setVisibility(GONE);

                    }

                }

            }

            // 设置返现
            if (product.getRebateAmount() > 0) {
                // Shown only for a positive cashback amount; zero or a negative amount hides the
                // row.
                ll_shop_promotion.setVisibility(VISIBLE);
                tv_rebateAmount.setText("返现金 ¥ " + product.getRebateAmount());
            } else {
                ll_shop_promotion.setVisibility(GONE);
            }

            //优惠信息
            if ((product.getActivityDescription() == null || product.getActivityDescription().isEmpty())) {
                // This row and the rows below treat null and empty strings alike and hide the row.
                tv_product_youhui.setVisibility(GONE);
            } else {
                tv_product_youhui.setVisibility(VISIBLE);
                tv_product_youhui.setText(product.getActivityDescription());
            }

            //使用说明热线
            if (product.getBuildUseInstructionsTel() == null || product.getBuildUseInstructionsTel().isEmpty()) {
                // Only visibility is set here; the number is read again from product when the row
                // is tapped.
                ll_product_hotLine.setVisibility(GONE);
            } else {
                ll_product_hotLine.setVisibility(VISIBLE);
            }

            //提醒
            if (product.getBuildUseInstructions() == null || product.getBuildUseInstructions().isEmpty()) {
                // The tips text shows inline, while a tap opens buildUseInstructionsUrl in a web
                // view.
                ll_product_tips.setVisibility(GONE);
            } else {
                ll_product_tips.setVisibility(VISIBLE);
                tv_product_tips.setText(product.getBuildUseInstructions());
            }

            //物流配送
            if ((product.getConsignInfo() == null || product.getConsignInfo().isEmpty())) {
                ll_product_deliveryTime.setVisibility(GONE);
            } else {
                tv_product_deliveryTime.setText("物流配送  " + product.getConsignInfo());
                ll_product_deliveryTime.setVisibility(VISIBLE);
            }

            // 展示投诉入口
            if ((product.getIsShowNonLowestPrice() == 1)) {
                // Only the value 1 shows the complaint entry; any other value hides it.
                ll_product_complain.setVisibility(VISIBLE);
            } else {
                ll_product_complain.setVisibility(GONE);
            }

            // These rows are hidden on every call. setPromotionInfo fills their contents but does
            // not change their visibility.
            originalPriceText.setVisibility(GONE);
            itemPromotionInfo.setVisibility(GONE);
            itemPromotionTime.setVisibility(GONE);
            // For a positive fee, the fee text and the unchecked state are reset on each call, and
            // a fresh listener forwards toggles to installCheckListener.
            if (product.getInstallationFee() > 0) {
                itemNeedInstall.setVisibility(GONE);
                textInstallPrice.setText("" + product.getInstallationFee());
                checkboxNeedInstall.setChecked(false);
                checkboxNeedInstall.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                        installCheckListener.onCheckChangeListener(isChecked);
                    }
                });
            } else {
                itemNeedInstall.setVisibility(GONE);
            }

            if (AppUtil.getAccount() != null && AppUtil.getAccount().getMemberLevel() == 1) {
                textVip.setVisibility(GONE);
            } else {
                textVip.setVisibility(GONE);
            }

            // The four companyMember codes handled here each add a store-type suffix to the brand
            // name; any other code shows a factory-products label. onClick checks the same four
            // codes to choose between shop and product-list navigation, so both places must change
            // together.
            if (product.getCompanyMember() == 502) {
                tv_product_storeBrand.setText(product.getBrandName() + "品牌店");
            } else if (product.getCompanyMember() == 503) {
                tv_product_storeBrand.setText(product.getBrandName() + "城市经销商店");
            } else if (product.getCompanyMember() == 506) {
                tv_product_storeBrand.setText(product.getBrandName() + "中国总代店");
            } else if (product.getCompanyMember() == 507) {
                tv_product_storeBrand.setText(product.getBrandName() + "城市总代店");
            } else {
                tv_product_storeBrand.setText("查看该工厂制造的其他产品");
            }

            // 品牌店优惠券
            if (brandVoucherList.size() > 0) {
                // A new adapter is built on each call from the list given to
                // setBrandVoucherListData.
                ll_brandVoucher.setVisibility(VISIBLE);
                BrandVoucherAdapter brandVoucherAdapter = new BrandVoucherAdapter(context);
                brandVoucherAdapter.addAll(brandVoucherList);
                recyclerView_product_brandVoucher.setAdapter(brandVoucherAdapter);

            } else {
                ll_brandVoucher.setVisibility(GONE);
            }

        }
    }

    // 非会员额外可优惠讯息
    public void setNoMemberFreeMoneyStr(String nonMemberFreeMoneyStr) {
        // Null and empty both hide the non-member discount row; any other text is shown as given.
        if (nonMemberFreeMoneyStr == null || nonMemberFreeMoneyStr.isEmpty()) {
            ll_noMemberFreeMoneyStr.setVisibility(GONE);
        } else {
            ll_noMemberFreeMoneyStr.setVisibility(VISIBLE);
            tv_nonMemberFreeMoneyStr.setText(nonMemberFreeMoneyStr);

        }
    }

    /**
     * Needs a non-null product from setProduct and a non-null frieght. The text is the logistics
     * type name for product.getIsLogistics(), a colon and the price. A null or empty address
     * leaves the destination label unchanged instead of clearing it.
     */
    public void setFreight(Frieght frieght, String address) {
        // 物流方式
        textFrieght.setText(StringUtils.LogisticsType(product.getIsLogistics()) + ":" + frieght.getPrice());
        if (!TextUtils.isEmpty(address)) {
            btnPictureInfo.setCenterString("配送至:" + address);
        }
    }

    // 发货地址
    public void setSendAddress(String sendAddress) {

        // A null or empty address hides the row; otherwise the address shows after a fixed prefix.
        if (sendAddress == null || sendAddress.isEmpty()) {
            ll_product_sendAddress.setVisibility(GONE);
        } else {
            tv_product_sendAddress.setText("发货地址  " + sendAddress);

            ll_product_sendAddress.setVisibility(VISIBLE);

        }
    }


    /**
     * promotion must be non-null. Fills the remaining stock and starts the countdown from the
     * remaining time; the rows holding these views are hidden by setProduct.
     */
    public void setPromotionInfo(Promotion promotion) {
        textLeftNum.setText("" + promotion.getRestNum());
        countdownView.start(promotion.getRestTimestamp());
    }

    String promotionUrl;
    SpannableString spanString;

    /**
     * Stores promotionUrl for the max-earnings tap whatever the flags are. The label is filled
     * only when sharing is enabled and maxRebate is non-empty; for example, 50 gives 最高50元 >.
     */
    public void setPromotionString(String maxRebate, String promotionUrl) {
        this.promotionUrl = promotionUrl;

        if (HomeApp.isShowShare) {
            if (maxRebate == null || maxRebate.isEmpty()) {
                ll_product_max.setVisibility(GONE);
            } else {
                ll_product_max.setVisibility(GONE);
                tv_product_maxText.setText("最高" + maxRebate + "元 >");

            }
        } else {
            ll_product_max.setVisibility(GONE);

        }


    }


    /**
     * Stores activityIds for the factory tap before checking the name, so the ids are kept even
     * when the row is hidden. A null or empty name hides the row.
     */
    public void setActivityName(String activityName, String activityIds) {
        this.activityIds = activityIds;
        if (activityName != null) {
            if (activityName.isEmpty()) {
                ll_factory.setVisibility(GONE);

            } else {
                ll_factory.setVisibility(VISIBLE);// 设置工厂名
                tv_factory_name.setText(activityName);
            }
        } else {
            ll_factory.setVisibility(GONE);

        }
    }

    /**
     * Needs setProduct to have run with a non-null product. The location row appears only when the
     * product has display samples and a warehouse is given. Its new listener replaces the
     * registration from initView and opens a map chooser for the stored address.
     */
    public void setOfflineWarehouse(OfflineWarehouseData warehouse) {
        // 出样
        if (product.getIsDisplaySampleNum() > 0) {

            if (warehouse != null) {// 商品提货地址
                ll_product_location.setVisibility(VISIBLE);
                // Concatenating with an empty string turns a null warehouse name into the text
                // null instead of throwing.
                tv_product_location.setText("" + warehouse.getWarehouseName());

                address = warehouse.getNavigationAddress();

                ll_product_location.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 选择地图定位
                        ChooseMapToThirdUtils.ChooseMapTothird(context, address);
                    }
                });
            } else {
                ll_product_location.setVisibility(GONE);
            }
        } else {
            ll_product_location.setVisibility(GONE);

        }
    }

    public void setOfflineWarehouseList(final List<OfflineWarehouseData> warehouseList) {
        // A non-empty list shows the other-locations row, and the tap opens a store address list
        // with that list. Null or empty hides the row, but a listener from an earlier call stays
        // attached.
        if (warehouseList != null && warehouseList.size() > 0) {
            ll_product_locationOthers.setVisibility(VISIBLE);
            ll_product_locationOthers.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 其它门店提货地址
                    IntentUtils.toStoreAddressListActivity((Activity) context, warehouseList);
                }
            });
        } else {
            ll_product_locationOthers.setVisibility(GONE);
        }
    }

    // 品牌店
    public void setBrandShopList(final List<ProductInMembersData> brandShopList) {
        // A non-empty list shows the row and replaces the registration from initView with a
        // listener that opens the brand shop list with this list. Null or empty hides it.
        if (brandShopList != null && brandShopList.size() > 0) {
            ll_product_brandShop.setVisibility(VISIBLE);
            ll_product_brandShop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 品牌店列表
                    IntentUtils.toBrandShopListActivity((Activity) context, brandShopList);
                }
            });
        } else {
            ll_product_brandShop.setVisibility(GONE);
        }
    }


    /**
     * Formats two-digit month and day with Chinese unit characters; one instance is shared by
     * every view.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * Adds cycle days to the current date and formats the result. A cycle of 3 gives the month and
     * day three days after today, and a negative cycle moves backwards.
     */
    private String calculateSupplyDate(int cycle) {
        Date today = new Date();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, cycle);
        c.get(Calendar.MONTH);
        c.get(Calendar.DAY_OF_MONTH);
        Date arrivalDate = c.getTime();
        return dateFormat.format(arrivalDate);
    }


    /**
     * The DoubleClickUtil check drops rapid repeat taps before dispatch. Only the two attribute
     * buttons check that product is non-null; the other product-dependent cases need setProduct to
     * have run with a real product.
     */
    @Override
    public void onClick(View v) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            // The two attribute buttons post ProductDetailEvent with codes 1 and 2, for an
            // EventBus subscriber to handle.
            case R.id.btn_chose_attribute:
                if (product != null) {
                    EventBus.getDefault()
                            .post(new ProductDetailEvent(1, null));
                }
                break;
            case R.id.btn_product_attribute:
                if (product != null) {
                    EventBus.getDefault()
                            .post(new ProductDetailEvent(2, null));
                }
                break;
            case R.id.btn_to_store:
                IntentUtils.redirectToStoreList((Activity) context, product.getProductId());
                break;
            case R.id.text_vip:
                // A logged-in user goes to the VIP page after cancelNotifyDetail. Anyone else gets
                // a login toast and the third-party login screen.
                if (HomeApp.hasLogin) {
                    IntentUtils.cancelNotifyDetail(context);
                    IntentUtils.redirectToVip(context);

                }else{
                    MyToast.showCustomCenterToast(context, "请先登录");
                    IntentUtils.redirectToThirdLogin(context,true);
                }
                break;
            // Opens the manufacturer list with the ids from setActivityName, which are null if
            // that setter never ran.
            case R.id.ll_factory:
                // 制造商
                IntentUtils.goToBrandOEMAListActivity(context, activityIds);
                break;
            case R.id.tv_product_collectGoods:

                // This tap does not restyle the button. It notifies type 1 through IntentUtils,
                // and the style changes only when setProductIsCollect is called.
                if (HomeApp.hasLogin) {

                    // 收藏状态发生改变
                    IntentUtils.notifyOnclickType(1);


                } else {

                    MyToast.showCustomCenterToast(context, "请先登录");
                    IntentUtils.redirectToThirdLogin(context, true);

                }

                break;
            case R.id.ll_product_storeBrand:

                // A code outside the four store types opens the supplier's product list, with the
                // supplier id as a string and mode 8. The store types open the shop for the
                // supplier and brand.
                if (!(product.getCompanyMember() == 502 || product.getCompanyMember() == 503
                        || product.getCompanyMember() == 506 || product.getCompanyMember() == 507)) {
                    IntentUtils.redirectProductList((Activity) context, product.getSupplierId() + "",
                            "", 8, null);
                } else {
                    IntentUtils.redirectToShop((Activity) context, product.getSupplierId(), product.getBrandId());
                }


                break;
            case R.id.ll_product_hotLine:
                // Dials the hotline number read from the product at tap time.
                AppUtil.intentPhoneCall(context, product.getBuildUseInstructionsTel());
                break;

            case R.id.ll_product_complain:

                IntentUtils.goToComplainActivity(context, product.getProductId());
                break;
            case R.id.tv_product_noMember_buyVip:

                // Unlike the VIP text case, no toast is shown before the redirect to login.
                if (HomeApp.hasLogin) {
                    ActivityUtil.startActivity((Activity) context, VipActivity.class, null);
                } else {

                    IntentUtils.redirectToThirdLogin(context, true);

                }

                break;
            case R.id.tv_product_brandVoucher_buy:

                // 去购买品牌店优惠券
                IntentUtils.goToBuyBrandVoucherActivity(context, product.getSupplierId(), product.getBrandId());

                break;
            case R.id.ll_product_tips:
                // 提示
                IntentUtils.redirectWebView(context, product.getBuildUseInstructionsUrl(), "提醒", true, 3, false);
                break;
            case R.id.ll_product_share: // 分享赚

                // The share tap only notifies type 3 through IntentUtils.
                IntentUtils.notifyOnclickType(3);

                break;
            // Both the after-discount area and the threshold text open the coupon popup with the
            // list from setVoucherListData.
            case R.id.ll_shop_voucher_after:
            case R.id.tv_shop_voucher_usePrice: // 优惠券
                voucherPopVindow = DialogUtils.showVoucherPopWindow(context, voucherList);
                break;
            case R.id.ll_product_max: // 最高

                // 分享赚钱
                IntentUtils.redirectWebView(context, promotionUrl, "分享赚钱", true, 3, false);


                break;


        }

    }
}
