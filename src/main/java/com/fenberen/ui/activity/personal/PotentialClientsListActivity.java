/*
 * Shows a paged list of potential clients' demands of every customer type in an EasyRecyclerView,
 * fed by PotentialClientsPresenter. Each way of loading (first load, swipe refresh, load-more)
 * sends the presenter its own code. The code that comes back in getDataSuccess decides whether the
 * rows are replaced or appended. The presenter then drives the screen through the view callbacks:
 * stopRefresh ends the spinner, loadMoreFail and loadNoMore pause or end the adapter's footer, and
 * the showLayout methods switch between the loading, empty, content and error states.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.personal.PotentialClientsInfo;
import com.fenberen.presenter.personal.PotentialClientsPresenter;
import com.fenberen.ui.adapter.personal.PotentialClientsListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.PotentialClientsView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 潜在客户: the customers' demands, paged, with pull-to-refresh and load-more.
 */
public class PotentialClientsListActivity extends PullAndMoreActivity<PotentialClientsPresenter> implements PotentialClientsView {
    /**
     * Customer type of the demands asked for; 0 asks for every type.
     */
    private static final int DEMAND_TYPE_ALL = 0;

    private EasyRecyclerView recycler_potential;
    private PotentialClientsListAdapter potentialClientsListAdapter;

    @Override
    protected PotentialClientsPresenter createPresenter() {
        return new PotentialClientsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_potential_clients);
        // initUI has to run before getFirstData, because the replies to that request write into
        // the adapter created there.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("潜在客户", true);
        recycler_potential = (EasyRecyclerView) findViewById(R.id.recycler_potential);
        initStateLayout();
        setSwipeToRefresh(recycler_potential);
        recycler_potential.setLayoutManager(new LinearLayoutManager(this));
        potentialClientsListAdapter = new PotentialClientsListAdapter(this);
        initRecyclerArrayAdapter(potentialClientsListAdapter);
        recycler_potential.setAdapter(potentialClientsListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // 1 first load, 2 refresh, 3 next page: getDataSuccess gets the same code back.
        mvpPresenter.getListSearchsDemandsData(1, DEMAND_TYPE_ALL);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListSearchsDemandsData(2, DEMAND_TYPE_ALL);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getListSearchsDemandsData(3, DEMAND_TYPE_ALL);
    }

    @Override
    public void getDataSuccess(int type, List<PotentialClientsInfo> items) {
        // Codes 1 and 2 drop the old rows first, while code 3 keeps them. For example, a page of n
        // rows arriving after m rows are shown leaves m + n rows.
        if (type == 1 || type == 2) {
            potentialClientsListAdapter.clear();
        }
        potentialClientsListAdapter.addAll(items);
    }

    @Override
    public void stopRefresh() {
        recycler_potential.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        // In EasyRecyclerView's RecyclerArrayAdapter, pauseMore leaves the footer in its error
        // state so paging can be resumed. stopMore shows the no-more footer instead.
        potentialClientsListAdapter.pauseMore();
    }

    @Override
    public void loadNoMore() {
        potentialClientsListAdapter.stopMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // The empty view belongs to the EasyRecyclerView, so the base class's content layout is
        // shown first; otherwise the loading state would stay on top of it.
        showContentLayout();
        recycler_potential.showEmpty();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        // This is a modal progress dialog, separate from the full-screen load state that
        // showLayoutLoad switches to.
        showProgressDialog();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
