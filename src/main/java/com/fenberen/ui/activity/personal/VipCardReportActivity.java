/*
 * Lists VIP card activation records in a pull-to-refresh list that can load more pages. Every
 * fetch goes through getListVoucherReportsJSONData with a load type: 1 for the first load, 2 for a
 * refresh and 3 for loading more. The presenter reports back through getDataSuccess, stopRefresh,
 * loadNoMore and loadMoreFail. getDataSuccess clears the adapter for types 1 and 2 and only
 * appends for 3, so pages build up until the next refresh.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.personal.VipCardRecordInfo;
import com.fenberen.presenter.personal.VipCardReportPresenter;
import com.fenberen.ui.adapter.personal.VipActiveReportListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.VipCardReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 惠呱呱激活明细
 */
public class VipCardReportActivity extends PullAndMoreActivity<VipCardReportPresenter> implements VipCardReportView {


    private EasyRecyclerView recycler_vip_active;
    private VipActiveReportListAdapter vipAdapter;

    @Override
    protected VipCardReportPresenter createPresenter() {
        return new VipCardReportPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_vip_card_active);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("激活明细", true);
        recycler_vip_active = (EasyRecyclerView) findViewById(R.id.recycler_vip_active);
        initStateLayout();
        // Needs recycler_vip_active, so it must run after the findViewById above.
        setRecyclerSend();
    }

    /**
     * 初始化列表及下拉刷新
     */
    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_vip_active);
        // The activity itself is the refresh listener, which routes a pull-down to onRefresh and
        // load type 2.
        recycler_vip_active.setRefreshListener(this);

        recycler_vip_active.setLayoutManager(new LinearLayoutManager(this));
        vipAdapter = new VipActiveReportListAdapter(this);
        // The adapter is passed to the base class before it is attached to the list.
        initRecyclerArrayAdapter(vipAdapter);
        recycler_vip_active.setAdapter(vipAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListVoucherReportsJSONData(1);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListVoucherReportsJSONData(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getListVoucherReportsJSONData(3);
    }

    @Override
    public void getDataSuccess(int loadType, List<VipCardRecordInfo> list) {
        // 1: first load, 2: refresh
        if (loadType == 1 || loadType == 2) {
            vipAdapter.clear();
        }
        // For type 3 the page is appended after the existing rows; an empty page adds nothing.
        vipAdapter.addAll(list);
    }

    @Override
    public void stopRefresh() {
        recycler_vip_active.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // loadNoMore ends paging with stopMore, while a failed page uses pauseMore instead.
        vipAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        vipAdapter.pauseMore();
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
        // Uses the list widget's own empty view rather than the base empty layout.
        recycler_vip_active.showEmpty();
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
     * Empty because this screen shows no progress dialog for its requests.
     */
    @Override
    public void showLoad() {
    }
}
