/*
 * Builds the product page from several presenter requests fired together in getFirstData. Each
 * reply stores its data in a field and asks DetailAdapter to redraw only the row it feeds, so the
 * replies may arrive in any order. The adapter has no rows until the product detail arrives and
 * then has six fixed rows; their positions also serve as view types and as the tabs' jump targets.
 * Choices of spec and region, cart and buy actions, and the collect toggles come back through
 * EventBus subscriptions, which are registered in onCreate and removed in onDestroy. Adding to the
 * cart, buying, chatting, opening the cart and both collect toggles first pass checkLogin.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.address.CityEntity;
import com.fenberen.entity.base.CommResult;
import com.fenberen.entity.collection.CollectResult;
import com.fenberen.entity.combine.PackageItem;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.entity.product.CommentItem;
import com.fenberen.entity.product.Frieght;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaResult;
import com.fenberen.entity.product.ProductAttribute;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.entity.product.Promotion;
import com.fenberen.event.FeightEvent;
import com.fenberen.event.MinutiaEvent;
import com.fenberen.event.ProductDetailEvent;
import com.fenberen.event.ProductShopEvent;
import com.fenberen.presenter.product.ProductDetailPresenter;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.activity.personal.CartActivity;
import com.fenberen.ui.adapter.collect.CollectSimilarAdapter;
import com.fenberen.ui.adapter.product.ProductCommentAdapter;
import com.fenberen.ui.adapter.product.ProductForPicAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.fragment.product.ProductParameterFragment;
import com.fenberen.ui.widget.banner.DesignImageBanner;
import com.fenberen.ui.widget.detail.InstallCheckListener;
import com.fenberen.ui.widget.detail.ProductDetailLayout;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.ShareUtil;
import com.fenberen.view.ProductDetailView;
import com.bdhome.bdsdk.utils.ActivityUtil;
import com.flyco.banner.widget.Banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情 (extras "productId", "minutiaId" (-1: none), "isCanBuy"): pictures, the product's
 * facts (ProductDetailLayout), the latest comment, packages, the detail pictures and similar
 * products, one section each, with tabs that jump to them. Specs are chosen in the SKU pop
 * window (SkuPopWindow), whose choice comes back as FeightEvent 3 and whose button as MinutiaEvent
 * (1 add to cart, 0 buy now). The product and its shop can be collected, and the product shared;
 * the freight row opens the delivery region (ShippingAddressActivity), whose choice comes back as
 * FeightEvent 0 or 1.
 */
public class ProductDetailActivity extends BaseLoadMvpActivity<ProductDetailPresenter> implements ProductDetailView {

    /**
     * Adapter positions of the six rows. Each is also that row's view type and its index into the
     * layouts array in onCreateViewHolder, so this order must match that array.
     */
    private static final int ROW_BANNER = 0;
    private static final int ROW_INFO = 1;
    private static final int ROW_COMMENT = 2;
    private static final int ROW_PACKAGE = 3;
    private static final int ROW_PICS = 4;
    private static final int ROW_SIMILAR = 5;
    /**
     * TABS and TAB_ROWS are parallel: tab i scrolls to row TAB_ROWS[i]. For example, 推荐 (index 3)
     * scrolls to ROW_SIMILAR (5).
     */
    private static final String[] TABS = {"商品", "评价", "详情", "推荐"};
    private static final int[] TAB_ROWS = {ROW_BANNER, ROW_COMMENT, ROW_PICS, ROW_SIMILAR};

    RecyclerView recyclerProductDetail;
    RoundTextView btnAddCart;
    RoundTextView btnToPay;
    LinearLayout itemBuyProduct;
    RelativeLayout itemHasShelves;
    LinearLayout layoutProductBottom;
    TabLayout commonTabDetail;
    Toolbar toolbarComm;
    LinearLayout btnToShop;
    LinearLayout btnToLink;
    LinearLayout ll_to_collect;
    LinearLayout ll_to_cart;
    LinearLayout ll_bottom_buy;
    LinearLayout ll_to_linkSearch;
    ImageView iv_to_collect;
    TextView tv_to_collect;
    TextView tv_product_bottom;
    ImageView iv_product_pk;

