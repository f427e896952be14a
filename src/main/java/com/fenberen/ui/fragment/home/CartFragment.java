/*
 * Shows the user's shopping cart under one tab per brand head, with a bottom bar for the total,
 * checkout and, in edit mode, delete and move-to-favorites. Loading runs as a chain: checkLogin
 * calls getData, which asks the presenter for the heads; getCartHeadListDataSuccess builds the
 * tabs and requests the cart for the chosen brand id; getDataSuccess flattens the orders into
 * newProductList, and checkEmpty passes them to CartAdapter and recomputes the totals in
 * loadPrice. Clicks, adapter listener callbacks and CartEvent bus messages are forwarded to
 * CartPresenter, usually behind a progress dialog. Most success callbacks end in onRefresh, which
 * reloads the cart for wwwType. The fragment is registered on EventBus from onCreate until
 * onDestroy.
 */
package com.fenberen.ui.fragment.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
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
import com.fenberen.event.MainEvent;
import com.fenberen.presenter.home.CartPresenter;
import com.fenberen.ui.adapter.collect.CollectSimilarAdapter;
import com.fenberen.ui.adapter.home.CartAdapter;
import com.fenberen.ui.adapter.listener.DeleteCombinationListener;
import com.fenberen.ui.adapter.listener.ModifyCartListener;
import com.fenberen.ui.adapter.listener.OnCartCheckListener;
import com.fenberen.ui.base.BaseHomeFragment;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * describe：产品购物车
 */
public class CartFragment extends BaseHomeFragment<CartPresenter> implements ModifyCartListener, DeleteCombinationListener, CartView, SwipeRefreshLayout.OnRefreshListener {

    //商品区域
    @BindView(R.id.layout_cart_details)
    LinearLayout layoutCartDetails;
    @BindView(R.id.swipefresh)
    SwipeRefreshLayout swipefresh;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView recyclerCart;
    @BindView(R.id.item_all_checked)
    LinearLayout itemAllChecked;

