/*
 * Runs the evaluation centre: two tabs for pending and completed evaluations, each backed by an
 * EvaluateDataFragment in a view pager, with a count badge on each tab. onCreate registers for
 * EventBus and binds the tab layout and pager. It then builds the fragments and zeroed counts,
 * links tab and pager to each other, and asks EvaluateDataPresenter for the counts. The presenter
 * answers through getEvaluateNumList, which replaces the counts and redraws the badges, and any
 * EvaluateEvent triggers the same request again. Most view-interface and callback methods are left
 * empty.
 */
package com.fenberen.ui.activity.order;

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
import com.fenberen.entity.base.TabEntity;
import com.fenberen.entity.order.ReturnSingle;
import com.fenberen.event.EvaluateEvent;
import com.fenberen.presenter.order.EvaluateDataPresenter;
import com.fenberen.ui.adapter.order.OrderPagerAdapter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.fragment.other.EvaluateDataFragment;
import com.fenberen.view.EvaluateDataView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateActivity extends SwipeBackMvpActivity<EvaluateDataPresenter> implements HomeFragmentCallBack, EvaluateDataView {

    CommonTabLayout layoutOrderTab;
    NoScrollViewPager viewpagerOrder;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final String[] mTitles = {
            "待评价", "已评价"
    };

    private OrderPagerAdapter orderPagerAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the selected tab. It starts at 0 and is updated on tab selection, so the badge
     * colours follow the current tab.
     */
    private int orderType;//初始tab选项
    /**
     * Badge counts by tab index. The list must hold at least one entry per tab, because
     * setTabMsgViewColor reads one entry for each tab.
     */
    private List<Integer> evaluateNumList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Checked first because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Fills layoutOrderTab and viewpagerOrder. This call must come after setContentView and
        // before initUI, which uses both.
        ButterKnife.bind(this);
        initData();
        initUI();
        mvpPresenter.getEvaluateNumListReq();
    }

    @Override
    protected EvaluateDataPresenter createPresenter() {
        return new EvaluateDataPresenter(this, this);
    }

    @Override
    protected void initData() {
        getIntent().getExtras();
        for (int i = 0; i < mTitles.length; i++) {
            // Fragments get 1-based indices (1 for the first title, 2 for the second), while tabs
            // and counts use 0-based positions. Every count starts at 0, so the badges can be
            // drawn before the presenter answers.
            mFragments.add(EvaluateDataFragment.getInstance(i + 1));
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            evaluateNumList.add(i, 0);
        }

    }

    @Override
    protected void initUI() {
        initToolBar("评价中心", true);

        setLayoutOrderTab();
        setViewpagerOrder();
    }

    /**
     * 设置orderTabLayout
     */
    private void setLayoutOrderTab() {
        layoutOrderTab.setTabData(mTabEntities);
        layoutOrderTab.setCurrentTab(orderType);
        setTabMsgViewColor(orderType);

        // Tab selection drives the pager, and onPageSelected below drives the tab back, so the two
        // stay in step in both directions.
        layoutOrderTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                orderType = position;
                setTabMsgViewColor(position);
                viewpagerOrder.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    //设置导航tab数值颜色
    private void setTabMsgViewColor(int position) {
        // Redraws every badge, not just the one at position. Each badge shows its count with the
        // same margins and a white background, and only the selected tab's text uses the accent
        // colour while the rest use grey.
        for (int i = 0; i < layoutOrderTab.getTabCount(); i++) {
            layoutOrderTab.showMsg(i, evaluateNumList.get(i));
            layoutOrderTab.setMsgMargin(i, 4.f, 10.f);
            MsgView msgView = layoutOrderTab.getMsgView(i);
            if (null != msgView) {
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

    private void setViewpagerOrder() {

        orderPagerAdapter = new OrderPagerAdapter(this, getSupportFragmentManager(), mFragments, mTitles);
        viewpagerOrder.setAdapter(orderPagerAdapter);
        viewpagerOrder.setCurrentItem(orderType);
        // A limit of 4 exceeds the two pages, so both fragments stay attached once created.
        viewpagerOrder.setOffscreenPageLimit(4);
        viewpagerOrder.setNoScroll(true);

        viewpagerOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                layoutOrderTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The HomeFragmentCallBack methods are no-ops here.
     */
    @Override
    public void transferMsg() {

    }

    @Override
    public void changeMode(boolean isNight) {

    }

    @Override
    public void notifyCollectNum() {

    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void notificationUpdate(int msgNum) {

    }


    /**
     * The EvaluateDataView loading, layout and list callbacks do nothing here; only
     * getEvaluateNumList has an effect.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void stopRefresh() {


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
    public void showLayoutError(int resCode) {

    }

    @Override
    public void getDataSuccess(int loadType, List<ReturnSingle> list) {

    }

    @Override
    public void getEvaluateNumList(List<Integer> evaluateNumList) {
        // Replaces the counts with the presenter's list as given, then redraws the badges with the
        // current tab highlighted.
        this.evaluateNumList = evaluateNumList;
        KLog.e("evaluateNumList:--------" + evaluateNumList);
        setTabMsgViewColor(orderType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateEvent evaluateEvent) {
        // Runs on the main thread. Any EvaluateEvent simply triggers a new count request, and no
        // data is taken from the event.
        mvpPresenter.getEvaluateNumListReq();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
