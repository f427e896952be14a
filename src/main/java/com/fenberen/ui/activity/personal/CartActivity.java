/*
 * Shows a shopping cart split into tabs tagged with brand ids, and lets the user check items,
 * change quantities or SKU details, delete items, move them to favourites and settle the checked
 * ones. Loading runs in two stages: onCreate asks CartPresenter for the brand heads, then
 * getCartHeadListDataSuccess builds the tabs and requests one brand's cart. getDataSuccess then
 * flattens the orders and hands them to CartAdapter through checkEmpty. Each user action becomes a
 * presenter request, and its callback either recomputes totals locally through loadPrice or
 * reloads the current brand through onRefresh. Sticky CartEvent posts start further actions, and
 * the isEditMode flag decides which bottom buttons and which menu title are shown.
 */
package com.fenberen.ui.activity.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.base.CommResult;
import com.fenberen.entity.cart.CartData;
import com.fenberen.entity.cart.CartHeadData;
import com.fenberen.entity.cart.CartMinutia;
import com.fenberen.entity.cart.PurchaseOrder;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.event.CartEvent;
import com.fenberen.presenter.home.CartPresenter;
import com.fenberen.ui.adapter.collect.CollectSimilarAdapter;
import com.fenberen.ui.adapter.home.CartAdapter;
import com.fenberen.ui.adapter.listener.DeleteCombinationListener;
import com.fenberen.ui.adapter.listener.ModifyCartListener;
import com.fenberen.ui.adapter.listener.OnCartCheckListener;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.CartView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and also takes quantity changes from the adapter, combination
 * deletions and pull-to-refresh gestures.
 */
