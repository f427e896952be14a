/*
 * Hosts the collection screen: a tab strip over a two-page pager whose children list collected
 * products and collected shops. The tab strip and the pager follow each other through their
 * listeners, and selectPosition remembers the chosen tab. On each resume, and on MainEvent code 0,
 * checkLogin either shows the content and asks the presenter for per-tab counts, or shows the
 * login prompt. CollectEvent codes trigger a new count request. Login and edit-mode changes are
 * passed on to both child fragments.
 */
package com.fenberen.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bdhome.bdsdk.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.data.HomeConstant;
import com.fenberen.entity.base.TabEntity;
import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.entity.collection.CollectionBean;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.event.CollectEvent;
import com.fenberen.event.MainEvent;
import com.fenberen.presenter.collect.CollectionPresenter;
import com.fenberen.ui.adapter.home.CommPagerAdapter;
import com.fenberen.ui.base.BaseHomeFragment;
import com.fenberen.ui.fragment.collect.CollectProductFragment;
import com.fenberen.ui.fragment.collect.CollectShopFragment;
import com.fenberen.view.CollectionView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏
 */
public class CollectFragment  extends BaseHomeFragment<CollectionPresenter>implements CollectionView {

    /**
     * One tab entry per title in HomeConstant.COLLECT_TYPE_TITLES, built once by initData.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Child pages in tab order (products first, then shops); the pager adapter and the tab strip
     * pair them with titles by index, so this order must match the title order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private CollectProductFragment softProductFragment;
    private CollectShopFragment collectShopFragment;

    CommonTabLayout tabLayoutCollect;
    NoScrollViewPager viewpagerCollect;

    private CommPagerAdapter collectPagerAdapter;
    /**
     * Badge counts indexed by tab; initData fills it with zeros, and getCollectNumList later
     * replaces the whole list with the presenter's result.
     */
    private List<Integer> collectNumList = new ArrayList<>();
    private boolean isEditMode = false;
    /**
     * Last tab chosen by the user; it is applied to both the tab strip and the pager when the UI
     * is rebuilt.
     */
    private int selectPosition = 0;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect, container, false);
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(getActivity(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // a repeated onCreate harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first, because initUI hands mTabEntities and mFragments to the tab
        // strip and the pager adapter.
        initData();
        initUI(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login made on another screen shows up when the user returns
        // here.
        checkLogin();
    }

    /**
     * Sticky delivery also hands over the most recent MainEvent posted before this fragment
     * registered; only code 0 is acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MainEvent event) {
        switch (event.getWhat()) {
            case 0:
                checkLogin();
                break;
        }
    }

    private void initData() {
        // The lists live as long as the fragment instance, so a rebuilt view reuses them instead
        // of adding a second set of tabs and pages.
        if (!mFragments.isEmpty())
            return;
        for (int i = 0; i < HomeConstant.COLLECT_TYPE_TITLES.length; i++) {
            mTabEntities.add(new TabEntity(HomeConstant.COLLECT_TYPE_TITLES[i], 0, 0));
            // With two titles, for example, mTabEntities ends with two entries and collectNumList
            // becomes [0, 0].
            collectNumList.add(i, 0);
        }

        //商品-Fragment
        softProductFragment = CollectProductFragment.getInstance(1);
        mFragments.add(softProductFragment);

        //店铺-Fragment
        collectShopFragment = CollectShopFragment.getInstance(1);
        mFragments.add(collectShopFragment);
    }

    @Override
    protected void initUI(View rootView) {
        setTabLayoutCollect();
        setViewpagerCollect();
    }

    private void setTabLayoutCollect() {
        tabLayoutCollect.setTabData(mTabEntities);
        tabLayoutCollect.setCurrentTab(selectPosition);
        // Tab taps move the pager, and the pager's onPageSelected moves the tab back, which keeps
        // the two in step whichever side changes.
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

    //设置TabMsgView颜色
    private void setTabMsgViewColor(int position) {
        // Reads collectNumList by tab index, so that list must hold at least as many entries as
        // there are tabs. Badges share a white background; only the tab at position gets the
        // accent text colour.
        for (int j = 0; j < tabLayoutCollect.getTabCount(); j++) {
            tabLayoutCollect.showMsg(j, collectNumList.get(j));
            tabLayoutCollect.setMsgMargin(j, -1, 3);
            MsgView msgView = tabLayoutCollect.getMsgView(j);
            if (msgView != null) {
                if (position == j) {
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                    msgView.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    msgView.setBackgroundColor(getResources().getColor(R.color.white));
                    msgView.setTextColor(getResources().getColor(R.color.grey700));
                }
            }
        }
    }

    private void setViewpagerCollect() {
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        collectPagerAdapter = new CommPagerAdapter(getActivity(), getChildFragmentManager(), mFragments, HomeConstant.COLLECT_TYPE_TITLES);
        viewpagerCollect.setAdapter(collectPagerAdapter);
        viewpagerCollect.setCurrentItem(selectPosition);
        // Keeps up to two pages on each side of the current one alive, so with two pages both stay
        // created.
        viewpagerCollect.setOffscreenPageLimit(2);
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

    @Override
    protected void checkLogin() {
        super.checkLogin();
        // A static login flag: when it is set, content is shown and counts are requested;
        // otherwise the login prompt is shown with the base class's listener.
        if (HomeApp.hasLogin) {
            showContent();
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string), getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    @Override
    protected void getData() {
        mvpPresenter.getCollectNumListReq();
    }

    @Override
    public void getCollectNumList(List<Integer> collectNumList) {
        // Only the reference is stored; the badge code reads it by tab index.
        this.collectNumList = collectNumList;
    }

    @Override
    public void hasLogin() {
        // The child fragments are created only in initData, so this must not run before the view
        // was created.
        checkLogin();
        softProductFragment.hasLogin();
        collectShopFragment.hasLogin();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CollectEvent event) {
        // Codes 0, 1, 16, 17, 19 and 20 all re-request the counts, and any other code is ignored.
        // POSTING delivers on the thread that posted the event.
        switch (event.getWhat()) {
            case 0:
                mvpPresenter.getCollectNumListReq();
                break;
            case 1:
                mvpPresenter.getCollectNumListReq();
                break;
            case 16:
                mvpPresenter.getCollectNumListReq();
                break;
            case 17:
                mvpPresenter.getCollectNumListReq();
                break;
            case 19:
                mvpPresenter.getCollectNumListReq();
                break;
            case 20:
                mvpPresenter.getCollectNumListReq();
                break;
        }
    }

    /**
     * These CollectionView callbacks do nothing on this screen, so presenter calls to them have no
     * visible effect here.
     */
    @Override
    public void stopRefresh() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int result) {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void getDataSuccess(int totalPage, List<CollectionBean> collectList) {

    }

    @Override
    public void deleteSuccess(Integer position) {

    }

    @Override
    public void getSimlarSuccess(List<ProductBean> list) {

    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> list) {

    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> list) {

    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> list) {

    }

    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public void changeMode(boolean isEditMode) {
        // The flag is stored for isEditMode and pushed to both children, so the two pages always
        // share one mode.
        this.isEditMode = isEditMode;
        softProductFragment.changeMode(this.isEditMode);
        collectShopFragment.changeMode(this.isEditMode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate and ends event delivery for the rest of the
        // fragment's life.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
