/*
 * Shows a paged list of VipCardRecordInfo records with pull-to-refresh and load-more.
 * getFirstData, onRefresh and onLoadMore each ask the presenter for records, passing 1, 2 or 3 so
 * the presenter knows which of them made the request. The presenter answers through
 * getDataSuccess, stopRefresh, loadNoMore and loadMoreFail. It also switches between the loading,
 * content, empty and error layouts.
 */
package com.fenberen.ui.activity.ally;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.personal.VipCardRecordInfo;
import com.fenberen.presenter.ally.CashBagForMembersReportPresenter;
import com.fenberen.ui.adapter.ally.CashForMembersReportListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.CashForMembersReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 描述 给会员发现金券包记录
 */

public class CashBagForMembersReportActivity extends PullAndMoreActivity<CashBagForMembersReportPresenter> implements CashForMembersReportView {

    private EasyRecyclerView recycler_voucher_send;

    private CashForMembersReportListAdapter cashForMembersReportListAdapter;

    @Override
    protected CashBagForMembersReportPresenter createPresenter() {
        return new CashBagForMembersReportPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("给会员发现金券包记录", true);

        recycler_voucher_send = findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }

    private void setRecyclerSend(){
        setSwipeToRefresh(recycler_voucher_send);
        // This activity is the refresh listener, so a pull gesture calls onRefresh below.
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        cashForMembersReportListAdapter = new CashForMembersReportListAdapter(this);
        initRecyclerArrayAdapter(cashForMembersReportListAdapter);
        recycler_voucher_send.setAdapter(cashForMembersReportListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersByActivatorId5JSON(1);
    }
    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersByActivatorId5JSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Type 3 asks for the next page, which getDataSuccess appends to the rows already shown.
        mvpPresenter.listYakoolCoinOrdersByActivatorId5JSON(3);
    }

    @Override
    public void loadNoMore() {
        // Ends load-more for this list once the presenter reports that there are no further pages.
        cashForMembersReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more after a failed page and leaves the rows already loaded in place.
        cashForMembersReportListAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int type, List<VipCardRecordInfo> vipCardSendInfo) {
        // Types 1 (first load) and 2 (refresh) replace the list; type 3 (load more) appends to it.
        // For example, 10 rows followed by a load-more page of 10 gives 20 rows, and a refresh
        // that returns 10 leaves 10.
        if(type ==1 || type ==2){
            cashForMembersReportListAdapter.clear();
        }
        cashForMembersReportListAdapter.addAll(vipCardSendInfo);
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
        // The empty state is shown by the list view itself rather than by the shared state layout.
        recycler_voucher_send.showEmpty();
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

    @Override
    public void stopRefresh() {
        // Stops the pull-to-refresh spinner.
        recycler_voucher_send.setRefreshing(false);
    }

}
