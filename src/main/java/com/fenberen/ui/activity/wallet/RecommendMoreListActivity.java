/*
 * Shows the full list of recommended members with pull-to-refresh and load-more, built on
 * PullAndMoreActivity and MoreRecommendPresenter. The presenter is asked with a mode number: 1 for
 * the first load, 2 for a refresh and 3 for the next page. getMyRecommendSucceed receives a num
 * and clears the adapter before adding when num is 1 or 2, and only appends otherwise.
 * stopRefresh, loadNoMore and loadMoreFail let the presenter end the swipe spinner, stop paging,
 * or pause paging after a failed page.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.wallet.RecommendListInfo;
import com.fenberen.presenter.wallet.MoreRecommendPresenter;
import com.fenberen.ui.adapter.wallet.RecommendAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.MoreRecommendView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * @describe 推荐更多列表
 */

public class RecommendMoreListActivity extends PullAndMoreActivity<MoreRecommendPresenter> implements MoreRecommendView {
    private EasyRecyclerView recycler_list_recommend;
    private RecommendAdapter recommendAdapter;

    @Override
    protected MoreRecommendPresenter createPresenter() {
        return new MoreRecommendPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_recommend);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我推荐的", true);
        recycler_list_recommend = (EasyRecyclerView) findViewById(R.id.recycler_list_recommend);
        initStateLayout();
        setRecyclerNews();
    }


    private void setRecyclerNews() {
        // Hands the list to the base class's swipe-to-refresh setup before this class registers
        // itself as the refresh listener.
        setSwipeToRefresh(recycler_list_recommend);
        // With this activity as listener, a pull gesture ends up in onRefresh, which requests mode
        // 2.
        recycler_list_recommend.setRefreshListener(this);
        recycler_list_recommend.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new RecommendAdapter(this);
        // The adapter is given to the base class before it is attached, so the base setup is in
        // place when the list first shows.
        initRecyclerArrayAdapter(recommendAdapter);
        recycler_list_recommend.setAdapter(recommendAdapter);

    }

    @Override
    public void getMyRecommendSucceed(int num, List<RecommendListInfo> list) {
        // num 1 or 2 starts the list over, while any other value such as 3 appends. For example,
        // 20 rows plus a page of 10 with num 3 gives 30 rows, but the same page with num 2 leaves
        // 10.
        if (num == 1 || num == 2) {
            recommendAdapter.clear();
        }
        recommendAdapter.addAll(list);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Mode 1 marks the first load, which replaces the adapter contents.
        mvpPresenter.getMyRecommendJSON(1);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Mode 2 marks a pull-to-refresh, which also replaces rows instead of appending.
        mvpPresenter.getMyRecommendJSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Mode 3 asks for the next page, which getMyRecommendSucceed appends to the existing rows.
        mvpPresenter.getMyRecommendJSON(3);
    }


    @Override
    public void stopRefresh() {
        // Ends the swipe-refresh spinner once a refresh request has finished.
        recycler_list_recommend.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more on the adapter, so scrolling to the bottom makes no further mode
        // 3 requests.
        recommendAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // pauseMore halts load-more after a failed page without ending it, unlike stopMore.
        recommendAdapter.pauseMore();
    }

    /**
     * Left empty because loading is shown through showLayoutLoad instead of a progress dialog.
     */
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
        // The empty state comes from the EasyRecyclerView's own empty view, not the base class's
        // empty layout.
        recycler_list_recommend.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

}
