/*
 * Shows a paged, pull-to-refresh list of building designs, with a right-side drawer that holds a
 * filter fragment and a row of tabs built from the first response. onCreate binds the views,
 * creates the filter fragment, reads the design id from the intent, sets up the toolbar, drawer
 * and list, and then asks the presenter for the first page. The presenter answers through the
 * BuildingListView callbacks. Every request sends the same three shared values: the selected
 * filter map, the chosen tab's community name and the design id. A tab change, a filter change or
 * a pull refreshes the list with these values.
 */
package com.fenberen.ui.activity.building;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenberen.R;
import com.fenberen.callback.SpaceFilterCallBack;
import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.entity.building.BuildingHomeApartments;
import com.fenberen.entity.filter.FilterSection;
import com.fenberen.entity.warehouse.Area;
import com.fenberen.entity.warehouse.City;
import com.fenberen.entity.warehouse.Province;
import com.fenberen.event.ScrollEvent;
import com.fenberen.presenter.building.BuildingListPresenter;
import com.fenberen.ui.adapter.building.BuildingListAdapter;
import com.fenberen.ui.adapter.building.BuildingPagerFragmentAdapter;
import com.fenberen.ui.adapter.listener.RecyclerViewScrollListener;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.ui.fragment.filter.SpaceFilterFragment;
import com.fenberen.ui.fragment.other.DefaultFragment;
import com.fenberen.view.BuildingListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 楼盘列表
 */

public class BuildingListActivity extends PullAndMoreActivity<BuildingListPresenter> implements BuildingListView, SpaceFilterCallBack
{

    //接口类型，1=默认，2=下拉刷新，3=上拉加载更多

    DrawerLayout drawerLayout;
    /**
     * BuildingListActivity_ViewBinding fills these view fields during ButterKnife.bind in onCreate
     * and sets them to null on unbind. It assigns them directly, so they must not be private.
     */
    EasyRecyclerView recyclerProductList;
    ImageView btnToHistory;
    ImageView btnToTop;
    RelativeLayout drawerContent;
    LinearLayout layoutTab;
    SlidingTabLayout slidingTabBuilding;
    NoScrollViewPager viewPager;
    Toolbar toolbarComm;
    TextView textTitle;

    private BuildingListAdapter buildingAdapter;
    private RecyclerViewScrollListener scrollListener;

    //右侧滤镜fragment
    private SpaceFilterFragment filterFragment;
    /**
     * Tab entries. After the first load this holds the returned houses plus an added 全部 entry at
     * index 0, so a tab position is also an index into this list.
     */
    private List<BuildingHomeApartments> titleList = new ArrayList<>();
    /**
     * Empty until filterByItem replaces it with the drawer's map. It is then sent unchanged with
     * every request.
     */
    private Map<Integer, String> selectFilterMap = new HashMap<>();
    /**
     * Empty until a tab is selected. It is sent as the community value on every request.
     */
    private String modelHomeCommunityName = "";
    /**
     * Set in initData, with -1 when the extra key is absent.
     */
    private long modelHomeApartmentDesignId;

