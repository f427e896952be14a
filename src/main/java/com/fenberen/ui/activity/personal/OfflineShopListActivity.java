/*
 * Lists offline experience stores in an EasyRecyclerView with pull-to-refresh. The first load asks
 * the presenter with type 1 and a pull-to-refresh with type 2. getDataSuccess clears the adapter
 * for either type before adding the returned rows. The presenter then drives the view through
 * callbacks that stop the refresh spinner, set the adapter's load-more state or switch the
 * loading, content, empty and error layouts.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.personal.WarehousesInfo;
import com.fenberen.presenter.personal.OfflineShopListPresenter;
import com.fenberen.ui.adapter.personal.OfflineShopAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.OfflineShopListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 体验店列表
 */
public class OfflineShopListActivity extends PullAndMoreActivity<OfflineShopListPresenter> implements OfflineShopListView {

    private EasyRecyclerView recycler_voucher_send;
    private OfflineShopAdapter offlineShopAdapter;

    @Override
    protected OfflineShopListPresenter createPresenter() {
        return new OfflineShopListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        initUI();
        // The loading layout is shown before the first request, so it stays up until the presenter
        // calls showLayoutContent, showLayoutEmpty or showLayoutError.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("线下体验店", true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }

    /**
     * 设置列表
     */
    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        // The activity itself receives refresh events, which reach onRefresh below.
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        offlineShopAdapter = new OfflineShopAdapter(this);
        recycler_voucher_send.setAdapter(offlineShopAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Type 1 marks the first load; getDataSuccess uses it to replace the adapter's contents.
        mvpPresenter.showExperienceStoreJSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Type 2 marks a refresh and also replaces the list rather than appending to it.
        mvpPresenter.showExperienceStoreJSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

    }

    @Override
    public void getDataSuccess(int type, List<WarehousesInfo> warehouseInfos) {
        // Only types 1 and 2 clear the adapter. Any other type value appends to the rows already
        // shown.
        if (type == 1 || type == 2) {
            offlineShopAdapter.clear();
        }
        offlineShopAdapter.addAll(warehouseInfos);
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
        // Ends the pull-to-refresh spinner once the presenter has finished a refresh.
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        offlineShopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        offlineShopAdapter.pauseMore();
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
        // Uses the recycler's own empty view rather than the base class's state layout.
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }
}
