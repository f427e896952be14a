/*
 * Hosts the browsing-history screen as a tab bar over a pager with one page, which holds a
 * HistoryProductFragment. ButterKnife fills the tab layout and pager fields in onCreate. initData
 * then builds the tab entries and the fragment list, and initUI hands them to the tab layout and
 * the pager adapter. Tab selection and page selection update each other. The clear item in the
 * options menu opens a confirmation dialog; when its listener runs with the first tab selected, it
 * posts HistoryEvent(1, null) on the default EventBus for any subscriber. Most view callbacks here
 * have empty bodies.
 */
package com.fenberen.ui.activity.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fenberen.R;
import com.fenberen.callback.HomeFragmentCallBack;
import com.fenberen.entity.base.TabEntity;
import com.fenberen.entity.history.HistoryBean;
import com.fenberen.event.HistoryEvent;
import com.fenberen.presenter.history.HistoryPresenter;
import com.fenberen.ui.adapter.home.CommPagerAdapter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.fragment.history.HistoryProductFragment;
import com.fenberen.utils.DialogUtils;
import com.fenberen.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryActivity extends SwipeBackMvpActivity<HistoryPresenter> implements HomeFragmentCallBack, HistoryView {
    /**
     * Not private, because the binding class assigns these two fields directly; they are null
     * until ButterKnife.bind runs.
     */
    CommonTabLayout tabLayoutHistory;
    NoScrollViewPager viewpagerHistory;
    /**
     * One title gives one tab entry in initData, and the same array goes to the pager adapter, so
     * tab and page counts match.
     */
    private final String[] mTitles = {"单品"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private CommPagerAdapter historyPagerAdapter;
    /**
     * Written by changeMode, which then calls invalidateOptionsMenu so the menu is rebuilt.
     */
    private boolean isEditMode;
    /**
     * Passed to DialogUtils.showActionDialog; the event is posted only while tab 0 is selected, so
     * no other tab triggers a clear.
     */
    private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
                if (tabLayoutHistory.getCurrentTab() == 0) {
                    //当是单品的时候
                    EventBus.getDefault().post(new HistoryEvent(1, null));
                }
        }
    };
    private HistoryProductFragment productFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Must come before initUI, since setTabLayoutHistory and setViewpagerHistory dereference
        // the bound fields.
        ButterKnife.bind(this);
        // initData must fill mTabEntities and mFragments before initUI passes them on.
        initData();
        initUI();
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(HistoryActivity.this, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A rapid second tap returns false without calling super, so the item is not handled
        // again.
        if (DoubleClickUtil.isFastDoubleClick())
            return false;
        // Only the clear item is handled here; every other item goes to the superclass below.
        if (item.getItemId() == R.id.nav_clean) {
            //清空浏览历史
            DialogUtils.showActionDialog(HistoryActivity.this, "提醒", "您确定要清空浏览历史吗？", onClickListener);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        isEditMode = false;
        for (int i = 0; i < mTitles.length; i++) {
            //tab配置
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // A single fragment instance is kept both in productFragment and in the pager's fragment
        // list.
        productFragment = HistoryProductFragment.getInstance(true);
        mFragments.add(productFragment);
    }

    @Override
    protected void initUI() {
        initToolBar("浏览历史", true);
        setTabLayoutHistory();
        setViewpagerHistory();
    }

    private void setTabLayoutHistory() {
        tabLayoutHistory.setTabData(mTabEntities);
        tabLayoutHistory.setCurrentTab(0);

        //点击监听
        tabLayoutHistory.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //点击时切换Viewpager
                viewpagerHistory.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

    }

    private void setViewpagerHistory() {
        historyPagerAdapter = new CommPagerAdapter(HistoryActivity.this, getSupportFragmentManager(), mFragments, mTitles);
        viewpagerHistory.setAdapter(historyPagerAdapter);
        viewpagerHistory.setCurrentItem(0);
        // Keeps one page on each side of the current page alive when not visible.
        viewpagerHistory.setOffscreenPageLimit(1);
        // Swiping is turned off, so pages change only through the tab bar.
        viewpagerHistory.setNoScroll(true);
        //切换监听
        viewpagerHistory.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //切换到对应的tab
                tabLayoutHistory.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void changeMode(boolean isEditMode) {
        // Records the flag, and invalidateOptionsMenu makes the system call onCreateOptionsMenu
        // again.
        this.isEditMode = isEditMode;
        invalidateOptionsMenu();
    }

    /**
     * These HistoryView and HomeFragmentCallBack methods have empty bodies, so presenter calls to
     * them leave this screen unchanged; hideLoad is the only view callback with an effect.
     */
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
    public void showLayoutError(int errorCode) {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes any progress dialog shown through the base activity.
        dismissProgressDialog();
    }

    @Override
    public void notificationUpdate(int num) {

    }

    @Override
    public void hasLogin() {

    }

    @Override
    public void transferMsg() {

    }

    @Override
    public void notifyCollectNum() {

    }

    @Override
    public void getDataSuccess(int type, List<HistoryBean> deviceHistoryList) {

    }

    @Override
    public void deleteSuccess() {

    }
}
