/*
 * Shows a two-column product grid for one category tag, with hot and price sort tabs and a
 * right-hand drawer of filter options, and fetches every list through
 * JuJiaFragmentPresenter.getProductListReq. The first argument of each request is a flag: getData
 * sends 1, onLoadMore sends 3, and sorting or filtering sends 4. The presenter answers through
 * getDataSuccess, which clears the grid for flags 1, 2 and 4 and then appends. The filter adapter
 * reports choices through the listener callbacks, which update the fields that every later request
 * reads.
 */
package com.fenberen.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.filter.Attribute;
import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.presenter.home.JuJiaFragmentPresenter;
import com.fenberen.ui.adapter.filter.JuJiaFilterAdapter;
import com.fenberen.ui.adapter.home.JuJiaAdapter;
import com.fenberen.ui.adapter.listener.filter.CategoryDownFilterListener;
import com.fenberen.ui.adapter.listener.filter.CategoryUpFilterListener;
import com.fenberen.ui.adapter.listener.filter.PriceFilterListener;
import com.fenberen.ui.adapter.listener.filter.PriceStarFilterListener;
import com.fenberen.ui.adapter.listener.filter.ShopTypeFilterListener;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.ui.widget.product.SortFilterButton;
import com.fenberen.view.JuJiaFragmentView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves as the presenter's view and as the listener for the sort tabs, drawer buttons and every
 * filter row in the drawer.
 */
