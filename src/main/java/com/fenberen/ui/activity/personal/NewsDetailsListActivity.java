/*
 * Shows a pull-to-refresh, load-more list of messages for one messageType taken from the launching
 * intent. onCreate reads the extras, builds the list and requests the first page. Pulling and
 * scrolling ask the presenter for data with 2 and 3, and the first page uses 1.
 * getMessageDataSuccess replaces the list for stateType 1 or 2 and appends for any other value.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.chat.CurrentChatInfo;
import com.fenberen.entity.personal.NewsListInfo;
import com.fenberen.presenter.personal.NewsListPresenter;
import com.fenberen.ui.adapter.personal.NewsDetailsListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.NewsListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 系统消息列表
 */

public class NewsDetailsListActivity extends PullAndMoreActivity<NewsListPresenter> implements NewsListView {
    private EasyRecyclerView recycler_details_news;
    private NewsDetailsListAdapter newsDetailsListAdapter;

    private int messageType;
    private String messageName;

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_details_news);
        // Must run before getFirstData, which sends messageType to the presenter. Absent keys
        // leave it at Bundle's default of 0.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        messageType = bundle.getInt("messageType");
        messageName = bundle.getString("messageName");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("系统消息", true);
        recycler_details_news = (EasyRecyclerView) findViewById(R.id.recycler_details_news);

        // Base state layout is set up before the adapter, so showLoadLayout in onCreate has a
        // layout to show.
        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_details_news);
        recycler_details_news.setRefreshListener(this);
        recycler_details_news.setLayoutManager(new LinearLayoutManager(this));
        newsDetailsListAdapter = new NewsDetailsListAdapter(this);
        // Hands the adapter to the base class before it is attached to the list.
        initRecyclerArrayAdapter(newsDetailsListAdapter);

        recycler_details_news.setAdapter(newsDetailsListAdapter);
    }

    @Override
    public void getMessageDataSuccess(int stateType, List<NewsListInfo> list) {
        // Example: a refresh (2) returning 5 items leaves exactly those 5. A load-more (3)
        // returning 5 after 20 leaves 25.
        if (stateType == 1 || stateType == 2) {
            newsDetailsListAdapter.clear();
        }

        newsDetailsListAdapter.addAll(list);
    }

    @Override
    public void getDataSuccess(List<NewsListInfo> list) {

    }

    @Override
    public void getCurrentChatListSuccess(List<CurrentChatInfo> list) {

    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getQueryMessageJson(1, messageType);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getQueryMessageJson(2, messageType);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getQueryMessageJson(3, messageType);
    }

    @Override
    public void stopRefresh() {
        // Hides the pull-to-refresh spinner after a refresh finishes.
        recycler_details_news.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Ends load-more so scrolling to the bottom requests no further pages.
        newsDetailsListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more after a failure instead of ending it, so loading can be resumed.
        newsDetailsListAdapter.pauseMore();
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
        // Uses the list's own empty view rather than the base class's state layout.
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
