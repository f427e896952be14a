/*
 * Shows the pictures collected under one group, passed in as a serialized label object, in a
 * two-column staggered grid with pull-to-refresh and load-more. Requests go to the presenter with
 * a type code: 1 for the first load, 2 for refresh and 3 for the next page. Results come back
 * through getDataSuccess, which replaces the rows for types 1 and 2 and appends for 3. Refresh
 * also runs on every resume, so the list reloads whenever the screen comes back into view.
 */
package com.fenberen.ui.activity.mito;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.entity.mito.CollectionsPageInfo;
import com.fenberen.presenter.mito.MitoCollectionListPresenter;
import com.fenberen.ui.adapter.mito.MitoCollectionListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.MitoCollectionView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 采集服务详情页面
 */
public class MitoCollectionListActivity extends PullAndMoreActivity<MitoCollectionListPresenter> implements MitoCollectionView {

    private EasyRecyclerView recycler_details_news;
    private long labelId;
    private String labelName;

    private MitoCollectionListAdapter mitoCollectionListAdapter;

    private CollectionLabelsInfo labelsInfo;

    @Override
    protected MitoCollectionListPresenter createPresenter() {
        return new MitoCollectionListPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_details_news);
        // Must run before initUI, which uses labelName as the toolbar title.
        initData();
        initUI();

        showLoadLayout();
    }

    @Override
    protected void initData() {
        super.initData();
        labelsInfo = (CollectionLabelsInfo) getIntent().getExtras().getSerializable("labelsInfo");
        labelId = labelsInfo.getLabelId();
        labelName = labelsInfo.getLabelName();

    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(labelName,true);
        recycler_details_news = (EasyRecyclerView) findViewById(R.id.recycler_details_news);
        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {

        // Keeps the first visible row of any earlier layout manager so the new one can restore it.
        int position = 0;
        if (recycler_details_news.getRecyclerView().getLayoutManager() != null) {
            position = ((LinearLayoutManager) recycler_details_news.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        }

        setSwipeToRefresh(recycler_details_news);
        recycler_details_news.setRefreshListener(this);

        //实现瀑布流
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // 0 is the no-gap-handling strategy, so items are not moved around to fill gaps.
        manager.setGapStrategy(0);
        recycler_details_news.setLayoutManager(manager);

        mitoCollectionListAdapter = new MitoCollectionListAdapter(this);
        // Registers the adapter with the base class's pull-and-more handling before attaching it.
        initRecyclerArrayAdapter(mitoCollectionListAdapter);
        recycler_details_news.setAdapter(mitoCollectionListAdapter);

        recycler_details_news.scrollToPosition(position);
    }

    @Override
    public void getDataSuccess(int type, List<CollectionsPageInfo> collectionsPageInfo) {
        // Types 1 and 2 replace the rows; type 3 adds the next page below them.
        if (type == 1 || type == 2) {
            mitoCollectionListAdapter.clear();
        }
        mitoCollectionListAdapter.addAll(collectionsPageInfo);

    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getQueryMessageJson(1,labelId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with type 2 each time the screen returns, picking up changes made elsewhere.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getQueryMessageJson(2,labelId);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getQueryMessageJson(3,labelId);
    }

    @Override
    public void stopRefresh() {
        recycler_details_news.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Tells the adapter no further pages are coming.
        mitoCollectionListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more after a failed page.
        mitoCollectionListAdapter.pauseMore();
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
        // Uses the recycler's own empty view rather than the shared empty layout.
        recycler_details_news.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
