/*
 * Hosts two return-related pages, a record list and an apply form, in a pager under a tab bar.
 * initData must run before initUI because it fills the tab entries and fragment list that the tab
 * bar and pager adapter read. Tab bar and pager are kept in step: tapping a tab moves the pager
 * and stores the index in selectPosition, and a page change moves the tab highlight.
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
import com.fenberen.R;
import com.fenberen.callback.HomeFragmentCallBack;
import com.fenberen.data.HomeConstant;
import com.fenberen.entity.base.TabEntity;
import com.fenberen.ui.adapter.home.CommPagerAdapter;
import com.fenberen.ui.base.SwipeBackActivity;
import com.fenberen.ui.fragment.returns.ApplyReturnFragment;
import com.fenberen.ui.fragment.returns.ReturnRecordFragment;

import java.util.ArrayList;

public class SalesReturnActivity extends SwipeBackActivity implements HomeFragmentCallBack {
    CommonTabLayout commonTabReturn;
    NoScrollViewPager viewpagerReturn;

    /**
     * Tab entries and fragments are built in matching order, so tab i and fragment i refer to the
     * same page.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Shared index of the visible page; it starts at 0, so the record fragment opens first.
     */
    private int selectPosition = 0;

    private CommPagerAdapter returnPagerAdapter;
    private ReturnRecordFragment returnRecordFragment;
    private ApplyReturnFragment applyReturnFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_return);
        ButterKnife.bind(this);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        for (int i = 0; i < HomeConstant.RETURN_TYPE_TITLES.length; i++) {
            mTabEntities.add(new TabEntity(HomeConstant.RETURN_TYPE_TITLES[i], 0, 0));
        }

        // Adding order fixes page order: index 0 is the record page and index 1 the apply page.
        returnRecordFragment = new ReturnRecordFragment();
        mFragments.add(returnRecordFragment);

        applyReturnFragment = new ApplyReturnFragment();
        mFragments.add(applyReturnFragment);
    }

    @Override
    protected void initUI() {
        initToolBar("退货中心", true);

        setCommonTabReturn();
        setViewpagerReturn();
    }

    private void setCommonTabReturn() {
        commonTabReturn.setTabData(mTabEntities);
        commonTabReturn.setCurrentTab(selectPosition);
        commonTabReturn.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager is moved to the tapped index, which in turn fires onPageSelected and
                // sets the tab again to the same value.
                selectPosition = position;
                viewpagerReturn.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void setViewpagerReturn() {
        returnPagerAdapter = new CommPagerAdapter(this,getSupportFragmentManager(), mFragments, HomeConstant.RETURN_TYPE_TITLES);
        viewpagerReturn.setAdapter(returnPagerAdapter);
        viewpagerReturn.setCurrentItem(selectPosition);
        // A limit of 3 is above the two pages built in initData, so both fragments stay alive when
        // switching instead of being recreated.
        viewpagerReturn.setOffscreenPageLimit(3);
        // Swiping is disabled, so pages change only through the tab bar.
        viewpagerReturn.setNoScroll(true);

        viewpagerReturn.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the page changes; selectPosition is
                // updated only in the tab listener, not here.
                commonTabReturn.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void hasLogin() {

    }

    @Override
    public void notifyCollectNum() {

    }

    @Override
    public void changeMode(boolean isNight) {

    }

    @Override
    public void notificationUpdate(int count) {

    }

    @Override
    public void transferMsg() {

    }
}
