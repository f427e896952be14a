/*
 * A shared base for the case-list screens. It binds a vertical list to a CaseListAdapter with
 * pull-to-refresh and load-more, and turns the first load, a refresh and a load-more into one
 * request(type) call, which the subclass sends to its presenter. Subclasses call initList after
 * setting their layout. Results come back through getCaseListSucceed and the state methods.
 */
package com.fenberen.ui.activity.center;

import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.entity.center.DesignsInfo;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.ui.adapter.center.CaseListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * A paged list of design cases with pull-to-refresh and load-more; subclasses ask for a page
 * through request(type): 1 首次加载, 2 刷新, 3 加载更多.
 */
abstract class CaseListActivity<P extends BasePresenter> extends PullAndMoreActivity<P> {

    /**
     * Set by initList. Every state method below dereferences it or the adapter, so they need
     * initList to have run.
     */
    protected EasyRecyclerView recyclerView;
    protected CaseListAdapter adapter;

    protected abstract void request(int type);

    protected void initList(EasyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setSwipeToRefresh(recyclerView);
        adapter = new CaseListAdapter(this);
        initRecyclerArrayAdapter(adapter);
        recyclerView.setAdapter(adapter);
        showLoadLayout();
        // The first page is requested at once, so subclasses must set every field that request
        // reads before calling initList.
        request(1);
    }

    @Override
    protected void getFirstData() {
        // The base activity's first-load hook, which sends the same type 1 that initList does.
        request(1);
    }

    @Override
    public void onRefresh() {
        request(2);
    }

    @Override
    public void onLoadMore() {
        request(3);
    }

    /**
     * The first load and a refresh replace the list, a load-more adds to it.
     */
    public void getCaseListSucceed(int type, List<DesignsInfo> list) {
        if (type != 3) {
            adapter.clear();
        }
        adapter.addAll(list);
    }

    public void showLoad() {
    }

    public void hideLoad() {
        dismissProgressDialog();
    }

    public void showLayoutLoad() {
        showLoadLayout();
    }

    public void showLayoutContent() {
        showContentLayout();
    }

    public void showLayoutEmpty() {
        // An empty result keeps the content layout, clears old rows and shows the recycler's own
        // empty view instead of the activity's empty layout.
        showContentLayout();
        adapter.clear();
        recyclerView.showEmpty();
    }

    public void showLayoutError(int code) {
        commFailResult(code);
    }

    public void stopRefresh() {
        recyclerView.setRefreshing(false);
    }

    public void loadMoreFail() {
        // A failed load-more pauses paging, while loadNoMore stops it.
        adapter.pauseMore();
    }

    public void loadNoMore() {
        adapter.stopMore();
    }
}
