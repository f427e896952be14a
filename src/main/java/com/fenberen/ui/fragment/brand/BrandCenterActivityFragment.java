/*
 * Builds a tabbed pager of brand lists. One BrandDataFragment is made for each entry of TYPES and
 * kept in a list, a FragmentPagerAdapter serves them by index, and TabLayout takes each tab's
 * title from TABS at that same index.
 */
package com.fenberen.ui.fragment.brand;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌中心 as a page of the substation screen: the same tabs as BrandCenterActivity (全部, 家具,
 * 配饰, 窗帘, 日用), each a BrandDataFragment of its brand type.
 */
public class BrandCenterActivityFragment extends BaseFragment {

    /**
     * TABS and TYPES pair up by index: tab 2, 配饰, shows brand type 4. They must stay the same
     * length, because the page count comes from TYPES but each title is read from TABS.
     */
    private static final String[] TABS = {"全部", "家具", "配饰", "窗帘", "日用"};
    private static final int[] TYPES = {0, 1, 4, 8, 5};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_center, container, false);
        final List<Fragment> fragments = new ArrayList<>();
        for (int type : TYPES) {
            fragments.add(BrandDataFragment.getInstance(type));
        }
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager_brand);
        // A limit equal to the tab count keeps every page alive. All five lists are created and
        // load together, and none is rebuilt when the user swipes away and back.
        viewPager.setOffscreenPageLimit(TABS.length);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }
        });
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.layout_brand_center);
        tabLayout.setupWithViewPager(viewPager);
        // In fixed mode the five tabs share the bar's width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        return view;
    }
}
