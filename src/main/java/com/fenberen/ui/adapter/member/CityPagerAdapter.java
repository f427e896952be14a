/*
 * Pager adapter that serves a fixed list of fragments with a parallel array of titles. The page
 * count is the size of the fragment list.
 */
package com.fenberen.ui.adapter.member;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 城市界面的分页
 */

public class CityPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String[] mTitles;

    /**
     * This constructor leaves the fragments and titles unset, while getItem, getCount and
     * getPageTitle all read them.
     */
    public CityPagerAdapter(FragmentManager fm) {

        super(fm);
    }

    public CityPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = titles;
    }

    /**
     * Titles are indexed by the same position as the fragments, so the array needs at least as
     * many entries as the list.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


}
