/*
 * Shows a product list in a two-column staggered grid or a single-column list, with sort buttons,
 * a drawer-hosted filter fragment and a row of category tags. Each product request goes through
 * ProductListPresenter.getProductListReq and carries the sort, price, attribute, category and
 * brand state held in this activity's fields. The presenter answers through the ProductListView
 * callbacks, chiefly getDataSuccess, which fills the adapter and hands filter properties to the
 * fragment. Filter choices come back through SingleFilterCallBack and SingleResetCallBack, and
 * CategoryEvent posts on EventBus trigger category changes. Loaded items are mirrored in a local
 * list so the list can be rebuilt when the layout is toggled.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.callback.SingleFilterCallBack;
import com.fenberen.callback.SingleResetCallBack;
import com.fenberen.entity.filter.Attribute;
import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.event.CategoryEvent;
import com.fenberen.presenter.product.ProductListPresenter;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.personal.HistoryActivity;
import com.fenberen.ui.adapter.listener.RecyclerViewScrollListener;
import com.fenberen.ui.adapter.newHome2.HomeProductListAdapter;
import com.fenberen.ui.adapter.product.ProductAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.ui.fragment.filter.ProductFilterFragment;
import com.fenberen.ui.widget.product.SortFilterButton;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ProductListView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProductListActivity extends PullAndMoreActivity<ProductListPresenter> implements ProductListView, SingleFilterCallBack, SingleResetCallBack {
    @BindView(R.id.btn_price_filter)
    SortFilterButton btnPriceFilter;
    @BindView(R.id.btn_hotsale_filter)
    TextView btnHotsaleFilter;
    @BindView(R.id.btn_group_filter)
    LinearLayout btnGroupFilter;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.recycler_product_list_home)
    EasyRecyclerView recyclerProductListHome;
    @BindView(R.id.recycle_tabs)
    RecyclerView recycle_tabs;
    @BindView(R.id.btn_to_history)
    ImageView btnToHistory;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.image_grid)
    ImageView imageGrid;
    /**
     * Created in initFragment; getDataSuccess passes it the property list, so it must exist before
     * the first response arrives.
     */
    private ProductFilterFragment singleFilterFragment;
    public ProductAdapter productAdapter;
    protected Set<Attribute> selectAttributes;
    private Attribute categoryAttribute;
    /**
     * Sort code sent with every request: 0 after the hot-sale button, 1 or 2 after the price
     * button (see checkPriceFilter).
     */
    protected Integer selectSort = 0;
    private String categoryId;
    private String categoryIds;
    private String productId;
    private String supplyId;
    private long ctid;
    private long firstCtid;
    private String filterMinPrice = "";
    private String filterMaxPrice = "";
    private Integer wwwType = null;
    private String brandId;
    private String brandCenterId;
    private String searchContent;
    private String firstBrandId = "";
    private String firstSearchContent = "";
    private String firstCategoryId = "";
    private boolean isNew = false;
    /**
     * Starts true, so the first layout built in initUI is the grid; the layout_grid click flips
     * it.
     */
    private boolean isGrid = true;
    /**
     * Copy of every item added to productAdapter since the last list-replacing response, so that a
     * fresh adapter built by setRecyclerProduct can be refilled.
     */
    private List<GoodItem> singleGoodItems = new ArrayList<>();
    private int shopType = 0;
    private int priceStar = 0;
    private int sourceType;
    private boolean isShowSpecial = false;
    private RecyclerViewScrollListener recyclerViewScrollListener;
    private Integer promoteSales = null;
    private String wwwTypeStr = null;
    HomeProductListAdapter homeProductListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_home);
        // The guard matters because EventBus throws when a subscriber that is already registered
        // is registered again; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound before initUI touches them, and initFragment runs before
        // getFirstData so the filter fragment exists for the first property list.
        ButterKnife.bind(this);
        initData();
        initFragment();
        initUI();
        showLoadLayout();
        // 得到商品列表
        getFirstData();
    }

    private void initFragment() {
        //显示第一层级
        singleFilterFragment = ProductFilterFragment.getInstance(1);
        setFragment(singleFilterFragment);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_product, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void initData() {
        // The 'wwwTypes' extra is kept as a string and passed unchanged as the last argument of
        // every product request.
        wwwTypeStr = getIntent().getExtras().getString("wwwTypes");

    }

    @Override
    protected void initUI() {
        initToolBar("商品列表", true);
        initStateLayout();
        initDrawerLayout();
        setDrawerLayout();
        // Builds the grid layout with an empty adapter before any data is requested.
        setRecyclerProduct(isGrid);
        // The hot-sale button starts highlighted to match the initial selectSort of 0.
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Swaps the layout manager, installs a new ProductAdapter and scrolls back near the old first
     * visible item. The new adapter starts empty, so callers that already have data must re-add
     * it, as the layout_grid click does with singleGoodItems.
     */
    private void setRecyclerProduct(boolean isGrid) {
        // 设置列表
        int position = 0;
        // 第一个可见view的位置，用于还原
        int[] firstPosition = {0, 1};
        if (isGrid) {
            // 判断切换前的布局管理器是否存在
            if (recyclerProductListHome.getRecyclerView().getLayoutManager() != null) {
                // The current manager is cast to the opposite kind of the one being built, which
                // relies on isGrid having just been flipped by the toggle.
                position = ((LinearLayoutManager) recyclerProductListHome.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
            }
            // Two vertical columns; GAP_HANDLING_NONE keeps the grid from moving items between
            // columns to close gaps.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerProductListHome.getRecyclerView().setLayoutManager(staggeredGridLayoutManager);
        } else {
            // 判断瀑布流切换前是否存在
            if (recyclerProductListHome.getRecyclerView().getLayoutManager() != null) {
                // The staggered manager reports one first completely visible position per column;
                // index 0, the first column's, is used when restoring.
                firstPosition = ((StaggeredGridLayoutManager) recyclerProductListHome.getRecyclerView().getLayoutManager()).findFirstCompletelyVisibleItemPositions(new int[]{0, 1});
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerProductListHome.getRecyclerView().setLayoutManager(linearLayoutManager);
        }
        initBtnToTop(recyclerProductListHome.getRecyclerView());
        this.setScrollEvent(recyclerProductListHome.getRecyclerView(), true);
        // A new adapter is needed because ProductAdapter takes the grid flag in its constructor.
        productAdapter = new ProductAdapter(this, isGrid);
        productAdapter.setIsShowSpecial(isShowSpecial);
        initRecyclerArrayAdapter(productAdapter);
        recyclerProductListHome.setAdapter(productAdapter);
        // 滚到到前一次显示的位置
        if (isGrid) {
            recyclerProductListHome.scrollToPosition(position);
        } else {
            recyclerProductListHome.scrollToPosition(firstPosition[0]);
        }
    }

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter(this, this);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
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
        recyclerProductListHome.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        recyclerProductListHome.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        productAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        productAdapter.pauseMore();
    }

    /**
     * Handles the filter drawer, the two sort buttons, the history button and the layout toggle.
     */
    @OnClick({R.id.btn_group_filter, R.id.btn_hotsale_filter, R.id.btn_price_filter, R.id.btn_to_history, R.id.btn_to_top, R.id.layout_grid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 筛选方法
            case R.id.btn_group_filter:
                mDrawerLayout.openDrawer(drawerContent);
                break;
            case R.id.btn_hotsale_filter:
                // Both sort buttons clear productId first, so it goes out as an empty string in
                // the new request.
                resetProductId();
                setSortTabUI(view.getId());
                break;
            case R.id.btn_price_filter:
                resetProductId();
                setSortTabUI(view.getId());
                break;
            // 跳转到浏览历史
            case R.id.btn_to_history:
                if (HomeApp.hasLogin) {
                    HomeApp.finishSingleActivityByClass(HistoryActivity.class);
                    ActivityUtil.startActivity(this, HistoryActivity.class, null);
                } else {
                    MyToast.showCustomCenterToast(this, "请先登录");
                    ActivityUtil.startActivity(this, LoginActivity.class, null);
                }
                break;
            case R.id.layout_grid:
                // isGrid is flipped before setRecyclerProduct, which is what lets that method cast
                // the old manager to the other kind.
                if (isGrid) {
                    isGrid = false;
                    imageGrid.setImageDrawable(getResources().getDrawable(R.drawable.product_filter_grid));
                } else {
                    isGrid = true;
                    imageGrid.setImageDrawable(getResources().getDrawable(R.drawable.product_filter_row));
                }
                setRecyclerProduct(isGrid);
                // The adapter was just replaced, so all products loaded so far are put back
                // into it.
                productAdapter.addAll(singleGoodItems);
                break;
            default:
                break;
        }
    }

    /**
     * Updates the sort buttons, shows a progress dialog and requests the list as kind 4, which
     * getDataSuccess treats as a replacement of the shown items.
     */
    private void setSortTabUI(int id) {
        switch (id) {
            case R.id.btn_hotsale_filter:
                checkHotFilter();
                // Choosing hot-sale puts the price button back to its neutral look.
                btnPriceFilter.resetSort(this);
                showProgressDialog();
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 0, ctid, brandCenterId, shopType, priceStar, false, HomeApp.substationType, promoteSales, wwwTypeStr);
                break;
            case R.id.btn_price_filter:
                checkPriceFilter();
                btnHotsaleFilter.setTextColor(getResources().getColor(R.color.grey700));
                showProgressDialog();
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 0, ctid, brandCenterId, shopType, priceStar, false, HomeApp.substationType, promoteSales, wwwTypeStr);
                break;
        }
    }
/*
* **********筛选分组************
* */

    /**
     * 判断是否选择热搜商品
     */
    protected void checkHotFilter() {
        this.selectSort = 0;
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * 判断是否选择价格升序，否则为降序
     */
    protected void checkPriceFilter() {
        // A button in state 1 moves to SORT_DOWN with selectSort 2, while states 0 and 2 move to
        // SORT_UP with selectSort 1; any other state changes neither.
        int sortState = btnPriceFilter.getSortState();
        switch (sortState) {
            case 2:
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_UP);
                selectSort = 1;
                break;
            case 0:
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_UP);
                selectSort = 1;
                break;
            case 1:
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_DOWN);
                selectSort = 2;
                break;
        }
    }

    /**
     * post()：该事件的回调将在与发布事件相同的线程中执行。不要在事件处理函数中执行耗时操作，否则可能会引起发布事件的线程卡死。
     * */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CategoryEvent event) {
        // Only codes 2 and 3 are handled; other codes are ignored.
        int what = event.getWhat();
        switch (what) {
            // Code 2 carries a category Attribute: price bounds are cleared and the list is
            // replaced (kind 4) under that category.
            case 2:
                categoryAttribute = (Attribute) event.getObj();
                showProgressDialog();
                filterMinPrice = "";
                filterMaxPrice = "";
                searchContent = firstSearchContent;
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort,
                        supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false, HomeApp.substationType, promoteSales, wwwTypeStr);
                break;
            case 3:
                // 更新cid
                Log.d("林", "=================请求上级cid===========3====");
                // Code 3 only asks the presenter for the parent category; the list is requested
                // again later in updateCategorySuccess.
                categoryAttribute = (Attribute) event.getObj();
                showProgressDialog();
                mvpPresenter.updateCategoryReq(categoryAttribute);
                break;
        }
    }

    /**
     * First load: requests the category tag header with a null argument, then the product list as
     * kind 1.
     */
    @Override
    protected void getFirstData() {
        mvpPresenter.localLivingServiceListHeader(null);
        mvpPresenter.getProductListReq(1, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort,
                supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false, HomeApp.substationType, promoteSales, wwwTypeStr);
    }

    @Override
    public void onLoadMore() {
        // Kind 3 is the only request kind that getDataSuccess handles without clearing the
        // adapter, so each page is appended.
        mvpPresenter.getProductListReq(3, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort,
                supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 0, ctid, brandCenterId, shopType, priceStar, false, HomeApp.substationType, promoteSales, wwwTypeStr);
    }

    /**
     * The response's categoryId becomes the id for later requests. The brand filter is taken from
     * the response or, when that is null, from the checked brand attributes in propList. Types 1,
     * 2 and 4 clear the adapter and, when isPropShow is 1 and propList is non-empty, pass it to
     * the filter fragment; type 3 only appends. Every type resets searchContent to
     * firstSearchContent.
     */
    @Override
    public void getDataSuccess(int refreshType, List<GoodItem> items, List<PropItem> propList, int isPropShow, long categoryId, String keyword, int propType, String brandCenterId) {
        // The long is turned into text, e.g. 15 becomes "15", and stored both as firstCategoryId
        // and categoryId.
        firstCategoryId = categoryId + "";
        this.categoryId = firstCategoryId;
        if (brandCenterId == null) {
            this.brandCenterId = getBrandIdChecked(propList);
            Log.d("关键字", "-----getBrandIdChecked--5-->" + getBrandIdChecked(propList));
        } else {
            this.brandCenterId = brandCenterId;
        }

        Log.d("关键字", "----关键字--->" + searchContent);
        Log.d("关键字", "----brandCenterId--->" + this.brandCenterId);

        switch (refreshType) {
            case 1:
                productAdapter.clear();
                searchContent = firstSearchContent;
                if (isPropShow == 1 && propList != null && propList.size() > 0) {
                    singleFilterFragment.filterLoadComplete(propList);
                }
                break;
            case 2:
                productAdapter.clear();
                searchContent = firstSearchContent;
                if (isPropShow == 1 && propList != null && propList.size() > 0) {
                    singleFilterFragment.filterLoadComplete(propList);
                }
                break;
            case 3:
                searchContent = firstSearchContent;
                break;
            case 4:
                productAdapter.clear();
                searchContent = firstSearchContent;
                if (isPropShow == 1 && propList != null && propList.size() > 0) {
                    singleFilterFragment.filterLoadComplete(propList);
                }
                break;
        }
        // Items are added after the switch so that the clear for types 1, 2 and 4 happens first.
        productAdapter.addAll(items);
        // Holds the accumulated pages shown in the adapter.
        if (refreshType == 1 || refreshType == 2 || refreshType == 4) {
            singleGoodItems.clear();
        }
        // A null page leaves the mirror list unchanged.
        if (items != null) {
            singleGoodItems.addAll(items);
        }
    }

    @Override
    public void updateCategorySuccess(long fatherId) {
        // A fatherId of zero or less leaves the category and the list as they are.
        if (fatherId > 0) {
            // Changes in place the Attribute received with the code-3 event, then requests kind 4
            // with cleared price bounds.
            categoryAttribute.setCategoryId(fatherId);
            filterMinPrice = "";
            filterMaxPrice = "";
            searchContent = firstSearchContent;
            mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort,
                    supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false, HomeApp.substationType, promoteSales, wwwTypeStr);
        }
    }

    @Override
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> data) {
        // An empty list leaves the tag row without a new adapter.
        if (data.size() > 0) {
            homeProductListAdapter = new HomeProductListAdapter(HomeProductListActivity.this, data);
            recycle_tabs.setAdapter(homeProductListAdapter);
        }
    }

    /**
     * Clears category, price and brand state and requests kind 4; sort, selected attributes, shop
     * type and price star are kept.
     */
    @Override
    public void Reset() {
        categoryAttribute = null;
        showProgressDialog();
        filterMinPrice = "";
        filterMaxPrice = "";
        // categoryId becomes empty here; the next getDataSuccess sets it again from the response.
        categoryId = "";
        searchContent = firstSearchContent;
        brandId = "";
        brandCenterId = null;
        mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort,
                supplyId, searchContent, selectAttributes, categoryAttribute, categoryIds, 1, ctid, brandCenterId, shopType, priceStar, false, HomeApp.substationType, promoteSales, wwwTypeStr);

    }

    // 选中的品牌id
    List<String> brandsList = new ArrayList<>();
    /**
     * Both fields are scratch buffers reused by getBrandIdChecked, which empties them on every
     * call.
     */
    StringBuilder brandIds = new StringBuilder();

    /**
     * Joins the brand ids of attributes with isChecked == 2, taken only from prop items whose
     * isBrands is 1, into a comma-separated string. For two checked brands with ids 7 and 9 the
     * result is "7,9". With none checked or an empty propList it returns null, which leaves
     * brandCenterId unset.
     */
    private String getBrandIdChecked(List<PropItem> propList) {

        brandsList.clear();
        brandIds.delete(0, brandIds.length());

        if (propList.size() > 0) {
            for (int i = 0; i < propList.size(); i++) {
                if (propList.get(i).getIsBrands() == 1) {
                    for (int j = 0; j < propList.get(i).getAttributes().size(); j++) {
                        if (propList.get(i).getAttributes().get(j).getIsChecked() == 2) {
                            brandsList.add("" + propList.get(i).getAttributes().get(j).getBrandId());
                        }
                    }
                }
            }
            for (int m = 0; m < brandsList.size(); m++) {
                brandIds.append("" + brandsList.get(m));
                // The comma goes only between entries, so a single id gives no trailing comma.
                if (m < brandsList.size() - 1) {
                    brandIds.append(",");
                }
            }
        }

        if (brandIds.length() > 0) {
            return brandIds.toString();
        } else {
            return null;
        }

    }

    /**
     * 重置精品商品的productId
     */
    private void resetProductId() {
        productId = "";
    }

    /**
     * Applies the drawer's filter: stores price bounds, shop type, price star, attribute set and
     * category, clears productId, scrolls to the top and requests kind 4. It is the only request
     * here that passes true as the eighteenth argument.
     */
    @Override
    public void filterByAttribute(String minPrice, String maxPrice, Set<Attribute> attributeSet, Attribute categoryAttribute, int shopType, int priceStar) {
        resetProductId();
        filterMinPrice = minPrice;
        filterMaxPrice = maxPrice;
        this.shopType = shopType;
        this.priceStar = priceStar;
        selectAttributes = attributeSet;
        this.categoryAttribute = categoryAttribute;
        KLog.e("关键字:---------" + searchContent);
        recyclerProductListHome.scrollToPosition(0);
        showProgressDialog();
        mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice, filterMaxPrice, wwwType, selectSort,
                supplyId, searchContent, attributeSet, categoryAttribute, categoryIds, 0, ctid, brandCenterId, shopType, priceStar, true, HomeApp.substationType, promoteSales, wwwTypeStr);

    }

    /**
     * 重写系统的返回键，点击返回键时若DrawerLayout处于打开状态则关闭，否则关闭该activity
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果按的是返回键，且抽屉布局是打开状态
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes an open drawer instead of leaving; the key is consumed either way.
            if (mDrawerLayout.isDrawerOpen(drawerContent)) {
                mDrawerLayout.closeDrawer(drawerContent);
            } else {
                onBackPressed();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key is consumed and does nothing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Same drawer check for back presses that arrive without going through onKeyDown.
        if (mDrawerLayout.isDrawerOpen(drawerContent)) {
            mDrawerLayout.closeDrawer(drawerContent);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * 记得解注册
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering CategoryEvent to, and holding on to, the
        // destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
