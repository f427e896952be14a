/*
 * Shows a market screen with three levels of product categories and a two-column product grid: a
 * horizontal top row, a vertical left list and a horizontal right row. Each level's result drives
 * the next. A top-level result picks the entry matching the id from the intent and requests its
 * left-level children. Left and right results each auto-select their first entry and request the
 * next level, or the products for a right-level entry. Clicking any entry restarts the chain from
 * that level. The presenter reports back through the MarketView callbacks. The lists and the
 * selected tag ids are the state shared between these steps, and refresh and paging reuse the last
 * selected right-level id.
 */
package com.fenberen.ui.activity.substation;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.substation.CategoryInfo;
import com.fenberen.presenter.substation.MarketPresenter;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.activity.personal.CartActivity;
import com.fenberen.ui.adapter.substation.MarketLeft1Adapter;
import com.fenberen.ui.adapter.substation.MarketProductAdapter;
import com.fenberen.ui.adapter.substation.MarketRightAdapter;
import com.fenberen.ui.adapter.substation.MarketTopAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MarketView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarketActivity extends PullAndMoreActivity<MarketPresenter> implements MarketView, View.OnClickListener {

    private TextView tv_market_keyword;
    private ImageView iv_market_back;
    private LinearLayout ll_market_search;
    private ImageView iv_market_cart;
    private RecyclerView recycler_top, recycler_left, recycle_right;
    private EasyRecyclerView recycle_product;


    /**
     * Each list is replaced by the presenter's result and also drives the single-selection loops
     * in the click handlers.
     */
    List<CategoryInfo> topList = new ArrayList<>();
    List<CategoryInfo> leftList = new ArrayList<>();
    List<CategoryInfo> rightList = new ArrayList<>();


    MarketTopAdapter topAdapter;
    MarketLeft1Adapter leftAdapter;
    MarketRightAdapter rightAdapter;
    MarketProductAdapter marketProductAdapter;

    /**
     * categoryTagId is the top entry to preselect, read from the intent. categoryTagId1 to
     * categoryTagId3 hold the current selection per level, and categoryTagId3 is the id that
     * refresh and load-more query, reset to 0 when the right level comes back empty.
     */
    private long categoryTagId, categoryTagId1, categoryTagId2, categoryTagId3;
    private Integer substationType;
    LinearLayoutManager topManager;

    @Override
    protected MarketPresenter createPresenter() {
        return new MarketPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // The extras must hold both keys: a missing bundle or a missing categoryTagId fails on
        // unboxing into the primitive long, while a missing substationType just leaves it null.
        categoryTagId = (Long) bundle.getSerializable("categoryTagId");
        substationType = (Integer) bundle.getSerializable("substationType");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substation_market);
        // initData must run before the first request, because the request reads substationType.
        // initUI must also come first, because the callbacks use the adapters and topManager it
        // creates.
        initData();
        initUI();
        initStateLayout();
        showLoadLayout();
        // Starts the cascade at the top level. The same 13 and substationType are passed at every
        // category level.
        mvpPresenter.getListCategoryTag1(0L, 13, substationType);
    }


    @Override
    protected void initUI() {
        super.initUI();
        tv_market_keyword = (TextView) findViewById(R.id.tv_market_keyword);
        iv_market_back = (ImageView) findViewById(R.id.iv_market_back);
        ll_market_search = (LinearLayout) findViewById(R.id.ll_market_search);
        iv_market_cart = (ImageView) findViewById(R.id.iv_market_cart);
        recycler_top = (RecyclerView) findViewById(R.id.recycler_top);
        recycler_left = (RecyclerView) findViewById(R.id.recycler_left);
        recycle_right = (RecyclerView) findViewById(R.id.recycle_right);
        recycle_product = (EasyRecyclerView) findViewById(R.id.recycle_product);

        // HomeApp.homekeyword must be non-null; when it is empty the search bar shows a fixed
        // placeholder word.
        if (HomeApp.homekeyword.isEmpty()) {
            tv_market_keyword.setText("玩具");
        } else {
            tv_market_keyword.setText(HomeApp.homekeyword);
        }

        iv_market_back.setOnClickListener(this);
        ll_market_search.setOnClickListener(this);
        iv_market_cart.setOnClickListener(this);

        //顶部分类
        setRecycleTop();

        //左边分类
        setRecyclerLeft();

        //右边分类
        setRecycleRight();
        // Creates marketProductAdapter, which getListCategoryTag3Success and
        // getListProductsByTagId use, so it must exist before any product or level-3 result
        // arrives.
        setRecyclerProduct();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_market_back:
                finish();
                break;
            case R.id.ll_market_search:
                ActivityUtil.startActivity(this, SearchActivity.class, null);
                break;
            case R.id.iv_market_cart:
                // Only logged-in users open the cart; others see a toast and are sent to login.
                if (HomeApp.hasLogin) {
                    HomeApp.finishSingleActivityByClass(CartActivity.class);
                    ActivityUtil.startActivity(this, CartActivity.class, null);
                } else {
                    MyToast.showCustomCenterToast(this, "请先登录");
                    IntentUtils.redirectToThirdLogin(this, false);
                }
                break;
        }
    }

    //顶部分类
    private void setRecycleTop() {
        topManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        topManager.setInitialPrefetchItemCount(4);
        recycler_top.setLayoutManager(topManager);

        topAdapter = new MarketTopAdapter(this);
        recycler_top.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single selection: only the clicked index is checked and all others are cleared,
                // then notifyDataSetChanged redraws the highlight.
                for (int a = 0; a < topList.size(); a++) {
                    if (a == position) {
                        topList.get(a).setChecked(true);
                    } else {
                        topList.get(a).setChecked(false);
                    }
                }
                topAdapter.notifyDataSetChanged();
                // Loading the clicked entry's left-level children sets off the rest of the cascade
                // through the success callbacks.
                categoryTagId1 = topList.get(position).getCategoryTagId();
                showProgressDialog("加载中...");
                mvpPresenter.getListCategoryTag2(categoryTagId1, 13, substationType);

            }

        });
    }

    //左边分类
    private void setRecyclerLeft() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_left.setLayoutManager(layoutManager);
        leftAdapter = new MarketLeft1Adapter(this);
        recycler_left.setAdapter(leftAdapter);

        leftAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int a = 0; a < leftList.size(); a++) {
                    if (a == position) {
                        leftList.get(a).setChecked(true);
                    } else {
                        leftList.get(a).setChecked(false);
                    }
                }
                leftAdapter.notifyDataSetChanged();
                // Same single-selection pattern one level down; it requests only the right level,
                // whose result then loads products.
                categoryTagId2 = leftList.get(position).getCategoryTagId();
                showProgressDialog("加载中...");
                mvpPresenter.getListCategoryTag3(categoryTagId2, 13, substationType);

            }

        });
    }

    //右边分类
    private void setRecycleRight() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager.setInitialPrefetchItemCount(4);
        recycle_right.setLayoutManager(manager);

        rightAdapter = new MarketRightAdapter(MarketActivity.this);
        recycle_right.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                for (int a = 0; a < rightList.size(); a++) {
                    if (a == position) {
                        rightList.get(a).setChecked(true);
                    } else {
                        rightList.get(a).setChecked(false);
                    }
                }
                rightAdapter.notifyDataSetChanged();
                // A right-level click goes straight to products with type 1, which replaces the
                // grid contents.
                categoryTagId3 = rightList.get(position).getCategoryTagId();
                showProgressDialog("加载中...");
                mvpPresenter.getListProductsBy3TagIdJSON(1, categoryTagId3);

            }
        });
    }

    //返回顶部的数据
    @Override
    public void getListCategoryTag1Success(List<CategoryInfo> loadData) {
        // Example: if categoryTagId is 7 and the ids returned are 3, 7 and 9, index 1 is checked,
        // categoryTagId1 becomes 7, the row scrolls it to the left edge and its children are
        // requested. If no id matches, nothing is selected and no further request is made.
        topList = loadData;
        topAdapter.clear();
        topAdapter.addAll(topList);
        if (topList.size() > 0) {
            for (int a = 0; a < topList.size(); a++) {
                if (categoryTagId == topList.get(a).getCategoryTagId()) {
                    topList.get(a).setChecked(true);
                    categoryTagId1 = topList.get(a).getCategoryTagId();
                    topManager.scrollToPositionWithOffset(a, 0);
                    showProgressDialog("加载中...");
                    mvpPresenter.getListCategoryTag2(categoryTagId1, 13, substationType);
                } else {
                    topList.get(a).setChecked(false);
                }
            }
        }
    }

    //左边分类数据
    @Override
    public void getListCategoryTag2Success(List<CategoryInfo> loadData) {
        // The first left entry is selected automatically. On an empty result nothing further is
        // requested.
        leftList = loadData;
        leftAdapter.clear();
        leftAdapter.addAll(leftList);

        if (leftList.size() > 0) {
            leftList.get(0).setChecked(true);
            categoryTagId2 = leftList.get(0).getCategoryTagId();
            showProgressDialog("加载中...");
            mvpPresenter.getListCategoryTag3(categoryTagId2, 13, substationType);
        }

    }

    //右边分类数据
    @Override
    public void getListCategoryTag3Success(List<CategoryInfo> loadData) {
        rightList = loadData;
        rightAdapter.clear();
        rightAdapter.addAll(rightList);

        // The first right entry is selected automatically and its products are loaded with type 1.
        if (rightList.size() > 0) {
            rightList.get(0).setChecked(true);
            categoryTagId3 = rightList.get(0).getCategoryTagId();
            showProgressDialog("加载中...");
            mvpPresenter.getListProductsBy3TagIdJSON(1, categoryTagId3);
        } else {
            // With no right-level entries the grid is emptied, and the id is reset to 0, which
            // later refresh and load-more calls then pass.
            categoryTagId3 = 0;
            marketProductAdapter.clear();
        }
    }

    @Override
    public void getListProductsByTagId(int type, List<GoodItem> loadData) {
        // Type 1 comes from a category selection and type 2 from pull-to-refresh, and both replace
        // the grid. Type 3 from load-more appends. Example: with 20 items shown and 20 returned,
        // load-more leaves 40, while a refresh leaves 20.
        if (type == 1) {
            marketProductAdapter.clear();
        }
        if (type == 2) {
            marketProductAdapter.clear();
        }
        marketProductAdapter.addAll(loadData);
    }

    //商品数据
    private void setRecyclerProduct() {

        // Reads the first visible item before the layout manager is replaced and restores it after
        // the adapter is attached. On the first call no manager exists yet, so it stays 0.
        int position = 0;
        if (recycle_product.getRecyclerView().getLayoutManager() != null) {
            position = ((LinearLayoutManager) (recycle_product.getRecyclerView().getLayoutManager())).findFirstVisibleItemPosition();
        }
        setSwipeToRefresh(recycle_product);
        recycle_product.setRefreshListener(this);

        // Two vertical columns; GAP_HANDLING_NONE keeps the grid from moving items around to fill
        // uneven gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycle_product.setLayoutManager(staggeredGridLayoutManager);

        marketProductAdapter = new MarketProductAdapter(this);
        initRecyclerArrayAdapter(marketProductAdapter);
        recycle_product.setAdapter(marketProductAdapter);
        recycle_product.scrollToPosition(position);

    }

    @Override
    public void stopRefresh() {
        recycle_product.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Called when the presenter has no further pages; stops load-more for the product list.
        marketProductAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Called after a failed page load; pauses load-more rather than ending it.
        marketProductAdapter.pauseMore();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Type 2 reloads the current right-level category and replaces the grid.
        mvpPresenter.getListProductsBy3TagIdJSON(2, categoryTagId3);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Type 3 asks for the next page of the same category and appends it.
        mvpPresenter.getListProductsBy3TagIdJSON(3, categoryTagId3);

    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();

    }

    @Override
    public void showLayoutError(int errorType) {
        commFailResult(errorType);

    }

    /**
     * Left empty because the loading state comes from showLoadLayout in onCreate and from the
     * progress dialogs.
     */
    @Override
    public void showLayoutLoad() {
    }

    @Override
    public void showLoad() {
        // The same progress dialog the click handlers and level callbacks open directly; hideLoad
        // dismisses it.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

}
