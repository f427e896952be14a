/*
 * Shows a two-column grid of weekly new products and lets the user re-query it with sort tabs, a
 * right-hand filter drawer and category navigation. Every query goes through the presenter's
 * getProductListReq with the activity's current filter state: sort value, price bounds, selected
 * attributes, category attribute, shop type and star level. Results come back through the
 * NewArrivalView callbacks, mainly getDataSuccess, which clears or appends grid items depending on
 * the pullType. Drawer listeners only record price and attribute choices, and these take effect
 * when confirm is tapped. Category choices start a request at once.
 */
package com.fenberen.ui.activity.other;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.filter.Attribute;
import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.presenter.home.NewArrivalPresenter;
import com.fenberen.ui.adapter.filter.NewArrivalFilterAdapter;
import com.fenberen.ui.adapter.home.NewArrivalAdapter;
import com.fenberen.ui.adapter.listener.filter.CategoryDownFilterListener;
import com.fenberen.ui.adapter.listener.filter.CategoryUpFilterListener;
import com.fenberen.ui.adapter.listener.filter.PriceFilterListener;
import com.fenberen.ui.adapter.listener.filter.PriceStarFilterListener;
import com.fenberen.ui.adapter.listener.filter.ShopTypeFilterListener;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.ui.widget.product.SortFilterButton;
import com.fenberen.view.NewArrivalView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 上新本周二级列表
 */
