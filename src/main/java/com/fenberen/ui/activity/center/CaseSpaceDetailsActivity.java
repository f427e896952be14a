/*
 * Shows the spaces of one case as swipeable tabs. onCreate reads the design id and asks the
 * presenter for the space details. getDataSucceed builds one SpaceDetailsFragment and one title
 * per space, in response order. It then shows either the empty layout or a ViewPager with the
 * sliding tab strip bound to it.
 */
package com.fenberen.ui.activity.center;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenberen.R;
import com.fenberen.entity.center.SpaceDetailInfo;
import com.fenberen.entity.center.SpaceDetailsData;
import com.fenberen.presenter.center.CaseSpacePresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.fragment.center.SpaceDetailsFragment;
import com.fenberen.view.SpaceDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 空间详情 of a case (extra "modelHomeApartmentDesignId"): one tab per space with its pictures and
 * products (SpaceDetailsFragment).
 */
public class CaseSpaceDetailsActivity extends BaseLoadMvpActivity<CaseSpacePresenter> implements SpaceDetailsView {

    /**
     * Read from the intent, or -1 when the extra is missing.
     */
    private long designId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_space_details);
        designId = getIntent().getLongExtra("modelHomeApartmentDesignId", -1);
        initToolBar("空间详情", true);
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected CaseSpacePresenter createPresenter() {
        return new CaseSpacePresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.showSpaceDetailsJSON(designId);
    }

    @Override
    public void getDataSucceed(SpaceDetailsData data) {
        // Fragments and titles are built together, so tab i shows fragment i.
        final List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // data and its space list are read without a check, so they must be non-null here.
        for (int i = 0; i < data.getMapLists().size(); i++) {
            SpaceDetailInfo info = data.getMapLists().get(i);
            // Each fragment gets its index and its space entry.
            fragments.add(SpaceDetailsFragment.getInstance(i, info));
            // A space without a name gets a numbered title; for example, the third space unnamed
            // is 空间3.
            titles.add(info.getSpaceName() == null ? "空间" + (i + 1) : info.getSpaceName());
        }
        // When there are no spaces, the empty layout is shown and the pager is given no adapter.
        if (fragments.isEmpty()) {
            showEmptyLayout();
            return;
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_case_space);
        // The adapter hands out the prebuilt fragments by position, and the count is the number of
        // spaces.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        ((SlidingTabLayout) findViewById(R.id.tab_case_space)).setViewPager(viewPager, titles.toArray(new String[titles.size()]));
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }
}
