/*
 * Shows one forum's products in a ten-column grid with a pinned filter bar, driven by
 * ForumPresenter through the ForumView callbacks. onViewCreated reads index and forumItemData from
 * the arguments, builds the list and calls getData for advertising data. When that succeeds, the
 * sort type in forumItemData picks ot or np and a product request follows. categoryIds,
 * categoryName, ot, np, shopType and star form the shared query that every getProductListReq call
 * reads, and each caller passes its own first argument, 1, 2, 3 or 4. When a category runs out,
 * loadNoMore moves to the next one, so categories load one after another into the same list.
 */
package com.fenberen.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenberen.R;
import com.fenberen.callback.FilterCallBack;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.event.ForumDrawEvent;
import com.fenberen.presenter.home.ForumPresenter;
import com.fenberen.ui.adapter.home.NewHomeAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.ui.widget.NoMoreLayout;
import com.fenberen.ui.widget.product.SortFilterButton;
import com.fenberen.view.ForumView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:发现第一个主fragment
 */
public class ForumFragment extends BaseLoadFragment<ForumPresenter> implements ForumView, FilterCallBack {

    Unbinder unbinder;
    EasyRecyclerView recyclerHome;
    LinearLayout layoutFilter;
    TextView btnHotsaleFilter;
    SortFilterButton btnPriceFilter;
    LinearLayout btnGroupFilter;
    Animation mHidenAction;//关闭筛选的动画
    Animation mShowAction;//开启筛选的动画
    /**
     * Index into forumCategories of the category whose products are being loaded; loadNoMore
     * advances it, while onRefresh and the hot-sale reload reset it to 0.
     */
    private int currentCategoryPosition;//当前选中项
    /**
     * Set by moveToPosition when the target lies below the screen; the next onScrolled clears it
     * and finishes pinning the item stored in position.
     */
    private boolean move;
    private int position;
    /**
     * scrollDirect sums dy only until the filter row first reaches the top, while scrollCount sums
     * every dy; onScrolled hides the pinned bar once scrollCount falls back below scrollDirect.
     */
    private int scrollDirect;//记录
    private int scrollCount;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Set in getCategorySuccess; the price filter passes its category ids to filterProductData.
     */
    private ForumCategory firstForumCategory;//第一个分类=====综合排序的id
    private NewHomeAdapter homeAdapter;
    private int index;
    private HomeForumItem forumItemData;//广告数据带过来的
    private String categoryName;
    private String categoryIds;//分类ID
    private Integer ot;//1价格升序2价格降序3收益升序4收益降序5成交量升序6成交量降序
    private Integer np;//1最新发布2最早发布3最新更新4最早更新
    /**
     * Header items from the last getDataSuccess, kept so sortDataSuccess can put them back in
     * front of re-sorted products.
     */
    private List<Object> otherObjects = new ArrayList<>();
    /**
     * filterState stops loadNoMore from chaining categories, and it is the only state in which the
     * hot-sale button reloads.
     */
    private int type;   //0:刷新进来  1：筛选排序进来
    private static final int normalState = 0;    //正常状态
    private static final int filterState = 1;    //筛选状态
    private List<ForumCategory> forumCategories = new ArrayList<>();
    private int shopType = 0;//是否是限购产品0正常产品1限购产品
    private int star = 0;//佣
    /**
     * Set once the filter row has reached the top and never cleared, which freezes scrollDirect
     * from then on.
     */
    boolean isMoveNext = false;

