// Stands in for com.flyco.tablayout.SlidingTabLayout (no registry serves it): scrollable tabs titled by a
// ViewPager's page titles, which select the pager's page and follow it.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends CommonTabLayout {
    private ViewPager mViewPager;
    private String[] mTitles;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTabSpaceEqual = false;
    }

    public void setViewPager(ViewPager vp) {
        setViewPager(vp, null);
    }

    /** Titles come from the given array, or from the pager adapter's page titles when it is null. */
    public void setViewPager(ViewPager vp, String[] titles) {
        mViewPager = vp;
        mTitles = titles;
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position != mCurrentTab) SlidingTabLayout.super.setCurrentTab(position);
            }
        });
        mCurrentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    @Override
    protected int countTabs() {
        return mTitles != null ? mTitles.length : mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected String titleAt(int i) {
        if (mTitles != null) return mTitles[i];
        CharSequence t = mViewPager.getAdapter().getPageTitle(i);
        return t == null ? "" : t.toString();
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (mViewPager != null && mViewPager.getCurrentItem() != currentTab) mViewPager.setCurrentItem(currentTab);
    }
}
