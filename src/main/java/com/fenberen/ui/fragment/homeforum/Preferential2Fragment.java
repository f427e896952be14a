/*
 * Lists promoted products in a two-column staggered grid beside a right-hand filter drawer. Every
 * request goes through getProductList, which sends the current sort, price range, attributes,
 * category, shop type and price star. Price picks in the drawer are held in minPrice and maxPrice
 * and only apply on confirm. Shop type and price star are sent with the next request of any kind.
 * Sort buttons, confirm, reset and category picks all go through reload. A parent-category pick
 * waits for updateCategoryReq to answer before reloading.
 */
package com.fenberen.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.filter.Attribute;
import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.presenter.home.Preferential2Presenter;
import com.fenberen.ui.adapter.filter.ProductFilterAdapter;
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

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 促销商品 of a substation: the promoted products (Preferential2Presenter), sorted by hot sale or
 * price, with the filter drawer of the 居家 list (same layout, fragment_jujia).
 */
public class Preferential2Fragment extends BaseLoadFragment<Preferential2Presenter> implements JuJiaFragmentView,
        View.OnClickListener, PriceFilterListener, ShopTypeFilterListener, PriceStarFilterListener,
        CategoryUpFilterListener, CategoryDownFilterListener {

    private EasyRecyclerView recyclerOrder;
    private JuJiaAdapter productAdapter;
    private TextView btnHotsaleFilter;
    private SortFilterButton btnPriceFilter;
    private DrawerLayout drawerLayout;
    private RecyclerView recyclerRight;
    private ProductFilterAdapter filterAdapter;

    private Integer selectSort = 0; //排序 0热门 1价格升序 2价格降序
    /**
     * The category sent with requests; null means no category filter.
     */
    private Attribute categoryAttribute;
    /**
     * Replaced as a whole on confirm and reset, never edited in place here.
     */
    private Set<Attribute> selectAttributes = new HashSet<>();
    /**
     * The price range actually sent with requests.
     */
    private String filterMinPrice = "";
    private String filterMaxPrice = "";
    /**
     * The latest price typed in the drawer. Example: entering 100 to 500 and closing the drawer
     * without confirming leaves requests on the old range.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Both start at 0 and are parsed from the drawer's strings when chosen.
     */
    private int shopType = 0;
    private int priceStar = 0;

    @Override
    protected Preferential2Presenter createPresenter() {
        return new Preferential2Presenter(getContext(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jujia, container, false);
    }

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
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        recyclerRight = (RecyclerView) view.findViewById(R.id.recycler_right);
        btnHotsaleFilter.setOnClickListener(this);
        btnPriceFilter.setOnClickListener(this);
        view.findViewById(R.id.btn_group_filter).setOnClickListener(this);
        view.findViewById(R.id.btn_reset_filter).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm_filter).setOnClickListener(this);
        // The hot-sale button starts highlighted, matching selectSort 0.
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));

        recyclerOrder.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        setSwipeRefreshLayout(recyclerOrder);
        productAdapter = new JuJiaAdapter(getActivity());
        initRecyclerArrayAdapter(productAdapter);
        recyclerOrder.setAdapter(productAdapter);

        recyclerRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        filterAdapter = new ProductFilterAdapter(getActivity());
        // The fragment itself receives all five kinds of drawer callback.
        filterAdapter.setPriceFilterListener(this);
        filterAdapter.setShopTypeFilterListener(this);
        filterAdapter.setPriceStarFilterListener(this);
        filterAdapter.setCategoryDownFilterListener(this);
        filterAdapter.setCategoryUpFilterListener(this);
        recyclerRight.setAdapter(filterAdapter);
    }

    /**
     * type 1 first load, 2 refresh, 3 load more, 4 re-sort / re-filter; filterType 1 asks for the
     * filter items to be (re)loaded with the first page.
     */
    private void getProductList(int type, int filterType) {
        mvpPresenter.getProductListReq(type, "", filterMinPrice, filterMaxPrice, selectSort, selectAttributes,
                categoryAttribute, "", filterType, 0, shopType, priceStar);
    }

    @Override
    protected void getData() {
        // The first load also asks for the filter items (filterType 1).
        getProductList(1, 1);
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more keep the drawer's current items (filterType 0).
        getProductList(2, 0);
    }

    @Override
    public void onLoadMore() {
        getProductList(3, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_hotsale_filter:
                // Hot sale clears the price button's arrow, so the next price tap starts ascending
                // again.
                selectSort = 0;
                btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
                btnPriceFilter.resetSort(getContext());
                reload(0);
                break;
            case R.id.btn_price_filter:
                // A first tap sorts ascending, then it toggles.
                if (btnPriceFilter.getSortState() == 1) {
                    // Only a state of 1 leads to descending (selectSort 2); any other state, such
                    // as after resetSort, leads to ascending (selectSort 1).
                    btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
                    selectSort = 2;
                } else {
                    btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                    selectSort = 1;
                }
                // The hot-sale label turns grey while a price sort is active.
                btnHotsaleFilter.setTextColor(getResources().getColor(R.color.grey700));
                reload(0);
                break;
            case R.id.btn_group_filter:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_confirm_filter:
                // Confirm reads the selections from the adapter and copies the held price into the
                // range that is sent.
                selectAttributes = filterAdapter.getSelectAttributes();
                categoryAttribute = filterAdapter.getCategoryAttribute();
                filterMinPrice = minPrice;
                filterMaxPrice = maxPrice;
                drawerLayout.closeDrawer(Gravity.RIGHT);
                reload(0);
                break;
            case R.id.btn_reset_filter:
                // Reset clears the drawer and the applied filters, then reloads with filterType 1
                // so the filter items are fetched again.
                filterAdapter.resetData();
                recyclerRight.scrollToPosition(0);
                selectAttributes = new HashSet<>();
                categoryAttribute = null;
                filterMinPrice = "";
                filterMaxPrice = "";
                reload(1);
                break;
        }
    }

    /**
     * Scrolls to the top and shows a progress dialog, which hideLoad dismisses, then requests type
     * 4.
     */
    private void reload(int filterType) {
        recyclerOrder.scrollToPosition(0);
        showProgressDialog();
        getProductList(4, filterType);
    }

    @Override
    public void onPriceFilter(String minPrice, String maxPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    @Override
    public void onShopTypeFilter(String shopTypeId) {
        // Integer.valueOf throws NumberFormatException on a non-numeric id; the value applies on
        // the next request even without confirm.
        shopType = Integer.valueOf(shopTypeId);
    }

    @Override
    public void onPriceStarFilter(String starNum) {
        priceStar = Integer.valueOf(starNum);
    }

    @Override
    public void onCategoryDownFilterListener(Attribute attribute) {
        // A child category applies at once, drops the price range, and refetches the filter items
        // for the new category.
        categoryAttribute = attribute;
        filterMinPrice = "";
        filterMaxPrice = "";
        reload(1);
    }

    @Override
    public void onCategoryUpFilterListener(Attribute attribute) {
        // The list reloads once the parent category comes back (updateCategorySuccess).
        categoryAttribute = attribute;
        // categoryAttribute is set before the request because updateCategorySuccess writes the
        // returned id into it.
        showProgressDialog();
        mvpPresenter.updateCategoryReq(attribute);
    }

    @Override
    public void updateCategorySuccess(long category) {
        // A non-positive id triggers no reload, though categoryAttribute already holds the picked
        // attribute.
        if (category > 0) {
            categoryAttribute.setCategoryId(category);
            filterMinPrice = "";
            filterMaxPrice = "";
            reload(1);
        }
    }

    /**
     * Types 1, 2 and 4 replace the list, 3 appends; the filter drawer is refilled when filterType
     * (allPage) was 1.
     */
    @Override
    public void getDataSuccess(int type, List<GoodItem> listDatas, List<PropItem> propItems, int allPage, int listCount, long currentId) {
        if (type != 3) {
            productAdapter.clear();
            // The drawer is refilled only with a non-empty item list, and its old selections are
            // cleared first so they don't carry over; an empty list keeps the current items.
            if (allPage == 1 && propItems != null && propItems.size() > 0) {
                filterAdapter.clearSelectAttributes();
                filterAdapter.setPropItemList(propItems);
            }
        }
        // Type 3 appends here; any other type appends after the clear above.
        productAdapter.addAll(listDatas);
    }

    @Override
    public void stopRefresh() {
        recyclerOrder.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        productAdapter.pauseMore();
    }

    @Override
    public void loadNoMore() {
        productAdapter.stopMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutEmpty() {
        // Shows EasyRecyclerView's own empty view instead of the base class's empty layout.
        recyclerOrder.showEmpty();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
    }

    /**
     * Dismisses the progress dialog that reload and onCategoryUpFilterListener open.
     */
    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
