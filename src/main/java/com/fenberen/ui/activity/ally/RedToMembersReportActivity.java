/*
 * Lists the red packets sent to members, with pull-to-refresh and load-more. Every load goes
 * through the presenter with a mode number: 1 on first open, 2 on refresh and 3 on load more. Rows
 * arrive through getDataSuccess. The other view callbacks stop the refresh spinner, set the
 * load-more footer state, or switch between loading, content, empty and error views.
 */
package com.fenberen.ui.activity.ally;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.personal.VipCardRecordInfo;
import com.fenberen.presenter.ally.RedToMembersReportPresenter;
import com.fenberen.ui.adapter.ally.RedToMembersReportListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.CashForMembersReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 给会员发亲友红包记录
 */

public class RedToMembersReportActivity extends PullAndMoreActivity<RedToMembersReportPresenter> implements CashForMembersReportView {
    private EasyRecyclerView recycler_voucher_send;
    private RedToMembersReportListAdapter redToMembersReportListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);

        initUI();
        // The loading layout covers the screen until a later state callback switches it.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected RedToMembersReportPresenter createPresenter() {
        return new RedToMembersReportPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("给会员发亲友红包记录", true);
        recycler_voucher_send = (EasyRecyclerView)findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }

    private void setRecyclerSend() {
        // This activity is the refresh listener, so a pull lands in onRefresh; the adapter goes
        // through initRecyclerArrayAdapter before it is set on the list.
        setSwipeToRefresh(recycler_voucher_send);
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        redToMembersReportListAdapter = new RedToMembersReportListAdapter(this);
        initRecyclerArrayAdapter(redToMembersReportListAdapter);
        recycler_voucher_send.setAdapter(redToMembersReportListAdapter);

    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersByActivatorId3JSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersByActivatorId3JSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersByActivatorId3JSON(3);
    }

    @Override
    public void getDataSuccess(int dataSize, List<VipCardRecordInfo> dataList) {
        // dataSize acts as a mode, not a count: 1 or 2 clears the adapter first, so the list is
        // replaced, and any other value appends to the rows already shown.
        if (dataSize == 1 || dataSize == 2) {
            redToMembersReportListAdapter.clear();
        }
        redToMembersReportListAdapter.addAll(dataList);
    }

    @Override
    public void stopRefresh() {
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Running out of pages and a failed page map to the adapter's stopMore and pauseMore
        // footer states.
        redToMembersReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        redToMembersReportListAdapter.pauseMore();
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
        // Uses the list's own empty view instead of the base class's empty layout.
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Left empty; loading here is shown by the load layout and the refresh spinner, not by a
     * dialog.
     */
    @Override
    public void showLoad() {

    }
}
