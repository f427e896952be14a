/*
 * Shows a paged product list that can be opened from several entry points, then sorted, filtered,
 * switched between grid and list, and reset. The launch extras set the starting query in initData.
 * Every later action (sort tab, filter drawer callback, category event, special tab, load more,
 * reset) rewrites some of the shared query fields and sends the whole set again through the
 * presenter, using the new-product request when isNew is set. The refresh type sent with each
 * request comes back in getDataSuccess, which decides whether the adapter is cleared or appended
 * to. getDataSuccess also keeps singleGoodItems as a copy, so the grid toggle can rebuild the
 * adapter. initData must run before initUI and getFirstData, because both read the fields it sets.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.fenberen.event.ScrollEvent;
import com.fenberen.presenter.product.ProductListPresenter;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.personal.HistoryActivity;
import com.fenberen.ui.adapter.listener.RecyclerViewScrollListener;
import com.fenberen.ui.adapter.product.ProductAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.ui.fragment.filter.ProductFilterFragment;
import com.fenberen.ui.widget.product.SortFilterButton;
import com.fenberen.utils.IntentUtils;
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

/**
 * Serves as the presenter's view and as the filter fragment's callback for filtering and reset.
 * The query state lives in the fields below and is read fresh on every request, so a change to any
 * field affects the next request, whatever triggered it.
 */
public class ProductListActivity extends PullAndMoreActivity<ProductListPresenter> implements ProductListView,View.OnClickListener, SingleFilterCallBack, SingleResetCallBack {