public class NewArrivalActivity extends PullAndMoreActivity<NewArrivalPresenter> implements NewArrivalView, View.OnClickListener
                                            , PriceFilterListener, ShopTypeFilterListener, PriceStarFilterListener, CategoryUpFilterListener, CategoryDownFilterListener {

    private EasyRecyclerView recyclerOrder;
    private TextView btnHotsaleFilter;          //人气入口
    private TextView btnNewFilter;              //上新入口
    private SortFilterButton btnPriceFilter;    //价格入口
    private LinearLayout btnGroupFilter;        //筛选入口
    private DrawerLayout drawerLayout;          //筛选左右滑动主布局
    private LinearLayout ll_right;              //筛选布局
    private RecyclerView recycler_right;        //筛选列表
    private RoundTextView btn_reset_filter;     //筛选重置
    private RoundTextView btn_confirm_filter;   //筛选调用确定

    private NewArrivalAdapter newArrivalAdapter;
    private NewArrivalFilterAdapter filterAdapter;

    public static final int FROM_PRODUCT = 1;
    public static final int FROM_CHANNEL = 2;

    private String productId;                  //商品id
    private String categoryId;

    /**
     * Default sort value. selectSort below is initialised from it, so it must stay declared above
     * selectSort, because a field initializer cannot read a field declared after it.
     */
    private Integer ot = 0; //筛选条件
    private Integer np = 3; //列表展示
    /**
     * Attributes sent with each product request; replaced by the filter adapter's set when the
     * drawer is confirmed.
     */
    private Set<Attribute> selectAttributes = new HashSet<>();
    /**
     * Category sent with each request, where null means none. Both category listeners set it,
     * Reset clears it, and updateCategorySuccess overwrites its category id.
     */
    private Attribute categoryAttribute;

    /**
     * Price bounds actually sent with requests, as opposed to minPrice/maxPrice below, which only
     * hold the drawer's pending choice until confirm copies them over. Empty strings are sent when
     * no price filter applies.
     */
    private String filterMaxPrice = "";  //筛选价格最大值
    private String filterMinPrice = "";  //筛选价格最小值
    private String minPrice = "";        //选择最小值
    private String maxPrice = "";        //选择最大值

    /**
     * Sent with every request, but getDataSuccess does not update it, because that method's
     * categoryTagId parameter shadows this field.
     */
    private long categoryTagId;     //频道二级id
    /**
     * Updated from the drawer by onShopTypeFilter and onPriceStarFilter and sent with every later
     * request; Reset does not clear either of them.
     */
    private int shopType = 0;       //店铺类型
    private int priceStar = 0;      //星级
    private int type;               //入口类型

    /**
     * Filter sections last delivered by the presenter; filterLoadComplete replaces it.
     */
    private List<PropItem> propItems = new ArrayList<>();

    /**
     * Sort value sent with every request: 0 from the popularity and new tabs, 1 or 2 from the
     * price tab (see checkPriceFilter).
     */
    protected Integer selectSort = ot;      //查询条件筛选条件

    private String firstCategoryId = "";    //一级

    /**
     * Builds the drawer's filter list and registers the activity as all five filter listeners, so
     * drawer choices arrive in the on...Filter methods below. It must run after recycler_right has
     * been looked up.
     */
    private void setFilterRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_right.setLayoutManager(manager);
        filterAdapter = new NewArrivalFilterAdapter(this);
        filterAdapter.setPriceFilterListener(this);
        filterAdapter.setShopTypeFilterListener(this);
        filterAdapter.setPriceStarFilterListener(this);
        filterAdapter.setCategoryDownFilterListener(this);
        filterAdapter.setCategoryUpFilterListener(this);
        recycler_right.setAdapter(filterAdapter);
    }

    /**
     * Stores the sections and passes them to the filter adapter. getDataSuccess calls it only for
     * pullType 1 or 4 responses that carry sections.
     */
    public void filterLoadComplete(List<PropItem> propItems) {
        this.propItems = propItems;
        filterAdapter.setPropItemList(this.propItems);
    }

    public void clearSelectAttributes(){
        filterAdapter.clearSelectAttributes();
    }

    /**
     * Removes entries whose getIsCategory() is 1 from propItems, the list last passed to
     * filterLoadComplete.
     */
    private void removeCategory(){
        for (int i = 0; i<propItems.size();i++){
            PropItem item = propItems.get(i);
            if (item.getIsCategory() == 1){
                propItems.remove(item);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initUI must come before getFirstData, because the results of that request are written
        // into the grid adapter that initUI creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newarrival);

        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        recyclerOrder = (EasyRecyclerView) findViewById(R.id.recycler_order);

        btnHotsaleFilter = (TextView) findViewById(R.id.btn_hotsale_filter);
        btnNewFilter = (TextView) findViewById(R.id.btn_new_filter);
        btnPriceFilter = (SortFilterButton) findViewById(R.id.btn_price_filter);
        btnGroupFilter = (LinearLayout) findViewById(R.id.btn_group_filter);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ll_right = (LinearLayout) findViewById(R.id.ll_right);
        recycler_right = (RecyclerView) findViewById(R.id.recycler_right);

        btn_reset_filter = (RoundTextView) findViewById(R.id.btn_reset_filter);
        btn_confirm_filter = (RoundTextView) findViewById(R.id.btn_confirm_filter);

        //设置点击事件
        btnHotsaleFilter.setOnClickListener(this);
        btnNewFilter.setOnClickListener(this);
        btnPriceFilter.setOnClickListener(this);
        btnGroupFilter.setOnClickListener(this);

        btn_reset_filter.setOnClickListener(this);
        btn_confirm_filter.setOnClickListener(this);

        initToolBar("本周上新",true);
        initStateLayout();
        //设置列表以及适配器等等
        setRecycler();
        // Highlights the popularity tab at start, matching the initial sort value of 0.
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));

        setFilterRecyclerView();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A second tap within the double-click window is dropped and reported as not handled.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return false;
        }

        if (item.getItemId() == R.id.nav_search) {
            ActivityUtil.startActivity(this, SearchActivity.class, null);
        }

        return super.onOptionsItemSelected(item);
    }

    //设置列表适配器
    private void setRecycler() {
        // Two product cards per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerOrder.setLayoutManager(manager);

        newArrivalAdapter = new NewArrivalAdapter(this);
        initRecyclerArrayAdapter(newArrivalAdapter);

        initBtnToTop(recyclerOrder.getRecyclerView());
        setScrollEvent(recyclerOrder.getRecyclerView(),false);
        recyclerOrder.setAdapter(newArrivalAdapter);
    }

    @Override
    public void onClick(View v) {
        // The three sort tabs clear productId and re-query through setSortTabUI. The drawer
        // buttons open the drawer, reset it or apply it.
        switch (v.getId()) {
            case R.id.btn_hotsale_filter:       //人气
                resetProductId();
                setSortTabUI(v.getId());
                break;
            case R.id.btn_new_filter:           //上新
                resetProductId();
                setSortTabUI(v.getId());
                break;
            case R.id.btn_price_filter:         //价格
                resetProductId();
                setSortTabUI(v.getId());
                break;
            case R.id.btn_group_filter:         //筛选
                drawerLayout.openDrawer(Gravity.RIGHT);   //打开右侧
                break;
            case R.id.btn_reset_filter:         //重置
                // The pending price choice is discarded along with the adapter's selections before
                // Reset reloads.
                minPrice = "";
                maxPrice = "";
                filterAdapter.resetData();
                recycler_right.scrollToPosition(0);
                Reset();
                break;
            case R.id.btn_confirm_filter:       //确认筛选
                // Only here do the drawer's pending price and attribute choices become the active
                // filter.
                selectAttributes = filterAdapter.getSelectAttributes();
                filterByAttribute(minPrice, maxPrice,selectAttributes,filterAdapter.getCategoryAttribute());
                drawerLayout.closeDrawer(Gravity.RIGHT);  //关闭右侧
                break;
        }
    }

    //重置
    public void Reset() {
        // Clears the category and the active price bounds, then reloads. selectAttributes,
        // shopType and priceStar keep their current values.
        categoryAttribute = null;
        filterMinPrice = "";
        filterMaxPrice = "";
        showProgressDialog();
        mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort,
                selectAttributes, categoryAttribute, "", 1, categoryTagId, shopType, priceStar, np);
    }

    //筛选
    public void filterByAttribute(String minPrice, String maxPrice, Set<Attribute> selectAttributes,
                                  Attribute categoryAttribute) {
        // Stores the arguments as the active filter, scrolls the grid back to the top and reloads
        // with kind 4, the same kind every sort and filter change uses.
        resetProductId();
        this.filterMinPrice = minPrice;
        this.filterMaxPrice = maxPrice;
        this.selectAttributes = selectAttributes;
        this.categoryAttribute = categoryAttribute;
        recyclerOrder.scrollToPosition(0);
        showProgressDialog();
        mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort,
                selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar, np);
    }

    @Override
    public void onPriceFilter(String f, String t) {
        minPrice = f;
        maxPrice = t;
    }

    @Override
    public void onPriceStarFilter(String f) {
        // A non-numeric string throws NumberFormatException. The value is only stored here and is
        // used by the next request.
        priceStar = Integer.valueOf(f);
    }

    @Override
    public void onShopTypeFilter(String shopType) {
        // Same parsing rule as the star level: a non-numeric string throws NumberFormatException.
        this.shopType = Integer.valueOf(shopType);
    }

    @Override
    public void onCategoryDownFilterListener(Attribute categoryAttribute) {
        // A lower category is applied at once, without waiting for confirm. The price bounds sent
        // are cleared, but the drawer's pending minPrice/maxPrice stay as they are. The argument
        // must be non-null, since the log line reads its value.
        this.categoryAttribute = categoryAttribute;
        Log.d("DevTag", "==请求商品列表===============" + this.categoryAttribute.getValue());
        showProgressDialog();
        filterMinPrice = "";
        filterMaxPrice = "";
        mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort
                , selectAttributes, this.categoryAttribute, "", 1, categoryTagId, shopType, priceStar, np);
    }

    @Override
    public void onCategoryUpFilterListener(Attribute categoryAttribute) {
        // Asks the presenter for the parent category instead of reloading directly. The reload
        // happens in updateCategorySuccess once the id arrives.
        this.categoryAttribute = categoryAttribute;
        Log.d("DevTag", "==请求上级cid===============" + this.categoryAttribute.getValue());
        showProgressDialog();
        mvpPresenter.updateCategoryReq(this.categoryAttribute);
    }

    private void resetProductId() {
        this.productId = "";
    }

    //置顶设置
    private void setSortTabUI(int id) {
        // Each branch highlights the tapped tab, greys the others and reloads with the current
        // filters. The popularity and new tabs also reset the price button's arrow, while the
        // price tab leaves the arrow to checkPriceFilter.
        switch (id) {
            case R.id.btn_hotsale_filter:
                checkHotFilter();
                btnNewFilter.setTextColor(getResources().getColor(R.color.grey700));
                btnPriceFilter.resetSort(this);
                showProgressDialog();
                mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort,
                        selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar, np);
                break;
            case R.id.btn_new_filter:
                checkNewFilter();
                btnHotsaleFilter.setTextColor(getResources().getColor(R.color.grey700));
                btnPriceFilter.resetSort(this);
                showProgressDialog();
                mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort,
                        selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar, np);
                break;
            case R.id.btn_price_filter:
                checkPriceFilter();
                btnHotsaleFilter.setTextColor(getResources().getColor(R.color.grey700));
                btnNewFilter.setTextColor(getResources().getColor(R.color.grey700));
                showProgressDialog();
                mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort,
                        selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar, np);
                break;
        }
    }

    //点击人气
    protected void checkHotFilter() {
        // Sends the same sort value as the new tab; the two tabs differ only in which one is
        // highlighted.
        selectSort = 0;
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));  //点击之后变色

    }

    //点击上新
    protected void checkNewFilter() {
        selectSort = 0;
        btnNewFilter.setTextColor(getResources().getColor(R.color.colorAccent));  //点击之后变色
    }

    //点击价格
    protected void checkPriceFilter() {
        // Cycles the price arrow. State 0 or 2 goes to SORT_UP with sort value 1, and state 1 goes
        // to SORT_DOWN with sort value 2, so repeated taps starting from state 0 send 1, 2, 1, 2.
        // Any other state leaves both the button and the sort value unchanged.
        switch (btnPriceFilter.getSortState()) {
            case 0: //加
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_UP);
                selectSort = 1;
                break;
            case 1: //减
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_DOWN);
                selectSort = 2;
                break;
            case 2: //加
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_UP);
                selectSort = 1;
                break;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The initial load uses kind 1. getDataSuccess answers a pullType of 1 by recording the
        // returned category tag id and, when sections come back, filling the drawer.
        mvpPresenter.getProductListReq(1, "", filterMinPrice, filterMaxPrice, selectSort,
                selectAttributes, categoryAttribute, "", 1, categoryTagId, shopType, priceStar, np);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Fetches the next page with the same filters. getDataSuccess appends a pullType of 3
        // without clearing the grid.
        mvpPresenter.getProductListReq(3, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes,
                categoryAttribute, "", 0, categoryTagId, shopType, priceStar, np);
    }

    @Override
    protected NewArrivalPresenter createPresenter() {
        return new NewArrivalPresenter(this, this);
    }

    @Override
    public void getDataSuccess(int pullType, List<GoodItem> goodItems, List<PropItem> propItems, int hasMore
            , int pn, long categoryTagId) {
        // For example, pullType 1 with a tag id of 25 sets both firstCategoryId and categoryId to
        // "25".
        if (pullType == 1) {          //下拉刷新
            firstCategoryId = categoryTagId + "";
            categoryId = firstCategoryId;
        }
        // Types 1, 2 and 4 replace the grid, and any other type, such as 3, appends to it. The
        // drawer sections are replaced only for 1 or 4, only when hasMore is 1 and the list is
        // non-empty, so otherwise the previous sections stay.
        if (pullType == 1 || pullType == 2 || pullType == 4) {
            newArrivalAdapter.clear();
            if ((pullType == 1 || pullType == 4) && hasMore == 1 && propItems != null && propItems.size()>0) {
                filterLoadComplete(propItems);
            }
        }
        newArrivalAdapter.addAll(goodItems);
    }

    @Override
    public void updateCategorySuccess(long cid) {
        // A non-positive id leaves the category untouched and sends no request. Otherwise the id
        // is written into the attribute set by onCategoryUpFilterListener, which must be non-null
        // here, and the list reloads with the price bounds cleared.
        if (cid > 0) {
            categoryAttribute.setCategoryId(cid);
            filterMinPrice = "";
            filterMaxPrice = "";
            mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort
                    , selectAttributes, categoryAttribute, "", 1, categoryTagId, shopType, priceStar, np);
        }
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void stopRefresh() {
        // Stops the pull-to-refresh spinner.
        recyclerOrder.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Ends paging, so the adapter stops offering more items.
        newArrivalAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses the load-more footer after a failed page instead of ending paging.
        newArrivalAdapter.pauseMore();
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
        // Shows the recycler's own empty view rather than a page from the state layout.
        recyclerOrder.showEmpty();
    }


    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog that is shown before each sort, filter or category request.
        dismissProgressDialog();
    }

}
