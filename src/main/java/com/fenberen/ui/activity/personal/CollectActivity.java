/*
 * Shows the user's collections as tabs over a pager that has swiping turned off, so pages change
 * only through the tabs. onCreate registers for EventBus events, builds the tab entries and
 * fragments, links the tabs and the pager so each follows the other, and then asks the presenter
 * for a collection count per category. Fragments report edit-mode and count changes through the
 * HomeFragmentCallBack methods. Matching CollectEvent events also trigger a recount, and the
 * presenter's result arrives in getCollectNumList. Many of the view callbacks have empty bodies
 * here.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.fenberen.R;
import com.fenberen.callback.HomeFragmentCallBack;
import com.fenberen.data.HomeConstant;
import com.fenberen.entity.base.TabEntity;
import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.entity.collection.CollectionBean;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.event.CollectEvent;
import com.fenberen.presenter.collect.CollectionPresenter;
import com.fenberen.ui.adapter.home.CommPagerAdapter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.fragment.collect.CollectBuildFragment;
import com.fenberen.ui.fragment.collect.CollectGroupFragment;
import com.fenberen.ui.fragment.collect.CollectProductFragment;
import com.fenberen.ui.fragment.collect.CollectShopFragment;
import com.fenberen.ui.fragment.collect.CollectSpaceFragment;
import com.fenberen.view.CollectionView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心——我的收藏
 */
public class CollectActivity extends SwipeBackMvpActivity<CollectionPresenter> implements HomeFragmentCallBack, CollectionView {

    CommonTabLayout tabLayoutCollect;
    NoScrollViewPager viewpagerCollect;
    /**
     * One tab entry per title in HomeConstant.COLLECT_TYPE_TITLES. The same titles array is also
     * given to the pager adapter.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Pages in pager order. initData adds two of them: the soft product page first and the shop
     * page second.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CommPagerAdapter collectPagerAdapter;

    private CollectGroupFragment collectGroupFragment;
    private CollectProductFragment hardProductFragment;
    private CollectProductFragment softProductFragment;
    private CollectShopFragment collectShopFragment;
    private CollectBuildFragment collectBuildFragment;
    private CollectSpaceFragment collectSpaceFragment;

    /**
     * Holds the latest mode passed to changeMode.
     */
    private boolean isEditMode;
    /**
     * Collection count for each tab, indexed like the tab titles. It starts with one zero per
     * title and is replaced as a whole by getCollectNumList.
     */
    private List<Integer> collectNumList = new ArrayList<>();
    /**
     * Index of the current tab. It is read from the intent at start and updated on every tab
     * selection.
     */
    private int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        // Guarded because EventBus throws if the same subscriber registers twice. onDestroy
        // unregisters behind the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData has to run first, because initUI passes mTabEntities, mFragments and
        // selectPosition to the tab layout and the pager.
        initData();
        initUI();

        // The first counts come back later through getCollectNumList.
        mvpPresenter.getCollectNumListReq();
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this, this);
    }

    @Override
    protected void initData() {
        isEditMode = false;

        for (int i = 0; i < HomeConstant.COLLECT_TYPE_TITLES.length; i++) {
            mTabEntities.add(new TabEntity(HomeConstant.COLLECT_TYPE_TITLES[i], 0, 0));
            // Adding at index i is the same as appending here, since the list grows by exactly one
            // on each pass.
            collectNumList.add(i, 0);
        }

        // Dereferences getExtras(), so the starting intent must carry extras. The int under
        // "collectType" picks the first tab and page, and getInt gives 0 when the key is absent.
        selectPosition = getIntent().getExtras().getInt("collectType");
        // 软装
        softProductFragment = CollectProductFragment.getInstance(1);
        mFragments.add(softProductFragment);
        //商城
        collectShopFragment = CollectShopFragment.getInstance(1);
        mFragments.add(collectShopFragment);
    }

    @Override
    protected void initUI() {
        initToolBar("我的收藏", true);

        setTabLayoutCollect();
        setViewpagerCollect();
    }

    /**
     * 设置分类Tab
     */
    private void setTabLayoutCollect() {
        tabLayoutCollect.setTabData(mTabEntities);
        tabLayoutCollect.setCurrentTab(selectPosition);
        // A tab selection moves the pager, and the pager's listener below moves the tab back, so
        // either side keeps the two in step.
        tabLayoutCollect.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectPosition = position;
                viewpagerCollect.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Tab角标，数目
     */
    private void setTabMsgViewColor(int position) {
        // For each tab, shows its count badge, sets the badge margin, then colors the badge text
        // with the accent color for the given position and grey for every other tab, on a white
        // background in both cases. This needs at least one entry in collectNumList per tab,
        // because get(i) is called for every index.
        for (int i = 0; i < tabLayoutCollect.getTabCount(); i++) {
            tabLayoutCollect.showMsg(i, collectNumList.get(i));
            tabLayoutCollect.setMsgMargin(i, -1, 3);

            MsgView msgView = tabLayoutCollect.getMsgView(i);
            // Coloring is skipped for a tab that has no badge view.
            if (msgView != null) {
                if (position == i) {
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                    msgView.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                    msgView.setTextColor(getResources().getColor(R.color.grey700));
                }
            }
        }
    }

    /**
     * 设置分类对应的fragment
     */
    private void setViewpagerCollect() {
        collectPagerAdapter = new CommPagerAdapter(this, getSupportFragmentManager(), mFragments, HomeConstant.COLLECT_TYPE_TITLES);
        viewpagerCollect.setAdapter(collectPagerAdapter);
        viewpagerCollect.setCurrentItem(selectPosition);
        // Keeps pages up to two positions away from the current one alive, so with two pages
        // neither is torn down when switching.
        viewpagerCollect.setOffscreenPageLimit(2);
        // Swiping is off, so the page changes only through setCurrentItem calls made by the tab
        // listener.
        viewpagerCollect.setNoScroll(true);
        viewpagerCollect.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayoutCollect.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Passes the new mode to both fragments, then invalidates the options menu so it is rebuilt
     * for that mode.
     */
    @Override
    public void changeMode(boolean isEdit) {
        isEditMode = isEdit;

        //通知收藏商品、收藏商城编辑状态
        softProductFragment.changeMode(isEditMode);
        collectShopFragment.changeMode(isEditMode);

        invalidateOptionsMenu();
    }

    /**
     * 通知收藏数量更新
     */
    @Override
    public void notifyCollectNum() {
        mvpPresenter.getCollectNumListReq();
    }

    /**
     * Replaces the whole count list with the presenter's result and logs it.
     */
    @Override
    public void getCollectNumList(List<Integer> collectNumList) {
        this.collectNumList = collectNumList;
        KLog.e("collectNumList:--------" + collectNumList);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void getDataSuccess(int requestType, List<CollectionBean> dataList) {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void getSimlarSuccess(List<ProductBean> productList) {

    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> spacePackageList) {

    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> spaceModelItemList) {

    }
    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> buildingDesignList) {

    }


    @Override
    public void loadMoreFail() {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutError(int errorCode) {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void deleteSuccess(Integer position) {

    }

    /**
     * Runs on the thread that posted the event. Any of the six listed event codes triggers a fresh
     * count request, and every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CollectEvent collectEvent) {

        switch (collectEvent.getWhat()) {
            case 17:
            case 1:
            case 19:
            case 0:
            case 16:
            case 20:
                mvpPresenter.getCollectNumListReq();
                break;
        }
    }

    @Override
    public void transferMsg() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops holding and calling this activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void notificationUpdate(int updatePosition) {

    }
}