    /**
     * One placeholder page per tab. The pager has swiping turned off, so pages change only through
     * the tab strip.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building_list);

        // The guard is needed because EventBus rejects registering the same subscriber twice. The
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);

        // Order matters. bind must run before initUI touches the toolbar and recycler, and
        // initData must run before getFirstData sends the design id.
        initFragment();
        initData();
        initUI();
        this.showLoadLayout();
        getFirstData();

    }

    @Override
    protected void initData()
    {
        // The launching intent must carry an extras bundle. The -1 default covers only a missing
        // key inside that bundle.
        modelHomeApartmentDesignId = getIntent().getExtras().getLong("modelHomeApartmentDesignId",-1);
    }

    @Override
    protected void initUI()
    {
        // Clears the default title. The up arrow goes through onBackPressed, so an open drawer
        // closes before the screen does.
        setTitle("");
        setSupportActionBar(toolbarComm);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarComm.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        initStateLayout();
        initDrawerLayout();
        setDrawerLayout();

        setRecyclerProductList();

    }

    private void initFragment()
    {
        filterFragment = new SpaceFilterFragment();
        this.setFragment(filterFragment);
    }


    @Override
    protected BuildingListPresenter createPresenter()
    {
        return new BuildingListPresenter(this, this);
    }


    private void setRecyclerProductList()
    {
        // The scroll listener and the back-to-top handling are attached, and
        // initRecyclerArrayAdapter configures the adapter, before the adapter is handed to the
        // view.
        recyclerProductList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        setRecyclerScrolled();
        buildingAdapter = new BuildingListAdapter(this);
        initBtnToTop(recyclerProductList.getRecyclerView());
        setScrollEvent(recyclerProductList.getRecyclerView(), false);
        initRecyclerArrayAdapter(buildingAdapter);
        recyclerProductList.setAdapter(buildingAdapter);
    }

    private void setRecyclerScrolled()
    {
        // Every call replaces the listener added earlier with a new one.
        if (scrollListener != null)
        {
            recyclerProductList.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerViewScrollListener()
        {
            @Override
            public void hide()
            {
                // Slides the toolbar up by its own height and the tab row by twice that height,
                // moving both off screen. show() moves both back to 0.
                toolbarComm.animate().translationY(-toolbarComm.getHeight()).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutTab.animate().translationY(-toolbarComm.getHeight() * 2).setInterpolator(new AccelerateDecelerateInterpolator());
            }

            @Override
            public void show()
            {
                toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutTab.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        };
        recyclerProductList.addOnScrollListener(scrollListener);
    }

    private void setTabLayout()
    {
        // Runs only when tabs exist. Each tab gets a DefaultFragment built from that entry's city
        // name.
        if (titleList.size() > 0)
        {
            for (int i = 0; i < titleList.size(); i++)
            {
                // This appends without clearing first. It relies on setTabLayout running once,
                // which getDataSuccess keeps by calling it only for request type 1.
                mFragments.add(DefaultFragment.getInstance(titleList.get(i).getModelHomeCityName()));
            }
            BuildingPagerFragmentAdapter pagerAdapter = new BuildingPagerFragmentAdapter(this, getSupportFragmentManager(), mFragments, titleList);
            viewPager.setAdapter(pagerAdapter);
            slidingTabBuilding.setViewPager(viewPager);
            viewPager.setNoScroll(true);
            slidingTabBuilding.setOnTabSelectListener(new OnTabSelectListener()
            {
                @Override
                public void onTabSelect(int position)
                {
                    // Position 0 is the added 全部 entry, so choosing it sends that name as the
                    // community value. The refresh keeps the current filter map.
                    modelHomeCommunityName = titleList.get(position).getModelHomeCommunityName();
                    onRefresh();
                }

                @Override
                public void onTabReselect(int position)
                {

                }
            });
        }
    }


    @Override
    protected void getFirstData()
    {
        // Type 1 is the initial load, and only its response fills the filter drawer and builds the
        // tabs. The three trailing arguments are null for every request type here.
        mvpPresenter.getBuildingListReq(1, selectFilterMap, modelHomeCommunityName,modelHomeApartmentDesignId, null, null, null);
    }

    @Override
    public void onRefresh()
    {
        // A refresh (type 2) shows a progress dialog, while the first load uses the base class's
        // load layout instead.
        this.showLoad();
        mvpPresenter.getBuildingListReq(2, selectFilterMap, modelHomeCommunityName,modelHomeApartmentDesignId, null, null, null);
    }

    @Override
    public void onLoadMore()
    {
        // Type 3 appends: getDataSuccess does not clear the adapter for it.
        mvpPresenter.getBuildingListReq(3, selectFilterMap, modelHomeCommunityName,modelHomeApartmentDesignId, null, null, null);
    }


    @Override
    public void showLoad()
    {
        this.showProgressDialog("加载中");
    }

    @Override
    public void hideLoad()
    {
        this.dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad()
    {
        this.showLoadLayout();
    }

    @Override
    public void showLayoutContent()
    {
        this.showContentLayout();
    }

    @Override
    public void showLayoutEmpty()
    {
        // The empty state is shown inside the recycler view, not through the base class's layouts
        // used by the load and content callbacks.
        recyclerProductList.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode)
    {
        commFailResult(errorCode);
    }

    @Override
    public void stopRefresh()
    {
        recyclerProductList.setRefreshing(false);
    }

    @Override
    public void loadNoMore()
    {
        // stopMore ends paging for this list. loadMoreFail below uses pauseMore instead, so more
        // pages can be requested again.
        buildingAdapter.stopMore();
    }

    @Override
    public void loadMoreFail()
    {
        buildingAdapter.pauseMore();
    }


    @Override
    public void getDataSuccess(int requestType, List<BuildingDesign> buildingList, List<FilterSection> filterSectionList, List<BuildingHomeApartments> houses)
    {
        // Types 1 and 2 replace the rows and type 3 appends. For example, a refresh returning 10
        // items leaves 10 rows, and a following load-more returning 10 leaves 20.
        if (requestType == 1 || requestType == 2)
            buildingAdapter.clear();
        buildingAdapter.addAll(buildingList);
        // Filter sections and tabs are taken only from the first load. A null or empty list leaves
        // them unset, and later refreshes leave them unchanged.
        if (requestType == 1 && filterSectionList != null && filterSectionList.size() > 0)
        {
            filterFragment.setFilterSections(filterSectionList);
        }
        if (requestType == 1 && houses != null && houses.size() > 0)
        {
            // titleList becomes the very list the presenter passed, and 全部 is inserted into it at
            // index 0. For example, 3 houses give 4 tabs, and tabs 1 to 3 map to the houses.
            titleList = houses;
            BuildingHomeApartments all = new BuildingHomeApartments();
            all.setModelHomeCommunityName("全部");
            titleList.add(0, all);
            setTabLayout();
        }
    }

    /**
     * This screen does not use these view callbacks, and they do nothing.
     */
    @Override
    public void getAreaSuccess(List<Area> areaList) {

    }

