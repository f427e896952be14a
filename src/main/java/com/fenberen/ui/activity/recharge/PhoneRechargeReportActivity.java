/*
 * Presents the recharge records that PhoneRechargeReportPresenter returns for the fixed second
 * argument 1000; PhoneRechargeActivity opens it from its toolbar link. onCreate inflates the list
 * layout and prepares the swipe-refreshable EasyRecyclerView and its adapter. It then shows the
 * loading layout while the first page is requested. The three entry points pass pull type 1, 2 or
 * 3, and the same number comes back to getDataSuccess.
 */
package com.fenberen.ui.activity.recharge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.newHome2.RechargeRecordInfo;
import com.fenberen.presenter.recharge.PhoneRechargeReportPresenter;
import com.fenberen.ui.adapter.recharge.PhoneRechargeReportListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.PhoneRechargeReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class PhoneRechargeReportActivity extends PullAndMoreActivity<PhoneRechargeReportPresenter> implements PhoneRechargeReportView {

    private EasyRecyclerView recycler_voucher_send;
    private PhoneRechargeReportListAdapter phoneRechargeReportListAdapter;

    @Override
    protected PhoneRechargeReportPresenter createPresenter() {
        return new PhoneRechargeReportPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initUI. initUI has to create the adapter before
        // getFirstData, since getDataSuccess writes straight into that adapter.
        setContentView(R.layout.activity_list_voucher_send);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("充值明细", true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();

        setRecyclerSend();
    }

    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        phoneRechargeReportListAdapter = new PhoneRechargeReportListAdapter(this);
        initRecyclerArrayAdapter(phoneRechargeReportListAdapter);
        recycler_voucher_send.setAdapter(phoneRechargeReportListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(1, 1000);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(2, 1000);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(3, 1000);
    }

    @Override
    public void getDataSuccess(int pullType, List<RechargeRecordInfo> recordList) {
        // Types 1 and 2 clear the adapter first so a reload does not duplicate rows. Type 3 keeps
        // them, so 15 rows plus a 15-row page give 30.
        if (pullType == 1 || pullType == 2) {
            phoneRechargeReportListAdapter.clear();
        }
        phoneRechargeReportListAdapter.addAll(recordList);
    }

    @Override
    public void deleteSucceed() {

    }

    @Override
    public void stopRefresh() {
        // Hides the pull-to-refresh spinner; loadNoMore and loadMoreFail below end or pause the
        // adapter's load-more state instead.
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        phoneRechargeReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        phoneRechargeReportListAdapter.pauseMore();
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
        // Uses the recycler's own empty view rather than the base class's empty layout.
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int errorTag) {
        commFailResult(errorTag);
    }

}
