/*
 * Shows a paged list of spaces under two tabs, with a single-choice row of room tags and a header
 * that slides out of view while the list scrolls. Every request goes to the presenter with a
 * refresh type (1 first load, 2 pull refresh, 3 next page) plus shared query state: spaceType,
 * roomTagId and selectFilterMap, and on tab 1 also vrBtnValue, sourceType and
 * modelHomeApartmentDesignId. Results return through getDataSuccess or getGroupDataSuccess, which
 * reset or append one of two adapters and, on a first load, rebuild the tag row, list top padding
 * and scroll listener. Tab switches, tag picks and filter callbacks each change that state before
 * issuing a new request.
 */
package com.fenberen.ui.activity.space;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bdhome.bdsdk.utils.CompatUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenberen.R;
import com.fenberen.callback.SpaceFilterCallBack;
import com.fenberen.entity.base.TabEntity;
import com.fenberen.entity.filter.FilterItem;
import com.fenberen.entity.filter.FilterSection;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.event.ScrollEvent;
import com.fenberen.presenter.space.SpaceListPresenter;
import com.fenberen.ui.adapter.listener.RecyclerViewScrollListener;
import com.fenberen.ui.adapter.space.SpaceGroupListAdapter;
import com.fenberen.ui.adapter.space.SpaceListAdapter;
import com.fenberen.ui.adapter.space.SpaceRoomTagAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.ui.fragment.filter.SpaceFilterFragment;
import com.fenberen.ui.widget.flow.FlowTagLayout;
import com.fenberen.ui.widget.flow.OnTagSelectListener;
import com.fenberen.view.SpaceListView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 空间列表
 */

public class SpaceListActivity extends PullAndMoreActivity<SpaceListPresenter> implements SpaceListView, SpaceFilterCallBack {

    @BindView(R.id.btn_to_history)
    ImageView btnToHistory;
    @BindView(R.id.btn_to_top)
    ImageView btnToTop;
    @BindView(R.id.toolbar_comm)
    Toolbar toolbarComm;
    @BindView(R.id.common_tab_title)
    CommonTabLayout commonTabTitle;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;
    @BindView(R.id.flow_tag_item)
    FlowTagLayout flowTagItem;
    @BindView(R.id.btn_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.recycler_space_list)
    EasyRecyclerView recyclerSpaceList;

    /**
     * Titles of the two tabs, filled once in setCommonTab.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Measured height of the tag row plus 10 px; used both for the list's top padding and for how
     * far the header slides up.
     */
    private int flowTagHeight;
    /**
     * Current header hide/show listener, kept so it can be removed before a replacement is added.
     */
    private RecyclerViewScrollListener scrollListener;
    private SpaceListAdapter spaceListAdapter;
    private SpaceGroupListAdapter spaceGroupListAdapter;
    private SpaceRoomTagAdapter spaceRoomTagAdapter;

    /**
     * Starts at 3 to match tab 0, which is selected first.
     */
    private Integer spaceType = 3;
    /**
     * Null until a tag is picked or a tab is switched; then the picked tag's id as text, or empty
     * after a tab switch.
     */
    private String roomTagId;
    private Integer vrBtnValue = null;
    private Integer sourceType = null;

    /**
     * Filter choices sent with every request; cleared on tab switch and replaced wholesale by
     * filterByItem.
     */
    private Map<Integer, String> selectFilterMap = new HashMap<>();
    /**
     * Same list the tag adapter shows, so a selected tag index from the row maps directly into it.
     */
    private List<FilterItem> roomTags = new ArrayList<>();

    /**
     * Read from the launching intent, -1 when absent; sent only with tab 1 requests.
     */
    private long modelHomeApartmentDesignId;
    private SpaceFilterFragment spaceFilterFragment;

    /**
     * Views must be bound before initUI touches them, and the first request is sent only after the
     * adapters exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_list);
        ButterKnife.bind(this);
        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initFragment();
        initData();
        initUI();

        showLoadLayout();
        getFirstData();

        // The filter button is hidden, and the drawer is locked closed in initUI, so the filter
        // panel cannot be reached from this screen.
        layoutFilter.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // getExtras is assumed non-null; the activity must be started with an extras bundle.
        modelHomeApartmentDesignId = getIntent().getExtras().getLong("modelHomeApartmentDesignId", -1);
    }

    @Override
    protected void initUI() {
        setTitle("");
        setSupportActionBar(toolbarComm);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarComm.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        initStateLayout();
        initDrawerLayout();
        setDrawerLayout();
        setCommonTab();
        setRecyclerSpaceList();
        setFlowTag();

        // The drawer is closed and then locked so it cannot be swiped open.
        mDrawerLayout.closeDrawer(drawerContent);//初始化完毕关闭侧滑
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    /**
     * Creates the filter fragment and hands it to the base class; its selections come back through
     * filterByItem.
     */
    private void initFragment() {
        spaceFilterFragment = new SpaceFilterFragment();
        setFragment(spaceFilterFragment);
    }

    @Override
    protected SpaceListPresenter createPresenter() {
        return new SpaceListPresenter(this, this);
    }