    @Override
    public void getCitySuccess(List<City> cityList) {

    }

    @Override
    public void getProvinceSuccess(List<Province> provinceList) {

    }

    @Override
    public void getComanySuccess(List<BuildingHomeApartments> companyList) {

    }

    @Override
    public void filterByItem(Map<Integer, String> selectItemMap)
    {
        // The map is replaced rather than merged, so the drawer's map is the whole filter. The
        // refresh sends it together with the current tab's community name.
        this.selectFilterMap = selectItemMap;
        //根据选中的条件刷新页面
        this.onRefresh();
    }


    public void onViewClicked(View view)
    {
        // Only btn_filter acts here. Other ids, including layout_search, which is also wired to
        // this method, reach default and do nothing.
        switch (view.getId())
        {
            case R.id.btn_filter:
            {
                //显示
                mDrawerLayout.openDrawer(drawerContent);
            }
            break;
            default:
                break;
        }
    }

    /**
     * POSTING delivers the event on the thread that posted it. The handler restores the toolbar
     * and tab row, then replaces the scroll listener so hide/show tracking starts fresh.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ScrollEvent event)
    {
        toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        layoutTab.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        setRecyclerScrolled();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
            {
                // Back closes an open drawer first, and the key is consumed either way. The menu
                // key is swallowed without any action.
                if (mDrawerLayout.isDrawerOpen(drawerContent))
                {
                    mDrawerLayout.closeDrawer(drawerContent);
                } else
                {
                    onBackPressed();
                }
                return true;
            }
            case KeyEvent.KEYCODE_MENU:
            {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed()
    {
        // Covers back paths that do not pass through onKeyDown, such as the toolbar's up arrow.
        if (mDrawerLayout.isDrawerOpen(drawerContent))
        {
            mDrawerLayout.closeDrawer(drawerContent);
        } else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Matches the guarded register in onCreate.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }

}
