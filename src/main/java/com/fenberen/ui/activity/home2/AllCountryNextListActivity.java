/*
 * Shows the sub-categories under one category as scrollable tabs, each page a JuJiaFragment for
 * that sub-category. initData reads the category id and title from the intent extras and
 * immediately asks the presenter for the sub-tags. The success callback prepends a "全部" tab
 * carrying the parent id, builds one fragment per tab, and attaches them to the ViewPager and
 * TabLayout. This class manages its own loading, content, empty and error panels, and the error
 * panel's retry button re-sends the same request. A search menu item opens the search screen.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.presenter.home.AllCountryBuyListPresenter;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.adapter.home.FragmentAdapter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.fragment.homeforum.JuJiaFragment;
import com.fenberen.view.AllCountryBuyView;
import com.malinskiy.materialicons.IconDrawable;
import com.malinskiy.materialicons.Iconify;

import java.util.ArrayList;
import java.util.List;

/*
全国下面的分目列表
*/

public class AllCountryNextListActivity extends SwipeBackMvpActivity<AllCountryBuyListPresenter> implements AllCountryBuyView {

    TabLayout mTabLayout;
    ViewPager viewPager;
    protected Button buttonRetry;
    /**
     * categoryTagId keys the header request, the retry and the first tab. Both ids default to 0
     * when the extras are missing.
     */
    private long categoryTagId, firstId;
    private String titleName = "";
    protected RelativeLayout layoutContent;
    protected RelativeLayout layoutLoading;
    protected LinearLayout layoutEmpty;
    protected ImageView imageEmptyItem;
    protected TextView textEmptyItem;
    protected LinearLayout layoutError;
    protected ImageView imageErrorItem;
    protected TextView textErrorItem;
    private int pos = 0;
    /**
     * These lists run in parallel: index i of fragments is the page for the tab titled tabs[i], so
     * they must be appended together.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabs = new ArrayList<>();
    private Long categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jujia);
        initData();
        initUI();
        initStateLayout();
        // The loading panel shows first. The request was already sent from initData, and the
        // success callback fills the tabs.
        showLayoutLoad();
    }

    @Override
    protected AllCountryBuyListPresenter createPresenter() {
        return new AllCountryBuyListPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager_jujia);
        // titleName is already set by initData, which runs before initUI in onCreate.
        initToolBar(titleName, true);

    }

    protected void initStateLayout() {
        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);
        layoutLoading = (RelativeLayout) findViewById(R.id.layout_loading);
        layoutEmpty = (LinearLayout) findViewById(R.id.layout_empty);
        imageEmptyItem = (ImageView) findViewById(R.id.image_empty_item);
        textEmptyItem = (TextView) findViewById(R.id.text_empty_item);
        // The empty and error panels get their icon and default text once here, so their views
        // must be found before the setter calls.
        setEmptyLayout(getString(R.string.no_data_hint));
        layoutError = (LinearLayout) findViewById(R.id.layout_error);
        imageErrorItem = (ImageView) findViewById(R.id.image_error_item);
        textErrorItem = (TextView) findViewById(R.id.text_error_item);
        buttonRetry = (Button) findViewById(R.id.button_retry);
        setErrorLayout(getString(R.string.error_data_hint));
    }

    @Override
    protected void initData() {
        super.initData();
        // Without extras the ids stay 0, and the request below still goes out with id 0.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            categoryTagId = extras.getLong("categoryTagId");
            firstId = extras.getLong("firstId");
            titleName = extras.getString("categoryTagName");
            pos = extras.getInt("pos");
        }
        mvpPresenter.localLivingServiceListHeader(categoryTagId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A second tap within the utility's fast-click window is dropped and reported as not
        // handled.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return false;
        }
        switch (item.getItemId()) {
            case R.id.nav_search:
                // Opens search with no extras, then still falls through to the superclass handler.
                ActivityUtil.startActivity(AllCountryNextListActivity.this, SearchActivity.class, null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> data) {
        // Builds the tab source. For example, three returned sub-tags give four entries: "全部"
        // first with the parent id, then the three in the order received.
        List<CategoryTagData> categoryTagData = new ArrayList<>();
        CategoryTagData cData = new CategoryTagData();
        cData.setCategoryTagId(categoryTagId);
        cData.setCategoryTagName("全部");
        categoryTagData.add(cData);
        for (int i = 0; i < data.size(); i++) {
            categoryTagData.add(data.get(i));
        }
        if (categoryTagData.size() > 0) {
            mTabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < categoryTagData.size(); i++) {
                tabs.add(categoryTagData.get(i).getCategoryTagName());
                // Each tab's id becomes the argument of its own fragment, so the "全部" tab shows
                // the parent category's content.
                categoryId = categoryTagData.get(i).getCategoryTagId();
                fragments.add(JuJiaFragment.getInstance("", categoryId));
            }
            initView();
        } else {
            mTabLayout.setVisibility(View.GONE);
            fragments.add(JuJiaFragment.getInstance("", firstId));
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, null);
            viewPager.setAdapter(fragmentAdapter);
        }
    }

    private void initView() {
        for (int i = 0; i < tabs.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabs.get(i)));
        }
        // viewpager加载adapter
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(fragmentAdapter);
        // Links the tabs and the pager so swiping and tab taps stay in step.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabsFromPagerAdapter(fragmentAdapter);
        // Scrollable mode lets any number of tabs fit by scrolling sideways instead of squeezing
        // them.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void showLayoutLoad() {
        layoutLoading.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutContent() {
        layoutContent.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutEmpty() {
        // Unlike the other states, the content panel stays visible alongside the empty panel.
        layoutContent.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    @Override
    public void showLayoutError(int errorCode) {
        layoutError.setVisibility(View.VISIBLE);
        layoutLoading.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        // Resets the error text and the retry listener each time; errorCode does not change what
        // is shown.
        setErrorLayout(getString(R.string.error_data_hint));
    }

    protected void setEmptyLayout(String emptyHint) {
        IconDrawable iconDrawable = new IconDrawable(this, Iconify.IconValue.zmdi_coffee)
                .colorRes(R.color.grey300);
        imageEmptyItem.setImageDrawable(iconDrawable);
        textEmptyItem.setText(emptyHint);
    }

    protected void setErrorLayout(String errorHint) {
        IconDrawable iconDrawable = new IconDrawable(this, Iconify.IconValue.zmdi_wifi_off)
                .colorRes(R.color.grey300);
        imageErrorItem.setImageDrawable(iconDrawable);
        textErrorItem.setText(errorHint);
        // The retry listener is attached here, so the button only responds after setErrorLayout
        // has run.
        buttonRetry.setOnClickListener(mRetryListener);
    }

    /**
     * Retry shows the loading panel and repeats the header request for the same categoryTagId.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showLayoutLoad();
            mvpPresenter.localLivingServiceListHeader(categoryTagId);
        }
    };
}
