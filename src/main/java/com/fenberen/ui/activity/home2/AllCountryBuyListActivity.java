/*
 * Shows one nationwide market category. The MarketData passed in the intent supplies the toolbar
 * title and the category id. A single JuJiaFragment for that id fills the lower pager, and the
 * presenter is asked for the category's sub-tags to build the top strip. When the sub-tags arrive,
 * the callback picks a layout by count: more than five go into a paged grid of five columns, one
 * to five go into a horizontal list, and none hides both. The remaining view callbacks either
 * forward to the base class's load, content and failure layouts or do nothing.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.fenberen.R;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.entity.newHome.MarketData;
import com.fenberen.presenter.home.AllCountryBuyListPresenter;
import com.fenberen.ui.adapter.home.FragmentAdapter;
import com.fenberen.ui.adapter.newHome2.CityBuyTopAdapter;
import com.fenberen.ui.adapter.newHome2.MyViewPagerAdapter;
import com.fenberen.ui.adapter.newHome2.TopAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.ui.fragment.homeforum.JuJiaFragment;
import com.fenberen.view.AllCountryBuyView;

import java.util.ArrayList;
import java.util.List;

/*
全国
*/
public class AllCountryBuyListActivity extends PullAndMoreActivity<AllCountryBuyListPresenter> implements AllCountryBuyView {
    /**
     * Set only in initData from the "marketData" extra. initUI and the header request read its
     * name and id, so it must be set before either runs.
     */
    MarketData marketData;
    TopAdapter topAdapter;
    private RecyclerView recycler_top;
    private ViewPager viewPager, viewPagerTop;
    private MyViewPagerAdapter adapter;
    private ArrayList<GridView> array;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tags per top page: ten, shown as two rows of five by the five-column GridView pages.
     */
    private static final float APP_PAGE_SIZE = 10.0f;

    @Override
    protected AllCountryBuyListPresenter createPresenter() {
        return new AllCountryBuyListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_country_buy);
        initData();
        initUI();
        initStateLayout();
        mvpPresenter.localLivingServiceListHeader(marketData.getCategoryTagId());
    }

    @Override
    protected void initData() {
        super.initData();
        marketData = (MarketData) getIntent().getExtras().getSerializable("marketData");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(marketData.getCategoryTagName(), true);
        viewPagerTop = (ViewPager) findViewById(R.id.viewPager_top);
        recycler_top = (RecyclerView) findViewById(R.id.recycler_top);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // This is the only page: the content list for this category, with an empty string as the
        // first argument.
        fragments.add(JuJiaFragment.getInstance("", marketData.getCategoryTagId()));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(fragmentAdapter);
        setRecycleForum();

    }


    private void setRecycleForum() {

        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager gridManager = new GridLayoutManager(this, 1);
        gridManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_top.setLayoutManager(gridManager);

    }


    @Override
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> data) {
        if (data.size() > 0) {
            if (data.size() > 5) {
                viewPagerTop.setVisibility(View.VISIBLE);
                recycler_top.setVisibility(View.GONE);
                // The page count rounds up. For example, 23 tags give 23 / 10 = 2.3, so 3 pages.
                // The float divisor keeps the fraction that integer division would drop.
                int conut = (int) Math.ceil(data.size() / APP_PAGE_SIZE);
                array = new ArrayList<>();
                for (int i = 0; i < conut; i++) {
                    GridView gridView = new GridView(this);
                    // Each page's adapter gets the whole list plus the page index i and the
                    // category id.
                    gridView.setAdapter(new CityBuyTopAdapter(this, data, i, false, marketData.getCategoryTagId()));
                    gridView.setNumColumns(5);
                    array.add(gridView);

                }

                adapter = new MyViewPagerAdapter(this, array);
                viewPagerTop.setAdapter(adapter);
            } else {
                viewPagerTop.setVisibility(View.GONE);
                recycler_top.setVisibility(View.VISIBLE);
                // A fresh adapter is made on each callback, and clear then addAll fills it with
                // all one to five tags.
                topAdapter = new TopAdapter(AllCountryBuyListActivity.this, false, marketData.getCategoryTagId());
                topAdapter.clear();
                topAdapter.addAll(data);
                recycler_top.setAdapter(topAdapter);
            }
        } else {
            // With no sub-tags, both top views are hidden, leaving only the content pager.
            recycler_top.setVisibility(View.GONE);
            viewPagerTop.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    /**
     * The empty state is left as is; nothing is shown here for an empty result.
     */
    @Override
    public void showLayoutEmpty() {
    }

    @Override
    public void showLayoutError(int errorCode) {
        // The error code goes to the base class's shared failure handling.
        commFailResult(errorCode);
    }


    @Override
    public void loadMoreFail() {

    }


}