    /**
     * productId is -1 when the extra is missing, and minutiaId is -1 for no spec.
     */
    private long productId;
    private long minutiaId;
    private boolean isCanBuy;
    private ProductDetail productDetail;
    private ProductBean product;
    private List<ProductAttribute> attributes = new ArrayList<>();
    private MinutiaResult minutiaResult;
    /**
     * The spec used for freight, collecting and the path without a spec window. It is set from the
     * detail's default once, and after that only by FeightEvent 3.
     */
    private MinutiaCombinate selectCombinate;
    private CommentItem comment;
    private List<PackageItem> packageItems;
    private List<ProductBean> similarList = new ArrayList<>();
    private Frieght frieght;
    private Promotion promotion;
    private String region;
    /**
     * provinceId and cityId stay null until a region event arrives. region and district start from
     * HomeApp's current location when the activity is created.
     */
    private Long provinceId, cityId;
    private String district = HomeApp.area;
    private boolean isCollect;
    private boolean isShopCollect;
    private DetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The extras are read with no null check, so the activity must be started with extras.
        Bundle extras = getIntent().getExtras();
        productId = extras.getLong("productId", -1);
        minutiaId = extras.getLong("minutiaId", -1);
        isCanBuy = extras.getBoolean("isCanBuy", true);
        // With no province, region is just the city. Otherwise it is "province city" with one
        // space; for example, province A and city B give "A B".
        region = HomeApp.province == null ? HomeApp.city : HomeApp.province + " " + HomeApp.city;
        initToolBar("商品详情", true);
        // initList runs before getFirstData, so the adapter exists before any reply calls
        // notifyItemChanged on it.
        initList();
        showLoadLayout();
        getFirstData();
    }

    private void initList() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerProductDetail.setLayoutManager(manager);
        adapter = new DetailAdapter();
        recyclerProductDetail.setAdapter(adapter);
        for (String tab : TABS) {
            commonTabDetail.addTab(commonTabDetail.newTab().setText(tab));
        }
        commonTabDetail.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // scrollToPositionWithOffset with offset 0 puts the row's top at the list's top;
                // for example, tab 详情 (2) jumps to ROW_PICS (4).
                manager.scrollToPositionWithOffset(TAB_ROWS[tab.getPosition()], 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab scrolls again, so the user can jump back after scrolling away
                // from the section.
                onTabSelected(tab);
            }
        });
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        // Five requests go out at once with no order among their replies; the collect status is
        // asked only when logged in.
        mvpPresenter.getProductDetail(productId, minutiaId);
        mvpPresenter.getMinutiaData(productId);
        mvpPresenter.getPackageProduct(productId);
        mvpPresenter.getCommentData(productId);
        mvpPresenter.getPromotionData(productId);
        if (HomeApp.hasLogin) {
            mvpPresenter.judgeCollectStatusReq(productId);
        }
    }

    @Override
    public void getDataSuccess(ProductDetail detail, List<ProductAttribute> settingParameterlist, String brandLogo, String brandDescription) {
        productDetail = detail;
        product = detail.getProduct();
        attributes = settingParameterlist;
        // Only the first detail reply sets the spec, so a reload after login (event 111) keeps a
        // spec the user already chose.
        if (selectCombinate == null) {
            selectCombinate = detail.getProductMinutia();
        }
        // A status of 2 counts as on shelf: the buy bar is shown and the off-shelf notice is
        // hidden.
        boolean onShelf = product.getStatus() == 2;
        itemHasShelves.setVisibility(onShelf ? View.GONE : View.VISIBLE);
        itemBuyProduct.setVisibility(onShelf ? View.VISIBLE : View.GONE);
        // When isCanBuy is false the buy buttons give way to a notice whose text depends on the
        // shelf status.
        ll_bottom_buy.setVisibility(isCanBuy ? View.VISIBLE : View.GONE);
        tv_product_bottom.setVisibility(isCanBuy ? View.GONE : View.VISIBLE);
        tv_product_bottom.setText(onShelf ? "该商品暂不支持购买" : "该商品已下架");
        iv_product_pk.setVisibility(View.GONE);
        // A full redraw is needed because getItemCount goes from 0 to 6 once product is set. It
        // also binds rows whose data arrived earlier.
        adapter.notifyDataSetChanged();
        // Freight needs both product and selectCombinate, so it is first asked for here rather
        // than in getFirstData.
        requestFreight();
        if (HomeApp.hasLogin) {
            // The shop status needs the supplier id from the product, so it waits for this reply;
            // the last argument 0 asks for the status without unfollowing.
            mvpPresenter.judgeShopCollectStatusReq(product.getSupplierId(), productId, 0);
        }
    }

    /**
     * 运费 to the chosen region for the chosen spec (or the product).
     */
    private void requestFreight() {
        // Until a region event arrives, provinceId and cityId are null, so the first request names
        // the region only through HomeApp's province and city.
        mvpPresenter.getFriehtData(product.getProductCode(), productId, selectCombinate.getSku(),
                selectCombinate.getProductMinutiaId(), null, HomeApp.province, provinceId,
                HomeApp.city, cityId, district, 1, product.getGram(), product.getPackingVolume(), 1);
    }

    @Override
    public void getDataFailed(String message) {
        MyToast.showCustomCenterToast(this, message);
    }

    @Override
    public void getSkuDataSuccess(MinutiaResult result) {
        // Only stored, since the spec data is drawn later and only by showSku.
        minutiaResult = result;
    }

    @Override
    public void getPackageDataSuccess(List<PackageItem> items) {
        packageItems = items;
        // The field is kept, so data that arrives before the product is still drawn when
        // getDataSuccess redraws every row.
        adapter.notifyItemChanged(ROW_PACKAGE);
    }

    @Override
    public void getFrieghtSuccess(Frieght frieght) {
        this.frieght = frieght;
        // Freight and promotion both feed the info row, so each redraws it.
        adapter.notifyItemChanged(ROW_INFO);
    }

    @Override
    public void getCommentSuccess(CommentItem commentItem) {
        comment = commentItem;
        adapter.notifyItemChanged(ROW_COMMENT);
    }

    @Override
    public void getPromotionDataSuccess(Promotion promotion) {
        this.promotion = promotion;
        adapter.notifyItemChanged(ROW_INFO);
    }

    @Override
    public void getSimDataSuccess(List<ProductBean> proList) {
        similarList = proList;
        adapter.notifyItemChanged(ROW_SIMILAR);
    }

    private void setCollect(boolean collect) {
        isCollect = collect;
        // The bottom bar and the info row are updated together so they show the same collect
        // state.
        iv_to_collect.setImageResource(collect ? R.drawable.star_collect_icon : R.drawable.star_normal_icon);
        tv_to_collect.setText(collect ? "已收藏" : "收藏");
        adapter.notifyItemChanged(ROW_INFO);
    }

    @Override
    public void judgeCollectSuccess(CollectResult collectResult) {
        // Any count above 0 counts as collected.
        setCollect(collectResult.getAllCN() > 0);
    }

    @Override
    public void addCollectSuccess(CollectResult collectResult) {
        setCollect(true);
        // Other screens are told the collect list changed, with the same argument for adding and
        // cancelling.
        IntentUtils.notifyUpdateCollect(1);
    }

    @Override
    public void cancelCollectSuccess(CollectResult collectResult) {
        setCollect(false);
        IntentUtils.notifyUpdateCollect(1);
    }

    private void setShopCollect(boolean collect) {
        isShopCollect = collect;
        adapter.notifyItemChanged(ROW_INFO);
    }

    @Override
    public void addShopCollectSuccess(CollectResult collectResult) {
        MyToast.showCustomCenterToast(this, "已收藏店铺");
        setShopCollect(true);
    }

    @Override
    public void cancelShopCollectSuccess(CollectResult collectResult) {
        MyToast.showCustomCenterToast(this, "已取消收藏店铺");
        setShopCollect(false);
    }

    @Override
    public void judgeShopCollectSuccess(CollectResult collectResult) {
        // Both the status query and the add and cancel replies end here, so the info row's shop
        // label follows the last server answer.
        setShopCollect(collectResult.getAllCN() > 0);
    }

    @Override
    public void addCartSuccess(Integer cartCount, Long cartId) {
        // Only a notification is sent; the returned cart count and id are not used here.
        IntentUtils.notifyUpdateCart();
    }

    @Override
    public void validateCartResult(CommResult commResult) {
    }

    private boolean checkLogin() {
        if (!HomeApp.hasLogin) {
            MyToast.showCustomCenterToast(this, "请先登录");
            IntentUtils.redirectToThirdLogin(this, true);
        }
        // When logged out the login redirect has already started and false is returned, so the
        // caller drops the action and the user must repeat it after logging in.
        return HomeApp.hasLogin;
    }

    /**
     * SKU pop window; isDirectBuy null for the cart ("加入购物车"), 1 for buying now ("确定").
     */
    private void showSku(Integer isDirectBuy) {
        // With no spec data yet (the request pending or failed), the tap is ignored.
        if (minutiaResult == null) {
            return;
        }
        // A product without spec titles skips the window and uses the default spec with at least
        // one unit: beginOrderNum 0 becomes 1, and 5 stays 5.
        if (minutiaResult.getMinutiaTitles().isEmpty()) {
            if (isDirectBuy == null) {
                addToCart(selectCombinate, Math.max(1, product.getBeginOrderNum()));
            } else {
                // Buying directly without specs passes goodType 1.
                buyNow(selectCombinate, Math.max(1, product.getBeginOrderNum()), 1);
            }
            return;
        }
        DialogUtils.showSkuPopWindow(this, minutiaResult.getMinutiaTitles(), minutiaResult.getMinutiaCombinates(), product,
                selectCombinate, isDirectBuy, product.getBeginOrderNum(), null);
    }

    private long minutiaIdOf(MinutiaCombinate combinate) {
        return combinate.getProductMinutiaId();
    }

    private void addToCart(MinutiaCombinate combinate, int num) {
        if (checkLogin()) {
            showLoad();
            mvpPresenter.productAddCartReq(productId, minutiaIdOf(combinate), num, null);
        }
    }

    private void buyNow(MinutiaCombinate combinate, int num, int goodType) {
        if (checkLogin()) {
            showLoad();
            mvpPresenter.productSubmitReq(productId, minutiaIdOf(combinate), num, goodType, productDetail, combinate);
        }
    }

    private void toggleCollect() {
        if (!checkLogin()) {
            return;
        }
        showLoad();
        // isCollect holds the last server answer, so the same tap cancels or adds.
        if (isCollect) {
            mvpPresenter.cancelCollectReq(productId);
        } else {
            mvpPresenter.addCollectReq(productId, minutiaIdOf(selectCombinate));
        }
    }

    /**
     * Follows the product's shop, or unfollows it (the status request with isDel 1).
     */
    private void toggleShopCollect() {
        if (!checkLogin()) {
            return;
        }
        showLoad();
        if (isShopCollect) {
            // Unfollowing goes through the status request with 1, and its reply also reaches
            // judgeShopCollectSuccess.
            mvpPresenter.judgeShopCollectStatusReq(product.getSupplierId(), productId, 1);
        } else {
            // The company member id is sent as a string built by concatenation.
            mvpPresenter.addShopCollectReq(product.getSupplierId(), "" + product.getCompanyMember(), productId);
        }
    }

    public void onViewClicked(View view) {
        // Routes the bottom-bar taps by view id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.btn_add_cart:
                showSku(null);
                break;
            case R.id.btn_to_pay:
                showSku(1);
                break;
            case R.id.btn_to_shop:
                IntentUtils.redirectToShop(this, product.getSupplierId(), product.getBrandId());
                break;
            case R.id.btn_to_link:
                if (checkLogin()) {
                    IntentUtils.redirectToChatDetail(this, productDetail, false, null);
                }
                break;
            case R.id.ll_to_collect:
                toggleCollect();
                break;
            case R.id.ll_to_cart:
                if (checkLogin()) {
                    HomeApp.finishSingleActivityByClass(CartActivity.class);
                    ActivityUtil.startActivity(this, CartActivity.class, null);
                }
                break;
            case R.id.ll_to_linkSearch:
                ActivityUtil.startActivity(this, SearchActivity.class, null);
                break;
        }
    }

    /**
     * 1 规格 (SKU window), 2 参数, 3 supply cycle of the chosen spec, 111 logged in (reload).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductDetailEvent event) {
        switch (event.getWhat()) {
            case 1:
                showSku(null);
                break;
            case 2:
                ProductParameterFragment fragment = new ProductParameterFragment(this);
                fragment.setAttributeData(attributes);
                // The parameter list shown is the one stored by the last detail reply.
                fragment.show(getFragmentManager(), "parameter");
                break;
            case 111:
                // After login the whole page is requested again, which now includes the collect
                // status.
                getFirstData();
                break;
        }
    }

    /**
     * 0 a region (CityEntity) or 1 an address (AddressEntity) to deliver to, 3 the spec chosen in
     * the SKU window: the freight is asked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeightEvent event) {
        if (event.getWhat() == 0) {
            CityEntity city = (CityEntity) event.getObj();
            // HomeApp's province and city are overwritten, so the chosen region stays the shared
            // default for any code that reads them later.
            HomeApp.province = city.getProvince();
            HomeApp.city = city.getCity();
            region = city.getProvince() + " " + city.getCity();
            provinceId = city.getProvinceId();
            cityId = city.getCityId();
            district = city.getArea();
        } else if (event.getWhat() == 1) {
            AddressEntity address = (AddressEntity) event.getObj();
            HomeApp.province = address.getProvince();
            HomeApp.city = address.getCity();
            region = address.getProvince() + " " + address.getCity();
            provinceId = address.getProvinceId();
            cityId = address.getCityId();
            district = address.getArea();
        } else if (event.getWhat() == 3) {
            selectCombinate = (MinutiaCombinate) event.getObj();
        }
        // Freight is asked again after every FeightEvent, including kinds not handled above.
        requestFreight();
    }

    /**
     * The SKU window's button: 1 add to cart, 0 buy now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MinutiaEvent event) {
        MinutiaCombinate combinate = (MinutiaCombinate) event.getObj();
        if (event.getWhat() == 1) {
            // The quantity comes from the event, unlike the path without specs, which uses the
            // minimum order number.
            addToCart(combinate, event.getAddOrderNum());
        } else if (event.getWhat() == 0) {
            buyNow(combinate, event.getAddOrderNum(), event.getGoodType());
        }
    }

    /**
     * From ProductDetailLayout: 1 collect, 3 share.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductShopEvent event) {
        if (event.getWhat() == 1) {
            toggleCollect();
        } else if (event.getWhat() == 3) {
            ShareUtil.shareProductDetailsSharing(this, 1, product, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The spec window is released along with the activity, then the EventBus subscription is
        // removed.
        DialogUtils.releasePopWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * One row per section; a section without data shows nothing.
     */
    class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // There are no rows until the product arrives, so binding never reads a null
            // productDetail.
            return product == null ? 0 : 6;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is never reused for another section.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Indexed by view type; the package, picture and similar rows share one section
            // layout.
            int[] layouts = {R.layout.item_detail_banner, R.layout.item_detail_info, R.layout.item_detail_comment,
                    R.layout.item_detail_section, R.layout.item_detail_section, R.layout.item_detail_section};
            View view = LayoutInflater.from(parent.getContext()).inflate(layouts[viewType], parent, false);
            // These listeners are attached once per created holder, not on every bind.
            if (viewType == ROW_INFO) {
                ((ProductDetailLayout) view).setInstallCheckListener(new InstallCheckListener() {
                    @Override
                    public void onCheckChangeListener(boolean isChecked) {
                    }
                });
                view.findViewById(R.id.text_freight).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectToShippingAddress(ProductDetailActivity.this);
                    }
                });
                view.findViewById(R.id.tv_product_followShop).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleShopCollect();
                    }
                });
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            switch (position) {
                case ROW_BANNER:
                    bindBanner((DesignImageBanner) view);
                    break;
                case ROW_INFO:
                    ProductDetailLayout layout = (ProductDetailLayout) view;
                    layout.setBrandVoucherListData(productDetail.getBrandVoucherList());
                    layout.setProduct(product);
                    layout.setProductIsCollect(isCollect);
                    layout.setVoucherListData(productDetail.getVoucherList());
                    layout.setActivityName(productDetail.getActivityName(), productDetail.getActivityIds());
                    layout.setOfflineWarehouse(productDetail.getOfflineWarehouse());
                    layout.setOfflineWarehouseList(productDetail.getWarehouseList());
                    layout.setNoMemberFreeMoneyStr(productDetail.getNonMemberFreeMoneyStr());
                    layout.setSendAddress(productDetail.getSendAddress());
                    layout.setBrandShopList(productDetail.getBrandShopList());
                    layout.setIsHaveHouseData(productDetail.isHaveHouseData());
                    layout.setPromotionString(productDetail.getMaxRebate(), productDetail.getPromotionUrl());
                    ((TextView) layout.findViewById(R.id.tv_product_followShop)).setText(isShopCollect ? "已收藏店铺" : "收藏店铺");
                    if (frieght != null) {
                        layout.setFreight(frieght, region);
                    }
                    if (promotion != null) {
                        layout.setPromotionInfo(promotion);
                    }
                    break;
                case ROW_COMMENT:
                    bindComment(view);
                    break;
                case ROW_PACKAGE:
                    bindPackages(view);
                    break;
                case ROW_PICS:
                    // A new adapter is built on every bind of this row, and the same picture list
                    // is passed to its constructor and added.
                    ProductForPicAdapter picAdapter = new ProductForPicAdapter(ProductDetailActivity.this, productDetail.getProductDetailforPics(), productDetail.getImgStr());
                    picAdapter.addAll(productDetail.getProductDetailforPics());
                    bindSection(view, "商品详情", picAdapter, new LinearLayoutManager(ProductDetailActivity.this));
                    break;
                case ROW_SIMILAR:
                    CollectSimilarAdapter similarAdapter = new CollectSimilarAdapter(ProductDetailActivity.this);
                    similarAdapter.addAll(similarList);
                    // An empty similar list gives a null title, which hides the whole section.
                    bindSection(view, similarList.isEmpty() ? null : "猜你喜欢", similarAdapter,
                            new GridLayoutManager(ProductDetailActivity.this, 2));
                    break;
            }
        }

        private void bindBanner(DesignImageBanner banner) {
            final List<String> pics = productDetail.getProductPicList();
            banner.setSource(pics).startScroll();
            banner.setOnItemClickL(new BaseBanner.OnItemClickL() {
                @Override
                public void onItemClick(int position) {
                    // The preview list is built at click time from the same pictures, and position
                    // picks which one is shown first.
                    List<LocalMedia> medias = new ArrayList<>();
                    for (String pic : pics) {
                        medias.add(new LocalMedia(pic));
                    }
                    IntentUtils.redirectPicturePreview(ProductDetailActivity.this, position, medias);
                }
            });
        }

        private void bindComment(View view) {
            // A missing comment hides the row and leaves its old text untouched.
            view.setVisibility(comment == null ? View.GONE : View.VISIBLE);
            if (comment == null) {
                return;
            }
            ((TextView) view.findViewById(R.id.text_comment_name)).setText(comment.getMemberName());
            ((TextView) view.findViewById(R.id.text_comment_content)).setText(comment.getCommentContent());
            ((TextView) view.findViewById(R.id.text_comment_sku)).setText(comment.getSkuBrief());
            RecyclerView pics = (RecyclerView) view.findViewById(R.id.recycler_comment_pics);
            // The comment's pictures are laid out four to a row.
            pics.setLayoutManager(new GridLayoutManager(ProductDetailActivity.this, 4));
            ProductCommentAdapter picAdapter = new ProductCommentAdapter(ProductDetailActivity.this);
            picAdapter.addAll(comment.getCommentPics());
            pics.setAdapter(picAdapter);
        }

        private void bindPackages(View view) {
            // For example, three packages show "组合套餐（3）", while none gives a null title that hides
            // the row; the click listener is set either way.
            bindSection(view, packageItems == null || packageItems.isEmpty() ? null : "组合套餐（" + packageItems.size() + "）", null, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToGroupList(ProductDetailActivity.this, packageItems);
                }
            });
        }

        /**
         * A titled section with an optional list; no title hides it.
         */
        private void bindSection(View view, String title, RecyclerView.Adapter listAdapter, RecyclerView.LayoutManager manager) {
            // A null title hides the whole row; a null adapter hides only the inner list, as for
            // packages.
            view.setVisibility(title == null ? View.GONE : View.VISIBLE);
            ((TextView) view.findViewById(R.id.text_section_title)).setText(title);
            RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_section);
            list.setVisibility(listAdapter == null ? View.GONE : View.VISIBLE);
            if (listAdapter != null) {
                // Nested scrolling is off so the inner list moves with the page instead of
                // scrolling on its own.
                list.setNestedScrollingEnabled(false);
                list.setLayoutManager(manager);
                list.setAdapter(listAdapter);
            }
        }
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
    public void showLayoutError(int code) {
        // Failures go to the base class's commFailResult with the presenter's code.
        commFailResult(code);
    }

    @Override
    public void showLoad() {
        showProgressDialog();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