    private void setRecyclerSpaceList() {
        // Both adapters share this RecyclerView; only one is attached at a time.
        recyclerSpaceList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        initBtnToTop(recyclerSpaceList.getRecyclerView());
        // The scroll listener that hides the header is added later, in setRecyclerScrolled after
        // each first load.
        setScrollEvent(recyclerSpaceList.getRecyclerView(), false);
        spaceListAdapter = new SpaceListAdapter(this);
        initRecyclerArrayAdapter(spaceListAdapter);
        recyclerSpaceList.setAdapter(spaceListAdapter);
        // The group adapter is prepared but not attached; getGroupDataSuccess attaches it.
        spaceGroupListAdapter = new SpaceGroupListAdapter(this);
        initRecyclerArrayAdapter(spaceGroupListAdapter);
    }

    private void setRecyclerPadding(List<FilterItem> roomTags) {
        // A non-empty tag list gets an extra first entry, marked selected, so index 0 of the row
        // always selects it; an empty list is shown as is.
        if (roomTags.size() > 0) {
            this.roomTags = roomTags;
            // This inserts into the list the presenter passed in, not into a copy.
            this.roomTags.add(0, new FilterItem(null, 0L, 0, "全部"));
            this.roomTags.get(0).setSelect(true);
        } else {
            this.roomTags = roomTags;
        }
        spaceRoomTagAdapter.clearAndAddAll(this.roomTags);
        // Heights are not known until layout runs, so padding is applied in a one-shot global
        // layout callback.
        flowTagItem.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on first call so each setRecyclerPadding call applies padding once and
                // later layout passes do not reapply it.
                flowTagItem.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                KLog.i("----" + flowTagItem.getHeight());
                flowTagHeight = flowTagItem.getHeight() + 10;
                // Top padding covers the toolbar and tabs (98 dp) plus the tag row; for example, a
                // row measured at 80 px gives flowTagHeight 90 and padding of 98 dp in pixels plus
                // 90.
                recyclerSpaceList.setRecyclerPadding(0, CompatUtils.dip2px(SpaceListActivity.this, 98.0F) + flowTagHeight, 0, 0);
                // Returns to the top so the first item sits just below the new padding.
                recyclerSpaceList.scrollToPosition(0);
            }
        });
    }

    private void setRecyclerScrolled() {
        // Each call replaces the listener added before, so the new one starts in the shown state.
        if (scrollListener != null) {
            recyclerSpaceList.getRecyclerView().removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerViewScrollListener() {
            @Override
            public void hide() {
                // 隐藏顶部布局
                toolbarComm.animate().translationY(-toolbarComm.getHeight()).setInterpolator(new AccelerateDecelerateInterpolator());
                // The tab block moves up by the toolbar, tab strip and tag row heights together;
                // with 56, 40 and 90 px it moves to -186.
                layoutTab.animate().translationY(-toolbarComm.getHeight() - commonTabTitle.getHeight() - flowTagHeight).setInterpolator(new AccelerateDecelerateInterpolator());
            }

            @Override
            public void show() {
                // 显示顶部布局
                toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
                layoutTab.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
            }
        };
        recyclerSpaceList.addOnScrollListener(scrollListener);
    }

    private void setFlowTag() {
        // Tag row is single-choice, so the selection list holds at most one index.
        spaceRoomTagAdapter = new SpaceRoomTagAdapter(this);
        // 单选模式
        flowTagItem.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowTagItem.setAdapter(spaceRoomTagAdapter);
        flowTagItem.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // An empty selection, as when the chosen tag is tapped again, sends no request.
                if (selectedList != null && selectedList.size() > 0) {
                    // The index is into roomTags, which matches the row because both come from the
                    // same list.
                    FilterItem roomTag = roomTags.get(selectedList.get(0));
                    roomTagId = roomTag.getId() + "";
                    // onRefresh sends refresh type 2 with the new roomTagId and the current
                    // filters.
                    onRefresh();
                }
            }
        });
    }

    private void setCommonTab() {
        tabEntities.add(new TabEntity("搭配组合", 0, 0));
        tabEntities.add(new TabEntity("VR全景", 0, 0));
        commonTabTitle.setTabData(tabEntities);
        commonTabTitle.setCurrentTab(0);
        commonTabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each branch sets the tab's query values, then sends a first-load request, so the
                // reply resets the tag row and padding.
                switch (position) {
                    case 0:
                        spaceType = 3;
                        vrBtnValue = null;
                        sourceType = null;
                        showLoad();
                        // roomTagId and selectFilterMap are reset before this request call, so
                        // the reset applies to this request.
                        roomTagId = "";
                        selectFilterMap.clear();
                        getFirstData();
                        break;
                    case 1:
                        // The VR tab sends spaceType 1 with vrBtnValue 1 and sourceType 0; tab 0
                        // clears the last two back to null.
                        spaceType = 1;
                        vrBtnValue = 1;
                        sourceType = 0;
                        showLoad();
                        roomTagId = "";
                        selectFilterMap.clear();
                        getFirstData();
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void getFirstData() {
        // Tab 0 uses the four-value request; tab 1 also sends vrBtnValue, sourceType and the
        // design id.
        if (commonTabTitle.getCurrentTab() == 0) {
            mvpPresenter.getSpaceListReq(1, spaceType, roomTagId, selectFilterMap);
        } else {
            mvpPresenter.getSpaceListReq(1, spaceType, vrBtnValue, sourceType, roomTagId, selectFilterMap, modelHomeApartmentDesignId);
        }
    }

    @Override
    public void onRefresh() {
        // Pull refresh shows a progress dialog and sends type 2, which clears the adapter before
        // adding results.
        showLoad();
        if (commonTabTitle.getCurrentTab() == 0) {
            mvpPresenter.getSpaceListReq(2, spaceType, roomTagId, selectFilterMap);
        } else {
            mvpPresenter.getSpaceListReq(2, spaceType, vrBtnValue, sourceType, roomTagId, selectFilterMap, modelHomeApartmentDesignId);
        }
    }

    @Override
    public void onLoadMore() {
        // Type 3 appends the next page, since neither result callback clears on that type.
        if (commonTabTitle.getCurrentTab() == 0) {
            mvpPresenter.getSpaceListReq(3, spaceType, roomTagId, selectFilterMap);
        } else {
            mvpPresenter.getSpaceListReq(3, spaceType, vrBtnValue, sourceType, roomTagId, selectFilterMap, modelHomeApartmentDesignId);
        }
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中");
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
        recyclerSpaceList.showEmpty();
    }

    @Override
    public void showLayoutError(int errorType) {
        commFailResult(errorType);
    }

    @Override
    public void stopRefresh() {
        recyclerSpaceList.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Both adapters are told, because either may be the one attached.
        spaceListAdapter.stopMore();
        spaceGroupListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        spaceListAdapter.pauseMore();
        spaceGroupListAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int refreshType, List<SpaceModelItem> spaceItems, List<FilterSection> filterSections, List<FilterItem> roomTags) {
        // Types 1 and 2 replace the list; type 3 keeps existing items and appends. For example, a
        // first load of 20 then a load-more of 20 leaves 40 items.
        if (refreshType == 1 || refreshType == 2) {
            spaceListAdapter.clear();
        }

        // Only first loads swap adapters, so a first load through this callback replaces whichever
        // adapter was attached before.
        if (refreshType == 1) {
            // The adapter is attached when sections are present or when it is not the
            // currently attached adapter.
            if (filterSections != null && filterSections.size() > 0
                    || recyclerSpaceList.getRecyclerView().getAdapter() != spaceListAdapter) {
                recyclerSpaceList.setAdapter(spaceListAdapter);
            }
        }

        spaceListAdapter.addAll(spaceItems);

        // Tag row, padding and scroll listener are rebuilt only on first loads; refreshes and
        // paging keep the current ones.
        if (refreshType == 1) {
            setRecyclerPadding(roomTags);
            setRecyclerScrolled();
        }
    }

    @Override
    public void getGroupDataSuccess(int refreshType, List<SpaceGroupItem> spaceGroupItems, List<FilterSection> filterSections, List<FilterItem> roomTagList) {
        if (refreshType == 1 || refreshType == 2) {
            spaceGroupListAdapter.clear();
        }

        // Same rule as getDataSuccess, applied to the group adapter.
        if (refreshType == 1) {
            if (filterSections != null && filterSections.size() > 0
                    || recyclerSpaceList.getRecyclerView().getAdapter() != spaceGroupListAdapter) {
                recyclerSpaceList.setAdapter(spaceGroupListAdapter);
            }
        }

        spaceGroupListAdapter.addAll(spaceGroupItems);

        if (refreshType == 1) {
            setRecyclerPadding(roomTagList);
            setRecyclerScrolled();
        }
    }

    /**
     * POSTING runs the handler on the poster's thread, so these view animations need the event
     * posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(ScrollEvent scrollEvent) {
        toolbarComm.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        layoutTab.animate().translationY(0).setInterpolator(new AccelerateDecelerateInterpolator());
        // The header has just been shown, so a fresh listener is installed whose state starts as
        // shown.
        setRecyclerScrolled();
    }

    @Override
    public void filterByItem(Map<Integer, String> selectFilterMap) {
        // Replaces the map, so later tab switches clear the fragment's map object rather than the
        // old one.
        this.selectFilterMap = selectFilterMap;
        onRefresh();
    }

    @OnClick({R.id.btn_filter, R.id.btn_to_top})
    public void onViewClicked(View view) {
        // Only the back-to-top button has a branch; the filter button is bound to this handler but
        // does nothing here.
        switch (view.getId()) {
            case R.id.btn_to_top:
                recyclerSpaceList.scrollToPosition(0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer before leaving; returning true consumes the key in both
        // cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawerLayout.isDrawerOpen(drawerContent)) {
                mDrawerLayout.closeDrawer(drawerContent);
            } else {
                onBackPressed();
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {//监听菜单键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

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
        super.onDestroy();
        // Unregisters so the bus no longer holds this activity after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
