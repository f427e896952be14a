/*
 * Lists RechargeRecordInfo rows for the fixed second argument 1010, with pull-to-refresh and
 * load-more paging over one EasyRecyclerView. PhoneRechargeReportPresenter does the fetching and
 * calls back through PhoneRechargeReportView. getFirstData, onRefresh and onLoadMore send pull
 * types 1, 2 and 3, and getDataSuccess gets that type back to choose between replacing and
 * extending the rows. The state callbacks switch between the base class's loading, content and
 * error layouts and the recycler's own empty view.
 */
package com.fenberen.ui.activity.recharge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.newHome2.RechargeRecordInfo;
import com.fenberen.presenter.recharge.PhoneRechargeReportPresenter;
import com.fenberen.ui.adapter.recharge.OffShopPayReportListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.PhoneRechargeReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class OffShopPayReportActivity extends PullAndMoreActivity<PhoneRechargeReportPresenter> implements PhoneRechargeReportView {

    private EasyRecyclerView recycler_voucher_send;
    private OffShopPayReportListAdapter offShopPayReportListAdapter;

    @Override
    protected PhoneRechargeReportPresenter createPresenter() {
        return new PhoneRechargeReportPresenter(this, this);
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
        initToolBar("明细", true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();

        setRecyclerSend();
    }

    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        offShopPayReportListAdapter = new OffShopPayReportListAdapter(this);
        initRecyclerArrayAdapter(offShopPayReportListAdapter);
        recycler_voucher_send.setAdapter(offShopPayReportListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Same presenter call as in onRefresh and onLoadMore. Only the first argument differs, and
        // getDataSuccess relies on it.
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(1, 1010);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(2, 1010);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(3, 1010);
    }

    @Override
    public void getDataSuccess(int pullType, List<RechargeRecordInfo> recordList) {
        // A first load (1) or a refresh (2) starts the list over, while a load-more (3) appends,
        // so 20 rows plus a 10-row page become 30.
        if (pullType == 1 || pullType == 2) {
            offShopPayReportListAdapter.clear();
        }
        offShopPayReportListAdapter.addAll(recordList);
    }

    @Override
    public void deleteSucceed() {

    }

    @Override
    public void stopRefresh() {
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        offShopPayReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        offShopPayReportListAdapter.pauseMore();
    }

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
        recycler_voucher_send.showEmpty();

    }

    @Override
    public void showLayoutError(int errorTag) {
        commFailResult(errorTag);
    }

}