public class JuJiaFragment extends BaseLoadFragment<JuJiaFragmentPresenter> implements JuJiaFragmentView, View.OnClickListener, PriceFilterListener,
        ShopTypeFilterListener, PriceStarFilterListener, CategoryUpFilterListener, CategoryDownFilterListener {
    public static final int FROM_PRODUCT = 0x01;
    public static final int FROM_CHANNEL = 0x02;
    private EasyRecyclerView recyclerOrder;
    private JuJiaAdapter juJiaAdapter;
    private TextView btnHotsaleFilter;
    private SortFilterButton btnPriceFilter;
    private LinearLayout btnGroupFilter;

    private DrawerLayout drawerLayout;
    private LinearLayout ll_right;
    private RecyclerView recycler_right;
    private RoundTextView btn_reset_filter, btn_confirm_filter;
    private JuJiaFilterAdapter filterAdapter;
    private int type;
    private String categoryId;
    /**
     * Set only by getInstance and sent unchanged with every product request.
     */
    private Long categoryTagId;
    private String productId;
    private Integer ot = 0;
    /**
     * 0 means hot sort; checkPriceFilter sets 1 for price ascending and 2 for descending.
     */
    protected Integer selectSort = ot; //排序
    private Attribute categoryAttribute;
    private List<PropItem> propItems = new ArrayList<>(); //筛选
    private Set<Attribute> selectAttributes = new HashSet<>();//筛选
    /**
     * The applied price range sent with requests, set on confirm; minPrice and maxPrice below hold
     * the drawer's pending range until then.
     */
    private String filterMinPrice = "";
    private String filterMaxPrice = "";
    private String minPrice = "";
    private String maxPrice = "";

    /**
     * Filled from the drawer and sent with the very next request, without waiting for confirm.
     */
    private int shopType = 0;
    private int priceStar = 0;
    /**
     * Holds the category returned by the first flag-1 response, as a string.
     */
    private String firstCategoryId = "";

    /**
     * Registers this fragment for all five filter callbacks, so the drawer rows drive the fields
     * above.
     */
    private void setFilterRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_right.setLayoutManager(layoutManager);

        filterAdapter = new JuJiaFilterAdapter(getActivity());
        filterAdapter.setPriceFilterListener(this);
        filterAdapter.setShopTypeFilterListener(this);
        filterAdapter.setPriceStarFilterListener(this);
        filterAdapter.setCategoryDownFilterListener(this);
        filterAdapter.setCategoryUpFilterListener(this);
        recycler_right.setAdapter(filterAdapter);
    }

    /**
     * Replaces the drawer's option list; called only when a response carries a non-empty list.
     */
    public void filterLoadComplete(List<PropItem> propItems) {
        this.propItems = propItems;
        filterAdapter.setPropItemList(this.propItems);
    }

    public void clearSelectAttributes() {
        filterAdapter.clearSelectAttributes();
    }

    /**
     * After a removal the next item shifts into index i, so i is stepped back to check it too;
     * with [cat, cat, x] both cat items are removed.
     */
    private void removeCategory() {
        for (int i = 0; i < propItems.size(); i++) {
            PropItem item = propItems.get(i);
            if (item.getIsCategory() == 1) {
                propItems.remove(item);
                i--;
            }
        }
    }

    /**
     * Only categoryTagId is stored on the new instance.
     */
    public static JuJiaFragment getInstance(String productId, Long categoryTagId) {
        JuJiaFragment juJiaFragment = new JuJiaFragment();
        juJiaFragment.categoryTagId = categoryTagId;
        return juJiaFragment;
    }

    @Override
    protected JuJiaFragmentPresenter createPresenter() {
        return new JuJiaFragmentPresenter(getContext(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jujia, parent, false);
    }

    /**
     * initUI must run before getData, because the response handler writes into the grid and filter
     * adapters that initUI creates.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);

        showLayoutLoad();
        getData();
    }


    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recyclerOrder = (EasyRecyclerView) view.findViewById(R.id.recycler_order);
        btnHotsaleFilter = (TextView) view.findViewById(R.id.btn_hotsale_filter);
        btnPriceFilter = (SortFilterButton) view.findViewById(R.id.btn_price_filter);
        btnGroupFilter = (LinearLayout) view.findViewById(R.id.btn_group_filter);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        ll_right = (LinearLayout) view.findViewById(R.id.ll_right);
        recycler_right = (RecyclerView) view.findViewById(R.id.recycler_right);
        btn_reset_filter = (RoundTextView) view.findViewById(R.id.btn_reset_filter);
        btn_confirm_filter = (RoundTextView) view.findViewById(R.id.btn_confirm_filter);
        btnHotsaleFilter.setOnClickListener(this);
        btnPriceFilter.setOnClickListener(this);
        btnGroupFilter.setOnClickListener(this);
        btn_reset_filter.setOnClickListener(this);
        btn_confirm_filter.setOnClickListener(this);
        setRecycler(view);

        // Hot sort starts highlighted to match the initial selectSort of 0.
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));

        setFilterRecyclerView();
    }


    /**
     * Keeps the first visible position of any existing layout manager so the list returns to it
     * after the adapter is replaced; on a fresh view this is 0.
     */
    private void setRecycler(View view) {
        int position;
        if (recyclerOrder.getRecyclerView().getLayoutManager() != null) {
            position = ((LinearLayoutManager) recyclerOrder.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        } else {
            position = 0;
        }
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items to fill
        // uneven gaps.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerOrder.setLayoutManager(gridLayoutManager);
        initBtnToTop(view, recyclerOrder.getRecyclerView());
        setScrollEvent(recyclerOrder.getRecyclerView(), true);
        juJiaAdapter = new JuJiaAdapter(getActivity());
        initRecyclerArrayAdapter(juJiaAdapter);
        recyclerOrder.setAdapter(juJiaAdapter);
        recyclerOrder.scrollToPosition(position);
    }


    /**
     * Both sort tabs clear productId before re-sorting. Confirm sends the drawer's pending price
     * and selections, and reset clears the pending price and drawer state before reloading.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_hotsale_filter:
                resetProductId();
                setSortTabUI(v.getId());
                break;
            case R.id.btn_price_filter:
                resetProductId();
                setSortTabUI(v.getId());
                break;
            case R.id.btn_group_filter:
                drawerLayout.openDrawer(Gravity.RIGHT);

                break;
            case R.id.btn_confirm_filter:
                selectAttributes = filterAdapter.getSelectAttributes();
                filterByAttribute(minPrice, maxPrice, selectAttributes, filterAdapter.getCategoryAttribute());
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_reset_filter:
                minPrice = "";
                maxPrice = "";
                filterAdapter.resetData();
                recycler_right.scrollToPosition(0);
                Reset();
                break;
        }
    }


    /**
     * Clears the category and applied price, but sends selectSort, selectAttributes, shopType and
     * priceStar as they stand, with 1 in the argument where filter requests send 0.
     */
    public void Reset() {
        categoryAttribute = null;
        filterMinPrice = "";
        filterMaxPrice = "";
        showProgressDialog();
        mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 1, categoryTagId, shopType, priceStar);
    }

    /**
     * Stores the chosen values as the applied filter, then scrolls to the top before the flag-4
     * request replaces the grid.
     */
    public void filterByAttribute(String filterMinPrice, String filterMaxPrice, Set<Attribute> selectAttributes, Attribute categoryAttribute) {
        resetProductId();
        this.filterMinPrice = filterMinPrice;
        this.filterMaxPrice = filterMaxPrice;
        this.selectAttributes = selectAttributes;
        this.categoryAttribute = categoryAttribute;
        recyclerOrder.scrollToPosition(0);
        showProgressDialog();
        mvpPresenter.getProductListReq(4, "", this.filterMinPrice, this.filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar);
    }

    @Override
    public void onPriceFilter(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onPriceStarFilter(String value) {
        priceStar = Integer.valueOf(value);
    }

    @Override
    public void onShopTypeFilter(String value) {
        shopType = Integer.valueOf(value);
    }


    private void resetProductId() {
        productId = "";
    }


    /**
     * Each tab updates selectSort and the tab colours first, so the request that follows carries
     * the new sort.
     */
    private void setSortTabUI(int checkId) {
        switch (checkId) {
            case R.id.btn_hotsale_filter://热门
                checkHotFilter();
                btnPriceFilter.resetSort(getContext());
                showProgressDialog();
                mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar);
                break;
            case R.id.btn_price_filter://按价格排序
                checkPriceFilter();
                btnHotsaleFilter.setTextColor(getResources().getColor(R.color.grey700));
                showProgressDialog();
                mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar);
                break;
        }

    }


    /**
     * Selects hot sort; setSortTabUI resets the price button's arrow.
     */
    protected void checkHotFilter() {
        selectSort = 0;
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Tapping price cycles the arrow: from state 0 or 2 it goes up with selectSort 1, and from 1
     * it goes down with selectSort 2. So taps go up, down, up. Any other state leaves selectSort
     * unchanged.
     */
    protected void checkPriceFilter() {
        switch (btnPriceFilter.getSortState()) {
            case 2:
                btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                selectSort = 1;
                break;
            case 1:
                btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
                selectSort = 2;
                break;
            case 0:
                btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                selectSort = 1;
                break;
        }
    }

    /**
     * Initial load with flag 1, whose response also records firstCategoryId and loads the drawer
     * options.
     */
    @Override
    protected void getData() {
        super.getData();
        mvpPresenter.getProductListReq(1, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 1, categoryTagId, shopType, priceStar);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Flag 3 is not in getDataSuccess's clearing set, so the next page is appended to the grid.
     */
    @Override
    public void onLoadMore() {
        mvpPresenter.getProductListReq(3, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 0, categoryTagId, shopType, priceStar);
    }


    @Override
    public void getDataSuccess(int requestFlag, List<GoodItem> goodItemList, List<PropItem> propItemList, int pageNum, int pageCount, long firstCategory) {
        if (requestFlag == 1) {
            // The long is turned into a string, e.g. 12 becomes "12".
            firstCategoryId = firstCategory + "";//记录第一次请求时获得的分类
            categoryId = firstCategoryId;

        }
        if (requestFlag == 1 || requestFlag == 2 || requestFlag == 4) {
            juJiaAdapter.clear();
            //第一次请求或重新筛选时，加载筛选数据
            if ((requestFlag == 1 || requestFlag == 4) && pageNum == 1) {
                if (propItemList != null && propItemList.size() > 0) {//保存筛选的所有属性
                    filterLoadComplete(propItemList);
                }
            }
        }

        juJiaAdapter.addAll(goodItemList);
    }

    @Override
    public void updateCategorySuccess(long categoryId) {
        if (categoryId > 0) {
            categoryAttribute.setCategoryId(categoryId);
            // A new category clears the applied price range before the list is requested.
            filterMinPrice = "";
            filterMaxPrice = "";
            mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 1, categoryTagId, shopType, priceStar);
        }

    }


    @Override
    public void onCategoryDownFilterListener(Attribute data) {
        categoryAttribute = data;
        Log.d("FilterDebug", "==请求商品列表===============" + categoryAttribute.getValue());
        showProgressDialog();
        filterMinPrice = "";
        filterMaxPrice = "";
        mvpPresenter.getProductListReq(4, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes, categoryAttribute, "", 1, categoryTagId, shopType, priceStar);
    }

    @Override
    public void onCategoryUpFilterListener(Attribute data) {
        categoryAttribute = data;
        Log.d("FilterDebug", "==请求上级cid===============" + categoryAttribute.getValue());
        showProgressDialog();
        mvpPresenter.updateCategoryReq(categoryAttribute);
    }

    @Override
    public void stopRefresh() {
        recyclerOrder.setRefreshing(false);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void loadNoMore() {
        juJiaAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        juJiaAdapter.pauseMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        recyclerOrder.showEmpty();
    }

    @Override
    public void showLayoutError(int res) {
        commFailResult(res);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
