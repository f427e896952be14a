/*
 * Builds a five-tab brand centre. initData fills two parallel lists in which tab title i belongs
 * to the fragment at index i, and the fragments get arguments 0, 1, 4, 8 and 5 in that order.
 * Logged-in users without either group-account flag see a different second title; its fragment is
 * the same in every case. initUI must run after initData, since it creates the tabs, the pager
 * adapter and the page limit from those lists.
 */
package com.fenberen.ui.activity.brand;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.ui.adapter.home.FragmentAdapter;
import com.fenberen.ui.base.SwipeBackActivity;
import com.fenberen.ui.fragment.brand.BrandDataFragment;
import com.fenberen.utils.AppUtil;

import java.util.ArrayList;

/**
 * 品牌中心
 */

public class BrandCenterActivity extends SwipeBackActivity {

    private TabLayout mTabLayout;
    private  ViewPager viewPager;
    /**
     * Tab titles and fragments are matched by position, so both lists must keep the same length
     * and order.
     */
    public ArrayList<String> tabs = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brandcenter);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both lists are cleared first so that calling initData again does not double the tabs.
        tabs.clear();
        fragments.clear();
        if(HomeApp.hasLogin){
            // Either group-account flag set to 1 gives the same titles that guests see.
            if(AppUtil.getAccount().getIsBLocAccount()==1||AppUtil.getAccount().getIsBlocCommonAccount()==1){
                tabs.add("全部");
                tabs.add("家具");
                tabs.add("配饰");
                tabs.add("窗帘");
                tabs.add("日用");

                fragments.add(BrandDataFragment.getInstance(0));
                fragments.add(BrandDataFragment.getInstance(1));
                fragments.add(BrandDataFragment.getInstance(4));
                fragments.add(BrandDataFragment.getInstance(8));
                fragments.add(BrandDataFragment.getInstance(5));
            }else {
                tabs.add("全部");
                tabs.add("居家");
                tabs.add("配饰");
                tabs.add("窗帘");
                tabs.add("日用");

                fragments.add(BrandDataFragment.getInstance(0));
                fragments.add(BrandDataFragment.getInstance(1));
                fragments.add(BrandDataFragment.getInstance(4));
                fragments.add(BrandDataFragment.getInstance(8));
                fragments.add(BrandDataFragment.getInstance(5));
            }
        }else {
            tabs.add("全部");
            tabs.add("家具");
            tabs.add("配饰");
            tabs.add("窗帘");
            tabs.add("日用");
            fragments.add(BrandDataFragment.getInstance(0));
            fragments.add(BrandDataFragment.getInstance(1));
            fragments.add(BrandDataFragment.getInstance(4));
            fragments.add(BrandDataFragment.getInstance(8));
            fragments.add(BrandDataFragment.getInstance(5));
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        mTabLayout = (TabLayout) findViewById(R.id.layout_brand_center);
        viewPager = (ViewPager) findViewById(R.id.viewpager_brand);
        initToolBar("品牌中心", true);
        for (int i = 0; i < tabs.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabs.get(i)));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        // The page limit equals the tab count, so all five fragments are kept alive and are not
        // rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter, replacing the ones added in the
        // loop above; the adapter gets the same tabs list.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
        // Fixed mode spreads the tabs across the full width of the bar without horizontal
        // scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
