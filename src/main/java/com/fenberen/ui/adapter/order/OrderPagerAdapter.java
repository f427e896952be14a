/*
 * Feeds a ViewPager with a fixed list of fragments and a matching array of tab titles. Both are
 * supplied through the four-argument constructor and read by position.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String[] mTitles;


    public OrderPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] mTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = mTitles;
    }

    /**
     * This constructor leaves the fragment list and titles null, while getCount, getItem and
     * getPageTitle all read them.
     */
    public OrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position as the fragments, so the array needs at least as
        // many entries as the list.
        return mTitles[position];
    }


    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

}
