/*
 * Serves a fixed list of fragments to a ViewPager and titles page i with the community name of the
 * entry at i in titles. The two lists are read in parallel: fragments gives the page count and the
 * pages, and titles gives only the names. The lists are held as passed in, not copied.
 */
package com.fenberen.ui.adapter.building;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenberen.entity.building.BuildingHomeApartments;

import java.util.List;

/**
 * Pages of the building list's community tabs; each page's title is its community's name.
 */
public class BuildingPagerFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<BuildingHomeApartments> titles;

    public BuildingPagerFragmentAdapter(Context context, FragmentManager fm, List<Fragment> fragments,
                                        List<BuildingHomeApartments> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone, so titles needs at least as many entries;
        // otherwise getPageTitle throws IndexOutOfBoundsException for the extra pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getModelHomeCommunityName();
    }
}