    @BindView(R.id.toolbar_comm)
    Toolbar toolbarComm;
    @BindView(R.id.text_content)
    TextView textContent;
    @BindView(R.id.btn_to_history)
    ImageView btnToHistory;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.btn_hotsale_filter)
    TextView btnHotsaleFilter;
    @BindView(R.id.btn_price_filter)
    SortFilterButton btnPriceFilter;
    @BindView(R.id.btn_group_filter)
    LinearLayout btnGroupFilter;
    @BindView(R.id.image_grid)
    ImageView imageGrid;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.recycler_product_list)
    EasyRecyclerView recyclerProductList;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Sort order sent with each request: 0 for the hot-sale tab, and 1 or 2 for the two price
     * directions chosen in checkPriceFilter.
     */
    protected Integer selectSort = 0;
    /**
     * Replaced by a new instance each time setRecyclerProduct runs, so any reference held from
     * before a layout switch points at the old, detached adapter.
     */
    public ProductAdapter productAdapter;
    /**
     * Price bounds from the filter drawer; category events, updateCategorySuccess and Reset set
     * them back to empty strings.
     */
    private String filterMinPrice = "";
    private String filterMaxPrice = "";
    private String categoryId;
    /**
     * Stays null unless the activity was opened with source type 4.
     */
    private Integer wwwType = null;
    /**
     * The first* fields keep the launch values so that Reset and each result can restore them
     * after filters change the working copies.
     */
    private String firstCategoryId = "";
    private String brandId;
    private String firstBrandId = "";
    private String firstSearchContent = "";
    private String productId;
    /**
     * Entry-point code read from the fromType extra; it picks which extras initData reads and
     * which branch Reset takes.
     */
    private int sourceType;

    private String brandCenterId;
    private String supplyId;
    private String categoryIds;
    /**
     * Set only for source type 6. It switches every request to getNewProductListReq, which takes
     * no productId, wwwType, supplyId, search text, brandCenterId or boolean flag.
     */
    private boolean isNew = false;
    /**
     * The screen starts in grid mode; the layout_grid click flips this value.
     */
    private boolean isGrid = true;
    private String searchContent;
    /**
     * Every item loaded since the last replacing refresh, in load order. It is the only source for
     * refilling the empty adapter built when the layout is switched.
     */
    private List<GoodItem> singleGoodItems = new ArrayList<>();
    protected Set<Attribute> selectAttributes;
    private Attribute categoryAttribute;
    /**
     * Created in initFragment; getDataSuccess hands it new filter items.
     */
    private ProductFilterFragment singleFilterFragment;
    private int shopType = 0;
    private int priceStar = 0;
    private long ctid;
    private long firstCtid;
    /**
     * True only for source types 10 and 11, which also set promoteSales and wwwTypeStr. It decides
     * whether the two special tabs get click listeners, and it is passed to every adapter.
     */
    private boolean isShowSpecial=false;
    private Integer promoteSales=null;
    private String   wwwTypeStr=null;
    private RecyclerViewScrollListener recyclerViewScrollListener;

    /**
     * Looked up with findViewById in initUI rather than bound by ButterKnife, so these are null
     * until initUI has run; onCreate uses them only after that call.
     */
    LinearLayout ll_product_local,ll_product_special;
    LinearLayout ll_product_shopping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // Registered before any request is sent; onDestroy unregisters with the same isRegistered
        // guard.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // initData must come first: initUI reads searchContent and isShowSpecial, and getFirstData
        // sends the fields initData sets. getIntent().getExtras() must be non-null, since initData
        // reads from it without a check.
        initData();
        initFragment();
        initUI();
        showLoadLayout();
        getFirstData();

        // The two tab listeners are attached only for source types 10 and 11; otherwise their
        // clicks never reach onClick.
        if (isShowSpecial) {
             ll_product_special.setVisibility(View.GONE);
            ll_product_local.setOnClickListener(this);
            ll_product_shopping.setOnClickListener(this);
        }else {
             ll_product_special.setVisibility(View.GONE);
        }
    }

    private void initFragment() {
        // The filter fragment is created with argument 1 and handed to the base class;
        // getDataSuccess later passes it the filter items from the response.
        singleFilterFragment = ProductFilterFragment.getInstance(1);
        setFragment(singleFilterFragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the two special tabs. Each one changes only wwwTypeStr and repeats the current query
     * with refresh type 2, which getDataSuccess treats like a first load, clearing the list. The
     * new wwwTypeStr stays in effect for the sorting, filtering, paging and reset that follow.
     */
    @Override
    public void onClick(View view) {
         switch (view.getId()) {
            case R.id.ll_product_local:
                showProgressDialog();
                wwwTypeStr="20";
                if (!isNew){
                    mvpPresenter.getProductListReq(2, categoryId, productId, filterMinPrice,
                            filterMaxPrice, wwwType, selectSort,supplyId,searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);

                }else {
                    mvpPresenter.getNewProductListReq(2, categoryId, filterMinPrice,
                            filterMaxPrice, selectSort,selectAttributes, categoryAttribute,categoryIds,1, ctid,shopType,priceStar, HomeApp.substationType,promoteSales,wwwTypeStr
                    );
                }
                break;
            case R.id.ll_product_shopping:
                showProgressDialog();
                wwwTypeStr="1,2,3,4,5,6,7,8,10,11,12,13,14,15,16";
                if (!isNew){
                    mvpPresenter.getProductListReq(2, categoryId, productId, filterMinPrice,
                            filterMaxPrice, wwwType, selectSort,supplyId,searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);

                }else {
                    mvpPresenter.getNewProductListReq(2, categoryId, filterMinPrice,
                            filterMaxPrice, selectSort,selectAttributes, categoryAttribute,categoryIds,1, ctid,shopType,priceStar, HomeApp.substationType,promoteSales,wwwTypeStr
                    );
                }
                 break;
        }
    }

    @Override
    protected void initData() {
        Bundle b = getIntent().getExtras();
        productId = b.getString("productId");
        // A missing fromType falls back to 1, the category entry.
        sourceType = b.getInt("fromType", 1);

        // Each case fills only the fields its entry point carries. A fromType with no case here
        // leaves every query field at its default.
        switch (sourceType) {
            case 1:
                firstCategoryId = b.getString("categoryId");
                categoryIds = b.getString("categoryId");
                break;
            case 2:
                firstBrandId = b.getString("brandId");
                brandId = b.getString("brandId");
                break;
            case 3:
            // Search entries 3 and 31 read the same extra. The first* copy is what later results
            // and Reset restore searchContent to.
            case 31:
                firstSearchContent = b.getString("searchContent");
                searchContent = b.getString("searchContent");
                KLog.i("带进来的----", firstSearchContent + "  " + searchContent);
                break;
            case 4:
                // Bundle.getInt returns 0 when the extra is missing, so wwwType becomes 0 rather
                // than staying null.
                wwwType = b.getInt("wwwType");
                break;
            case 5:
                categoryIds = b.getString("categoryIds");
                break;
            case 6:
                isNew = true;
                break;
            case 7:
                // The ctid extra must hold a decimal string, because Long.valueOf throws
                // NumberFormatException on null or non-numeric text. ctid and firstCtid start out
                // equal, and Reset sends firstCtid.
                String ctidStr = b.getString("ctid");
                ctid = Long.valueOf(ctidStr);
                firstCtid = Long.valueOf(ctidStr);
                break;
            case 8:
                supplyId = b.getString("supplyId");
                break;
            case 9:
                brandCenterId = b.getString("brandCenterId");
                break;
            case 10:
                isShowSpecial=true;
                promoteSales=20;
                wwwTypeStr="20";
                break;
            // Types 10 and 11 differ only in their starting wwwTypeStr, which matches the values
            // the two special tabs set in onClick.
            case 11:
                isShowSpecial=true;
                promoteSales=20;
                wwwTypeStr="1,2,3,4,5,6,7,8,10,11,12,13,14,15,16";
                break;
        }
    }

    @Override
    protected void initUI() {
        ll_product_special=(LinearLayout)findViewById(R.id.ll_product_special);
        ll_product_local=(LinearLayout)findViewById(R.id.ll_product_local);
        ll_product_shopping=(LinearLayout)findViewById(R.id.ll_product_shopping);
        setTitle("");
        // The search bar shows the launch search text when there is any, and otherwise a prompt;
        // it is not updated when searchContent changes later.
        if (!TextUtils.isEmpty(searchContent)) {
            textContent.setText(searchContent);
        } else {
            textContent.setText("请输入搜索内容");
        }

        setSupportActionBar(toolbarComm);
        toolbarComm.setNavigationIcon(R.drawable.back_icon);
        toolbarComm.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // These base-class setup calls come after ButterKnife.bind, so the bound views are in
        // place. setRecyclerProduct also needs isShowSpecial from initData.
        initStateLayout();
        initDrawerLayout();
        setDrawerLayout();
        setRecyclerProduct(isGrid);

        // Hot-sale is highlighted at start, matching the initial selectSort of 0.
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Replaces the layout manager and builds a new, empty adapter while keeping roughly the same
     * scroll position. Before the swap it reads a position from the outgoing manager. On a toggle
     * to grid, the old manager is the list's LinearLayoutManager; on a toggle to list, it is the
     * two-column staggered grid.
     */
    private void setRecyclerProduct(boolean isGrid) {
        int firstVisibileItem = 0;
        // Sized for the two grid spans, because findFirstCompletelyVisibleItemPositions fills one
        // entry per span and needs at least spanCount slots. With no manager yet, {0, 1} stays and
        // the list scrolls to 0.
        int[] lastPositions = {0, 1};
        if (isGrid) {
            if (recyclerProductList.getRecyclerView().getLayoutManager() != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerProductList.getRecyclerView().getLayoutManager();
                firstVisibileItem = linearLayoutManager.findFirstVisibleItemPosition();
            }
            // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
            // spans to close gaps.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerProductList.getRecyclerView().setLayoutManager(manager);
        } else {
            if (recyclerProductList.getRecyclerView().getLayoutManager() != null) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerProductList.getRecyclerView().getLayoutManager();
                lastPositions = staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
            }
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerProductList.getRecyclerView().setLayoutManager(manager);
        }
        initBtnToTop(recyclerProductList.getRecyclerView());
        setScrollEvent(recyclerProductList.getRecyclerView(), true);
        setRecyclerScrolled();
        // A fresh adapter is built on each switch because the item layout depends on isGrid. It
        // starts empty, so any caller that switches layouts must refill it, as onViewClicked does
        // from singleGoodItems.
        productAdapter = new ProductAdapter(this, isGrid);
        productAdapter.setIsShowSpecial(isShowSpecial);
        initRecyclerArrayAdapter(productAdapter);
        recyclerProductList.setAdapter(productAdapter);
        // Example: a list with item 14 at the top switches to grid and scrolls to 14. Going from
        // grid to list uses the first column's first fully visible item.
        if (isGrid) {
            recyclerProductList.scrollToPosition(firstVisibileItem);
        } else {
            recyclerProductList.scrollToPosition(lastPositions[0]);
        }
    }

    private void resetRecyclerScrollListener() {
    }

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter(this,this);
    }

    /**
     * Handles the bound toolbar and sort-bar views. The sort tabs change selectSort and reload,
     * the group button opens the filter drawer, and layout_grid switches layouts without a network
     * request.
     */
    @OnClick({R.id.btn_to_history, R.id.layout_search, R.id.btn_hotsale_filter, R.id.btn_price_filter, R.id.btn_group_filter, R.id.layout_grid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_history:
                if (HomeApp.hasLogin) {
                    HomeApp.finishSingleActivityByClass(HistoryActivity.class);
                    ActivityUtil.startActivity(this, HistoryActivity.class, null);
                } else {
                    MyToast.showCustomCenterToast(this,"请先登录");
                    ActivityUtil.startActivity(this, LoginActivity.class, null);
                }
                break;
            case R.id.layout_search:
                IntentUtils.redirectToSearch(this, searchContent);
                break;
            case R.id.btn_hotsale_filter:
                // productId is cleared before sorting, so this request and every later one send an
                // empty productId instead of the launch value.
                resetProductId();
                setSortTabUI(R.id.btn_hotsale_filter);
                break;
            case R.id.btn_price_filter:
                resetProductId();
                setSortTabUI(R.id.btn_price_filter);
                break;
            case R.id.btn_group_filter:
                mDrawerLayout.openDrawer(drawerContent);
                break;
            case R.id.layout_grid:
                // Toggles isGrid and swaps the icon. The items already loaded are reused, so no
                // request is sent.
                if (isGrid) {
                    isGrid = false;
                    imageGrid.setImageDrawable(getResources().getDrawable(R.drawable.product_filter_grid));
                } else {
                    isGrid = true;
                    imageGrid.setImageDrawable(getResources().getDrawable(R.drawable.product_filter_row));
                }
                setRecyclerProduct(isGrid);
                // The new adapter starts empty, so every loaded item is added back from
                // singleGoodItems.
                productAdapter.addAll(singleGoodItems);
                break;
        }
    }

    /**
     * Empties productId; the sort taps and filterByAttribute call it, but Reset does not.
     */
    private void resetProductId() {
        productId = "";
    }

    /**
     * Updates the tab look and selectSort, then reloads from scratch with refresh type 4, so
     * getDataSuccess clears the list. The hot-sale branch sets selectSort to 0 and calls resetSort
     * on the price button; the price branch cycles the direction and greys the hot-sale label.
     */
    private void setSortTabUI(int id) {
        switch (id) {
            case R.id.btn_hotsale_filter:
                checkHotFilter();
                btnPriceFilter.resetSort(this);
                showProgressDialog();
                if (!isNew) {
                    Log.d("搜索", "-------1-------");
                    mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,
                            filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute,categoryIds,0, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);
                } else {
                    mvpPresenter.getNewProductListReq(4,  categoryId, filterMinPrice,
                            filterMaxPrice, selectSort, selectAttributes, categoryAttribute,categoryIds,0, ctid,shopType,priceStar, HomeApp.substationType,promoteSales,wwwTypeStr
                    );
                    Log.d("搜索", "-------2-------");
                }
                break;
            case R.id.btn_price_filter:
                checkPriceFilter();
                btnHotsaleFilter.setTextColor(getResources().getColor(R.color.grey700));
                showProgressDialog();
                if (!isNew) {
                    mvpPresenter.getProductListReq(4,  categoryId, productId, filterMinPrice,
                            filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute,categoryIds,0, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);
                    Log.d("搜索", "-------3-------");

                } else {
                    mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice,
                            filterMaxPrice, selectSort, selectAttributes, categoryAttribute,categoryIds,0, ctid,shopType,priceStar, HomeApp.substationType,promoteSales,wwwTypeStr);

                    Log.d("搜索", "-------4-------");
                }
                break;
        }
    }

    protected void checkHotFilter() {
        selectSort = 0;
        btnHotsaleFilter.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Maps the button's current state to the next one: states 0 and 2 set SORT_UP with selectSort
     * 1, and state 1 sets SORT_DOWN with selectSort 2. Any other state leaves both unchanged, yet
     * setSortTabUI still sends the reload.
     */
    protected void checkPriceFilter() {
        switch (btnPriceFilter.getSortState()) {
            case 0:
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_UP);
                selectSort = 1;
                break;
            case 1:
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_DOWN);
                selectSort = 2;
                break;
            case 2:
                btnPriceFilter.setSortState(this, SortFilterButton.SORT_UP);
                selectSort = 1;
                break;
        }
    }


    /**
     * Runs on the posting thread and touches views and the progress dialog, so these events must
     * be posted from the main thread. what 2 applies the category at once; what 3 first asks the
     * presenter to update it and continues in updateCategorySuccess. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CategoryEvent event) {
        switch (event.getWhat()) {
            case 2:
                categoryAttribute = (Attribute) event.getObj();

                showProgressDialog();
                // A category change drops the price range and any search edit; selectAttributes,
                // the sort order and productId are kept.
                filterMinPrice = "";
                filterMaxPrice = "";
                searchContent = firstSearchContent;
                if (!isNew) {
                    Log.d("搜索", "-------5-------");
                    mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,
                            filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);
                } else {
                    Log.d("搜索", "-------6-------");

                    mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice,
                            filterMaxPrice, selectSort, selectAttributes, categoryAttribute,categoryIds,1, ctid,shopType,priceStar, HomeApp.substationType,promoteSales,wwwTypeStr);
                }

                break;
            case 3:
                Log.d("江", "=================请求上级cid===========3====");
                categoryAttribute = (Attribute) event.getObj();
                showProgressDialog();
                // The attribute is stored before the call because updateCategorySuccess writes the
                // returned id into it.
                mvpPresenter.updateCategoryReq(categoryAttribute);
                break;

        }
    }

    /**
     * Brings both bars back into view, then adds a scroll listener that slides them up on hide()
     * and back on show(). Example: with a 56 px toolbar, the toolbar moves to -56 and the filter
     * bar to -112, twice the toolbar height, both measured from their laid-out positions.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ScrollEvent event) {
        toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        layoutFilter.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());

        recyclerProductList.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public void hide() {
                toolbarComm.animate().translationY(-toolbarComm.getHeight()).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutFilter.animate().translationY(-toolbarComm.getHeight() * 2).setInterpolator(new AccelerateDecelerateInterpolator());
            }

            @Override
            public void show() {
                toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutFilter.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        });

    }

    /**
     * Refresh type 1 marks the first load. getDataSuccess clears the adapter for it and lets the
     * filter fragment receive the filter items.
     */
    @Override
    protected void getFirstData() {
        Log.d("巢", "isNew====>" + isNew);

        if (!isNew) {
            Log.d("搜索", "-------7-------");
            mvpPresenter.getProductListReq(1, categoryId, productId, filterMinPrice,
                    filterMaxPrice, wwwType, selectSort,supplyId,searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);
        } else {
            Log.d("搜索", "-------8-------");

            mvpPresenter.getNewProductListReq(1, categoryId, filterMinPrice,
                    filterMaxPrice, selectSort,selectAttributes, categoryAttribute,categoryIds,1, ctid,shopType,priceStar, HomeApp.substationType,promoteSales,wwwTypeStr
            );
        }
    }

    /**
     * Sends the same query with refresh type 3, so getDataSuccess keeps the current items and
     * appends the page to both the adapter and singleGoodItems.
     */
    @Override
    public void onLoadMore() {
        if (!isNew) {
            Log.d("搜索", "-------9-------");

            mvpPresenter.getProductListReq(3, categoryId, productId, filterMinPrice,
                    filterMaxPrice, wwwType, selectSort,supplyId,searchContent, selectAttributes, categoryAttribute,categoryIds,0, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);
        } else {
            Log.d("搜索", "-------10-------");

            mvpPresenter.getNewProductListReq(3, categoryId, filterMinPrice,
                    filterMaxPrice, selectSort, selectAttributes, categoryAttribute,categoryIds,0, ctid,shopType,priceStar, HomeApp.substationType,promoteSales,wwwTypeStr
            );
        }
    }

    /**
     * The presenter's end-of-load hook only closes the progress dialog shown before each request;
     * showLoad below does nothing.
     */
    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    /**
     * An empty result uses the recycler's own empty view rather than the base class's layout
     * states.
     */
    @Override
    public void showLayoutEmpty() {
        recyclerProductList.showEmpty();
    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void stopRefresh() {

        recyclerProductList.setRefreshing(false);
    }

    /**
     * stopMore ends load-more for this list, while pauseMore below only pauses it, so loading can
     * resume after a failure.
     */
    @Override
    public void loadNoMore() {
        productAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        productAdapter.pauseMore();
    }

    /**
     * Reusable buffers for getBrandIdChecked. Each call clears them first, so a result must be
     * used before the next call.
     */
    List<String> brandsList = new ArrayList<String>();
    StringBuilder brandIds = new StringBuilder();

    /**
     * Collects the brand ids of checked attributes (isChecked 2) from filter groups marked as
     * brands (isBrands 1) and joins them with commas in list order. Example: checked brands 12 and
     * 40 give "12,40"; no checked brand, or an empty list, gives null. A null filterItems throws
     * at size().
     */
    private String getBrandIdChecked(List<PropItem> filterItems) {
        brandsList.clear();
        brandIds.delete(0, brandIds.length());
        if (filterItems.size() > 0) {
            for (int i = 0; i < filterItems.size(); i++) {
                if (filterItems.get(i).getIsBrands() == 1) {
                    for (int j = 0; j < filterItems.get(i).getAttributes().size(); j++) {
                        if (filterItems.get(i).getAttributes().get(j).getIsChecked() == 2) {
                            brandsList.add(filterItems.get(i).getAttributes().get(j).getBrandId() + "");
                        }
                    }
                }
            }
            for (int k = 0; k < brandsList.size(); k++) {
                brandIds.append(brandsList.get(k) + "");
                if (k < brandsList.size() - 1) {
                    brandIds.append(",");
                }
            }
        }


        return brandIds.length() > 0 ? brandIds.toString() : null;
    }


    @Override
    public void getDataSuccess(int refreshType, List<GoodItem> goodsList, List<PropItem> filterItems, int showMoreState, long cid, String keyword, int showType, String responseBrandIds) {
        // The returned cid becomes the categoryId for later requests; a cid of 0 gives the string
        // "0".
        categoryId = cid + "";
        // Without brand ids in the response, brandCenterId is rebuilt from the checked brands in
        // this page's filter items. That value is then sent with the following sort, page and
        // filter requests.
        if (responseBrandIds == null) {
            brandCenterId = getBrandIdChecked(filterItems);
            Log.d("关键字", "-----getBrandIdChecked--5-->" + getBrandIdChecked(filterItems));
        } else
            brandCenterId = responseBrandIds;

        Log.d("关键字", "----关键字--->" + searchContent);
        Log.d("关键字", "----brandCenterId--->" + brandCenterId);

        // types 1, 2 and 4 replace the list, type 3 appends the next page
        switch (refreshType) {
            case 1:
            case 2:
            case 4:
                productAdapter.clear();
                // Every result restores the launch search text, so an edit to searchContent lasts
                // for one request only.
                searchContent = firstSearchContent;
                // The filter fragment is refreshed only when showMoreState is 1 and filter items
                // are present; otherwise it keeps the previous ones.
                if (showMoreState == 1&&filterItems!=null&&filterItems.size()>0) {
                    singleFilterFragment.filterLoadComplete(filterItems);
                }
                if (refreshType == 4) {
                    resetRecyclerScrollListener();
                }
                break;
            case 3:
                searchContent = firstSearchContent;
                break;
        }

        productAdapter.addAll(goodsList);

        // Type 3 appends the page to singleGoodItems; the other types start it over.
        if (refreshType != 3) {
            singleGoodItems = new ArrayList<>();
        }
        // A null page leaves singleGoodItems unchanged: still holding earlier items on type 3, and
        // empty after a replacing refresh.
        if (goodsList != null) {
            singleGoodItems.addAll(goodsList);
        }
    }

    @Override
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> obj) {

    }

    /**
     * Second half of the what-3 category event. A positive cid is written into categoryAttribute
     * and the list reloads with refresh type 4. A cid of 0 or less sends nothing.
     */
    @Override
    public void updateCategorySuccess(long cid) {
        Log.d("江", "=================updateCategorySuccess===========3====");
        if (cid > 0) {
            categoryAttribute.setCategoryId(cid);
            filterMinPrice = "";
            filterMaxPrice = "";
            searchContent = firstSearchContent;
            if (!isNew) {
                Log.d("搜索", "-------11-------");

                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,
                        filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);
            } else {
                Log.d("搜索", "-------12-------");

                mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice,
                        filterMaxPrice, selectSort, selectAttributes, categoryAttribute,categoryIds,1, ctid,shopType,priceStar, HomeApp.substationType,promoteSales,wwwTypeStr
                );
            }
        }


    }

    /**
     * Clears every filter and restores the launch values, then repeats the request for the source
     * type. Source types 5, 8, 11 and 31 repeat the plain request with the launch values.
     */
    @Override
    public void Reset() {
        // selectAttributes, selectSort, productId, shopType, priceStar and wwwTypeStr are not
        // touched here, so they still apply to the reset request.
        categoryAttribute = null;
        filterMinPrice = "";
        filterMaxPrice = "";
        categoryId = "";
        searchContent = firstSearchContent;
        brandId = "";
        brandCenterId = null;
        showProgressDialog();
        // A sourceType without a case here sends no request; source 9 joins the plain group, and
        // source 10 sends the same plain request.
        switch (sourceType) {
            case 1:
                // Only the category entry restores categoryIds; other sources keep whatever
                // categoryIds holds now.
                categoryIds = firstCategoryId;
                Log.d("搜索", "-------13-------");

                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,
                        filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);

                break;
            case 2:
                brandId = firstBrandId;
                Log.d("搜索", "-------14-------");

                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,
                        filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);

                break;
            case 7:
                Log.d("搜索", "-------18-------");

                // Sends firstCtid, the launch ctid, in the place where the other branches send
                // ctid.
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,
                        filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute,categoryIds,1, firstCtid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);
                break;
            case 5:
            case 8:
            case 11:
            case 31:
            case 9:
                Log.d("搜索", "-------19-------");
                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,
                        filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);

                break;
             case 10:
                 mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);
                 break;

            case 3:
                KLog.i("from search----");
                searchContent = firstSearchContent;
                KLog.e("关键字:---------" + searchContent);
                Log.d("搜索", "-------15-------");

                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,
                        filterMaxPrice, wwwType, selectSort, supplyId, searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);

                break;
            case 4:
                Log.d("搜索", "-------16-------");

                mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,
                        filterMaxPrice, wwwType, selectSort,supplyId,searchContent, selectAttributes, categoryAttribute,categoryIds,1, ctid,brandCenterId,shopType,priceStar,false, HomeApp.substationType,promoteSales,wwwTypeStr);
                break;
            case 6:
                Log.d("搜索", "-------17-------");

                // Source 6 uses the new-product request, in line with isNew.
                mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice,
                        filterMaxPrice, selectSort,selectAttributes, categoryAttribute,categoryIds,1, ctid,shopType,priceStar, HomeApp.substationType,promoteSales,wwwTypeStr
                );
                break;
        }
    }

    /**
     * Called by the filter fragment with its full state. Every filter field is replaced, the list
     * returns to the top, and the query reloads with refresh type 4. The plain request passes true
     * in the boolean slot, where every other call passes false.
     */
    @Override
    public void filterByAttribute(String minPrice, String maxPrice, Set<Attribute> selectAttributes, Attribute attribute, int shopType, int priceStar) {
        resetProductId();
        filterMinPrice = minPrice;
        filterMaxPrice = maxPrice;
        this.shopType = shopType;
        this.priceStar = priceStar;
        this.selectAttributes = selectAttributes;
        categoryAttribute = attribute;
        KLog.e("关键字:---------" + searchContent);
        recyclerProductList.scrollToPosition(0);
        showProgressDialog();
        if (!isNew){
            Log.d("搜索", "-------20-------");
            mvpPresenter.getProductListReq(4, categoryId, productId, filterMinPrice,
                    filterMaxPrice, wwwType, selectSort, supplyId,searchContent, selectAttributes, categoryAttribute,categoryIds,0, ctid,brandCenterId,shopType,priceStar,true, HomeApp.substationType,promoteSales,wwwTypeStr);

        }else {
            Log.d("搜索", "-------21-------");

            mvpPresenter.getNewProductListReq(4, categoryId, filterMinPrice,
                    filterMaxPrice, selectSort, selectAttributes, categoryAttribute,categoryIds,0, ctid,shopType,priceStar, HomeApp.substationType,promoteSales,wwwTypeStr
            );
        }

    }

    /**
     * Back closes the drawer first and is always consumed. The menu key is also consumed and does
     * nothing else here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(drawerContent)) {
                mDrawerLayout.closeDrawer(drawerContent);
            } else {
                onBackPressed();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Applies the same drawer-first rule to the toolbar arrow, which calls onBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(drawerContent)) {
            mDrawerLayout.closeDrawer(drawerContent);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the registration in onCreate.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void   setRecyclerScrolled(){
    }

}
