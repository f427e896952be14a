package com.fenberen.ui.activity.other;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.presenter.home.JuJiaPresenter;
import com.fenberen.ui.adapter.home.FragmentAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.fragment.homeforum.JuJiaFragment;
import com.fenberen.view.JuJiaView;

import java.util.ArrayList;
import java.util.List;

/**
 * 居家: one tab (JuJiaFragment) per third-level category under categoryTagId, titled with that
 * category's name. Opens on tab "pos", or on the tab whose id is "selectId" when that is given.
 */
public class JuJiaActivity extends BaseLoadMvpActivity<JuJiaPresenter> implements JuJiaView {

    private TabLayout mTabLayout;
    private ViewPager viewPager;
    private long categoryTagId;
    private long selectId;
    private int pos;

    @Override
    protected JuJiaPresenter createPresenter() {
        return new JuJiaPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jujia);
        initData();
        initUI();
        initStateLayout();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            categoryTagId = extras.getLong("categoryTagId");
            selectId = extras.getLong("selectId");
            pos = extras.getInt("pos");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewpager_jujia);
        initToolBar("", true);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getCategoryTagDataReq(categoryTagId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return false;
        }
        if (item.getItemId() == R.id.nav_search) {
            ActivityUtil.startActivity(this, SearchActivity.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getCategorySuccess(List<ForumCategory> listDatas, List<ForumCategory> subList, String mainCategory) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(mainCategory);
        if (subList.isEmpty()) {
            showEmptyLayout();
            return;
        }
        ArrayList<String> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        int current = pos;
        for (int i = 0; i < subList.size(); i++) {
            ForumCategory category = subList.get(i);
            tabs.add(category.getCategoryTagName());
            fragments.add(JuJiaFragment.getInstance("", category.getCategoryTagId()));
            if (selectId > 0 && category.getCategoryTagId() == selectId) {
                current = i;
            }
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(fragmentAdapter);
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.setVisibility(tabs.size() > 1 ? View.VISIBLE : View.GONE);
        viewPager.setCurrentItem(current < tabs.size() ? current : 0);
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