public class CartActivity extends BaseLoadMvpActivity<CartPresenter> implements ModifyCartListener
        , DeleteCombinationListener, CartView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipefresh)
    SwipeRefreshLayout swipefresh;
    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    @BindView(R.id.layout_cart_empty)
    LinearLayout layoutCartEmpty;
    @BindView(R.id.layout_cart_details)
    LinearLayout layoutCartDetails;
    @BindView(R.id.btn_to_pay)
    TextView btnToPay;
    @BindView(R.id.text_total_price)
    TextView textTotalPrice;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.layout_cart_bottom)
    LinearLayout layoutCartBottom;
    @BindView(R.id.btn_to_delete)
    TextView btn_to_delete;
    @BindView(R.id.recycler_similar)
    RecyclerView recyclerSimilar;
    @BindView(R.id.text_similar_layout)
    TextView textSimilarLayout;

    @BindView(R.id.text_similar)
    TextView textSimilar;
    @BindView(R.id.btn_to_collect)
    TextView btnToCollect;

    @BindView(R.id.layout_error)
    LinearLayout layoutError;

    @BindView(R.id.image_error_item)
    ImageView imageErrorItem;
    @BindView(R.id.text_error_item)
    TextView textErrorItem;
    @BindView(R.id.button_retry)
    Button buttonRetry;
    @BindView(R.id.text_total_discounts)
    TextView text_total_discounts;
    @BindView(R.id.ll_cart_discounts)
    LinearLayout ll_cart_discounts;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.checkbox_all_checked)
    SmoothCheckBox checkboxAllChecked;
    @BindView(R.id.item_all_checked)
    LinearLayout itemAllChecked;

    @BindView(R.id.layout_loading)
    RelativeLayout layoutLoading;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.image_empty_item)
    ImageView imageEmptyItem;
    @BindView(R.id.text_empty_item)
    TextView textEmptyItem;
    @BindView(R.id.text_to_product)
    RoundTextView textToProduct;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.image_cart_empty)
    ImageView imageCartEmpty;
    @BindView(R.id.text_empty)
    TextView textEmpty;

    /**
     * 该界面的type
     */
    private int wwwType;
    /**
     * loadPrice caches these three figures from the adapter. totalNum is the value that allows or
     * blocks the pay, delete and collect buttons.
     */
    private int totalNum;
    private int totalPrice;
    private int totalDiscountsPrice;
    private CartAdapter cartAdapter;
    private List<PurchaseOrder> purchaseOrderList;
    /**
     * Holds the orders of the current brand and is handed to the adapter. RefactoringData clears
     * and refills it on every load, so the instance itself is never replaced.
     */
    private List<PurchaseOrder> newPurchaseOrderList = new ArrayList<>();
    /**
     * isHidenEditMenu is set by checkEmpty and read by onPrepareOptionsMenu. isEditMode swaps the
     * bottom bar between settling and deleting.
     */
    private boolean isHidenEditMenu, isEditMode = false;
    private List<ProductBean> similarData = new ArrayList<>();
    /**
     * Holds the tag that the presenter reported for the last load, and checkEmpty forwards it to
     * the adapter's updateList. Requests made here pass 1 for the first load and 2 for every
     * reload.
     */
    private int callTag;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // The guard is needed because EventBus throws when the same subscriber registers twice,
        // and onResume repeats this check. Because onEvent is sticky, registering also delivers
        // the last sticky CartEvent posted, if there is one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        initUI();
        // The loading layout stays up until checkEmpty switches to content or showLayoutError
        // reports a failure.
        showLayoutLoad();
        getFirstData();
        isFirst = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu changes only when it is rebuilt. Callers set isEditMode or isHidenEditMenu and
        // then call invalidateOptionsMenu, which leads here.
        if (isEditMode) {
            menu.findItem(R.id.nav_edit).setTitle("完成");
        } else {
            menu.findItem(R.id.nav_edit).setTitle("编辑");
        }
        if (isHidenEditMenu)
            menu.findItem(R.id.nav_edit).setVisible(false);
        else {
            menu.findItem(R.id.nav_edit).setVisible(true);
        }
        menu.findItem(R.id.nav_edit).setVisible(!isHidenEditMenu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A fast repeat tap is dropped and reported as not handled, so a double tap cannot flip
        // edit mode twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return false;
        }
        int id = item.getItemId();
        if (id == R.id.nav_edit) {
            // Edit mode hides the price details and the pay button and shows delete and collect.
            // The details row becomes INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            if (isEditMode) {
                isEditMode = false;
                layoutCartDetails.setVisibility(View.VISIBLE);
                btnToPay.setVisibility(View.VISIBLE);
                btn_to_delete.setVisibility(View.GONE);
                btnToCollect.setVisibility(View.GONE);
            } else {
                isEditMode = true;
                layoutCartDetails.setVisibility(View.INVISIBLE);
                btnToPay.setVisibility(View.GONE);
                btn_to_delete.setVisibility(View.VISIBLE);
                btnToCollect.setVisibility(View.VISIBLE);
            }
            // The adapter gets the same mode, and the menu is rebuilt so its title switches
            // between 编辑 and 完成.
            cartAdapter.setIsEditMode(isEditMode);
            invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initUI() {
        initToolBar("购物车", true);
        initStateLayout();
        setSwipefresh();
        setRecyclerCart();
        // With nested scrolling turned off, neither list dispatches nested scroll events to a
        // scrolling parent.
        recyclerSimilar.setNestedScrollingEnabled(false);
        recyclerCart.setNestedScrollingEnabled(false);
    }

    private void setScrollView() {
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollview.setFocusable(true);
        scrollview.setFocusableInTouchMode(true);
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });
    }

    private void setSwipefresh() {
        swipefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipefresh.setColorSchemeResources(R.color.colorAccent);//加载颜色
        swipefresh.setOnRefreshListener(this);
    }

    private void setRecyclerCart() {
        //购物车
        recyclerCart.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created empty before any data arrives, and checkEmpty fills it later
        // through updateList.
        cartAdapter = new CartAdapter(this, isEditMode, true);
        recyclerCart.setAdapter(cartAdapter);

        //购物车选中
        cartAdapter.setOnCartCheckedChange(new OnCartCheckListener() {
            @Override
            public void onCartCheckedChange(boolean isChecked, long orderItemProductId) {
                // Totals are recomputed from the adapter's local state right away, before the
                // server answers. A checked item is sent with code 1 and an unchecked one with
                // code 2, the same codes the select-all row uses. The id is sent as a string, the
                // format that splicePurchaseOrderIds produces for several ids.
                loadPrice();
                CartActivity.this.showProgressDialog();
                if (isChecked) {
                    mvpPresenter.updateItemProductSelected(1, orderItemProductId + "");
                } else {
                    mvpPresenter.updateItemProductSelected(2, orderItemProductId + "");
                }
            }
        });

        //购物车数量加减监听
        cartAdapter.setModifyCartListener(this);
    }

    /**
     * 自己计算购物车总价
     */
    private void loadPrice() {
        // Every figure comes from the adapter, so this must run after the adapter holds the
        // current list and check states. For example, if calculateTotalNum returns 3, the button
        // reads 去结算(3). Prices are shown as raw integers with no formatting.
        this.totalNum = cartAdapter.calculateTotalNum();
        this.totalPrice = cartAdapter.calculateTotalPrice();
        this.totalDiscountsPrice = cartAdapter.calculateTotalDiscountsPrice();
        textTotalPrice.setText(totalPrice + "");
        btnToPay.setText("去结算(" + totalNum + ")");
        // The all-checked box only mirrors the adapter's checkIsAllSelected, so unchecking one
        // item also clears it.
        checkboxAllChecked.setChecked(cartAdapter.checkIsAllSelected());
        // The discount row appears only when the adapter reports a discount. Otherwise it is GONE
        // and its text is left as it was.
        if (cartAdapter.isDiscountsPrice()) {
            ll_cart_discounts.setVisibility(View.VISIBLE);
            text_total_discounts.setText(totalDiscountsPrice + "");
        } else {
            ll_cart_discounts.setVisibility(View.GONE);
        }
    }

    private void checkEmpty() {
        // A null list is replaced with an empty one, so the empty-cart branch runs instead of
        // throwing.
        if (newPurchaseOrderList == null) {
            newPurchaseOrderList = new ArrayList<>();
        }
        // Content is shown even for an empty cart, where the empty state is the layoutCartEmpty
        // panel. showLayoutEmpty does nothing here.
        showContentLayout();
        cartAdapter.updateList(newPurchaseOrderList, callTag);
        if (newPurchaseOrderList.size() > 0) {
            layoutCartBottom.setVisibility(View.VISIBLE);
            layoutCartEmpty.setVisibility(View.GONE);
            textSimilarLayout.setVisibility(View.VISIBLE);
            loadPrice();
            isHidenEditMenu = false;
        } else {
            // An empty cart leaves nothing to edit, so edit mode is reset the same way the menu
            // toggle does it. Otherwise delete and collect would still be showing when items
            // return.
            if (isEditMode) {
                isEditMode = false;
                layoutCartDetails.setVisibility(View.VISIBLE);
                btnToPay.setVisibility(View.VISIBLE);
                btn_to_delete.setVisibility(View.GONE);
                btnToCollect.setVisibility(View.GONE);
                cartAdapter.setIsEditMode(isEditMode);
            }
            layoutCartBottom.setVisibility(View.GONE);
            layoutCartEmpty.setVisibility(View.VISIBLE);
            textSimilarLayout.setVisibility(View.GONE);
            isHidenEditMenu = true;
        }
        // The menu is rebuilt so onPrepareOptionsMenu applies the new isHidenEditMenu and title.
        invalidateOptionsMenu();
    }

    @OnClick({R.id.text_to_product, R.id.btn_to_pay, R.id.checkbox_all_checked, R.id.item_all_checked
            , R.id.btn_to_delete, R.id.btn_to_collect})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.text_to_product:
                // AppUtil.getTopApp is asked about the search activity's class name, and its
                // answer chooses between IntentUtils.redirectNoFinishMain and redirectMain.
                if (AppUtil.getTopApp(CartActivity.this, "com.fenberen.ui.activity.MainSearchActivity")) {
                    IntentUtils.redirectNoFinishMain(CartActivity.this);
                } else {
                    IntentUtils.redirectMain(CartActivity.this);
                }
                break;
            case R.id.btn_to_pay:
                // totalNum comes from the last loadPrice, so when nothing is checked the request
                // is not sent and a toast is shown instead. Delete and collect below use the same
                // rule.
                if (totalNum != 0) {
                    //结算
                    showProgressDialog("结算中...");
                    // validateOrderResult sends this same request again when validation reports no
                    // error.
                    mvpPresenter.cartSubmitReq(cartAdapter.getSelectedProducts(), null, null, null);
                } else {
                    MyToast.showCustomCenterToast(this, "请选择至少一件商品");
                }
                break;
            case R.id.checkbox_all_checked:
            case R.id.item_all_checked:
                // Both the box and its row lead here, so the box is toggled by hand. The adapter's
                // selection changes first, then the server gets code 2 (unselect) or 1 (select)
                // with the ids that initList collects after the adapter call.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    cartAdapter.unSelectAll();
                    mvpPresenter.updateItemProductSelected(2, splicePurchaseOrderIds(initList()));
                } else {
                    checkboxAllChecked.setChecked(true);
                    cartAdapter.selectAll();
                    mvpPresenter.updateItemProductSelected(1, splicePurchaseOrderIds(initList()));
                }
                // Totals are recomputed locally without waiting for the server.
                loadPrice();
                break;
            case R.id.btn_to_delete:
                if (totalNum != 0) {
                    //删除
                    DialogUtils.showActionDialog(this, "提示", "您确定要将这" + totalNum + "个商品从购物车移除吗？", deleteClickListener);
                } else {
                    MyToast.showCustomCenterToast(this, "请选择至少一件商品");
                }
                break;
            case R.id.btn_to_collect:
                if (totalNum != 0) {
                    //转移到收藏
                    DialogUtils.showActionDialog(this, "提示", "您确定要将这" + totalNum + "个商品从购物车移入收藏吗？", collectClickListener);
                } else {
                    MyToast.showCustomCenterToast(this, "请选择至少一件商品");
                }
                break;
        }
    }

    //选中的商品集合
    private Set<PurchaseProduct> selectedProducts = new HashSet<>();

    /**
     * Rebuilds the shared selectedProducts set from newProductList, keeping only products whose
     * itemProductStatus is 1. Clearing it first means the result reflects only the current list,
     * and the same set instance is returned on every call.
     */
    private Set<PurchaseProduct> initList() {
        selectedProducts.clear();
        for (int i = 0; i < newProductList.size(); i++) {
            if (newProductList.get(i).getItemProductStatus() == 1) {
                selectedProducts.add(newProductList.get(i));
            }
        }
        return selectedProducts;
    }

    /**
     * Joins ids with commas and leaves no trailing comma, so ids 11, 12 and 30 become "11,12,30"
     * and an empty set gives an empty string. The order follows HashSet iteration, not the order
     * shown on screen.
     */
    private String splicePurchaseOrderIds(Set<PurchaseProduct> selectedProducts) {
        StringBuilder purchaseOrderIds = new StringBuilder();
        List<PurchaseProduct> selectedList = new ArrayList<>();
        selectedList.addAll(selectedProducts);
        for (int i = 0; i < selectedList.size(); i++) {
            purchaseOrderIds.append(selectedList.get(i).getOrderItemProductId() + "");
            if (i != selectedList.size() - 1) {
                purchaseOrderIds.append(",");
            }
        }
        KLog.i("purchaseOrderIds-----" + purchaseOrderIds.toString());
        return purchaseOrderIds.toString();
    }

    /**
     * Runs when the dialog's confirm action fires and sends the adapter's selected products with a
     * null second argument. The move-to-favourites dialog below sends the same request with 1.
     */
    private DialogInterface.OnClickListener deleteClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            CartActivity.this.showProgressDialog("删除中...");
            mvpPresenter.deleteProductsReq(cartAdapter.getSelectedProducts(), null);
        }
    };

    private DialogInterface.OnClickListener collectClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            CartActivity.this.showProgressDialog("正在移入收藏...");
            mvpPresenter.deleteProductsReq(cartAdapter.getSelectedProducts(), 1);
        }
    };

    /**
     * Runs on the main thread, so it can touch views directly. The object in each case must be of
     * the type that case casts to, or a ClassCastException is thrown, and codes not listed are
     * ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CartEvent event) {
        switch (event.getWhat()) {
            case 2:
                // 删除购物车商品
                showDeleteItemDialog((PurchaseProduct) event.getObj());
                break;
            case 4:
                // 展示SKU
                PurchaseProduct purchaseProduct = (PurchaseProduct) event.getObj();
                showProgressDialog("加载中...");
                mvpPresenter.showProductMinutiaReq(purchaseProduct, true);
                break;
            case 7:
                // 修改细目
                CartMinutia cartMinutia = (CartMinutia) event.getObj();
                showProgressDialog("修改中...");
                int goodType = event.getGoodType();
                Log.d("细目", "购物车activity--productId-1->" + cartMinutia.getMinutiaCombinate().getProductId());
                Log.d("细目", "购物车activity--productId-2->" + cartMinutia.getPurchaseProduct().getProductId());
                // The change goes ahead only when the chosen combination and the cart line share a
                // product id. Otherwise the progress dialog is closed and the user is asked to
                // refresh.
                if (cartMinutia.getMinutiaCombinate().getProductId() == cartMinutia.getPurchaseProduct().getProductId()) {
                    mvpPresenter.changeProductMinutiaReq(cartMinutia, goodType);
                } else {
                    dismissProgressDialog();
                    MyToast.showCustomCenterToast(this, "商品id比对不一致，请刷新后重新操作");
                }
                break;
            case 555:
                // 按弹框传递过来的值修改数量
                PurchaseProduct purchaseProduct2 = (PurchaseProduct) event.getObj();
                goodType = event.getGoodType();
                showProgressDialog("修改中...");
                mvpPresenter.changeProductNumReq2(purchaseProduct2.getOrderItemProductId(), goodType);
                break;
            case 8888:
                // 点击sku弹框确定
                PurchaseProduct mProduct0 = (PurchaseProduct) event.getObj();
                String combinateTitle = event.getNum();
                // The price field is parsed as a whole number and scaled by 100, so "12" becomes
                // 1200, while a string such as "12.5" throws NumberFormatException here. The num
                // field carries the combination title.
                long saveCount = Long.parseLong(event.getPrice()) * 100;
                mvpPresenter.getmodifyItemProductJSONData(mProduct0.getOrderItemProductId(),saveCount + "",combinateTitle);
                break;
            case 9:
                // 直接修改数量
                CartMinutia cartMinutia0 = (CartMinutia) event.getObj();
                // Both the event object and its product are checked, so a partial event does
                // nothing.
                if(cartMinutia0 != null && cartMinutia0.getPurchaseProduct()!= null){
                    changeItemNum(cartMinutia0.getPurchaseProduct().getOrderItemProductId(), cartMinutia0.getChangeNum());
                }
                break;
            case 1000:
                // 购物车刷新
                onRefresh();
                break;
            case 10:
                PurchaseProduct purchaseProduct0 = (PurchaseProduct) event.getObj();
                showProgressDialog("加载中...");
                // The line's current product number is passed along with the product.
                mvpPresenter.showProductReq(purchaseProduct0, purchaseProduct0.getProductNum());
                break;
        }
    }

    /**
     * A single item is wrapped in a one-element set so it can reuse the same bulk delete request.
     */
    private void showDeleteItemDialog(final PurchaseProduct purchaseProduct) {
        DialogUtils.showActionDialog(this, "提示", "您确定要将这个商品从购物车移除吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                CartActivity.this.showProgressDialog("删除中...");
                Set<PurchaseProduct> products = new HashSet<>();
                products.add(purchaseProduct);
                mvpPresenter.deleteProductsReq(products, null);
            }
        });
    }

    @Override
    public void deleteComItem(long combinateId, long productId) {
        showProgressDialog("删除中...");
        mvpPresenter.deleteCombinationReq(combinateId, productId);
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        // This is the first stage of loading and only fetches the brand heads. The cart itself is
        // requested in getCartHeadListDataSuccess.
        mvpPresenter.getCartHeadListDataReq1();
    }

    @Override
    public void onRefresh() {
        showProgressDialog();
        mvpPresenter.getCartDataReq(2, wwwType);
    }

    @Override
    public void changeItemNum(long orderItemProductId, int num) {
        showProgressDialog("修改中...");
        mvpPresenter.changeProductNumReq(orderItemProductId, num);
    }

    @Override
    public void getCartHeadListDataSuccess(List<CartHeadData> cartHeadDataList, int type) {
        // For heads with brand ids 3, 5 and 8 and a type of 5: k=0 sets 3, then k=1 matches and
        // breaks, leaving 5. A type of 9 matches none and ends at 3.
        if (cartHeadDataList.size() > 0) {
            for (int k = 0; k < cartHeadDataList.size(); k++) {
                if (cartHeadDataList.get(k).getBrandId() == type) {
                    wwwType = cartHeadDataList.get(k).getBrandId();
                    break;
                } else {
                    wwwType = cartHeadDataList.get(0).getBrandId();
                }
            }
            type = wwwType;
            initTabLayout(cartHeadDataList, type);
        }
        showProgressDialog();
        // Loads the brand of the tab chosen above (the first head when type matches none), and
        // runs even when the head list is empty, in which case no tabs are built.
        mvpPresenter.getCartDataReq(1, type);
    }

    @Override
    public void getDataSuccess(int privCallTag, CartData cartData) {
        // The tag is stored before RefactoringData, because checkEmpty reads it.
        this.callTag = privCallTag;
        purchaseOrderList = cartData.getPurchaseOrderItems();
        // size() is read for logging, so the cart data must carry a non-null order list.
        Log.d("购物", "---购物车--purchaseOrderList.size()---->" + purchaseOrderList.size());
        RefactoringData(purchaseOrderList);
    }

    //TabLayout默认选中
    private void tabLayoutToCurrentTab(int type) {
        // The matching tab is selected 100 ms later in a posted runnable. By then initTabLayout
        // has attached its selection listener, so a change of selection goes through
        // onTabSelected.
        if (titleTabs.size() > 0) {
            for (int j = 0; j < titleTabs.size(); j++) {
                if (titleTabs.get(j).getBrandId() == type) {
                    wwwType = (int) mTabLayout.getTabAt(j).getTag();
                    final int currentTab = j;
                    mTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTabLayout.getTabAt(currentTab).select();
                        }
                    }, 100);
                } else {
                    wwwType = (int) mTabLayout.getTabAt(0).getTag();
                }
            }
        }
    }

    /**
     * Mirrors the heads in tab order, so index j here lines up with getTabAt(j).
     */
    private List<CartHeadData> titleTabs = new ArrayList<>();
    //TabLayout选项卡
    private void initTabLayout(List<CartHeadData> cartHeadDataList, int type) {
        // Tabs are rebuilt from scratch each time heads arrive. Each tab's tag holds the brand id
        // that onTabSelected reads back into wwwType.
        titleTabs.clear();
        titleTabs.addAll(cartHeadDataList);
        mTabLayout.removeAllTabs();
        for (int i = 0; i < titleTabs.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleTabs.get(i).getBrandName()).setTag(titleTabs.get(i).getBrandId()));
        }
        tabLayoutToCurrentTab(type);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //TabLayout监听器
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            //被选中
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Fast repeat selections are ignored. Otherwise the tab's brand id becomes wwwType
                // and the cart reloads for that brand.
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                int type = (int) tab.getTag();
                wwwType = type;
                CartActivity.this.onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private List<PurchaseProduct> newProductList = new ArrayList<>();

    /**
     * Copies each order into newPurchaseOrderList and flattens its products into newProductList,
     * which initList scans for selection. Both lists are cleared first, so repeated loads do not
     * pile up. For example, orders with 2 and 3 products yield 2 orders and 5 products.
     */
    private void RefactoringData(List<PurchaseOrder> purchaseOrderList) {
        newPurchaseOrderList.clear();
        newProductList.clear();
        for (int i1 = 0; i1 < purchaseOrderList.size(); i1++) {
            List<PurchaseProduct> orderItemProducts = purchaseOrderList.get(i1).getOrderItemProducts();
            newPurchaseOrderList.add(purchaseOrderList.get(i1));
            for (int j = 0; j < orderItemProducts.size(); j++) {
                newProductList.add(orderItemProducts.get(j));
            }
        }
        checkEmpty();
    }


    @Override
    public void changeNumSuccess() {
        // A quantity change is settled locally: the list is redrawn and the totals recomputed
        // without a reload, then any pop window is released.
        cartAdapter.notifyDataSetChanged();
        loadPrice();
        DialogUtils.releasePopWindow();
    }

    @Override
    public void changeNumSuccess2(String msg) {
        // A null or empty message falls back to 修改成功, and the cart is then reloaded.
        if (msg == null || msg.isEmpty()){
            MyToast.showCustomCenterToast(this, "修改成功");
        } else {
            MyToast.showCustomCenterToast(this, msg);
        }

        DialogUtils.releasePopWindow();
        // The swipe indicator is shown for the reload, and stopRefresh turns it off.
        swipefresh.setRefreshing(true);
        onRefresh();

    }

    @Override
    public void updatePruductItemSelected() {
    }

    @Override
    public void deleteSuccess() {
        // After a delete or a move to favourites, the current brand is reloaded rather than the
        // items being removed locally.
        swipefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * 校验结算结果
     *
     * @param commResult
     */
    @Override
    public void validateOrderResult(CommResult commResult) {
        // On an error the dialog closes and the message is shown, and the cart reloads only when
        // needRefresh is 1. With no error, the checked products are submitted.
        if (commResult.getError()) {
            dismissProgressDialog();
            DialogUtils.showInfoDialog(this, "提示", commResult.getErrorMessage());
            if (commResult.getNeedRefresh() == 1) {//需要刷新
                this.onRefresh();
            }
        } else {
            mvpPresenter.cartSubmitReq(cartAdapter.getSelectedProducts(), null, null, null);
        }
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> productBeanList) {
        similarData = productBeanList;
        // Each call replaces the similar-products list with a new two-column grid and a new
        // adapter.
        recyclerSimilar.setLayoutManager(new GridLayoutManager(this, 2));
        CollectSimilarAdapter adapter = new CollectSimilarAdapter(this);
        recyclerSimilar.setAdapter(adapter);
        adapter.addAll(similarData);
    }

    @Override
    public void getProductInfoSuccess(ProductBean productBean, int wwwType, PurchaseProduct mPurchaseProduct) {
        // The SKU window is told the brand id that the presenter passed back and the cart line
        // being edited.
        DialogUtils.showCartSKUWindow(this, productBean, true, wwwType, mPurchaseProduct);
    }

    @Override
    public void getMinutiaSuccess(List<MinutiaTitle> mMinutiaTitleData, List<MinutiaCombinate> mCombinateData, PurchaseProduct mPurchaseProduct) {
        // The pop window gets the line's beginOrderNum as its last argument.
        DialogUtils.showCartSkuPopWindow(this, mMinutiaTitleData, mCombinateData, mPurchaseProduct, true,
                mPurchaseProduct.getBeginOrderNum());
    }

    @Override
    public void getChangedDataSuccessed(String msg) {
        MyToast.showCustomCenterToast(this, msg);
        swipefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void getChangedDataFailed(String msg) {
        MyToast.showCustomCenterToast(this, msg);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Closes the progress dialogs that request methods open.
        dismissProgressDialog();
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
    }

    @Override
    public void showLayoutError(int errorCode) {
        // The error code is passed to the base class's commFailResult.
        commFailResult(errorCode);
    }

    @Override
    public void stopRefresh() {
        swipefresh.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }


    @Override
    public void editProductRemark(long orderItemProductId, String remark) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The progress dialog and any pop window are dropped when the activity pauses, so neither
        // outlives the visible screen.
        dismissProgressDialog();
        DialogUtils.releasePopWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.releasePopWindow();
        // The check avoids calling unregister when the subscriber is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This registers again only if the subscriber is not already registered, which avoids the
        // exception a second register would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