    @BindView(R.id.ll_cart_discounts)
    LinearLayout ll_cart_discounts;


    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.recyler_similar)
    RecyclerView recyclerSimilar;
    @BindView(R.id.text_similar)
    TextView textSimilar;
    @BindView(R.id.text_similar_layout)
    TextView textSimilarLayout;

    //购物车没有商品暂无数据提示信息UI
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.text_to_product)
    RoundTextView textToProduct;
    @BindView(R.id.image_cart_empty)
    ImageView imageCartEmpty;
    @BindView(R.id.layout_cart_empty)
    LinearLayout layoutCartEmpty;
    //底部结算区域
    @BindView(R.id.layout_cart_bottom)
    LinearLayout layoutCartBottom;
    @BindView(R.id.checkbox_all_checked)
    SmoothCheckBox checkboxAllChecked;
    @BindView(R.id.text_total_price)
    TextView textTotalPrice;
    @BindView(R.id.text_total_discounts)
    TextView text_total_discounts;
    @BindView(R.id.btn_to_pay)
    TextView btnToPay;
    @BindView(R.id.btn_to_delete)
    TextView btn_to_delete;
    @BindView(R.id.btn_to_collect)
    TextView btn_to_collect;


    /**
     * Passed to CartAdapter when it is created and kept in step by changeMode. Any code that flips
     * it must go through changeMode so the adapter and the buttons follow.
     */
    private boolean isEditMode = false;
    /**
     * Holds the brand id of the current tab. onRefresh sends it, so it must be set before
     * onRefresh runs, as the tab listener does.
     */
    private int wwwType; //获取购物车商品列表的参数
    /**
     * The next three totals are cached by loadPrice and go stale until it runs again. The pay,
     * collect and delete buttons check totalNum, so a zero here blocks them with a toast.
     */
    private int totalNum;
    private int totalPrice;
    private int totalDiscountsPrice;
    private int notificationNum;
    /**
     * Records the tag of the last cart load. checkEmpty uses it both for the adapter update and to
     * decide whether to notify the edit icon.
     */
    private int callTag;
    private CartAdapter cartAdapter;
    private List<ProductBean> similarData = new ArrayList<>();

    public CartFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard keeps a second onCreate on the same instance from registering
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the load chain, or shows the login prompt, once the activity exists.
        checkLogin();
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
    }


    @Override
    protected void initUI(View view) {
        // Both lists sit inside the NestedScrollView, so their own nested scrolling is turned off
        // and the scroll view scrolls everything together.
        recyclerSimilar.setNestedScrollingEnabled(false);
        recyclerCart.setNestedScrollingEnabled(false);
        setSwipefresh();
        setRecyclerCart();
    }

    private void setSwipefresh() {
        swipefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipefresh.setColorSchemeResources(R.color.colorAccent);
        swipefresh.setOnRefreshListener(this);
    }

    private void setRecyclerCart() {
        recyclerCart.setLayoutManager(new LinearLayoutManager(getActivity()));
        cartAdapter = new CartAdapter(getContext(), isEditMode,false);
        recyclerCart.setAdapter(cartAdapter);
        // The totals are recomputed from the adapter first, so the bottom bar changes at once. The
        // presenter call then sends 1 for checked or 2 for unchecked, with the single id as text.
        cartAdapter.setOnCartCheckedChange(new OnCartCheckListener() {
            @Override
            public void onCartCheckedChange(boolean isChecked, long orderItemProductId) {
                loadPrice();
                showProgressDialog();
               if (isChecked){
                   mvpPresenter.updateItemProductSelected(1,orderItemProductId+"");
               }else {
                   mvpPresenter.updateItemProductSelected(2,orderItemProductId+"");
               }
            }
        });
        cartAdapter.setModifyCartListener(this);
        cartAdapter.setCombinationListener(this);
    }

    /**
     * Reads every figure from the adapter's current state, so any change to selection or
     * quantities must be followed by this call. For example, if the adapter reports 3 items and a
     * total of 2500, the price text shows 2500 and the button shows 去结算(3). The discount row is
     * only shown when the adapter reports a discount.
     */
    private void loadPrice() {
        totalNum =   cartAdapter.calculateTotalNum();
        totalPrice =   cartAdapter.calculateTotalPrice();
        totalDiscountsPrice =   cartAdapter.calculateTotalDiscountsPrice();
        textTotalPrice.setText(totalPrice+"");
        btnToPay.setText("去结算("+totalNum+")");
        checkboxAllChecked.setChecked(cartAdapter.checkIsAllSelected());
       if (cartAdapter.isDiscountsPrice()){
           ll_cart_discounts.setVisibility(View.VISIBLE);
           text_total_discounts.setText(totalDiscountsPrice+"");
       }else {
           ll_cart_discounts.setVisibility(View.GONE);
       }
    }


    @OnClick({R.id.btn_to_collect,R.id.btn_to_delete, R.id.item_all_checked, R.id.btn_to_pay, R.id.checkbox_all_checked,
            R.id.text_to_product})
    public void onViewClicked(View view) {
        // Fast repeated taps are dropped before any branch runs, so one tap never sends two
        // requests.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_to_pay:
                // totalNum comes from the last loadPrice. With nothing selected, each of the three
                // action buttons only shows a toast.
                if (totalNum != 0)
                    mvpPresenter.cartSubmitReq(cartAdapter.getSelectedProducts(),null,null,null);
                else
                    MyToast.showCustomCenterToast(getActivity(), "请选择至少一件商品");
                break;
            case R.id.btn_to_collect:
                if (totalNum != 0)
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要将这" + totalNum + "个商品从购物车移入收藏吗？", collectClickListener);
                else
                    MyToast.showCustomCenterToast(getActivity(), "请选择至少一件商品");
                break;
            case R.id.btn_to_delete:
                if (totalNum != 0)
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要将这" + totalNum + "个商品从购物车移除吗？", deleteClickListener);
                else
                    MyToast.showCustomCenterToast(getActivity(), "请选择至少一件商品");
                break;

            case R.id.checkbox_all_checked:
            case R.id.item_all_checked:
                // The checkbox and its row share this branch, and the new state is the opposite of
                // the box's current state. The adapter changes first, then the server gets 2
                // (clear) or 1 (select) together with the comma-joined ids that initList finds.
                // loadPrice runs last so the totals match the new selection.
                if (checkboxAllChecked.isChecked()) {  //when is checked
                    checkboxAllChecked.setChecked(false);//set unChecked
                    cartAdapter.unSelectAll();
                    mvpPresenter.updateItemProductSelected(2,splicePurchaseOrderIds(initList()));
                } else {
                    checkboxAllChecked.setChecked(true);
                    cartAdapter.selectAll();
                    mvpPresenter.updateItemProductSelected(1,splicePurchaseOrderIds(initList()));
                }
                loadPrice();
                break;
            case R.id.text_to_product: //empty to home
                // Which redirect runs depends on AppUtil.getTopApp's answer for the given activity
                // class name.
                if (AppUtil.getTopApp(getContext(), "com.integral.ui.activity.MainSearchActivity")) {
                    IntentUtils.redirectNoFinishMain(getContext());
                } else {
                    IntentUtils.redirectMain(getContext());
                }
                break;
        }
    }





    /**
     * Runs only after the confirm dialog is accepted. It sends the adapter's selected products at
     * that moment, with no second argument, so they are removed.
     */
    private DialogInterface.OnClickListener deleteClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("删除中...");
            mvpPresenter.deleteProductsReq(cartAdapter.getSelectedProducts(),null);
        }
    };

    /**
     * Uses the same request as delete but passes 1 as the second argument, which is the only
     * difference between the two actions.
     */
    private DialogInterface.OnClickListener collectClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("正在移入收藏...");
            mvpPresenter.deleteProductsReq(cartAdapter.getSelectedProducts(),1);

        }
    };

    //拿到选中的商品ID：
    private Set<PurchaseProduct> selectedProducts = new HashSet();
    /**
     * Both lists are refilled by RefactoringData on each load. newProductList is the flat list of
     * every product across all orders.
     */
    private List<PurchaseOrder> newPurchaseOrderList = new ArrayList();
    private List<PurchaseProduct> newProductList=new ArrayList();
    /**
     * Picks the products whose itemProductStatus is 1 from the last loaded data. It does not read
     * the adapter's selection.
     */
    private Set<PurchaseProduct> initList() {
        selectedProducts.clear();
        for (int i = 0; i < newProductList.size(); i++) {
            if (newProductList.get(i).getItemProductStatus()==1) {
                selectedProducts.add(newProductList.get(i));
            }
        }
        return selectedProducts;
    }

    /**
     * Joins the order item product ids with commas and no trailing comma, so ids 11 and 12 give
     * "11,12" and an empty set gives an empty string. Because the input is a HashSet, the order of
     * the ids is not fixed.
     */
    private String splicePurchaseOrderIds(Set<PurchaseProduct> allProduct) {
        StringBuilder sb = new StringBuilder();
        List<PurchaseProduct> productIds = new ArrayList<>();
        productIds.addAll(allProduct);
        for (int i = 0; i < productIds.size(); i++) {
            sb.append(productIds.get(i).getOrderItemProductId()+"");
            if (i != productIds.size()-1) {
                sb.append(",");
            }
        }
        KLog.i("purchaseOrderIds-----" + sb.toString());
        return sb.toString();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartEvent cartEvent) {
        // Each number in getWhat picks an action. The object in getObj is cast to the type that
        // case expects, so a sender that uses a number with a different object type will throw
        // ClassCastException.
        switch (cartEvent.getWhat()) {
            case 0:
            // 0 and 12 both reload the cart from the start, through the login check.
            case 12:
                checkLogin();
                break;
            case 1:  //长按的删除dialog
                PurchaseProduct productSelectedBean = (PurchaseProduct) cartEvent.getObj();
                showDeleteItemDialog(productSelectedBean);  //点击删除商品弹框处理
                break;
            case 3: //查看商品细目
                PurchaseProduct similarBean = (PurchaseProduct) cartEvent.getObj();
                showProgressDialog("加载中...");
                mvpPresenter.showProductMinutiaReq(similarBean, false);
                break;
            case 6: //选中的细目请求
                CartMinutia changeMinutia = (CartMinutia) cartEvent.getObj();
                showProgressDialog("修改中...");
                int changeType = cartEvent.getGoodType();
                Log.d("细目", "购物车fragment--productId-1->" + changeMinutia.getMinutiaCombinate().getProductId());
                Log.d("细目", "购物车fragment--productId-2->" + changeMinutia.getPurchaseProduct().getProductId());
                // The change request is sent only when the chosen combination belongs to the same
                // product as the cart line. Otherwise the user is told to refresh, and the
                // progress dialog shown above stays up.
                if (changeMinutia.getMinutiaCombinate().getProductId() == changeMinutia.getPurchaseProduct().getProductId()) {
                    mvpPresenter.changeProductMinutiaReq(changeMinutia, changeType);
                } else {
                    MyToast.showCustomCenterToast(getActivity(), "商品id比对不一致，请刷新后重新操作");
                }
                break;
            case 8: //加减号改变数量请求
                CartMinutia changeItem = (CartMinutia) cartEvent.getObj();
                // A null CartMinutia or a null product is ignored, so no request is sent and no
                // dialog is shown.
                if (changeItem != null && changeItem.getPurchaseProduct() != null)
                    changeItemNum(changeItem.getPurchaseProduct().getOrderItemProductId(), changeItem.getChangeNum());
                break;
            case 666: //修改数量
            {
                PurchaseProduct purchaseProduct = (PurchaseProduct) cartEvent.getObj();
                int changeType2 = cartEvent.getGoodType();
                showProgressDialog("修改中...");
                mvpPresenter.changeProductNumReq2(purchaseProduct.getOrderItemProductId(), changeType2);
            }
            break;
            case 9999:
            {
                PurchaseProduct purchaseProduct = (PurchaseProduct) cartEvent.getObj();
                String remark = cartEvent.getNum();
                // The price text must be a whole number. It is scaled by 100 before sending, so
                // "12" becomes 1200, which is sent as the string "1200".
                long price = Long.parseLong(cartEvent.getPrice()) * 100;
                mvpPresenter.getmodifyItemProductJSONData(purchaseProduct.getOrderItemProductId(), price + "", remark);
            }
            break;
            case 11: //查看sku详情
                PurchaseProduct skuPurchaseProduct = (PurchaseProduct) cartEvent.getObj();
                showProgressDialog("加载中...");
                // The product's current quantity goes to the presenter as the SKU call tag, and
                // getProductInfoSuccess later receives it back.
                mvpPresenter.showProductReq(skuPurchaseProduct, skuPurchaseProduct.getProductNum());
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent mainEvent) {
        mainEvent.getWhat();
    }


    /**
     * Wraps the single product in a new one-element set so it goes through the same delete request
     * as a batch delete.
     */
    private void showDeleteItemDialog(final PurchaseProduct purchaseProduct) {  //删除单个商品
        DialogUtils.showActionDialog(getActivity(), "提示", "您确定要将这个商品从购物车移除吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                showProgressDialog("删除中...");

                Set<PurchaseProduct> deleteSelectedProducts = new HashSet<>();
                deleteSelectedProducts.add(purchaseProduct);
                mvpPresenter.deleteProductsReq(deleteSelectedProducts,null);
            }
        });
    }

    @Override
    protected void checkLogin() {
        // Reads HomeApp.hasLogin each time, so the login prompt and the data load follow the
        // current login state.
        if (HomeApp.hasLogin) {
            getData();
        } else {
            showLogin(getString(R.string.no_login_string), getString(R.string.to_login_hint), mLoginListener);
        }
    }

    @Override
    protected void getData() {
        // The full-page loading state covers the first request. Later reloads go through onRefresh
        // and use a progress dialog instead.
        showLoading();
        mvpPresenter.getCartHeadListDataReq1();
    }


    @Override
    public void onRefresh() {  //刷新数据和商品列表:
        showProgressDialog();
        mvpPresenter.getCartDataReq(2, wwwType);

    }


    @Override
    public void changeItemNum(long purchaseProductId, final int num) {  //加减号增加减少数量请求处理
        showProgressDialog("修改中...");
        mvpPresenter.changeProductNumReq(purchaseProductId, num);
    }

    @Override
    public void deleteComItem(long productId, long minutiaId) {//deleteCombinationReq组合或者细目删除请求
        showProgressDialog("删除中...");
        mvpPresenter.deleteCombinationReq(productId, minutiaId);
    }

    @Override
    public void getCartHeadListDataSuccess(List<CartHeadData> data, int intentWwwType) {
      if (data.size() > 0) {
            // Takes the brand id that matches intentWwwType, otherwise the first head's id. The
            // tabs and the data request below use that id. When the list is empty, the tabs are
            // left as they were and wwwType keeps its old value.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getBrandId() == intentWwwType) {
                    wwwType = data.get(i).getBrandId();
                    break;
                } else
                    wwwType = data.get(0).getBrandId();
            }
            // The parameter is set to the resolved brand id, so both the tabs and the request
            // below use the same id. When the list is empty, the request uses the incoming value
            // as it came.
            intentWwwType = wwwType;
            initTabLayout(data, intentWwwType);
        }
      showProgressDialog();
        // Tag 1 marks this load as coming from the head list. onRefresh uses 2.
        mvpPresenter.getCartDataReq(1, intentWwwType);
    }

    @Override
    public void getDataSuccess(int callTag, CartData cartData) {
        // Stops the pull-to-refresh spinner whether the load was started by a pull, by a tab
        // change or by code.
        swipefresh.setRefreshing(false);
        // Stored before RefactoringData because checkEmpty passes this field to the adapter.
        this.callTag = callTag;
        RefactoringData(cartData.getPurchaseOrderItems());
    }
    /**
     * Clears both lists first so repeated loads never add up. Every order is kept, even one with
     * no products, so the empty state depends on orders and not on products.
     */
    private void RefactoringData(List<PurchaseOrder> oldPurchaseOrderList){  //重组新数据：
        newPurchaseOrderList.clear();
        newProductList.clear();
        for (int i = 0; i < oldPurchaseOrderList.size(); i++) {
            List<PurchaseProduct> purchaseProductList = oldPurchaseOrderList.get(i).getOrderItemProducts();
            newPurchaseOrderList.add(oldPurchaseOrderList.get(i));
            for (int j = 0; j < purchaseProductList.size(); j++) {
                newProductList.add(purchaseProductList.get(j));
            }
        }
        checkEmpty(callTag);
    }

    private void checkEmpty(int callTag) {
        if (newPurchaseOrderList == null) {
            newPurchaseOrderList = new ArrayList<>();
        }

        // Switches from the loading state to content before filling the list, so the empty or full
        // layout chosen below is visible.
        showContent();

        cartAdapter.updateList(newPurchaseOrderList,this.callTag);   //更新数据
        if (newPurchaseOrderList.size() > 0) {
            layoutCartBottom.setVisibility(View.VISIBLE);
            layoutCartEmpty.setVisibility(View.GONE);
            textSimilarLayout.setVisibility(View.VISIBLE);

            loadPrice();
            // The edit icon is not updated for tag-1 loads. For other tags, false is passed when
            // items exist and true when the cart is empty.
            if (callTag != 1) {
                IntentUtils.notifyCartEditIcon(false);
            }
        } else {
            // Edit mode is left, which also switches the adapter and the bottom buttons back.
            if (isEditMode)
                changeMode(false);
            layoutCartBottom.setVisibility(View.GONE); //商品价格 and 去结算 gone;
            layoutCartEmpty.setVisibility(View.VISIBLE);//显示暂无数据
            textSimilarLayout.setVisibility(View.GONE);

            if (callTag != 1) {
                IntentUtils.notifyCartEditIcon(true);
            }
        }
    }


    /**
     * Finds the tab whose brand id matches and takes wwwType from that tab's tag, which
     * initTabLayout set to the same brand id. If no tab matches, the loop ends with the first
     * tab's id. The select call is posted 100 ms later, after initTabLayout has attached the
     * listener, so selecting a tab other than the current one goes through onTabSelected and
     * therefore onRefresh.
     */
    private void tabLayoutToCurrentTab(int intentWwwType) {
        if(titleTabs.size()>0) {
            for (int i = 0;i<titleTabs.size();i++){
                if(titleTabs.get(i).getBrandId() ==intentWwwType){
                    wwwType = (int) mTabLayout.getTabAt(i).getTag();
                    final int finalI = i;
                    mTabLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTabLayout.getTabAt(finalI).select();
                        }
                    },100);
                    break;
                }else {
                    wwwType = (int) mTabLayout.getTabAt(0).getTag();
                }
            }
      }
    }
    private List<CartHeadData> titleTabs = new ArrayList();
    private void initTabLayout(List<CartHeadData> data, int intentWwwType) { // 购物车订单商品：
        // Keeps its own copy of the heads so that tabLayoutToCurrentTab can match brand ids by tab
        // index.
        titleTabs.clear();
        titleTabs.addAll(data);

        // Removing every tab before adding the new ones keeps tab i lined up with titleTabs entry
        // i. The first tab added becomes selected by default.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < titleTabs.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab().setText(titleTabs.get(i).getBrandName()).setTag(titleTabs.get(i).getBrandId());
            mTabLayout.addTab(tab);
        }
        tabLayoutToCurrentTab(intentWwwType);

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Clears earlier listeners so that rebuilding the tabs does not stack listeners and reload
        // several times for one tab change.
        mTabLayout.clearOnTabSelectedListeners();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The tag is the brand id, so a tab change updates wwwType and reloads that
                // brand's cart. A tap right after another tap is ignored, which leaves the tab
                // selected but the data unchanged.
                int wwwTypeTag = (int) tab.getTag();
                wwwType = wwwTypeTag;
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void changeNumSuccess() {
        // Refreshes only from the local data, with no reload, and then recomputes the totals.
        cartAdapter.notifyDataSetChanged();
        loadPrice();
    }

    @Override
    public void changeNumSuccess2(String mText) {  //修改数量成功
        // Shows the server's text when it is there, otherwise a default success message. It then
        // closes the popup and reloads.
        if (mText != null && !mText.isEmpty()) {
            MyToast.showCustomCenterToast(getActivity(), mText);
        } else
            MyToast.showCustomCenterToast(getActivity(), "修改成功");

        DialogUtils.releasePopWindow();  //修改数量dialog~~
        swipefresh.setRefreshing(true); //refresh
        onRefresh();
    }

    @Override
    public void deleteSuccess() {
        // Turns the spinner on by hand because onRefresh does not, and getDataSuccess turns it
        // off.
        swipefresh.setRefreshing(true); //refresh
        onRefresh();
    }

    @Override
    public void validateOrderResult(CommResult result) {
        // On a failed check, the checkout is not submitted. The cart is reloaded only when the
        // result asks for it with needRefresh equal to 1.
        if (result.getError()) {
            dismissProgressDialog();
            DialogUtils.showInfoDialog(getActivity(), "提示", result.getErrorMessage());
            //需要刷新时才刷新接口
            if (result.getNeedRefresh() == 1) {
                swipefresh.setRefreshing(true); //refresh
                onRefresh();
            }
        } else { //校验成功，进行结算：
            // Submits the selection as it is when the check passes, so a change made in between is
            // what gets submitted.
            mvpPresenter.cartSubmitReq(cartAdapter.getSelectedProducts(),null,null,null);
        }
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> data) {
        similarData = data;
        // Creates a new two-column layout manager and adapter on each call, so the latest result
        // replaces the old list instead of adding to it.
        recyclerSimilar.setLayoutManager(new GridLayoutManager(getContext(), 2));
        CollectSimilarAdapter collectSimilarAdapter = new CollectSimilarAdapter(getContext());
        recyclerSimilar.setAdapter(collectSimilarAdapter);
        collectSimilarAdapter.addAll(similarData);
    }

    @Override
    public void getProductInfoSuccess(ProductBean data, int callSkuTag, PurchaseProduct purchaseProduct) {
        DialogUtils.showCartSKUWindow(getContext(), data, false, callSkuTag, purchaseProduct);
    }

    @Override
    public void getMinutiaSuccess(List<MinutiaTitle> materials, List<MinutiaCombinate> combinations, PurchaseProduct productSelectedBean) {
        // The product's starting order quantity goes to the popup along with the materials and
        // combinations.
        DialogUtils.showCartSkuPopWindow(getContext(), materials, combinations, productSelectedBean, false, productSelectedBean.getBeginOrderNum());
    }

    @Override
    public void getChangedDataSuccessed(String successMsg) {
        MyToast.showCustomCenterToast(getActivity(), successMsg);
        swipefresh.setRefreshing(true); //refresh
        onRefresh();
    }

    @Override
    public void getChangedDataFailed(String failMsg) {
        // Only shows the message. There is no reload, so the list stays as it was.
        MyToast.showCustomCenterToast(getActivity(), failMsg);

    }

    @Override
    public void notificationUpdate(int notificationNum) {
        // Stored only, without being shown here.
        this.notificationNum = notificationNum;
    }
    @Override
    public void hasLogin() {

    }

    @Override //编辑or完成模式
    public void changeMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        cartAdapter.setIsEditMode(this.isEditMode);
        if (this.isEditMode) {
            // INVISIBLE keeps the space of the price area so the bar does not change height, while
            // the buttons are swapped with GONE.
            layoutCartDetails.setVisibility(View.INVISIBLE);
            btnToPay.setVisibility(View.GONE);
            btn_to_delete.setVisibility(View.VISIBLE);
            btn_to_collect.setVisibility(View.VISIBLE);
        } else {
            layoutCartDetails.setVisibility(View.VISIBLE);
            btnToPay.setVisibility(View.VISIBLE);
            btn_to_delete.setVisibility(View.GONE);
            btn_to_collect.setVisibility(View.GONE);
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public void updatePruductItemSelected() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void stopRefresh() {
        swipefresh.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void editProductRemark(long itemProductId, String remark) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open dialog and popup when the fragment leaves the screen, so a request that
        // is still running cannot leave them behind.
        dismissProgressDialog();
        DialogUtils.releasePopWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUtils.releasePopWindow();
        // Unregisters only when registered, matching the guard in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
