/*
 * Shows the group-purchase cart for one package and logistics way, where the user selects, edits,
 * deletes, moves to favorites and checks out items. A load starts in getFirstData or onRefresh and
 * goes to the presenter, which calls back getDataSuccess. RefactoringData then flattens the orders
 * into newPurchaseOrderList and newProductList, and checkEmpty hands them to GroupCartAdapter and
 * switches between the empty layout and the bottom bar. Adapter checkbox changes and EventBus
 * CartEvent messages become presenter requests, and most success callbacks end in onRefresh so the
 * cart is reloaded from the server, while loadPrice keeps the totals and the all-selected checkbox
 * in step with the adapter's selection.
 */
package com.fenberen.ui.activity.group;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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
import com.fenberen.entity.cart.CartMinutia;
import com.fenberen.entity.cart.PurchaseOrder;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.event.CartEvent;
import com.fenberen.presenter.group.GroupCartPresenter;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.adapter.group.GroupCartAdapter;
import com.fenberen.ui.adapter.listener.DeleteCombinationListener;
import com.fenberen.ui.adapter.listener.ModifyCartListener;
import com.fenberen.ui.adapter.listener.OnCartCheckListener;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.GroupCartView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼货购物车详情页面
 */
public class GroupCartActivity extends BaseLoadMvpActivity<GroupCartPresenter> implements ModifyCartListener, DeleteCombinationListener, GroupCartView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipefresh) SwipeRefreshLayout swipefresh;
    @BindView(R.id.recycler_cart) RecyclerView recyclerCart;
    @BindView(R.id.text_total_price) TextView textTotalPrice;
    @BindView(R.id.btn_to_pay) TextView btnToPay;
    @BindView(R.id.text_empty) TextView textEmpty;
    @BindView(R.id.text_to_product) RoundTextView textToProduct;
    @BindView(R.id.layout_cart_details) LinearLayout layoutCartDetails;
    @BindView(R.id.layout_cart_bottom) LinearLayout layoutCartBottom;
    @BindView(R.id.checkbox_all_checked) SmoothCheckBox checkboxAllChecked;
    @BindView(R.id.btn_to_delete) TextView btn_to_delete;
    @BindView(R.id.btn_to_collect) TextView btnToCollect;
    @BindView(R.id.layout_cart_empty) LinearLayout layoutCartEmpty;
    @BindView(R.id.item_all_checked) LinearLayout itemAllChecked;
    @BindView(R.id.layout_content) RelativeLayout layoutContent;
    @BindView(R.id.text_error_item) TextView textErrorItem;
    @BindView(R.id.image_empty_item) ImageView imageEmptyItem;
    @BindView(R.id.text_empty_item) TextView textEmptyItem;
    @BindView(R.id.layout_empty) LinearLayout layoutEmpty;
    @BindView(R.id.image_error_item) ImageView imageErrorItem;
    @BindView(R.id.layout_loading) RelativeLayout layoutLoading;
    @BindView(R.id.layout_error) LinearLayout layoutError;
    @BindView(R.id.button_retry) Button buttonRetry;
    @BindView(R.id.text_similar) TextView textSimilar;
    @BindView(R.id.image_cart_empty) ImageView imageCartEmpty;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.ll_cart_discounts)
    LinearLayout ll_cart_discounts;
    @BindView(R.id.text_total_discounts)
    TextView text_total_discounts;
    private int notificationNum;

    /**
     * Last order list received from the presenter; only RefactoringData reads it.
     */
    private List<PurchaseOrder> purchaseOrderList;
    /**
     * Orders handed to the adapter; cleared and refilled in place on every successful load rather
     * than replaced.
     */
    private List<PurchaseOrder> newPurchaseOrderList = new ArrayList<>();
    /**
     * Edit mode swaps the pay button for the delete and collect buttons, and onPrepareOptionsMenu
     * reads it to title the menu item.
     */
    private boolean isEditMode = false;
    private GroupCartAdapter cartAdapter;
    private List<ProductBean> similarData = new ArrayList<>();
    private boolean isFirst = true;
    /**
     * Starts true so the edit menu stays hidden until a load finds at least one order.
     */
    private boolean isHidenEditMenu = true;
    /**
     * Tag returned by the presenter together with the data and passed unchanged to the adapter's
     * updateList.
     */
    private int callTag;//数据来源
    /**
     * The delete, collect and pay actions test this field, so they depend on loadPrice having run
     * since the last selection change.
     */
    private double totalNum;//选中商品数量
    private double totalPrice;//选中的商品总金额
    private double totalDiscountsPrice;//选中的商品总优惠金额

    /**
     * Null when the intent carries 0 or no packageId; passed to the adapter and to the presenter
     * requests that take a package id.
     */
    private Long packageId;
    private Long logisticsWay;
    /**
     * Scratch set reused by initList and cleared on each call, so any earlier returned reference
     * sees its contents change.
     */
    private Set<PurchaseProduct> selectedProducts = new HashSet<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initUI touches them, and initData runs before initUI because
        // setRecyclerCart passes packageId to the adapter constructor; the loading layout is shown
        // before the first request goes out.
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_group_cart);
        // Guarded because EventBus throws when the same subscriber registers twice; onResume
        // applies the same check.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        initData();
        initUI();
        showLayoutLoad();
        getFirstData();
        isFirst=false;
        itemAllChecked.setVisibility(View.GONE);
        textToProduct.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Bundle.getLong returns 0 for a missing key, so logisticsWay is 0 when absent, and an
        // absent packageId and an explicit 0 both become null.
        logisticsWay = bundle.getLong("logisticsWay");
        if (bundle.getLong("packageId") == 0) {
            packageId = null;
        } else {
            packageId = bundle.getLong("packageId");
        }
    }

    @Override
    protected GroupCartPresenter createPresenter() {
        return new GroupCartPresenter(this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 控制是否显示或隐藏“编辑"按钮
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu from onOptionsItemSelected and checkEmpty, so the
        // title follows isEditMode and the visibility follows isHidenEditMenu.
        if (isEditMode) {
            menu.findItem(R.id.nav_edit).setTitle("完成");
        } else {
            menu.findItem(R.id.nav_edit).setTitle("编辑");
        }
        if (isHidenEditMenu) {
            menu.findItem(R.id.nav_edit).setVisible(false);
        } else {
            menu.findItem(R.id.nav_edit).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A second tap inside DoubleClickUtil's interval is dropped without toggling anything.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return false;
        }
        if (item.getItemId() == R.id.nav_edit) {
            if (isEditMode) {
                isEditMode = false;
                layoutCartDetails.setVisibility(View.VISIBLE);
                btnToPay.setVisibility(View.VISIBLE);
                btn_to_delete.setVisibility(View.GONE);
                btnToCollect.setVisibility(View.GONE);
            } else {
                isEditMode = true;
                // INVISIBLE rather than GONE keeps the price block's space in the bottom bar while
                // it is hidden.
                layoutCartDetails.setVisibility(View.INVISIBLE);
                btnToPay.setVisibility(View.GONE);
                btn_to_delete.setVisibility(View.VISIBLE);
                btnToCollect.setVisibility(View.VISIBLE);
            }
            // The adapter is told first so the rows redraw in the new state, then the menu is
            // rebuilt to swap its title.
            cartAdapter.setIsEditMode(isEditMode);
            invalidateOptionsMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initUI() {
        initStateLayout();
        setSwipefresh();
        setRecyclerCart();
        recyclerCart.setNestedScrollingEnabled(false);
    }

    private void setSwipefresh() {
        swipefresh.setProgressBackgroundColorSchemeResource(android.R.color.white); // 设置背景色值
        swipefresh.setColorSchemeResources(R.color.colorAccent);                    // 设置进度条颜色
        swipefresh.setOnRefreshListener(this);
    }

    private void setRecyclerCart() {
        recyclerCart.setLayoutManager(new LinearLayoutManager(this));
        cartAdapter = new GroupCartAdapter(this, isEditMode, true, packageId);
        recyclerCart.setAdapter(cartAdapter);
        // Each row toggle recomputes the totals locally first, then persists the choice with code
        // 1 when checked and 2 when cleared, sending the item id as a string.
        cartAdapter.setOnCartCheckedChange(new OnCartCheckListener() {
            @Override
            public void onCartCheckedChange(boolean isChecked, long itemId) {
                loadPrice();
                showProgressDialog();
                if (isChecked) {
                    mvpPresenter.updateItemProductSelected(1, itemId + "");
                } else {
                    mvpPresenter.updateItemProductSelected(2, itemId + "");
                }
            }
        });
        cartAdapter.setModifyCartListener(this);
    }

    /**
     * Every figure comes from the adapter's current selection, so this must run after the
     * adapter's list or selection changes.
     */
    private void loadPrice() {
        totalNum = cartAdapter.calculateTotalNum();
        totalPrice = cartAdapter.calculateTotalPrice();
        totalDiscountsPrice = cartAdapter.calculateTotalDiscountsPrice();
        textTotalPrice.setText(AppUtil.subZeroAndDot("" + AppUtil.formatDouble2(totalPrice)));
        btnToPay.setText("去结算(" + AppUtil.subZeroAndDot("" + totalNum) + ")");
        checkboxAllChecked.setChecked(cartAdapter.checkIsAllSelected());
        // The discount row is hidden on every recalculation, so the discount total is never shown
        // from here.
        ll_cart_discounts.setVisibility(View.GONE);

    }

    /**
     * The list is always given to the adapter, even when empty, so old rows are cleared. With
     * orders present it shows the bottom bar and totals and enables the edit menu; otherwise it
     * shows the empty layout, leaves edit mode and hides the edit menu.
     */
    private void checkEmpty() {
        if (newPurchaseOrderList == null) {
            newPurchaseOrderList = new ArrayList<>();
        }
        showContentLayout();
        cartAdapter.updateList(newPurchaseOrderList, callTag);
        if (newPurchaseOrderList.size() > 0) {
            layoutCartBottom.setVisibility(View.VISIBLE);
            layoutCartEmpty.setVisibility(View.GONE);
            loadPrice();
            isHidenEditMenu = false;

        } else {
            if (isEditMode) {
                isEditMode = false;
            }
            layoutCartBottom.setVisibility(View.GONE);
            layoutCartEmpty.setVisibility(View.VISIBLE);
            isHidenEditMenu = true;
        }
        // Triggers onPrepareOptionsMenu so the menu reflects the new isHidenEditMenu value.
        invalidateOptionsMenu();
    }

    @OnClick({R.id.text_to_product, R.id.btn_to_delete, R.id.btn_to_pay, R.id.checkbox_all_checked, R.id.item_all_checked, R.id.tv_finish, R.id.btn_to_collect})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //去首页
            case R.id.text_to_product:
                if (AppUtil.getTopApp(this, MainSearchActivity.class.getName())) {
                    IntentUtils.redirectNoFinishMain(this);
                } else {
                    IntentUtils.redirectMain(this);
                }
                break;
            //移入收藏
            case R.id.btn_to_collect:
                // With nothing selected, a toast asks for at least one item instead of opening the
                // confirmation dialog.
                if (totalNum != 0) {
                    DialogUtils.showActionDialog(this, "提示", "您确定要将这" + totalNum + "个商品从购物车移入收藏吗？", collectClickListener);
                } else {
                    MyToast.showCustomCenterToast(this, "请选择至少一件商品");
                }
                break;
            //删除
            case R.id.btn_to_delete:
                if (totalNum != 0) {
                    DialogUtils.showActionDialog(this, "提示", "您确定要将这" + totalNum + "个商品从购物车移除吗？", deleteClickListener);
                } else {
                    MyToast.showCustomCenterToast(this, "请选择至少一件商品");
                }
                break;
            //结算
            case R.id.btn_to_pay:
                if (totalNum != 0) {
                    showProgressDialog("结算中...");
                    // Submits the adapter's selected products with the package and logistics way;
                    // validateOrderResult sends the same request again when the presenter reports
                    // no error.
                    mvpPresenter.cartSubmitReq(cartAdapter.getSelectedProducts(), null, packageId, logisticsWay);
                } else {
                    MyToast.showCustomCenterToast(this, "请选择至少一件商品");
                }
                break;
            case R.id.item_all_checked:
            case R.id.checkbox_all_checked:
                // The box is read before it is flipped, so a checked box means clear all. The
                // adapter changes locally, and the server gets code 2 to clear or 1 to select,
                // with the ids built by initList.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    cartAdapter.unSelectAll();
                    mvpPresenter.updateItemProductSelected(2, splicePurchaseOrderIds(initList()));

                } else {
                    checkboxAllChecked.setChecked(true);
                    cartAdapter.selectAll();
                    mvpPresenter.updateItemProductSelected(1, splicePurchaseOrderIds(initList()));

                }
                loadPrice();
                break;
            case R.id.tv_finish:
                finish();
                break;
        }
    }

    /**
     * Picks the products whose itemProductStatus is 1 in the last loaded data, not the adapter's
     * live selection, and returns the shared selectedProducts field.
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
     * 拼接商品ID，用逗号分隔
     */
    private String splicePurchaseOrderIds(Set<PurchaseProduct> selectedSet) {
        // The set is copied into a list so it can be indexed and the separator left off after the
        // last entry. Ids 11 and 12 give "11,12", in the set's iteration order, which a HashSet
        // does not fix; an empty set gives an empty string.
        StringBuilder ids = new StringBuilder();
        List<PurchaseProduct> selectedList = new ArrayList<>();
        selectedList.addAll(selectedSet);
        for (int i = 0; i < selectedList.size(); i++) {
            ids.append("" + selectedList.get(i).getOrderItemProductId());
            if (i != selectedList.size() - 1) {
                ids.append(",");
            }
        }
        KLog.i("purchaseOrderIds-----" + ids.toString());
        return ids.toString();
    }



    /**
     * Deletes all selected items once confirmed, passing null as the second argument;
     * collectClickListener sends the same request with 1 to move them into favorites instead.
     */
    private DialogInterface.OnClickListener deleteClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("删除中...");
            mvpPresenter.deleteProductsReq(cartAdapter.getSelectedProducts(), null);
        }
    };

    private DialogInterface.OnClickListener collectClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("正在移入收藏...");
            mvpPresenter.deleteProductsReq(cartAdapter.getSelectedProducts(), 1);
        }
    };

    /**
     * Sticky and on the main thread, so a CartEvent posted before this activity registered is
     * still delivered when it registers. Each what code routes the event's object to a presenter
     * request or a dialog, and unlisted codes are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CartEvent eventType) {
        switch (eventType.getWhat()) {
            case 9:
                CartMinutia cartMinutia = (CartMinutia) eventType.getObj();
                // A null object or a missing product skips the change without any message.
                if (cartMinutia != null && cartMinutia.getPurchaseProduct() != null) {
                    changeItemNum(cartMinutia.getPurchaseProduct().getOrderItemProductId(), cartMinutia.getChangeNum());
                }
                break;
            case 1000:
                onRefresh();
                break;
            case 977:
                CartMinutia cartMinutia1 = (CartMinutia) eventType.getObj();
                showProgressDialog("修改中...");
                int changeBuyNumType = eventType.getGoodType();
                // The request goes out only when the chosen combination and the cart line carry
                // the same product id; otherwise the user is told to refresh.
                if(cartMinutia1.getMinutiaCombinate().getProductId() == cartMinutia1.getPurchaseProduct().getProductId()){
                    mvpPresenter.changeProductMinutiaReq(cartMinutia1, changeBuyNumType, packageId);
                }else{
                    MyToast.showCustomCenterToast(this, "商品id比对不一致，请刷新后重新操作");
                }
                break;
            case 944:
                PurchaseProduct purchaseProduct = (PurchaseProduct) eventType.getObj();
                showProgressDialog("加载中...");
                mvpPresenter.showProductMinutiaReq(purchaseProduct, packageId);
                break;
            case 8888:
                PurchaseProduct purchaseProduct1 = (PurchaseProduct) eventType.getObj();
                String num = eventType.getNum();
                // The price string must parse as a whole number and is multiplied by 100 before
                // sending, so "12" is sent as "1200".
                long price = Long.parseLong(eventType.getPrice()) * 100;
                mvpPresenter.getmodifyItemProductJSONData(purchaseProduct1.getOrderItemProductId(), price + "", num);
                break;
            case 555:
                PurchaseProduct product = (PurchaseProduct) eventType.getObj();
                int changeBuyNumType1 = eventType.getGoodType();
                showProgressDialog("修改中...");
                mvpPresenter.changeProductNumReq2(product.getOrderItemProductId(), changeBuyNumType1);
                break;
            case 2:
                PurchaseProduct purchaseProduct3 = (PurchaseProduct) eventType.getObj();
                showDeleteItemDialog(purchaseProduct3);
                break;
            case 10:
                PurchaseProduct purchaseProduct2 = (PurchaseProduct) eventType.getObj();
                showProgressDialog("加载中...");
                // Looks up product details using the line's current quantity, which
                // getProductInfoSuccess passes on to the SKU window.
                mvpPresenter.showProductReq(purchaseProduct2, purchaseProduct2.getProductNum());
                break;
        }
    }


    private void showDeleteItemDialog(final PurchaseProduct purchaseProduct) {
        // Wraps the single product in a one-element set so it reuses the bulk delete request that
        // the toolbar delete uses.
        DialogUtils.showActionDialog(this, "提示", "您确定要将这个商品从购物车移除吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog("删除中...");
                Set<PurchaseProduct> deleteItemProducts = new HashSet<>();
                deleteItemProducts.add(purchaseProduct);
                mvpPresenter.deleteProductsReq(deleteItemProducts, null);
            }
        });
    }

    @Override
    public void deleteComItem(final long productId, final long productCombinationId) {
        showProgressDialog("删除中...");
        mvpPresenter.deleteCombinationReq(productId, productCombinationId);
    }


    @Override
    protected void getFirstData() {
        showProgressDialog();
        // Requests the cart with arguments 1, 0 and the package id; onRefresh sends 2 in place of
        // the 1, and that first value comes back as callTag.
        mvpPresenter.getCartDataReq(1, 0, packageId);
    }

    @Override
    public void onRefresh() {

        showProgressDialog();
            // Many success callbacks call this after turning on the swipe spinner, and stopRefresh
            // turns the spinner off.
            mvpPresenter.getCartDataReq(2, 0, packageId);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void changeItemNum(long orderItemProductId, int i) {
        showProgressDialog("修改中...");
        mvpPresenter.changeProductNumReq(orderItemProductId, i);
    }

    @Override
    public void showLayoutEmpty() {

    }
    /**
     * Every product from every order, flattened by RefactoringData; initList reads it to build the
     * select-all id list.
     */
    private List<PurchaseProduct> newProductList=new ArrayList<>();

    /**
     * 有数据时处理数据
     * @param callTag
     * @param cartData
     */
    @Override
    public void getDataSuccess(int callTag, CartData cartData) {
        this.callTag = callTag;
        purchaseOrderList = cartData.getPurchaseOrderItems();
       RefactoringData(purchaseOrderList);
    }

    private void RefactoringData(List<PurchaseOrder> purchaseOrderList) {
        // Keeps the server order: newPurchaseOrderList gets each order, and newProductList gets
        // that order's products in sequence. For example, orders holding 2 and 3 products give 2
        // orders and 5 products, and checkEmpty then updates the screen.
        newPurchaseOrderList.clear();
        newProductList.clear();
        for(int i=0;i<purchaseOrderList.size();i++){
            List<PurchaseProduct> purchaseProductList=purchaseOrderList.get(i).getOrderItemProducts();
            newPurchaseOrderList.add(purchaseOrderList.get(i));
            for(int j=0;j<purchaseProductList.size();j++){
                newProductList.add(purchaseProductList.get(j));
            }
        }
        checkEmpty();
    }

    @Override
    public void getChangedDataSuccessed(String message) {
        // Shows the server's message, then reloads the whole cart so the screen matches the
        // server.
        MyToast.showCustomCenterToast(this, message);
        swipefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void getChangedDataFailed(String message) {
        MyToast.showCustomCenterToast(this, message);
    }

    @Override
    public void editProductRemark(long orderItemProductId, String remark) {

    }

    @Override
    public void changeNumSuccess() {
        // Updates the screen without a reload: the adapter redraws, the totals are recomputed, the
        // SKU popup closes and the group detail screen is told to refresh.
        cartAdapter.notifyDataSetChanged();
        loadPrice();
        DialogUtils.releasePopWindow();
        IntentUtils.refreshGroupDetail();
    }

    @Override
    public void changeNumSuccess2(String message) {
        // Falls back to a fixed success text when the message is null or empty, then closes the
        // popup, reloads the cart and refreshes the group detail screen.
        if (message == null || message.isEmpty()) {
            MyToast.showCustomCenterToast(this, "修改成功");
        } else {
            MyToast.showCustomCenterToast(this, message);
        }
        DialogUtils.releasePopWindow();
        swipefresh.setRefreshing(true);
        onRefresh();
        IntentUtils.refreshGroupDetail();

    }

    @Override
    public void deleteSuccess() {
        swipefresh.setRefreshing(true);
        onRefresh();
        IntentUtils.refreshGroupDetail();
    }

    @Override
    public void validateOrderResult(CommResult commResult) {
        // On error, shows the message and reloads only when needRefresh is 1. Otherwise it sends
        // cartSubmitReq again with the current adapter selection, the same call the pay button
        // makes.
        if (commResult.getError()) {
            dismissProgressDialog();
            DialogUtils.showInfoDialog(this, "提示", commResult.getErrorMessage());
            if (commResult.getNeedRefresh() == 1) {
                onRefresh();
            }
        } else {
            mvpPresenter.cartSubmitReq(cartAdapter.getSelectedProducts(), null, packageId, logisticsWay);
        }
    }


    @Override
    public void getProductInfoSuccess(ProductBean productBean, int num, PurchaseProduct purchaseProduct) {
        DialogUtils.showCartSKUWindow(this, productBean, true, num, purchaseProduct);
    }

    @Override
    public void getMinutiaSuccess(List<MinutiaTitle> minutiaList, List<MinutiaCombinate> minutiaTitle, PurchaseProduct purchaseProduct) {
        // Passes the line's beginOrderNum and the activity's logistics way to the popup along with
        // the spec titles and combinations.
        DialogUtils.showGroupCartSkuPopWindow(this, minutiaList, minutiaTitle, purchaseProduct, purchaseProduct.getBeginOrderNum(), logisticsWay);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {
        swipefresh.setRefreshing(false);

    }

    @Override
    public void updatePruductItemSelected() {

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
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    protected void onPause() {
        // Closes the progress dialog and the popup so neither stays attached while the activity is
        // out of the foreground.
        super.onPause();
        dismissProgressDialog();
        DialogUtils.releasePopWindow();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.releasePopWindow();
        // Guarded so unregistering never runs for a subscriber that isn't registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same guard as onCreate, so resuming never registers twice.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> similarData) {

    }

}