    /**
     * The two values go into the arguments Bundle, so a fragment the system recreates still has
     * them. forumItemData must be non-null, because setRecyclerHome and getData both dereference it.
     */
    public static ForumFragment getInstance(int index, HomeForumItem forumItemData) {
        ForumFragment fragment = new ForumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("forumItemData", forumItemData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forum, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by super, so recyclerHome and the filter views are
        // non-null before onViewCreated uses them; onDestroyView releases the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before initUI because setRecyclerHome needs forumItemData for the
        // adapter's category tag id.
        index = getArguments().getInt("index");
        forumItemData = (HomeForumItem) getArguments().getSerializable("forumItemData");
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected ForumPresenter createPresenter() {
        return new ForumPresenter(getContext(), this);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        // The pinned filter bar starts hidden; the scroll listener shows it once the list's own
        // filter row reaches the top.
        layoutFilter.setVisibility(View.GONE);
        setRecyclerHome(view);
        setScroll();
        initAnimation();
    }

    private void setRecyclerHome(View view) {
        setSwipeRefreshLayout(recyclerHome);
        mGridLayoutManager = new GridLayoutManager(getActivity(), 10);
        recyclerHome.setLayoutManager(mGridLayoutManager);
        homeAdapter = new NewHomeAdapter(getActivity(), forumItemData.getCategoryTagId());
        homeAdapter.setFilterCallBack(this);
        initRecyclerArrayAdapter(homeAdapter);
        recyclerHome.setAdapter(homeAdapter);
        // Pull-to-refresh gestures land in onRefresh.
        recyclerHome.setRefreshListener(this);
    }

    private void addFooter() {
        // The footer view is built fresh from NoMoreLayout, and onBindView is empty because the
        // footer shows no per-item data.
        homeAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                NoMoreLayout noMoreLayout = new NoMoreLayout(parent.getContext());
                return noMoreLayout;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
    }


    @Override
    protected void getData() {
        // The answer arrives in getAdvertisingDataSuccess, which starts the first product request.
        mvpPresenter.getAdvertisingDataReq(forumItemData, index);
    }

    private void getProductListData() {
        // Any plain load returns the fragment to normal state, so loadNoMore may chain categories
        // again.
        type = normalState; //正常进来
        // Code 1 marks a plain load of the current category; refresh, load more and next category
        // send 2, 3 and 4.
        mvpPresenter.getProductListReq(1,
                "",
                "",
                "",
                ot,
                np,
                categoryIds,
                0,
                categoryName,
                shopType,
                star);
    }

    private void getNextCategoryData() {
        // Called only from loadNoMore after it has switched categoryIds and categoryName, so this
        // fetches the next category's products.
        mvpPresenter.getProductListReq(4,
                "",
                "",
                "",
                ot,
                np,
                categoryIds,
                0,
                categoryName,
                shopType,
                star);
    }

    /**
     * 筛选进来
     *
     * @param categoryID
     */
    public void filterProductData(String categoryID) {
        // Filter state keeps loadNoMore from moving to another category, and the progress dialog
        // is closed again by hideLoad.
        type = filterState;   //筛选进来,滚动到指定位置
        recyclerHome.scrollToPosition(11);
        showProgressDialog("加载中...");
    }

    @Override
    public void onRefresh() {
        //下拉刷新，获取第一个tab的产品
        currentCategoryPosition = 0;
        // With no categories yet, categoryIds and categoryName keep whatever values they already
        // had.
        if (forumCategories.size() > 0) {
            categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
            categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
        }
        mvpPresenter.getProductListReq(2,
                "",
                "",
                "",
                ot,
                np,
                categoryIds,
                0,
                categoryName,
                shopType,
                star);
    }

    /**
     * Loads another page of the current category with code 3; categoryIds and categoryName are not
     * changed here.
     */
    @Override
    public void onLoadMore() {
        //页面上拉加载更多，获取同个tab页面的数据
        mvpPresenter.getProductListReq(3,
                "",
                "",
                "",
                ot,
                np,
                categoryIds,
                0,
                categoryName,
                shopType,
                star);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void hideLoad() {
        //隐藏加载框，在筛选的时候使用这个
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutLoad() {
        //切换到loading页面，第一次的时候
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyOrder("");
    }

    @Override
    public void showLayoutError(int errorCode) {
        //切换到网络错误，第一次的时候使用这个
        commFailResult(errorCode);
    }

    @Override
    public void stopRefresh() {
        recyclerHome.setRefreshing(false);
    }

    /**
     * Called when the current category has no more pages, and only in normal state with a later
     * category present does it move on. With three categories at position 1, it switches to
     * position 2 and requests that category with code 4; at position 2 nothing happens.
     */
    @Override
    public void loadNoMore() {

        //自动加载
        if (type == normalState && currentCategoryPosition < forumCategories.size() - 1) {
            //哪个tab在滚动
            currentCategoryPosition++;
            categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
            categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
            getNextCategoryData();
        }
    }

    @Override
    public void loadMoreFail() {
        //加载更多失败，然后加个失败的提示吧
        homeAdapter.pauseMore();
    }

    @Override
    public void getAdvertisingDataSuccess(List<AdvertisingItem> advertisingItems) {
        // Sort type 1 loads by volume descending (ot 6) and sort type 2 by np 4. The other field
        // is cleared, so only one order is sent, and any other sort type starts no product
        // request.
        int sortType = forumItemData.getSortType();
        switch (sortType) {
            case 1:
                ot = 6;// 成交量降序
                np = null;
                getProductListData();
                break;
            case 2:
                np = 4;
                ot = null;
                getProductListData();
                break;
        }
    }

    @Override
    public void getDataSuccess(int useType, List<Object> otherObjectsList, List<Object> list) {
        List<Object> listAll = new ArrayList<>();
        // Header items are saved so sortDataSuccess can rebuild the list with the same headers.
        this.otherObjects = otherObjectsList;
        listAll.addAll(otherObjectsList);
        listAll.addAll(list);
        // Clearing first makes this a replacement rather than an append: headers first, then
        // products.
        homeAdapter.clear();
        homeAdapter.addAll(listAll);
    }

    @Override
    public void getCategorySuccess(List<Object> otherObjectsList, List<ForumCategory> pdBusinessTagListAll, ForumCategory filterForumCategory, List<ForumCategory> pdBusinessTagList) {
        // Kept for the price filter, which reads its category ids.
        this.firstForumCategory = filterForumCategory;
        forumCategories = pdBusinessTagListAll;
        // A forum without categories has no products to list.
        if (forumCategories.isEmpty()) {
            showLayoutEmpty();
            return;
        }
        // Uses the current position, which loadNoMore may already have advanced.
        categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
        categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();
        getProductListData();
    }

    @Override
    public void sortDataSuccess(int sortType, List<Object> objects) {

        List<Object> listAll = new ArrayList<>();
        // Codes 1 and 2, the same values that getProductListData and onRefresh send, rebuild the
        // whole list with the saved headers in front; any other value appends to what is shown.
        if (sortType == 1 || sortType == 2) {
            listAll.addAll(otherObjects);
            listAll.addAll(objects);
            homeAdapter.clear();
            homeAdapter.addAll(listAll);
        } else {
            homeAdapter.addAll(objects);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Posts a ForumDrawEvent(0, null) on the default EventBus for a subscriber to handle.
            case R.id.btn_group_filter:
                KLog.i("抽屉-----");
                EventBus.getDefault().post(new ForumDrawEvent(0, null));
                break;
            case R.id.btn_hotsale_filter:
                // Hot sale only reloads after a filter. It resets to the first category, sorts by
                // volume descending and returns to normal state through getProductListData.
                if (type != normalState) {
                    ot = 6;
                    np = null;
                    currentCategoryPosition = 0;
                    categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
                    categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();

                    showProgressDialog("加载中...");
                    getProductListData();
                    setFilterUI();
                    recyclerHome.scrollToPosition(11);
                }
                break;
            case R.id.btn_price_filter:

                // Toggles the price order: from default (0) or descending (2) it sets ot 1,
                // ascending, and from ascending (1) it sets ot 2, descending.
                switch (btnPriceFilter.getSortState()) {
                    case 0://默认
                        ot = 1;

                        break;
                    case 1://升序
                        ot = 2;

                        break;
                    case 2://降序
                        ot = 1;
                        break;
                }
                np = null;
                // Enters filter state, then setFilterUI shows the arrow that matches the new ot.
                filterProductData(firstForumCategory.getCategoryIds());
                setFilterUI();
                recyclerHome.scrollToPosition(11);
                break;
        }
    }

    private void setScroll() {
        recyclerHome.addOnScrollListener(new RecyclerView
                .OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Second half of moveToPosition: scrollToPosition has brought the target on
                // screen, and its child index is position minus the first visible position, for
                // example 30 - 22 = child 8. Scrolling by that child's top pins it to the top.
                if (move) {
                    move = false;

                    int n = position - mGridLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerHome.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = recyclerHome.getChildAt(n).getTop();
                        //最后的移动
                        recyclerHome.scrollBy(0, top);
                    }
                }

                {//钉住筛选

                    // Takes the child under the point 100 px in from the left at the very top
                    // edge; if it holds the hot-sale button, the list's filter row has reached the
                    // top and the pinned bar is shown.
                    View firstVisiblePositionView = recyclerView.findChildViewUnder(100f, 0f);
                    if (firstVisiblePositionView != null) {
                        TextView textView = (TextView) firstVisiblePositionView.findViewById(R.id.btn_hotsale_filter);
                        if (textView != null) {
                            //筛选条的view
                            isMoveNext = true;
                            if (layoutFilter.getVisibility() == View.GONE) {
                                layoutFilter.setVisibility(View.VISIBLE);
                                layoutFilter.startAnimation(mShowAction);
                            }

                        }
                    }
                    // Example: the row reaches the top during a scroll of 20 after 780 px, so
                    // scrollCount becomes 800 while scrollDirect stays 780. Scrolling back up by
                    // 30 gives 770, which is below 780, so the bar hides.
                    scrollCount += dy;//滑动后的距离

                    if (!isMoveNext) {
                        scrollDirect += dy;//记录每次滚动开始时的距离
                    }
                    if (scrollCount < scrollDirect && layoutFilter.getVisibility() == View.VISIBLE) {
                        //移动的方向跟手势是反方向的
                        layoutFilter.setVisibility(View.GONE);
                        layoutFilter.startAnimation(mHidenAction);
                    }
                }

            }
        });
    }

    /**
     * Scrolls so item n ends at the top, choosing one of three cases by where n lies relative to
     * the visible range.
     */
    private void moveToPosition(int n) {
        position = n;
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mGridLayoutManager.findLastVisibleItemPosition();
        System.out.println(firstItem + "  " + lastItem);
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            recyclerHome.scrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = recyclerHome.getChildAt(n - firstItem).getTop();
            recyclerHome.scrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            recyclerHome.scrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }

    /**
     * 添加筛选动画
     */
    private void initAnimation() {
        mShowAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in);
        mHidenAction = AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out);
    }

    @Override
    public void sortData(Integer ot, int viewId, int index) {
        switch (viewId) {
            case R.id.btn_hotsale_filter:
                if (type != normalState) {
                    this.ot = 6;
                    np = null;
                    currentCategoryPosition = 0;
                    categoryIds = forumCategories.get(currentCategoryPosition).getCategoryIds();
                    categoryName = forumCategories.get(currentCategoryPosition).getCategoryTagName();

                    showProgressDialog("加载中...");
                    getProductListData();
                    setFilterUI();
                    recyclerHome.scrollToPosition(11);
                }
                break;
            case R.id.btn_price_filter:
                this.ot = ot;
                np = null;
                filterProductData(firstForumCategory.getCategoryIds());
                setFilterUI();
                break;
        }
    }

    private void setFilterUI() {
        // ot is unboxed here. Values 1 and 2 set the price arrow up or down and grey out hot sale;
        // any other value, such as 6 for volume, highlights hot sale and resets the price button.
        switch (ot) {
            default:
            case 0:
                btnHotsaleFilter.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
                btnPriceFilter.resetSort(getContext());
                break;
            case 1:
                btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_UP);
                btnHotsaleFilter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                break;
            case 2:
                btnPriceFilter.setSortState(getContext(), SortFilterButton.SORT_DOWN);
                btnHotsaleFilter.setTextColor(getContext().getResources().getColor(R.color.grey700));
                break;
        }
    }

    public List<ForumCategory> getForumCategories() {
        // Returns the fragment's own list, which getCategorySuccess replaces wholesale.
        return forumCategories;
    }
}
